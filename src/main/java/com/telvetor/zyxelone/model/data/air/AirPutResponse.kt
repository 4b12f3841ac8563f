/*
 * Extends BaseApiData with two reply strings and a session key, each empty by default.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirPutResponse(
        val ReplyMsg:String = "",
        val ReplyMsgMultiLang:String = "",
        val sessionkey:String = ""): BaseApiData()
