/*
 * Holds one device's identity, version, count and uptime values as an immutable Kotlin data class
 * with no behaviour of its own.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Every property defaults to an empty string or zero, so the class can be built with no arguments
 * and any value not passed stays at that default; equals, hashCode and copy use all 22 properties.
 */
data class DeviceInfo(
    val AdditionalHardwareVersion: String = "",
    val AdditionalSoftwareVersion: String = "",
    val Description: String = "",
    val FirstUseDate: String = "",
    val FixManufacturerOUI: String = "",
    val HardwareVersion: String = "",
    val InternalSoftwareVersion: String = "",
    val LocationNumberOfEntries: Int = 0,
    val Manufacturer: String = "",
    val ManufacturerOUI: String = "",
    val ModelName: String = "",
    val ProcessorNumberOfEntries: Int = 0,
    val ProductClass: String = "",
    val ProvisioningCode: String = "",
    val SerialNumber: String = "",
    val SoftwareVersion: String = "",
    val SupportedDataModelNumberOfEntries: Int = 0,
    val UpTime: Int = 0,
    val VendorConfigFileNumberOfEntries: Int = 0,
    val VendorLogFileNumberOfEntries: Int = 0,
    val X_TELVETOR_ProvisioningCodeIntf: String = "",
    val X_TELVETOR_ProvisioningKey: String = ""
)
