/*
 * Holds WiFi settings data as one settings object plus the requested path, with every field
 * defaulting to empty values.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MProWiFiSettingInfo(
    val Object: MProWiFiSettingInfoObject = MProWiFiSettingInfoObject(),
    val requested_path: String = ""
): BaseApiData()
