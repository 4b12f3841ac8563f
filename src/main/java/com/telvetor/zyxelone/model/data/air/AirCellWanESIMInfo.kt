/*
 * Pairs an untyped Object list with reply-message strings, all extending BaseApiData.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * By default Object holds one bare Any, not an empty list.
 */
data class AirCellWanESIMInfo(
    val Object: List<Any> = listOf(Any()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
