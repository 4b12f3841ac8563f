/*
 * Wraps AirSNMPInfoObject entries with reply strings; the list defaults to one all-default entry,
 * not empty.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirSNMPInfo (
    val Object: List<AirSNMPInfoObject> = listOf(AirSNMPInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
): BaseApiData()
