/*
 * Reply model whose list Gson maps from the JSON key "Object"; the backticks let the Kotlin
 * keyword object serve as the property name.
 */
package com.telvetor.zyxelone.model.data.air

import com.google.gson.annotations.SerializedName
import com.telvetor.zyxelone.model.data.BaseApiData

data class AirMessageInfo(
    @SerializedName("Object") var `object`: List<AirMessageInfoObject> = listOf(AirMessageInfoObject()),
    val ReplyMsg: String = "",
    val ReplyMsgMultiLang: String = ""
) : BaseApiData()
