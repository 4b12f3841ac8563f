/*
 * Holds firewall settings as immutable values, each defaulting to an empty string, zero or false,
 * so an instance can be built without arguments.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Equality and copy() cover all thirteen properties, so two instances are equal only when every
 * field matches.
 */
data class FirewallInfo(
    val AdvancedLevel: String = "",
    val ChainNumberOfEntries: Int = 0,
    val Config: String = "",
    val Enable: Boolean = false,
    val IPv4_Enable: Boolean = false,
    val IPv6_Enable: Boolean = false,
    val LastChange: String = "",
    val LevelNumberOfEntries: Int = 0,
    val Type: String = "",
    val Version: String = "",
    val X_TELVETOR_DefaultConfig: String = "",
    val X_TELVETOR_DenyPing: Boolean = false,
    val X_TELVETOR_Dos_Enable: Boolean = false
)
