/*
 * Wraps a MproSetSystemInfoObject with requested_path and sessionkey strings, extending
 * BaseApiData; each property has a default value.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproSetSystemInfo(
    val Object: MproSetSystemInfoObject =MproSetSystemInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
): BaseApiData()
