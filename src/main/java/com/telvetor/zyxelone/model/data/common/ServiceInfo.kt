/*
 * Groups a list of CellInfo entries under a service name, both empty by default.
 */
package com.telvetor.zyxelone.model.data.common

data class ServiceInfo(
    val Cells: ArrayList<CellInfo> = ArrayList<CellInfo>(),
    val Service: String = ""
)
