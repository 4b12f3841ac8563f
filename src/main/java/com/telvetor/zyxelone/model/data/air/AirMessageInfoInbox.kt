package com.telvetor.zyxelone.model.data.air

/**
 * Every field has a default, and only TimeStamp, Content and selected can change afterwards.
 */
data class AirMessageInfoInbox(
    val ObjIndex: String = "",
    val MsgIndex: String = "",
    val MsgID: Int = 0,
    val State: Int = 0,
    val FromType: Int = 0,
    val From: String = "",
    var TimeStamp: String = "",
    val CharacterSet: Int = 0,
    var Content: String = "",
    var selected: Boolean = false
)
