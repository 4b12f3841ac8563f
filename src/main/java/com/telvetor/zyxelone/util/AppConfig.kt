/*
 * Holds app-wide settings and named choices in one singleton: the gateway host, drawable resource
 * ids, a display name format and many enums for screen styles, dialog kinds, button events and
 * device models. AirDeviceModel.findByModel turns a model string into an enum entry. The
 * supportedModels map links that Air model's string to the MPro model strings that go with it.
 * defaultHost is the only var here, so it is mutable state shared through this object by every
 * reader.
 */
package com.telvetor.zyxelone.util

import unnamed.DrawableIds

/**
 * Kotlin initializes this object once, on first access. That is the only time defaultHost reads
 * the router.host system property; setting the property afterwards changes nothing unless
 * defaultHost is assigned directly.
 */
object AppConfig  {

    // Default gateway host IP address for the app; the setting router.host points it elsewhere
    var defaultHost: String = System.getProperty("router.host") ?: "192.168.1.1"
    val nr5307ResId = DrawableIds.nr5307
    val moreImgExtenderResId = DrawableIds.more_img_extender
    val deviceLabelResId = DrawableIds.device_label
    /**
     * Takes two string arguments in order, for example String.format(nameFormat, "Living room",
     * "NR5307") yields "Living room (NR5307)".
     */
    val nameFormat: String = "%s (%s)"

    enum class ANALY_SIGN_BTN_STYLE {
        FINISH,
        FINISH_CHECK,
        PLACEMENT,
        OPTIMIZE,
        TRYAGAIN,
        TROUBLESHOOT,
        TROUBLESHOOT_FINISH
    }

    enum class ANALY_SIGN_IMG {
        EXCELLENT,
        GOOD,
        OKAY,
        POOR,
        BAD,
        NOCONNECT,
        ONLINE,
        OFFLINE
    }

    enum class ANALY_SIGN_POOR_ACT {
        FIRST_TIME,
        THROUGH_PLACEMENT_TIP
    }

    enum class ANALY_SIGN_WORD {
        GOOD,
        POOR,
        NOCONNECT,
        NOCONNECT_ETHERNET
    }

    /**
     * categoryName holds a readable label. It matches the constant name only for MIFI; INDOOR and
     * OUTDOOR differ from their labels in case, so match on categoryName rather than name when
     * comparing with "Indoor" or "Outdoor".
     */
    enum class AirDeviceCategory(val categoryName: String) {
        INDOOR("Indoor"),
        OUTDOOR("Outdoor"),
        MIFI("MIFI");

        /**
         * The empty companion has no members of its own; it only gives a receiver for companion
         * extension functions declared on AirDeviceCategory.Companion.
         */
        companion object
    }

    /**
     * Each entry ties a model string to its category and a firmwareId string. NR5307 is the only
     * entry, so category and firmwareId lookups through this enum can only yield INDOOR and
     * "ACJG".
     */
    enum class AirDeviceModel(val model: String, val category: AirDeviceCategory, val firmwareId: String) {
        NR5307("NR5307", AirDeviceCategory.INDOOR, "ACJG");

        companion object {
            /**
             * Scans values() in declaration order and returns the first entry whose model equals
             * the argument exactly, or null when none does. The match is case-sensitive: "NR5307"
             * gives NR5307, while "nr5307" or an empty string gives null. values() builds a fresh
             * array on each call.
             */
            fun findByModel(model: String): AirDeviceModel? {
                return values().firstOrNull { it.model == model }
            }
        }
    }

    enum class COMMON_DIALOG_TYPE {
        STYLE_API_ERROR,
        STYLE_SCREEN_SHOT,
        STYLE_ROOT_WARNING,
        STYLE_ONLY_MESSAGE,
        STYLE_BACKGROUND_LOCATION
    }

    enum class COUNTDOWN_LOADING_TYPE {
        REBOOT,
        RESET,
        UPDATE_FW,
        EXTENDER_REBOOT,
        EXTENDER_RESET,
        WIFI_SETTING
    }

