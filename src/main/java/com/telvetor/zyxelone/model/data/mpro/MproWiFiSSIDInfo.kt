/*
 * Bundles an MproWiFiSSIDInfoObject with requested_path and sessionkey; defaults let every field
 * be omitted.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproWiFiSSIDInfo(
    val Object: MproWiFiSSIDInfoObject = MproWiFiSSIDInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
) : BaseApiData()
