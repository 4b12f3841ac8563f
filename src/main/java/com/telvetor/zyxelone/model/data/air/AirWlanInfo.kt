/*
 * Holds a BaseApiData reply whose Object list defaults to one default AirWlanInfoObject rather
 * than an empty list.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirWlanInfo(
    val Object: List<AirWlanInfoObject> = listOf(AirWlanInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
): BaseApiData()
