/*
 * Holds one quickStart flag, which defaults to false when not supplied.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirUserLoginCheck(
    val quickStart: Boolean = false
) : BaseApiData()
