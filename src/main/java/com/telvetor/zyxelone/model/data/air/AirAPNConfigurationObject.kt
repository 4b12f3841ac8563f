/*
 * Holds one APN entry's settings; only AP_Enable and AP_APN are var, so only those two can be
 * changed in place.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Every field defaults to false or an empty string, so it can be built with no arguments.
 */
data class AirAPNConfigurationObject(
    var AP_Enable: Boolean = false,
    var AP_APN: String = "",
    val AP_Username: String = "",
    val AP_Password: String = "",
    val AP_Interface: String = "",
    val AP_ManualAPN: Boolean = false,
    val AP_Auth_Type: String = "",
    val AP_PDP_Type: String = "",
    val Passthru_Enable: Boolean = false,
    val Passthru_Mode: String = "",
    val Passthru_MacAddr: String = "",
)
