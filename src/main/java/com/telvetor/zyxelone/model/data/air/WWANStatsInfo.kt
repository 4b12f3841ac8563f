/*
 * Holds eight connection and device readings, all kept as strings, each defaulting to an empty
 * string.
 */
package com.telvetor.zyxelone.model.data.air

data class WWANStatsInfo(
    val ConnectionUptime: String = "",
    val FWVersion: String = "",
    val Manufacturer: String = "",
    val Model: String = "",
    val RemainingPIN: String = "",
    val SIMIMSI: String = "",
    val ServiceProvider: String = "",
    val SignalStrength: String = "",
)
