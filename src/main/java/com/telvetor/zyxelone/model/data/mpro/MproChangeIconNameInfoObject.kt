/*
 * Describes one host: its name, MAC address and icon, plus four on/off flags that are all false by
 * default.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproChangeIconNameInfoObject(
    val HostName: String = "",
    val MacAddress: String = "",
    val DeviceIcon: String = "",
    val Internet_Blocking_Enable: Boolean = false,
    val BrowsingProtection: Boolean = false,
    val TrackingProtection: Boolean = false,
    val IOTProtection: Boolean = false
)
