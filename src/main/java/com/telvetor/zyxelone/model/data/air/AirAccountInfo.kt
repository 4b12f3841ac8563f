/*
 * Carries account entries and reply messages; the entry list defaults to empty.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirAccountInfo(
    val Object: List<AirAccountInfoObject> = emptyList(),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
):BaseApiData()
