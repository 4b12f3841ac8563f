/*
 * Models one cell seen from a location, with directions, distance and quality.
 */
package com.telvetor.zyxelone.model.data.cellVision

/**
 * All fields default, so it can be built empty; only band and RxLevel stay mutable after
 * construction.
 */
data class Cell(
    val Name: String = "",
    val Id: String = "",
    val CI: Int = 0,
    val SiteId: String = "",
    val QualityName: String = "",
    val QualityId: Int = 0,
    val BestServer: Boolean = false,
    val MagDirCellToLoc: Double = 0.0,
    val MagDirLocToCell: Double = 0.0,
    val GeoDirCellToLoc: Double = 0.0,
    val GeoDirLocToCell: Double = 0.0,
    val DistLocToCell: Double = 0.0,
    var band: String = "",
    var RxLevel: Int = 0
)
