package com.telvetor.zyxelone.model.data.mpro

import com.google.gson.annotations.SerializedName

/** One Device.WiFi.SSID.{i} entry: the network name and whether it is on. */
data class SSID(
    val SSID: String = "",
    @SerializedName("Enable")
    val enable: Boolean = false
)
