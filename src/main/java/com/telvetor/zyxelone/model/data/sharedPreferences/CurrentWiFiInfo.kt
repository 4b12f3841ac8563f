/*
 * Holds mutable SSID and password strings for the 24G, 5G, 6G and Other slots, each empty by
 * default, and can go through Java serialization.
 */
package com.telvetor.zyxelone.model.data.sharedPreferences

import java.io.Serializable

data class CurrentWiFiInfo(
     var SSID24G: String = "",
     var Password24G: String = "",
     var SSID5G: String = "",
     var Password5G: String = "",
     var SSID6G: String = "",
     var Password6G: String = "",
     var SSIDOther: String = "",
     var PasswordOther: String = ""
) : Serializable
