/*
 * Pairs a list of AirCellWanInfoObject entries with reply-message strings, extending BaseApiData.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * The default Object list has one default-built element.
 */
data class AirCellWanInfo(
    val Object: List<AirCellWanInfoObject> = listOf(AirCellWanInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
