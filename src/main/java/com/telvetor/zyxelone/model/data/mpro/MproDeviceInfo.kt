/*
 * Wraps a single device record, not a list, together with the requested path.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproDeviceInfo(
    val Object: MproDeviceInfoObject = MproDeviceInfoObject(),
    val requested_path: String = ""
) : BaseApiData()
