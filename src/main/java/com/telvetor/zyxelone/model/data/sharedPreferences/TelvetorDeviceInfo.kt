/*
 * Holds one device's descriptive and status fields as a mutable record; every field has a default,
 * so an instance can be built from whatever values are known while the rest keep their placeholder
 * text, zero, false or GOOD.
 */
package com.telvetor.zyxelone.model.data.sharedPreferences

import com.telvetor.zyxelone.util.AppConfig

import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization; IPAddress and firmwareVersion are
 * the only read-only fields, so changing either needs copy().
 */
data class TelvetorDeviceInfo(
    var hostName: String = "N/A",
    var currentHostName: String = "",
    var model: String = "N/A",
    var displayModel: String = "N/A",
    var uptime: Long = 0,
    var operator: String = "N/A",
    val IPAddress: String = "N/A",
    var macAddress: String = "N/A",
    var IMEI: String = "N/A",
    val firmwareVersion: String = "N/A",
    var newFirmwareVersion: String = "",
    var deviceRole: String = "N/A",
    var band: String = "N/A",
    var signalImage: AppConfig.ANALY_SIGN_IMG = AppConfig.ANALY_SIGN_IMG.GOOD,
    var FWUpdateNotify:Boolean = false,
    var RSSIResultImage: AppConfig.EXTENDER_RSSI_RESULT = AppConfig.EXTENDER_RSSI_RESULT.GOOD,
    var RSSI: String = "N/A",
    var linkRate: String = "N/A",
    var ledControlEnable: Boolean = false,
    var connectType: String = "N/A",
    var parentMAC: String = "N/A",
    var signalValue: Int = 0
) : Serializable
