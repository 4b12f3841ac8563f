/*
 * Wraps a MproWanInfoObject and requested_path, extending BaseApiData; every property has a
 * default.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproWanInfo(
    val Object: MproWanInfoObject = MproWanInfoObject(),
    val requested_path: String = ""
): BaseApiData()
