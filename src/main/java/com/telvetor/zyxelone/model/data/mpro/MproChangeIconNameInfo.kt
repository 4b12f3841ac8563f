/*
 * Pairs a list of host entries with a requested path. The default list holds one blank entry, so
 * it is never empty.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproChangeIconNameInfo(
    val Object: List<MproChangeIconNameInfoObject> = listOf(MproChangeIconNameInfoObject()),
    val requested_path: String = ""
) : BaseApiData()
