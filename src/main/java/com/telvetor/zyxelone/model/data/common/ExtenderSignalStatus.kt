/*
 * Groups the wording, image and button style for an extender signal result; all three are mutable
 * and the object is Serializable.
 */
package com.telvetor.zyxelone.model.data.common

import com.telvetor.zyxelone.util.AppConfig

import java.io.Serializable

/**
 * Not a data class, so equality is by reference.
 */
class ExtenderSignalStatus(
    var wording: AppConfig.EXTENDER_ANALY_SIGN_WORD = AppConfig.EXTENDER_ANALY_SIGN_WORD.POOR_REPLACEMENT,
    var image: AppConfig.EXTENDER_ANALY_SIGN_IMG = AppConfig.EXTENDER_ANALY_SIGN_IMG.NONE,
    var btnStyle: AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE = AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT): Serializable {

}
