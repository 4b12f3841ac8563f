/*
 * Holds one IPv4 address entry: address, subnet mask, status, enable flags and an interface index,
 * each defaulting to empty, false or zero.
 */
package com.telvetor.zyxelone.model.data.air

data class IPv4Addres (

    val AddressingType : String = "",
    val Alias : String = "",
    val Enable : Boolean = false,
    val IPAddress : String = "",
    val Status : String = "",
    val SubnetMask : String = "",
    val X_TELVETOR_Alias : Boolean = false,
    val X_TELVETOR_Dhcp4Subnet_Ref : String = "",
    val X_TELVETOR_IfName : String = "",
    val ipIfaceIdx : Int = 0
)
