/*
 * Holds seven readings as a data class: six strings defaulting to empty and one Boolean flag
 * defaulting to false.
 */
package com.telvetor.zyxelone.model.data.air

data class GponStatsInfo(
    val RxPowerSignal: String = "",
    val SFP_Model: String = "",
    val SFP_Presence: Boolean = false,
    val SFP_Serial: String = "",
    val SFP_Vendor: String = "",
    val Temperature: String = "",
    val TxPowerSignal: String = "",
)
