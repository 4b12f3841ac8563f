/*
 * Holds one indexed list entry with a host name, a MAC string and an enable flag, all defaulting
 * to empty or off.
 */
package com.telvetor.zyxelone.model.data.air

data class Whitelist(
    val HostName: String = "",
    val Index: Int = 0,
    val List_Enable: Boolean = false,
    val MACAddress: String = ""
)
