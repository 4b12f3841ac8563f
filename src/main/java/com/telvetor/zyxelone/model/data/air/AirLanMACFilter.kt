/*
 * Reply model holding AirLanMACFilterObject entries and two message strings; the list defaults to
 * one default entry.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirLanMACFilter(
    val Object: List<AirLanMACFilterObject> = listOf(AirLanMACFilterObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
