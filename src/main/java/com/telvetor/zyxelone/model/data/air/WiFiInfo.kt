/*
 * Holds sixteen settings as flat values of booleans, integers and strings, including the SSID,
 * channel, band and password.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Every parameter has a default, so a no-argument instance is all false, zero and empty strings.
 * The generated toString and equals include wifiPassword.
 */
data class WiFiInfo(
    val AutoChannelEnable: Boolean = false,
    val Channel: Int = 0,
    val Enable: Boolean = false,
    val IntfPath: String = "",
    val LastChange: Int = 0,
    val MACAddress: String = "",
    val ModeEnabled: String = "",
    val OperatingChannelBandwidth: String = "",
    val OperatingFrequencyBand: String = "",
    val OperatingStandards: String = "",
    val SSID: String = "",
    val WPSEnable: Boolean = false,
    val X_TELVETOR_MainSSID: Boolean = false,
    val X_TELVETOR_Rate: String = "",
    val X_TELVETOR_Wireless_Mode: String = "",
    val wifiPassword: String = ""
)
