package com.telvetor.zyxelone.model.data.sharedPreferences

import com.telvetor.zyxelone.util.AppConfig
import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists; unset text fields stay empty
 * strings, and the install type falls back to QR code install.
 */
data class InstallInfo(
                               var Username: String = "",
                               var Password: String = "",
                               var WifiSSID: String = "",
                               var WifiPWD: String = "",
                               var Model: String = "",
                               var ModelType: String = "",
                               var SerialNumber: String = "",
                               var Info: String = "",
                               var SecurityType: String="",
                               var InstallType: AppConfig.INSTALL_TYPE = AppConfig.INSTALL_TYPE.QRCODE_INSTALL
) : Serializable
