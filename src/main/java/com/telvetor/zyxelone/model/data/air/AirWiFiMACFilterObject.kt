/*
 * One MAC filter entry, where list and mode can be reassigned but ssid cannot.
 */
package com.telvetor.zyxelone.model.data.air

data class AirWiFiMACFilterObject(
    var list: String = "",
    var mode: Int = 0,
    val ssid: String = ""
)
