/*
 * Holds device and provider display settings as a data class extending BaseApiData, with every
 * property defaulting to an empty string or zero.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

/**
 * A no-argument instance is valid because each field has a default; property names keep their
 * capitalized forms as they stand.
 */
data class AirBasicInformation (
    val AvailableLanguages: String = "",
    val CurrentLanguage: String = "",
    val FWUpgradeProgressST: Int = 0,
    val ISPHelpDesk: String = "",
    val ISPHelpPage: String = "",
    val ISPHomePage: String = "",
    val ISPLogo: String = "",
    val ISPLogoSize: Int = 0,
    val ISPMailServer: String = "",
    val ISPName: String = "",
    val ISPNewsServer: String = "",
    val LoginBanner: String = "",
    val ModelName: String = "",
    val RememberPassword: Int = 0,
    val SoftwareVersion: String = "",
    val TextColor: String = "",
    val X_TELVETOR_WarningMSG: String = ""
) : BaseApiData()
