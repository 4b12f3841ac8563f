/*
 * Holds one cellular interface's settings and radio readings as an immutable value: plain strings,
 * integers and flags, with no logic of its own. Every field has a default of an empty string, 0 or
 * false, so a value that was never set looks the same as a real zero or false.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Since every parameter has a default, CellIntfInfo() builds an instance with no arguments.
 * copy(RSSI = -70) returns a new instance with only that field changed. Two instances are equal
 * only if every field matches.
 */
data class CellIntfInfo(
    val Alias: String = "",
    val AvailableNetworks: String = "",
    val CurrentAccessTechnology: String = "",
    val DownstreamMaxBitRate: Int = 0,
    val Enable: Boolean = false,
    val IMEI: String = "",
    val LastChange: Int = 0,
    val LowerLayers: String = "",
    val Name: String = "",
    val NetworkInUse: String = "",
    val NetworkRequested: String = "",
    val PreferredAccessTechnology: String = "",
    val RSSI: Int = 0,
    val Status: String = "",
    val SupportedAccessTechnologies: String = "",
    val Upstream: Boolean = false,
    val UpstreamMaxBitRate: Int = 0,
    val X_TELVETOR_BSIC: Int = 0,
    val X_TELVETOR_CPICHEcNo: Int = 0,
    val X_TELVETOR_CPICHRSCP: Int = 0,
    val X_TELVETOR_CQI: Int = 0,
    val X_TELVETOR_CellID: Int = 0,
    val X_TELVETOR_CurrentBand: String = "",
    val X_TELVETOR_DownlinkBandwidth: String = "",
    val X_TELVETOR_HW_NAT_Enable: Boolean = false,
    val X_TELVETOR_LAC: Int = 0,
    val X_TELVETOR_MCS: Int = 0,
    val X_TELVETOR_ModuleSoftwareVersion: String = "",
    val X_TELVETOR_PMI: Int = 0,
    val X_TELVETOR_PhyCellID: Int = 0,
    val X_TELVETOR_PreferredBands: String = "",
    val X_TELVETOR_PrimaryScramblingCode: Int = 0,
    val X_TELVETOR_RAC: Int = 0,
    val X_TELVETOR_RFCN: String = "",
    val X_TELVETOR_RI: Int = 0,
    val X_TELVETOR_RSRP: Int = 0,
    val X_TELVETOR_RSRQ: Int = 0,
    val X_TELVETOR_SINR: Int = 0,
    val X_TELVETOR_SupportedBands: String = "",
    val X_TELVETOR_TAC: Int = 0,
    val X_TELVETOR_UplinkBandwidth: String = ""
)
