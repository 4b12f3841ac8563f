/*
 * Holds one cell's identity, quality and direction values; every property has a default, so an
 * empty record needs no arguments.
 */
package com.telvetor.zyxelone.model.data.common

data class CellInfo(
    val BestServer: Boolean = false,
    val CI: Int = 0,
    val GeoDirCellToLoc: Double = 0.0,
    val GeoDirLocToCell: Double = 0.0,
    val Id: String = "",
    val MagDirCellToLoc: Double = 0.0,
    val MagDirLocToCell: Double = 0.0,
    val Name: String = "",
    val QualityId: Int = 0,
    val QualityName: String = "",
    val SiteId: String = ""
)
