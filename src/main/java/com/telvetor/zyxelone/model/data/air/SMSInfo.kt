/*
 * Holds an integer inbox status and a Boolean SMSNew flag, defaulting to 0 and false.
 */
package com.telvetor.zyxelone.model.data.air

data class SMSInfo(
    val InBoxStatus: Int = 0,
    val SMSNew: Boolean = false
)
