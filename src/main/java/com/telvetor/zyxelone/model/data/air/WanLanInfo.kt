/*
 * Holds one interface record's settings and status as read-only values, each with a default, so a
 * record can be built from partial data or with no arguments at all.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Equality and copy cover every constructor field. The IPv4Address and dnsv4Server defaults are
 * one-element lists holding a default entry, not empty lists. The IPv6 lists default to empty and
 * hold Any, so their element shape is never checked. Both index fields default to 0.
 */
data class WanLanInfo(
    val BindToIntfGrp: Boolean =false,
    val BridgingBrPath: String ="",
    val DHCPStatus: String ="",
    val DHCPtr181Path: String ="",
    val Enable: Boolean =false,
    val Encapsulation: String ="",
    val Group_WAN_IpIface: String ="",
    val IP_PassThru_Enable: Boolean =false,
    val IPv4Address: List<IPv4Addres> = listOf(IPv4Addres()),
    val IPv4Enable: Boolean =false,
    val IPv6Address: List<Any> = emptyList(),
    val IPv6Enable: Boolean =false,
    val IPv6Origin: String ="",
    val IPv6Prefix: List<Any> = emptyList(),
    val IPv6PrefixDelegateWAN: String ="",
    val IpIfacePath: String ="",
    val LinkType: String ="",
    val LowerlayerUp: String ="",
    val MACAddress: String ="",
    val Name: String ="",
    val Status: String ="",
    val Type: String ="",
    val X_TELVETOR_ConnectionType: String ="",
    val X_TELVETOR_DefaultGatewayIface: Boolean=false,
    val X_TELVETOR_IPv6LocalAddress: String ="",
    val X_TELVETOR_IfName: String ="",
    val X_TELVETOR_SrvName: String ="",
    val X_TELVETOR_Type: String ="",
    val cellIntfPath: String ="",
    val dnsv4Server: List<Dnsv4Server> = listOf(Dnsv4Server()),
    val dnsv6Server: List<Any> = emptyList(),
    val pppConnectionStatus: String ="",
    val wanIdx: Int = 0,
    val wanpppIdx: Int=0
)
