/*
 * Holds one node of a mesh topology reply parsed by Gson, with its nested clients, where every
 * value but UpTime and Linkrate stays a string.
 */
package com.telvetor.zyxelone.model.data.air

import com.google.gson.annotations.SerializedName

data class AirWiFiEasyMeshTopologyInfoTopology(
    @SerializedName("AL MAC")
    val AL_MAC: String = "",
    @SerializedName("BH Medium")
    val BH_Medium: String = "",
    val Clients: List<AirWiFiEasyMeshTopologyInfoClient> = listOf(
        AirWiFiEasyMeshTopologyInfoClient()
    ),
    val DeviceRole: String = "",
    val FirmwareVersion: String = "",
    val Hops: String = "",
    val HostName: String = "",
    val IPAddress: String = "",
    val ParentMAC: String = "",
    val RSSI: String = "",
    val curHostName: String = "",
    val icon: String = "",
    val VendorClassID: String = "",
    val UpTime: Int = 0,
    val Linkrate: Int = 0
)
