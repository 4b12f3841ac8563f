package com.telvetor.zyxelone.model.data.mpro

import com.google.gson.annotations.SerializedName

/** One Device.WiFi.AccessPoint.{i} entry: the guest isolation flags and the Wi-Fi password. */
data class AccessPoint(
    @SerializedName("IsolationEnable")
    val isolationEnable: Boolean = false,
    @SerializedName("X_TELVETOR_BssIdIsolation")
    val x_TELVETOR_BssIdIsolation: Boolean = false,
    @SerializedName("Security")
    val security: AccessPointSecurity = AccessPointSecurity()
)
