/*
 * Groups the access point, radio and SSID lists with their entry counts. Each count is its own
 * field and is not computed from the list size.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MProWiFiSettingInfoObject(
    val AccessPoint: List<AccessPoint> = emptyList(),
    val AccessPointNumberOfEntries: Int = 0,
    val Radio: List<Radio> = emptyList(),
    val RadioNumberOfEntries: Int = 0,
    val SSID: List<SSID> = emptyList(),
    val SSIDNumberOfEntries: Int = 0,
    val X_TELVETOR_OneSSID: XZYXELOneSSID = XZYXELOneSSID()
)
