/*
 * Carries the values gathered for one device install (login, Wi-Fi name and key, device identity
 * and security type) as a single mutable, serializable record.
 */
package com.telvetor.zyxelone.model.data.sharedPreferences

import com.telvetor.zyxelone.util.AppConfig
import java.io.Serializable

/**
 * Every property defaults to an empty string, or to QR-code install for the type, so an empty
 * instance can be built and then filled in step by step.
 */
data class InstallInfo(
                               var username: String = "",
                               var password: String = "",
                               var wifiSSID: String = "",
                               var wifiPWD: String = "",
                               var model: String = "",
                               var modelType: String = "",
                               var serialNumber: String = "",
                               var info: String = "",
                               var securityType: String="",
                               var installType: AppConfig.INSTALL_TYPE = AppConfig.INSTALL_TYPE.QRCODE_INSTALL
) : Serializable
