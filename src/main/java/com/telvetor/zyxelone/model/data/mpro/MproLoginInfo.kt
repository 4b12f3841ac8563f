/*
 * Method list defaulting to one empty entry, plus a session key that stays reassignable.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproLoginInfo(
    val MethodList: List<String> = listOf(""),
    var sessionkey: String = ""

) : BaseApiData()
