/*
 * Wraps topology objects with two reply strings. By default the list holds one default object, so
 * it is never empty.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirWiFiEasyMeshTopologyInfo(
    val Object: List<AirWiFiEasyMeshTopologyInfoObject> = listOf(AirWiFiEasyMeshTopologyInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
