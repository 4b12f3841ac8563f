/*
 * Extends BaseApiData with a single session key, empty by default.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirResultInfo(
    val sessionkey:String = ""
):BaseApiData()
