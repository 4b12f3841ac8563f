/*
 * Wraps a parental control enable flag object with its requested path and session key, under
 * BaseApiData.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproSetParentalControlStatusInfo(
    val Object: MproSetParentalControlStatusInfoObject = MproSetParentalControlStatusInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
): BaseApiData()
