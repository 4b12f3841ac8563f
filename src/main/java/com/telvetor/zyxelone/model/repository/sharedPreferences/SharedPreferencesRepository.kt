/*
 * Gives the app one object of named settings, each backed by a SharedPreferencesUtil delegate
 * built from the application, a key string and a default value. Every read and assignment of a
 * property goes through that delegate's getValue and setValue, so callers use plain fields. The
 * default's type fixes the property's type: String, Boolean or Int. Many lists and device details
 * are held as single String values rather than collections.
 */
package com.telvetor.zyxelone.model.repository.sharedPreferences

import android.app.Application

import com.telvetor.zyxelone.model.sharedPreferences.SharedPreferencesUtil

class SharedPreferencesRepository(private val application: Application) {
    /**
     * The stored key is the quoted string, not the property name. Renaming the property keeps old
     * data, but changing the key does not.
     */
    var saveData: String by SharedPreferencesUtil(application, "save_info", "")
    var installInfo: String by SharedPreferencesUtil(application, "install_info", "")
    var modelType: String by SharedPreferencesUtil(application, "model_type", "")
    var modelName: String by SharedPreferencesUtil(application, "model_name", "")
    var featureList: String by SharedPreferencesUtil(application, "feature_list", "")
    var cookie: String by SharedPreferencesUtil(application, "cookie", "")
    /**
     * The key "sessionkey" has no underscore, unlike the property name. Any other code that reads
     * this setting by key must use that exact spelling.
     */
    var sessionKey: String by SharedPreferencesUtil(application, "sessionkey", "")
    var macAddress: String by SharedPreferencesUtil(application, "mac_address", "")
    /**
     * The non-empty default "FIRST_TIME" is passed here where most String settings pass "". The
     * same value is passed for exAnalySignalPoorAction, under a separate key.
     */
    var analySignalPoorAction: String by SharedPreferencesUtil(
        application,
        "signal_poor_act",
        "FIRST_TIME"
    )
    var exAnalySignalPoorAction: String by SharedPreferencesUtil(
        application,
        "ex_signal_poor_act",
        "FIRST_TIME"
    )
    var telvetorDeviceList: String by SharedPreferencesUtil(application, "telvetor_device_list", "")
    var endDeviceList: String by SharedPreferencesUtil(application, "end_device_list", "")
    var supportMesh: Boolean by SharedPreferencesUtil(application, "support_mesh", false)
    var easyMesh: Boolean by SharedPreferencesUtil(application, "easy_mesh", false)
    var extenderModel: String by SharedPreferencesUtil(application, "extender_model", "")
    var newExtenderMac: String by SharedPreferencesUtil(application, "new_extender_mac", "")
    var newExtenderName: String by SharedPreferencesUtil(application, "new_extender_name", "")
    /**
     * "ETHERNET" is the default passed for the extender connect type, so it is not empty like most
     * String defaults.
     */
    var extenderConnectType: String by SharedPreferencesUtil(
        application,
        "extender_connect_type",
        "ETHERNET"
    )
    var selectedDeviceConnectionType: String by SharedPreferencesUtil(
        application,
        "selectedDeviceConnectionType",
        "WiFi",
    )
    var selectedWiFiType: String by SharedPreferencesUtil(
        application,
        "selectedWiFIType",
        "MainWiFI",
    )
    var endDeviceLanList: String by SharedPreferencesUtil(application, "endDeviceLanList", "")
    var endDeviceWiFiList: String by SharedPreferencesUtil(application, "endDeviceWiFiList", "")

    var currentExtenderMacList: String by SharedPreferencesUtil(
        application,
        "current_extender_mac_list",
        ""
    )
    var gatewayList: String by SharedPreferencesUtil(application, "gateway_list", "")
    var lanBlockList: String by SharedPreferencesUtil(application, "lan_block_list", "")
    var mainBlockedList24g: String by SharedPreferencesUtil(
        application,
        "blocked_list_main_24g",
        ""
    )
    var mainBlockedList5g: String by SharedPreferencesUtil(
        application,
        "blocked_list_main_5g",
        ""
    )
    var guestBlockedList24g: String by SharedPreferencesUtil(
        application,
        "blocked_list_guest_24g",
        ""
    )
    var guestBlockedList5g: String by SharedPreferencesUtil(
        application,
        "blocked_list_guest_5g",
        ""
    )
    var ssidNotificationContent: String by SharedPreferencesUtil(
        application,
        "check_ssid_notification_content",
        ""
    )
    var currentWiFiInfo: String by SharedPreferencesUtil(application, "current_wifi_info", "")
    /**
     * Unlike the other flags, firstDeviceFound and firstOpenApp pass true as their default.
     */
    var firstDeviceFound: Boolean by SharedPreferencesUtil(application, "first_device_found", true)
    var forceChangePassword: Boolean by SharedPreferencesUtil(
        application,
        "force_change_password",
        false
    )

    var parentalControlProfileImageFolderPath: String by SharedPreferencesUtil(
        application,
        "parental_control_profile_image_folder_path",
        ""
    )

    /**
     * The only Int setting, with 0 passed as its default.
     */
    var parentalControlProfileFirstEmptyIndex: Int by SharedPreferencesUtil(
        application,
        "parental_control_profile_first_empty_index",
        0
    )

    var firstOpenApp: Boolean by SharedPreferencesUtil(application, "first_open", true)
}
