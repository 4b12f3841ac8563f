package com.telvetor.zyxelone.model.data.mpro

import com.google.gson.annotations.SerializedName

/** Device.WiFi.AccessPoint.{i}.Security: the network's password. */
data class AccessPointSecurity(
    @SerializedName("KeyPassphrase")
    val keyPassphrase: String = ""
)
