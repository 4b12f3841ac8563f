/*
 * Holds SMS storage counts and inbox entries; the default inbox holds one blank entry, not none.
 */
package com.telvetor.zyxelone.model.data.air

data class AirMessageInfoObject(
    val SMS_Enable: Boolean = false,
    val SMS_UsedSpace: Int = 0,
    val SMS_TotalSpace: Int = 0,
    val InBoxStatus: Int = 0,
    val SMS_Inbox: List<AirMessageInfoInbox> = listOf(AirMessageInfoInbox())
)
