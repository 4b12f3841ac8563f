/*
 * Holds the wireless network settings for a single entry as an immutable value: channel, band,
 * security and RADIUS fields, rate limits and visibility flags. Every property has a default
 * (false, "" or 0), so an instance can be built with no arguments or with only some fields
 * supplied.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * All properties are vals, so a change means making a new instance, such as copy(SSID = "x",
 * channel = 6). The generated equals and hashCode compare every field.
 */
data class AirWlanInfoObject(
    val AutoChannelEnable: Boolean = false,
    val AutoGenPSK: Boolean = false,
    val AutoGenPSKValue: String = "",
    val BSSID: String = "",
    val EasyMeshEnable: Boolean = false,
    val Index: Int = 0,
    val IsolationEnable: Boolean = false,
    val MainSSID: Boolean = false,
    val MaxAssociatedDevices: Int = 0,
    val ModesSupported: String = "",
    val PossibleChannels: String = "",
    val PskDisplay: String = "",
    val RadiusSecret: String = "",
    val RadiusServerIPAddr: String = "",
    val RadiusServerPort: Int = 0,
    val RekeyingInterval: Int = 0,
    val SSID: String = "",
    val SecurityMode: String = "",
    val X_TELVETOR_AC80_Channels: String = "",
    val X_TELVETOR_Attribute: Int = 0,
    val X_TELVETOR_BssIdIsolation: Boolean = false,
    val X_TELVETOR_LowerChannels: String = "",
    val X_TELVETOR_Multicast_Fwd: Boolean = false,
    val X_TELVETOR_OBSS_coex: Boolean = false,
    val X_TELVETOR_Preauth: Boolean = false,
    val X_TELVETOR_ReauthInterval: Int = 0,
    val X_TELVETOR_UpperChannels: String = "",
    val X_TELVETOR_Wireless_Mode: String = "",
    val band: String = "",
    val bandwidth: String = "",
    val channel: Int = 0,
    val downRate: Int = 0,
    val encryp: String = "",
    val extcha: Int = 0,
    val oneSsidEnable: Boolean = false,
    val upRate: Int = 0,
    val wlEnable: Boolean = false,
    val wlHide: Boolean = false
)
