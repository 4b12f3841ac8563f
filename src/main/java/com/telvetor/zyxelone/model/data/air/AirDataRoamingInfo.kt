/*
 * Wraps a roaming API reply: a settings list plus reply message text.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * By default Object holds one entry with roaming disabled, not an empty list.
 */
data class AirDataRoamingInfo(
	val Object: List<AirDataRoamingObject> = listOf(AirDataRoamingObject(false)),
	val ReplyMsg: String = "",
	val ReplyMsgMultiLang: String = ""
) : BaseApiData()
