/*
 * Wraps a mesh status reply: a list of status objects plus reply messages, on top of BaseApiData.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirWifiEasyMeshInfo(
    val Object: List<AirWifiEasyMeshInfoObject> = listOf(AirWifiEasyMeshInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
): BaseApiData()
