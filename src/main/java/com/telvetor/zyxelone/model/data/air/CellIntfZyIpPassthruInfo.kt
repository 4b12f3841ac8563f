/*
 * Holds a connection mode, an enable flag and a MAC address; the defaults leave it disabled with
 * empty strings.
 */
package com.telvetor.zyxelone.model.data.air

data class CellIntfZyIpPassthruInfo(
    val ConnectionMode: String = "",
    val Enable: Boolean = false,
    val MACAddress: String = ""
)
