package com.telvetor.zyxelone.model.data.mpro

/**
 * X_TELVETOR_IEEE80211R_Enable is a String, unlike the Boolean flags, and defaults to empty.
 */
data class MproWiFiSSIDInfoObject(
    val Enable: Boolean = false,
    val LowerLayers: String = "",
    val SSID: String = "",
    val Status: String = "",
    val X_TELVETOR_IEEE80211R_Enable:String ="",
    val X_TELVETOR_MainSSID: Boolean = false
)
