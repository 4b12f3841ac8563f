/*
 * Carries APN configuration entries and reply messages beside the inherited status fields.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * The default list holds one default entry rather than being empty.
 */
data class AirAPNConfigurationInfo(
    val Object: List<AirAPNConfigurationObject> = listOf(AirAPNConfigurationObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
):BaseApiData()
