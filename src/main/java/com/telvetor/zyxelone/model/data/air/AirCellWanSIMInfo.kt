/*
 * Pairs a list of AirCellWanSIMInfoObject entries with reply-message strings, extending
 * BaseApiData.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * A default instance's Object list holds one default-built element, so it is not empty.
 */
data class AirCellWanSIMInfo(
    val Object: List<AirCellWanSIMInfoObject> = listOf(AirCellWanSIMInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
