/*
 * Holds Wi-Fi settings as one mutable record: SSID, password and enable flag for the main and
 * guest networks on the 2.4, 5 and 6 GHz bands, plus mesh and guest-isolation flags; implementing
 * Serializable lets it go through Java serialization.
 */
package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

/**
 * Every property has a default, so WiFiInfo() yields empty SSIDs and passwords with all flags
 * false, and equals and copy compare or duplicate all fields.
 */
data class WiFiInfo(
    var MainWifiSsid24G: String = "",
    var MainWifiPwd24G: String = "",
    var MainWifiEnable24G: Boolean = false,

    var GuestWiFiSsid24G: String = "",
    var GuestWiFiPwd24G: String = "",
    var GuestWifiEnable24G: Boolean = false,

    var MainWifiSsid5G: String = "",
    var MainWifiPwd5G: String = "",
    var MainWifiEnable5G: Boolean = false,

    var GuestWiFiSsid5G: String = "",
    var GuestWiFiPwd5G: String = "",
    var GuestWifiEnable5G: Boolean = false,

    var MainWifiSsid6G: String = "",
    var MainWifiPwd6G: String = "",
    var MainWifiEnable6G: Boolean = false,

    var GuestWiFiSsid6G: String = "",
    var GuestWiFiPwd6G: String = "",
    var GuestWifiEnable6G: Boolean = false,

    var oneSsidEnable: Boolean = false,
    var EasyMeshEnable: Boolean = false,
    var isSupportEasyMesh: Boolean = false,
    var isSupportGuestIsolation: Boolean = false,
    var GuestIsolationEnable: Boolean = false
): Serializable{

}
