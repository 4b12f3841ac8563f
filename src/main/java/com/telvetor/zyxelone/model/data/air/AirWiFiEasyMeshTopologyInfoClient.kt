/*
 * Holds one client's fields, including RSSI stored as text, plus an isAgent flag. Every field
 * defaults to an empty string or false.
 */
package com.telvetor.zyxelone.model.data.air

data class AirWiFiEasyMeshTopologyInfoClient(
    val ConnectionType: String = "",
    val HostName: String = "",
    val IPAddress: String = "",
    val PhysAddress: String = "",
    val RSSI: String = "",
    val curHostName: String = "",
    val icon: String = "",
    val isAgent: Boolean = false,
    val VendorClassID: String = "",
    val ConnectedWiFiSSID: String = ""
)
