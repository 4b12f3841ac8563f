package com.telvetor.zyxelone.model.data.sharedPreferences

import java.io.Serializable

/**
 * Text fields default to "N/A", numbers to 0 and flags to false. With no serialVersionUID, field
 * changes break reading copies serialized earlier.
 */
data class EndDeviceInfo(
    var HostName: String = "N/A",
    var CurrentHostName: String = "N/A",
    val Model: String = "N/A",
    val Manufacturer: String = "N/A",
    var IPAddress: String = "N/A",
    var MacAddress: String = "N/A",
    var WifiSSID: String = "N/A",
    var WifiBand: String = "N/A",
    var WifiChannel: Int = 0,
    var MaxSpeed: String = "N/A",
    val RSSI: String = "N/A",
    var Profile: String = "N/A",
    var ProfileBlockStatus: Boolean = false,
    var BlockStatus: Boolean = false,
    var Index: Int = 0,
    var ConnectType: String = "N/A",
    var ParentMAC: String = "N/A",
    var Layer1Interface: String = "N/A"
) : Serializable
