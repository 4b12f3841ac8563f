package com.telvetor.zyxelone.model.data.air

/**
 * Every field has a default, so a no-argument instance is valid, with Enable false and ProxyPort
 * and X_TELVETOR_MTU at 0.
 */
data class CellAccessPointInfo(
    val APN: String = "",
    val Alias: String = "",
    val Enable: Boolean = false,
    val Interface: String = "",
    val Password: String = "",
    val Proxy: String = "",
    val ProxyPort: Int = 0,
    val Username: String = "",
    val X_TELVETOR_AuthenticationType: String = "",
    val X_TELVETOR_BridgeMode: Boolean = false,
    val X_TELVETOR_MTU: Int = 0,
    val X_TELVETOR_ManualAPN: Boolean = false,
    val X_TELVETOR_Name: String = "",
    val X_TELVETOR_PDP_Type: String = ""
)
