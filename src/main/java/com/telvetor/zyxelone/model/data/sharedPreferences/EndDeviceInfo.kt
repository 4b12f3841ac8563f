/*
 * Describes one end device as a Serializable record whose text fields default to "N/A", numbers to
 * 0 and flags to false, so any unset value reads as a placeholder.
 */
package com.telvetor.zyxelone.model.data.sharedPreferences

import java.io.Serializable

/**
 * As a data class, equals and hashCode cover every field, so changing a var such as blockStatus
 * changes equality and hash.
 */
data class EndDeviceInfo(
    var hostName: String = "N/A",
    var currentHostName: String = "N/A",
    val model: String = "N/A",
    val manufacturer: String = "N/A",
    var IPAddress: String = "N/A",
    var macAddress: String = "N/A",
    var wifiSSID: String = "N/A",
    var wifiBand: String = "N/A",
    var wifiChannel: Int = 0,
    var maxSpeed: String = "N/A",
    val RSSI: String = "N/A",
    var profile: String = "N/A",
    var profileBlockStatus: Boolean = false,
    var blockStatus: Boolean = false,
    var index: Int = 0,
    var connectType: String = "N/A",
    var parentMAC: String = "N/A",
    var layer1Interface: String = "N/A",
    val vendorClassID: String = "N/A",
    val userClassID: String = "N/A",
    val imageName: String = "N/A",
    val wifiMeshRootStatus: Boolean = false
) : Serializable
