/*
 * Describes one LAN port's state: enable flags, link status, duplex mode, bit rate, MAC address
 * and upstream role. Every property defaults to empty, false or zero, so an instance can be built
 * with no arguments.
 */
package com.telvetor.zyxelone.model.data.air

data class LanPortInfo (

    val Alias : String = "",
    val DuplexMode : String = "",
    val Enable : Boolean = false,
    val IntfEnable : Boolean = false,
    val LastChange : Int = 0,
    val LowerLayers : String = "",
    val MACAddress : String = "",
    val MaxBitRate : Int = 0,
    val Name : String = "",
    val Status : String = "",
    val Upstream : Boolean = false,
    val X_TELVETOR_DuplexMode : String = "",
    val X_TELVETOR_LanPort : String = "",
    val X_TELVETOR_MaxBitRate : Int = 0,
    val X_TELVETOR_SwitchToWAN : Boolean = false,
    val X_TELVETOR_Upstream : Boolean = false
)
