package com.telvetor.zyxelone.model.data.mpro

import com.google.gson.annotations.SerializedName

/** Device.WiFi.AccessPoint.{i}.Security: the access point's Wi-Fi password. */
data class Security(
    @SerializedName("KeyPassphrase")
    val keyPassphrase: String = ""
)
