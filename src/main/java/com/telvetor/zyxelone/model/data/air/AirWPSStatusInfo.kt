/*
 * Carries three integer fields, each of which defaults to zero when not supplied.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirWPSStatusInfo(
    val bhsta: Int = 0,
    val fhbss: Int = 0,
    val timeout: Int = 0
) : BaseApiData()