    /**
     * Each constant names one dialog action. Ordinals and values() follow declaration order, so
     * inserting an entry in the middle shifts the ordinal of every later entry.
     */
    enum class DIALOG_BUTTON_EVENT {
        NONE,
        PERMISSION_DENIED,
        SCAN_QRCODE_ERROR,
        REBOOT,
        RESET,
        UPGRADE_FIRMWARE,
        NO_CONNECT_TROUBLESHOOT,
        NEW_EXTENDER_FOUND,
        SHARE_WIFI_QRCODE,
        PREPARE_CHANGE_PWD,
        SUCCESS_CHANGE_PWD,
        EXTENDER_NOT_READY,
        SHOW_CHANGE_WIFI_DIALOG,
        EDIT_MAIN_WIFI,
        EDIT_GUEST_WIFI,
        SWITCH_BUTTON_MAIN_WIFI_24G,
        SWITCH_BUTTON_MAIN_WIFI_5G,
        SWITCH_BUTTON_GUEST_WIFI_24G,
        SWITCH_BUTTON_GUEST_WIFI_5G,
        SWITCH_BUTTON_KEEP_THE_SAME,
        PUK_REMAIN_ONE,
        NO_SIM_CARD,
        SPEED_TEST_HISTORY_DELETE,
        EXTEND_NETWORK_DIALOG,
        PARENTAL_CONTROL_PROFILE_DELETE,
        PARENTAL_CONTROL_SCHEDULE_DEVICE_DELETE,
        SHARE_WIFI_LIST,
        SHARE_WIFI_WITH_SAME_PWD,
        ENABLE_WIFI_WITH_SAME_PWD,
        UNLOCK_SIM_CARD,
        CHANGE_LANGUAGE,
        EXPLAIN_CAMERA_PERMISSION,
        EXPLAIN_LOCATION_PERMISSION,
        EXPLAIN_BACKGROUND_LOCATION_PERMISSION,
        EXPLAIN_NOTIFICATION_PERMISSION,
        EXPLAIN_FILES_PERMISSION,
        EXPLAIN_PERMISSION,
        USER_REJECT_LOCATION_PERMISSION,
        SHOW_INFO,
        GO_TO_WIFI_SETTINGS,
        SIGNAL_CELLS,
        NO_CELLS
    }

    enum class DIALOG_TYPE {
        STYLE_NORMAL,
        STYLE_SHOW_IMAGE,
        STYLE_SHOW_IMAGE_WITH_MESSAGE,
        STYLE_SHOW_TIPS,
        STYLE_SHARE_MULTI_WIFI_DIALOG,
        STYLE_SHARE_SINGLE_WIFI_DIALOG,
        STYLE_SHARE_WIFI_LIST,
        STYLE_CHANGE_LANGUAGE,
        STYLE_PERMISSION
    }

    enum class EXTENDER_ANALY_SIGN_BTN_STYLE {
        FINISH,
        PLACEMENT,
        TROUBLESHOOT
    }

    enum class EXTENDER_ANALY_SIGN_IMG {
        GOOD,
        POOR,
        NONE
    }

    enum class EXTENDER_ANALY_SIGN_POOR_ACT {
        FIRST_TIME,
        THROUGH_REPLACE_TIP
    }

    enum class EXTENDER_ANALY_SIGN_WORD {
        GOOD,
        POOR_REPLACEMENT,
        POOR_OPTIMIZE_SIGN,
        DEAD_ZONE_HANDLE
    }

    enum class EXTENDER_CONNECT_TYPE {
        ETHERNET,
        WPS
    }

    enum class EXTENDER_FIND_LOCATION_RESULT {
        READY,
        FURTHER,
        GREAT,
        GOOD
    }

    enum class EXTENDER_RSSI_RESULT {
        GOOD,
        TOO_CLOSE,
        TOO_FAR
    }

    enum class EXTENDER_TIPS_ENTRY_POINT {
        CHECK_POWER,
        RESTART,
        OTHER
    }

    enum class HOME_BOTTOM_BTN_STYLE {
        HAS_MESH,
        NO_MESH,
        NO_INTERNET_HAS_MESH,
        NO_INTERNET_NO_MESH
    }

    enum class INSTALL_TYPE {
        QRCODE_INSTALL,
        MANUAL_INSTALL
    }

    enum class KeepSessionAliveAction {
        START,
        STOP,
        RESUME,
        PAUSE
    }

