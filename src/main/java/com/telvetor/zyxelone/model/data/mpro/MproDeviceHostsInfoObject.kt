/*
 * A plain record of one host's properties: mostly read-only values, with a few writable ones that
 * can be set after the record is built.
 */
package com.telvetor.zyxelone.model.data.mpro

/**
 * Every parameter has a default of false, an empty string or zero, so an instance can be built
 * with no arguments, and any omitted value takes its default. Only the last five properties are
 * var. A data class derives equals, hashCode, copy and toString from all its constructor
 * properties, so changing one of these vars on an instance already stored in a hash-based set or
 * map changes its hash.
 */
data class MproDeviceHostsInfoObject(
    val Active: Boolean = false,
    val AddressSource: String = "",
    val AssociatedDevice: String = "",
    val ClientDuid: String = "",
    val ClientID: String = "",
    val DHCPClient: String = "",
    val ExpireTime: String = "",
    val HostName: String = "",
    val IPAddress: String = "",
    val IPAddress6: String = "",
    val IPLinkLocalAddress6: String = "",
    val Layer1Interface: String = "",
    val Layer3Interface: String = "",
    val LeaseTimeRemaining: Int = 0,
    val PhysAddress: String = "",
    val UserClassID: String = "",
    val VendorClassID: String = "",
    val X_TELVETOR_Address6Source: String = "",
    val X_TELVETOR_Band: Int = 0,
    val X_TELVETOR_BytesReceived: Long = 0,
    val X_TELVETOR_BytesSent: Long = 0,
    val X_TELVETOR_CapabilityType: String = "",
    val X_TELVETOR_Channel_24G: Int = 0,
    val X_TELVETOR_Channel_5G: Int = 0,
    val X_TELVETOR_Channel_6G: Int = 0,
    val X_TELVETOR_Conn_Guest: Int = 0,
    val X_TELVETOR_ConnectedAP: String = "",
    val X_TELVETOR_ConnectionType: String = "",
    val X_TELVETOR_DHCP6Client: String = "",
    val X_TELVETOR_DHCPLeaseTime: Int = 0,
    val X_TELVETOR_DeleteLease: Boolean = false,
    val X_TELVETOR_HostType: String = "",
    val X_TELVETOR_Neighbor: String = "",
    val X_TELVETOR_PhyRate: Long = 0,
    val X_TELVETOR_RSSI: Int = 0,
    val X_TELVETOR_RSSI_STAT: String = "",
    val X_TELVETOR_SNR: Int = 0,
    val X_TELVETOR_SignalStrength: Int = 0,
    val X_TELVETOR_SoftwareVersion: String = "",
    val X_TELVETOR_UpTime: Long = 0,
    val X_TELVETOR_WiFiStatus: Boolean = false,
    var IndexFromFW: Int = 0,
    var ParentalControlInUse: Boolean = false,
    var ParentalControlSelect: Boolean = false,
    var ParentalControlBlock: Boolean = false,
    var InParentalControlProfileName: String = ""
)
