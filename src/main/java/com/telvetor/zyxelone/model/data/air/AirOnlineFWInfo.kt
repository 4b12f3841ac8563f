/*
 * Wraps firmware info objects plus reply messages, and by default the list holds one blank entry.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirOnlineFWInfo(
    val Object: List<AirOnlineFWInfoObject> = listOf(AirOnlineFWInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
):BaseApiData()
