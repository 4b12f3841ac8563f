/*
 * Groups host, domain, contact, location, guide and banner strings with two Boolean flags.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Every field has a default, so any subset may be passed.
 */
data class SystemInfo(
    val CBT_AccountReset: Boolean = false,
    val Contact: String = "",
    val DomainName: String = "",
    val HostName: String = "",
    val IsHostNameModify: Boolean = false,
    val Location: String = "",
    val OnlineGuide: String = "",
    val X_TELVETOR_LoginBanner: String = ""
)
