/*
 * Wraps a parental control status response, which has only an enable flag, plus the requested
 * path.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproParentalControlStatusInfo(
    val Object: MproParentalControlStatusInfoObject = MproParentalControlStatusInfoObject(),
    val requested_path: String = ""
) : BaseApiData()
