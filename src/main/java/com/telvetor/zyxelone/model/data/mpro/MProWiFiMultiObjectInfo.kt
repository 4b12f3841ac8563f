/*
 * Pairs a list of WiFi objects with the requested path and session key, extending BaseApiData.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * When Object is omitted, the list is not empty: it holds one default-built object.
 */
data class MProWiFiMultiObjectInfo(
    val Object: List<MProWiFiMultiObjectInfoObject> = listOf(MProWiFiMultiObjectInfoObject()),
    val requested_path: String = "",
    val sessionkey: String = ""
) : BaseApiData()
