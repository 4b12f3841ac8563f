/*
 * Holds the data for adding a parental control schedule: a list of schedule objects, the requested
 * path and a session key, all empty by default.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproAddParentalControlScheduleInfo(
    val Object: List<MproAddParentalControlScheduleInfoObject> = emptyList(),
    val requested_path: String = "",
    val sessionkey: String = ""
): BaseApiData()
