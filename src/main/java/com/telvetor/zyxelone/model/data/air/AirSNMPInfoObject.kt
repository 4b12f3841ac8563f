/*
 * Holds SNMP settings as strings plus an enable flag; every field defaults to empty or false, so
 * each is optional.
 */
package com.telvetor.zyxelone.model.data.air

data class AirSNMPInfoObject (
    val Contact: String = "",
    val DomainName: String = "",
    val Enable: Boolean = false,
    val GetCommunity: String = "",
    val HostName: String = "",
    val Location: String = "",
    val SetCommunity: String = "",
    val TrapCommunity: String = "",
    val TrapDest: String = ""
)
