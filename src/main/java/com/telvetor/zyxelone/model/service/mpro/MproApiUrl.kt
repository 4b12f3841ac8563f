/*
 * Collects the relative paths that Retrofit resolves against the base URL: a few plain command
 * names such as UserLogin, MeshReboot and syslog_dl, and many TR181/Value object paths, most
 * ending in a dot. They are compile-time constants so that MproApiService can use them inside
 * Retrofit annotations, which accept only constant values.
 */
package com.telvetor.zyxelone.model.service.mpro

object MproApiUrl {
    const val API_SN_LOGIN = "SerialNumberLogin"
    const val API_SN_LOGOUT = "SerialNumberLogout"
    const val API_LOGIN = "UserLogin"
    const val API_LOGOUT = "UserLogout"
    const val API_USER_UPDATE = "UserUpdate"
    const val API_CLOUD_AUTH = "CloudAuth"
    const val API_APP_UI_CUSTOM = "APPUICustomization"

    // 5G EasyMesh Setting
    const val API_MESH = "TR181/Value/Device.WiFi.AccessPoint.5.WPS."
    /**
     * Plain command names without the TR181/Value prefix: the reboot and reset calls POST to them,
     * with or without a device query.
     */
    const val API_MESH_REBOOT = "MeshReboot"
    const val API_MESH_RESET_ALL_SETTING = "MeshResetAllSetting"
    /**
     * Holds the same string as API_MESH, and the WPS read and trigger calls use this constant.
     */
    const val API_WPS_MESH = "TR181/Value/Device.WiFi.AccessPoint.5.WPS."

    const val API_BASIC_INFORMATION = "getBasicInformation"
    const val API_DEVICE_INFO = "TR181/Value/Device.DeviceInfo."
    const val API_SYSTEM_INFO = "TR181/Value/Device.X_TELVETOR_System_Info."
    const val API_WAN_INFO = "TR181/Value/Device.DeviceInfo.WanInfo."
    const val API_IP_INTERFACE_INFO = "TR181/Value/Device.IP.Interface.?first_level_only=false"
    const val API_WIFI_SETTING_INFO = "TR181/Value/Device.WiFi.?first_level_only=false"
    const val API_LED_STATUS = "TR181/Value/Device.X_TELVETOR_LedCtrl.?first_level_only=false"
    const val API_PARENTAL_CONTROL = "TR181/Value/Device.X_TELVETOR_ParentalControl."
    const val API_REMOTE_MANAGEMENT = "TR181/Value/Device.X_TELVETOR_RemoteManagement.Service."
    const val API_CLOUD_AGENT = "TR181/Value/Device.X_TELVETOR_TUTK_CloudAgent."
    const val API_MESH_INFO = "TR181/Value/Device.X_TELVETOR_EXT.EasyMesh."
    const val API_INTERNET_SPEED = "TR181/Value/Device.X_TELVETOR_EXT.InternetSpeed."
    const val API_FSECURE_INFO = "TR181/Value/Device.X_TELVETOR_License."
    const val API_FW_SYSTEM_STATE = "TR181/Value/Device.X_TELVETOR_EXT.SystemState."
    /**
     * Instance numbers step by four from 24G to 5G to 6G: main SSIDs 1, 5 and 9, each guest SSID
     * one higher at 2, 6 and 10, and each AccessPoint Security path reuses its SSID's number.
     */
    const val API_WIFI_24G_INFO = "TR181/Value/Device.WiFi.SSID.1."
    const val API_WIFI_5G_INFO = "TR181/Value/Device.WiFi.SSID.5."
    const val API_WIFI_6G_INFO = "TR181/Value/Device.WiFi.SSID.9."
    const val API_WIFI_24G_PWD = "TR181/Value/Device.WiFi.AccessPoint.1.Security."
    const val API_WIFI_5G_PWD = "TR181/Value/Device.WiFi.AccessPoint.5.Security."
    const val API_WIFI_6G_PWD = "TR181/Value/Device.WiFi.AccessPoint.9.Security."
    const val API_GUEST_WIFI_24G_INFO = "TR181/Value/Device.WiFi.SSID.2."
    const val API_GUEST_WIFI_24G_PWD = "TR181/Value/Device.WiFi.AccessPoint.2.Security."
    const val API_GUEST_WIFI_5G_INFO = "TR181/Value/Device.WiFi.SSID.6."
    const val API_GUEST_WIFI_5G_PWD = "TR181/Value/Device.WiFi.AccessPoint.6.Security."
    const val API_GUEST_WIFI_6G_INFO = "TR181/Value/Device.WiFi.SSID.10."
    const val API_GUEST_WIFI_6G_PWD = "TR181/Value/Device.WiFi.AccessPoint.10.Security."
    const val API_IP_DIAGNOSTICS_SUPPORTED = "TR181/Value/Device.IP.Diagnostics."
    const val API_IP_DOWNLOAD_DIAGNOSTICS = "TR181/Value/Device.IP.Diagnostics.DownloadDiagnostics."
    const val API_IP_UPLOAD_DIAGNOSTICS = "TR181/Value/Device.IP.Diagnostics.UploadDiagnostics."
    const val API_CUSTOMER_INFO = "TR181/Value/Device.X_TELVETOR_OneConnect."
    const val API_DEVICE_HOST_INFO = "TR181/Value/Device.Hosts.Host."
    const val API_MESH_L2DEVICE_NUM = "TR181/Value/Device.Hosts."
    const val API_SPEED_TEST_INFO = "TR181/Value/Device.X_TELVETOR_EXT.SpeedTestInfo."
    /**
     * These two begin with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL, unlike the relative paths around them.
     */
    const val API_INTERNET_BLOCKING_INFO = "/TR181/Value/Device.X_TELVETOR_EXT.InternetBlocking."
    const val API_HOST_NAME_REPLACE_INFO = "/TR181/Value/Device.X_TELVETOR_EXT.HostNameReplace."
    const val API_ISP_ENABLE = "TR181/Value/Device.X_TELVETOR_IspDiagnosticsData."
    /**
     * ISP.1 fixes the first ISP instance in both the download and upload diagnostics paths.
     */
    const val API_ISP_DOWNLOAD_DIAGNOSTICS_1 = "TR181/Value/Device.X_TELVETOR_IspDiagnosticsData.ISP.1.DownloadDiagnostics."
    const val API_ISP_UPLOAD_DIAGNOSTICS_1 = "TR181/Value/Device.X_TELVETOR_IspDiagnosticsData.ISP.1.UploadDiagnostics."
    const val API_CHANGE_ICON_NAME_INFO = "TR181/Value/Device.X_TELVETOR_Change_Icon_Name."
    const val API_SYS_LOG = "syslog_dl"
    const val API_MULTI_OBJECTS = "TR181/Value/MultiObjects"
}
