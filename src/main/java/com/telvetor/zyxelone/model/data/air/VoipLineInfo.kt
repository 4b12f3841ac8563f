package com.telvetor.zyxelone.model.data.air

/**
 * Data class for VoIP Line Information
 *
 */
data class VoipLineInfo(
    val CallState: String = "",
    val DirectoryNumber: String = "",
    val Enable: String = "",
    val PhyReferenceList: String = "",
    val RingMuteStatus: Boolean = false,
    val RingVolumeStatus: Int = 0,
    val Status: String = "",
    val X_TELVETOR_AutoDialEnable: Boolean = false,
    val X_TELVETOR_AutoDialNumber: String = "",
    val X_TELVETOR_CMAcntNum: Int = 0,
    val X_TELVETOR_DoRegister: Int = 0,
    val X_TELVETOR_LineID: Int = 0,
    val X_TELVETOR_P_AccessNetworkInfo: String = "",
    val X_TELVETOR_PhyReferenceFXSList: Int = 0,
    val idx0: Int = 0,
    val idx1: Int = 0,
    val idx2: Int = 0
)
