/*
 * Holds one band's signal state: a band label, the wording, image and button style picked from
 * AppConfig enums, and a numeric signal value.
 */
package com.telvetor.zyxelone.model.data.common

import com.telvetor.zyxelone.util.AppConfig
import java.io.Serializable

/**
 * Defaults describe the no-connection case, with a troubleshoot button style and a signal value of
 * zero; Serializable allows Java serialization of instances.
 */
data class SignalStatus (
    var band: String = "",
    var wording: AppConfig.ANALY_SIGN_WORD = AppConfig.ANALY_SIGN_WORD.NOCONNECT,
    var image: AppConfig.ANALY_SIGN_IMG= AppConfig.ANALY_SIGN_IMG.NOCONNECT,
    var btnStyle :AppConfig.ANALY_SIGN_BTN_STYLE = AppConfig.ANALY_SIGN_BTN_STYLE.TROUBLESHOOT,
    var signalValue : Int = 0,
): Serializable
