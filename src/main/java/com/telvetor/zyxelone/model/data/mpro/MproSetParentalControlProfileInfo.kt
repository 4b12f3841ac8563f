/*
 * Wraps a parental control profile object with its requested path and session key, each defaulted,
 * under BaseApiData.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproSetParentalControlProfileInfo(
    val Object: MproSetParentalControlProfileInfoObject = MproSetParentalControlProfileInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
): BaseApiData()
