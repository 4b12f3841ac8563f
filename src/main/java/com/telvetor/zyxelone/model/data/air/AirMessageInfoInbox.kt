/*
 * Holds one inbox SMS entry read through Gson. The annotations map capitalized JSON keys onto
 * lower-case properties, and unannotated fields match keys by their exact names.
 */
package com.telvetor.zyxelone.model.data.air

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys stay empty or zero.
 */
data class AirMessageInfoInbox(
    @SerializedName("ObjIndex") val objIndex: String = "",
    val MsgIndex: String = "",
    val MsgID: Int = 0,
    @SerializedName("State") val state: Int = 0,
    val FromType: Int = 0,
    @SerializedName("From") val from: String = "",
    @SerializedName("TimeStamp") var timeStamp: String = "",
    @SerializedName("CharacterSet") val characterSet: Int = 0,
    @SerializedName("Content") var content: String = "",
    var selected: Boolean = false
)
