/*
 * Holds the relative request paths that AirApiService puts into its annotations; they are const
 * val because annotation arguments must be compile-time constants. Most paths call cgi-bin/DAL
 * with an oid value that selects the device object, and several are shared by a GET and one or
 * more write methods.
 */
package com.telvetor.zyxelone.model.service.air

/**
 * Only API_BASIC_INFORMATION, API_GUI_FLAG and API_LOGIN lie outside cgi-bin.
 */
object AirApiUrl {
    const val API_BASIC_INFORMATION = "getBasicInformation"
    const val API_GUI_FLAG = "getWebGuiFlag"
    const val API_USER_LOGIN_CHECK = "cgi-bin/UserLoginCheck"
    const val API_LOGIN = "UserLogin"
    const val API_LOGOUT = "cgi-bin/UserLogout"
    const val API_PASSWORD_RESET = "cgi-bin/PasswordReset"
    /**
     * Logout=2 and timedelay=1 are fixed here, and a sessionkey added by AirApiService is appended
     * after them with an ampersand.
     */
    const val API_CHANGE_PASSWORD = "cgi-bin/DAL?oid=user_account&Logout=2&timedelay=1"
    const val API_UPGRADE_FIRMWARE = "cgi-bin/Online_Firmware_Upgrade?action=online"
    const val API_WIFI_ONBOARD_STATUS = "cgi-bin/Wireless?action=WlOnBoardStatus"
    const val API_WIFI_ONBOARD_TRIGGER = "cgi-bin/Wireless?action=WlOnBoardTrigger"
    const val API_STATUS = "cgi-bin/DAL?oid=status"
    const val API_MESH_RESET_ALL = "cgi-bin/MeshResetAllSetting"
    const val API_MESH_RESET_ONE = "cgi-bin/MeshOneDevReset"
    const val API_MESH_REBOOT_ALL = "cgi-bin/MeshReboot"
    const val API_MESH_REBOOT_ONE = "cgi-bin/MeshOneDevReboot"
    const val API_LAN_HOSTS = "cgi-bin/DAL?oid=lanhosts"
    const val API_WIFI_MAC_FILTER = "cgi-bin/DAL?oid=wifi_macfilter"
    const val API_WLAN = "cgi-bin/DAL?oid=wlan"
    const val API_ETHERNET_WAN = "cgi-bin/DAL?oid=ethwanlan"
    const val API_WIFI_EASY_MESH = "cgi-bin/DAL?oid=wifi_easy_mesh"
    const val API_WIFI_EASY_MESH_TOPOLOGY = "cgi-bin/DAL?oid=wifi_easy_mesh_topology"
    const val API_EASY_MESH_TOPOLOGY_DETAIL = "cgi-bin/getEasyMeshTopolDetail"
    const val API_ONLINE_FW_INFO = "cgi-bin/DAL?oid=online_fw_info"
    const val API_ONLINE_FIRMWARE_UPGRADE = "cgi-bin/Online_Firmware_Upgrade"
    const val API_EXTENDER_ONLINE_FW_INFO = "cgi-bin/OnlineFirmwareCheckMeshAgent"
    const val API_ACCOUNT_INFO = "cgi-bin/DAL?oid=user_account"
    /**
     * oid values do not always match the constant names: messages use cellwan_sms, data roaming
     * uses cellwan and power monitor uses ledpwrsaving.
     */
    const val API_MESSAGE = "cgi-bin/DAL?oid=cellwan_sms"
    const val API_CELL_WAN_ESIM = "cgi-bin/DAL?oid=cellwan_esim"
    const val API_CELL_WAN_SIM = "cgi-bin/DAL?oid=cellwan_sim"
    const val API_CELL_WAN_STATUS = "cgi-bin/DAL?oid=cellwan_status"
    const val API_DATA_ROAMING = "cgi-bin/DAL?oid=cellwan"
    const val API_APN_CONFIGURATION = "cgi-bin/DAL?oid=cellwan_mapn"
    const val API_LAN_MAC_FILTER = "cgi-bin/DAL?oid=macfilter"
    const val API_POWER_MONITOR = "cgi-bin/DAL?oid=ledpwrsaving"
    const val API_SNMP = "cgi-bin/DAL?oid=snmp"
}
