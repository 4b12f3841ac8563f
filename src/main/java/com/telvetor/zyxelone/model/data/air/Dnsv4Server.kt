/*
 * Holds one DNS server entry's settings and status as strings plus an Enable flag; each property
 * defaults to empty or false.
 */
package com.telvetor.zyxelone.model.data.air

data class Dnsv4Server(
    val Alias: String = "",
    val DNSServer: String = "",
    val Enable: Boolean = false,
    val Interface: String = "",
    val Status: String = "",
    val Type: String = "",
    val X_TELVETOR_DNSSearchList: String = "",
    val X_TELVETOR_GwAddr: String = "",
    val X_TELVETOR_Ifname: String = "",
    val X_TELVETOR_Type: String = ""
)
