package com.telvetor.zyxelone.model.data.air

/**
 * WWAN Backup
 *
 */
data class WWANBackupInfo(
    val APN: String = "",
    val DeviceNumber: String = "",
    val DialNumber: String = "",
    val ETHInterface: String = "",
    val Enable: Boolean = false,
    val FinishTime: String = "",
    val Interface: String = "",
    val Manufacturer: String = "",
    val NewPIN: String = "",
    val PID: String = "",
    val PIN: String = "",
    val PPPInterface: String = "",
    val PUK: String = "",
    val PackageVersion: String = "",
    val StartTime: String = "",
    val Status: String = "",
    val VID: String = "",
    val isCellular_CPE_Device: Boolean = false
)
