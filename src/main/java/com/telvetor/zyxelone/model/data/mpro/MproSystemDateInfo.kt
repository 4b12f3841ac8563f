/*
 * Wraps a MproSystemDateInfoObject and requested_path, extending BaseApiData; both properties have
 * defaults.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproSystemDateInfo(
    val Object: MproSystemDateInfoObject = MproSystemDateInfoObject(),
    val requested_path: String = ""
): BaseApiData()
