/*
 * Holds a band, MCC, MNC, cell ID, RFCN and signal readings; every field has a default, so a
 * no-argument instance is disabled, zeroed and empty.
 */
package com.telvetor.zyxelone.model.data.air

data class CellIntfZyNrNsaInfo(
    val Band: String = "",
    val Enable: Boolean = false,
    val MCC: String = "",
    val MNC: String = "",
    val PhyCellID: Int = 0,
    val RFCN: Int = 0,
    val RSRP: Int = 0,
    val RSRQ: Int = 0,
    val RSSI: Int = 0,
    val SINR: Int = 0
)
