/*
 * Holds login reply fields such as account, level, session key and several flags; each field
 * defaults to an empty string or false.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirLoginInfo(
    val ThemeColor: String = "",
    val changePw: Boolean = false,
    val loginAccount: String = "",
    val loginLevel: String = "",
    val quickStart: Boolean = false,
    val sessionkey: String = "",
    val showSkipBtn: Boolean = false
) : BaseApiData()
