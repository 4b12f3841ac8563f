/*
 * Holds a flat, immutable set of string properties with no parsing or validation, so values that
 * look numeric, such as counts, powers, temperature and voltage, stay as text, and an empty string
 * stands for an unset field.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM, and
 * copy() can replace single fields while the rest are kept.
 */
data class GponInfo(
    val ConnectivityCap: String = "",
    val EmergencyState: String = "",
    val EnhancedPSK: String = "",
    val EquipmentId: String = "",
    val ExtendedTClayer: String = "",
    val MaxPorts: String = "",
    val ModelName: String = "",
    val OMCCVersion: String = "",
    val ONUSurvivalTime: String = "",
    val OnuType: String = "",
    val OperationalState: String = "",
    val Password: String = "",
    val PortList1: String = "",
    val QosConfFlex: String = "",
    val SecurityCap: String = "",
    val SecurityMode: String = "",
    val SerialNumber: String = "",
    val TMOption: String = "",
    val TotalGEMPortNum: String = "",
    val TotalPQNum: String = "",
    val TotalTSNum: String = "",
    val VendorId: String = "",
    val VendorProCode: String = "",
    val Version: String = "",
    val rxPower: String = "",
    val temperature: String = "",
    val txPower: String = "",
    val voltage: String = ""
)
