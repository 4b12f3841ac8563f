/*
 * Wraps an icon and name change object with its requested path and session key, under BaseApiData.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproSetChangeIconNameInfo(
    val Object: MproSetChangeIconNameInfoObject = MproSetChangeIconNameInfoObject(),
    val requested_path: String = "",
    val sessionkey: String = ""
): BaseApiData()
