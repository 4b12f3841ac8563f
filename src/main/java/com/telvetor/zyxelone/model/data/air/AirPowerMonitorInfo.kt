/*
 * Wraps power-monitor objects and reply messages; its object list defaults to empty, not one blank
 * entry.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirPowerMonitorInfo(
    val Object: List<AirPowerMonitorInfoObject> = emptyList(),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
): BaseApiData()
