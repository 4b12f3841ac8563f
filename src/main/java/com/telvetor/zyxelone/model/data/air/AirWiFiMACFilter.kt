/*
 * Wraps a MAC filter reply: per-SSID filter entries plus reply messages, on top of BaseApiData.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirWiFiMACFilter(
    val Object: List<AirWiFiMACFilterObject> = listOf(
        AirWiFiMACFilterObject()
    ),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
): BaseApiData()
