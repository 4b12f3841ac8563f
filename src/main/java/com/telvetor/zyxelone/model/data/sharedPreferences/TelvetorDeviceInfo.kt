package com.telvetor.zyxelone.model.data.sharedPreferences

import com.telvetor.zyxelone.util.AppConfig

import java.io.Serializable

/**
 * Unknown text fields default to "N/A", but CurrentHostName and NewFirmwareVersion default to
 * empty. IPAddress and FirmwareVersion are val, so changing them needs copy(). Every field type
 * must stay Serializable.
 */
data class TelvetorDeviceInfo(
    var HostName: String = "N/A",
    var CurrentHostName: String = "",
    var Model: String = "N/A",
    var DisplayModel: String = "N/A",
    var Uptime: Long = 0,
    var Operator: String = "N/A",
    val IPAddress: String = "N/A",
    var MacAddress: String = "N/A",
    var IMEI: String = "N/A",
    val FirmwareVersion: String = "N/A",
    var NewFirmwareVersion: String = "",
    var DeviceRole: String = "N/A",
    var Band: String = "N/A",
    var SignalImage: AppConfig.ANALY_SIGN_IMG = AppConfig.ANALY_SIGN_IMG.GOOD,
    var FWUpdateNotify:Boolean = false,
    var RSSIResultImage: AppConfig.EXTENDER_RSSI_RESULT = AppConfig.EXTENDER_RSSI_RESULT.GOOD,
    var RSSI: String = "N/A",
    var LinkRate: String = "N/A",
    var LedControlEnable: Boolean = false,
    var ConnectType: String = "N/A",
    var ParentMAC: String = "N/A",
    var SignalValue: Int = 0
) : Serializable
