/*
 * Wraps MproDeviceHostsInfoObject entries and a requested path. Its default list already holds one
 * default-built entry.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproDeviceHostsInfo(
    val Object: List<MproDeviceHostsInfoObject> = listOf(MproDeviceHostsInfoObject()),
    val requested_path: String = ""
) : BaseApiData()
