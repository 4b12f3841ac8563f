/*
 * Wraps a list of services, each holding its cells, as API data.
 */
package com.telvetor.zyxelone.model.data.cellVision

import com.telvetor.zyxelone.model.data.BaseApiData

data class CellVisionCoverageInfo(
    val Services: List<Service> = listOf()
) : BaseApiData()
