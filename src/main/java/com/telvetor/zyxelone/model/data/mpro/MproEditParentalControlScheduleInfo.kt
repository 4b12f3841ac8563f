/*
 * Holds a parental control schedule object with a requested path and session key, all defaulting
 * to empty values.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproEditParentalControlScheduleInfo(
    val `Object`: MproEditParentalControlScheduleInfoObject = MproEditParentalControlScheduleInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
) : BaseApiData()
