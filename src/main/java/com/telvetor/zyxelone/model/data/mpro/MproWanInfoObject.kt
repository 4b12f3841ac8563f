/*
 * Holds DNSServer, IPAddress, MAC, Status and Mode strings plus integer PhyRate, RxRate and
 * TxRate; strings default to empty, rates to zero.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproWanInfoObject(
    val DNSServer: String = "",
    val IPAddress: String = "",
    val MAC: String = "",
    val PhyRate: Int = 0,
    val RxRate: Int = 0,
    val Status: String = "",
    val TxRate: Int = 0,
    val Mode: String = ""
)
