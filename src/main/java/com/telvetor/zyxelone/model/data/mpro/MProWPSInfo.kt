/*
 * Pairs a WPS info object with its requested path and session key, extending BaseApiData.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MProWPSInfo(
    val Object: MProWPSInfoObject = MProWPSInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
) : BaseApiData()
