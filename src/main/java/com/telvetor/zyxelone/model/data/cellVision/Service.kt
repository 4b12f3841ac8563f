/*
 * Groups cells under one service name; both default to empty.
 */
package com.telvetor.zyxelone.model.data.cellVision

data class Service(
    val Cells: List<Cell> = listOf(),
    val Service: String = ""
)
