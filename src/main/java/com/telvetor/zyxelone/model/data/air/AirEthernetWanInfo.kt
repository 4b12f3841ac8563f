/*
 * Wraps an Ethernet WAN reply; by default the list holds one disabled entry, beside the reply
 * text.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirEthernetWanInfo(
	val Object: List<AirEthernetInfoObject> = listOf(AirEthernetInfoObject(false)),
	val ReplyMsg: String = "",
	val ReplyMsgMultiLang: String = ""
) : BaseApiData()
