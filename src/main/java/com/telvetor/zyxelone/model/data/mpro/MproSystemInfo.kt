/*
 * Wraps a MproSystemInfoObject and requested_path, extending BaseApiData; defaults allow
 * construction with no arguments.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproSystemInfo(
    val Object: MproSystemInfoObject = MproSystemInfoObject(),
    val requested_path: String = ""
): BaseApiData()
