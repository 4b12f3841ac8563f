/*
 * Pairs an `Object` value with a requested path; both have defaults.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproLedControlInfo(
    val `Object`: Object = Object(),
    val requested_path: String = ""
) : BaseApiData()