    /**
     * The type string matches the constant name for every entry except InstallMove5gModemFragment,
     * whose type is "PlacementTipsFragment". Any lookup from a stored string must therefore
     * compare against type, not name or valueOf.
     */
    enum class LastPageType(val type: String) {
        InitStatus("InitStatus"),
        ChangePasswordFragment("ChangePasswordFragment"),
        ConnectingToDeviceFragment("ConnectingToDeviceFragment"),
        HelpFragment("HelpFragment"),
        Move5gModemFragment("Move5gModemFragment"),
        HomeFragment("HomeFragment"),
        InstallTipsKeepAwayFragment("InstallTipsKeepAwayFragment"),
        LoginFragment("LoginFragment"),
        OptimizeSignalReplaceFragment("OptimizeSignalReplaceFragment"),
        OptimizeSignalTroubleshootingFragment("OptimizeSignalTroubleshootingFragment"),
        InstallMove5gModemFragment("PlacementTipsFragment"),
        ScanTargetWifiEthernetTroubleshootingFragment("ScanTargetWifiEthernetTroubleshootingFragment"),
        ScanTargetWifiTroubleshootingFragment("ScanTargetWifiTroubleshootingFragment"),
        SetupFinishFragment("SetupFinishFragment"),
        SignalResultFragment("SignalResultFragment"),
        SimAndPinFragment("SimAndPinFragment"),
        SimChangePinFragment("SimChangePinFragment"),
        SimEnterPukFragment("SimEnterPukFragment"),
        SimPinProtectionFragment("SimPinProtectionFragment"),
        SimUnlockPinFragment("SimUnlockPinFragment"),
        StartLoginFragment("StartLoginFragment"),
        TroubleShootingFragment("TroubleShootingFragment");

        companion object
    }

    /**
     * The model strings use a hyphen where the constant names use an underscore, for example
     * WX3100_T0 carries "WX3100-T0". Calling valueOf with a model string throws
     * IllegalArgumentException, so compare against model instead.
     */
    enum class MProDeviceModel(val model: String) {
        WX3100_T0("WX3100-T0"),
        WX5600_T0("WX5600-T0");

        companion object
    }

    enum class PARENTAL_CONTROL_PROFILE_MODE {
        NORMAL,
        EDIT
    }

    enum class PARENTAL_CONTROL_PROFILE_STATUS {
        SCHEDULE_OFF,
        BLOCK,
        NORMAL,
        NO_SCHEDULE
    }

    enum class SHARE_SLIDE_VIEW_PAGER_BTN_ACTION {
        CLOSE,
        BACK,
        SKIP,
        NEXT,
        MAIN_ACTION,
        HELP_CENTER
    }

    /**
     * Each style names one slide sequence. Ordinals follow this declaration order, so place new
     * styles at the end wherever ordinals are relied on.
     */
    enum class SHARE_SLIDE_VIEW_PAGER_STYLE {
        MOVE_5G_MODEM,
        OPTIMIZE_SIGNAL,
        OPTIMIZE_SIGNAL_TROUBLESHOOT,
        ETHERNET_TROUBLESHOOT,
        EXTENDER_SOMETHING_WRONG_ETHERNET,
        EXTENDER_SOMETHING_WRONG_WPS,
        EXTENDER_PLACEMENT_TIPS_ETHERNET,
        EXTENDER_PLACEMENT_TIPS_WPS,
        EXTENDER_POWER_UP,
        EXTENDER_REPOSITION,
        EXTENDER_TROUBLESHOOT,
        CONNECT_FAIL_TROUBLESHOOT,
        EXTENDER_REPOSITION_DEAD_ZONE,
        HELP_PLACEMENT_TIPS,
        UNLOCK_SIM_TROUBLESHOOT,
        HELP_LED_TIPS
    }

    enum class SPEED_TEST_ACTION_MODE {
        DISPLAY,
        EDIT
    }

    /**
     * Lists main and guest networks, each in three bands (24G, 5G, 6G), so every constant pairs
     * one network with one band.
     */
    enum class WIFI_TYPE {
        MAIN_WIFI_24G,
        MAIN_WIFI_5G,
        MAIN_WIFI_6G,
        GUEST_WIFI_24G,
        GUEST_WIFI_5G,
        GUEST_WIFI_6G
    }


    // Maps an Air device model to the MPro device models that go with it
    val supportedModels:Map<String, List<String>> = mapOf(
        AirDeviceModel.NR5307.model to listOf(
            MProDeviceModel.WX5600_T0.model,
            MProDeviceModel.WX3100_T0.model
        )
    )
}
