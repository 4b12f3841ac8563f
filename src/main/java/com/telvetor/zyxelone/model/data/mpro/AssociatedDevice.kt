/*
 * Holds one associated device's link state; every field has a default, so a no-argument instance
 * can be built.
 */
package com.telvetor.zyxelone.model.data.mpro

data class AssociatedDevice(
    val AuthenticationState: Boolean = false,
    val LastDataDownlinkRate: Int = 0,
    val LastDataUplinkRate: Int = 0,
    val MACAddress: String = "",
    val OperatingStandard: String = "",
    val SignalStrength: Int = 0,
    val _EmptyInstance: Boolean = false
)
