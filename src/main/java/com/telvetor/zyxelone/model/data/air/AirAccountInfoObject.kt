/*
 * Holds one account's settings, with the times and Index defaulting to zero and the strings to
 * empty.
 */
package com.telvetor.zyxelone.model.data.air

data class AirAccountInfoObject(
    val AccountIdleTime: Int = 0,
    val AccountLockTime: Int = 0,
    val AccountRetryTime: Int = 0,
    val Enabled: Boolean = false,
    val Index: Int = 0,
    val Username: String = "",
    val group: String = ""
)
