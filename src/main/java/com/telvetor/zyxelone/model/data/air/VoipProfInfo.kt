/*
 * Holds the settings of one VoIP profile as an immutable value: DTMF, digit maps, fax and modem
 * pass-through, STUN, bandwidth reservation, interface binding and log server fields, plus an idx
 * number.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Every property has a default of an empty string, false or 0, so the class can be built with no
 * arguments, and a value left unset cannot be told apart from a real empty, false or zero one. As
 * a data class, it gets equals, hashCode, copy and toString over all properties. Enable is typed
 * String while other flags are Boolean, so callers read it as text.
 */
data class VoipProfInfo(
    val DTMFMethod: String = "",
    val DTMFMethodG711: String = "",
    val DigitMap: String = "",
    val DigitMapEnable: Boolean = false,
    val Enable: String = "",
    val FAXPassThrough: String = "",
    val MaxSessions: Int = 0,
    val ModemPassThrough: String = "",
    val Name: String = "",
    val NonVoiceBandwidthReservedDownstream: Int = 0,
    val NonVoiceBandwidthReservedUpstream: Int = 0,
    val NumberOfLines: Int = 0,
    val PSTNFailOver: Boolean = false,
    val Region: String = "",
    val Reset: Boolean = false,
    val STUNEnable: Boolean = false,
    val STUNServer: String = "",
    val SignalingProtocol: String = "",
    val X_TELVETOR_ActiveBoundIfName: String = "",
    val X_TELVETOR_BoundIfList: String = "",
    val X_TELVETOR_BoundIfName: String = "",
    val X_TELVETOR_BoundIpAddr: String = "",
    val X_TELVETOR_Countrycode: Int = 0,
    val X_TELVETOR_DNS_SRV_OperationMode: String = "",
    val X_TELVETOR_DigitMap: String = "",
    val X_TELVETOR_FaxMode: String = "",
    val X_TELVETOR_FaxPassthroughPCMA: Boolean = false,
    val X_TELVETOR_FlashUsageStyle: String = "",
    val X_TELVETOR_HookFlashMethod: String = "",
    val X_TELVETOR_IgnoreDirectIP: Boolean = false,
    val X_TELVETOR_LogServer: String = "",
    val X_TELVETOR_LogServerPort: Int = 0,
    val X_TELVETOR_P_AccessNetworkInfo: String = "",
    val X_TELVETOR_ProfObjID: Int = 0,
    val X_TELVETOR_REGISTER_ReqLineURI: String = "",
    val X_TELVETOR_SPNum: Int = 0,
    val X_TELVETOR_STUNServerPort: Int = 0,
    val X_TELVETOR_V18_Support: Boolean = false,
    val X_TELVETOR_VBD_Originator: String = "",
    val X_TELVETOR_VoipIOPFlags: Int = 0,
    val idx: Int = 0
)
