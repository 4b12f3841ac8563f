/*
 * Flat value holder where every field defaults to false or an empty string, so it can be built
 * with no arguments.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproSetChangeIconNameInfoObject(
    val BrowsingProtection: Boolean = false,
    val DeviceIcon: String = "",
    val HostName: String = "",
    val IOTProtection: Boolean = false,
    val Internet_Blocking_Enable: Boolean = false,
    val MacAddress: String = "",
    val TrackingProtection: Boolean = false
)
