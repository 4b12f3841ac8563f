/*
 * Reply model holding a list of AirLanHostsInfoObject entries and two message strings, with
 * defaults throughout.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirLanHostsInfo(
    val Object: List<AirLanHostsInfoObject> = listOf(AirLanHostsInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
