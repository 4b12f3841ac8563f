/*
 * Holds a device's identity and version strings plus an uptime count. Any value not set stays an
 * empty string or zero.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproDeviceInfoObject(
    val Description: String = "",
    val FirstUseDate: String = "",
    val HardwareVersion: String = "",
    val Manufacturer: String = "",
    val ManufacturerOUI: String = "",
    val ModelName: String = "",
    val ProductClass: String = "",
    val SerialNumber: String = "",
    val SoftwareVersion: String = "",
    val UpTime: Int = 0
)
