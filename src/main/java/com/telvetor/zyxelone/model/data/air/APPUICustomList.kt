/*
 * Holds a set of named on/off flags plus two text fields, each with a default, so a no-argument
 * instance already has a full set of values. As a data class it gets equals, hashCode, copy and
 * componentN from its constructor parameters, so two instances are equal when every field matches.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Defaults are mixed: most flags start false but several start true, so an omitted argument does
 * not always mean off. The var fields can be changed in place, while the val fields need copy to
 * change.
 */
data class APPUICustomList(
    val Add_Mesh : Boolean = false,
    val Diagnosis : Boolean = false,
    val F_Secure : Boolean = true,
    val F_Secure_New : Boolean = false,
    val Home_Amber_Show : Boolean = true,
    val Home_MESH_status : Boolean = true,
    val Internet_Speed_status : Boolean = false,
    val Internet_Speed : Boolean = false,
    var Parental_Control : Boolean = false,
    val Speed_Test : Boolean = false,
    val F_Secure_APP_ios: String = "",
    var F_Secure_APP_andriod: String = "",
    var Guest_WiFi_Configuration: Boolean = false,
    var LED_Control: Boolean = false,
    var Update_User_Info: Boolean = false,
    var  Mesh_All_Reboot : Boolean = false,
    var Mesh_Single_Reboot : Boolean = false,
    var Mesh_All_Reset_Default: Boolean = false,
    var Mesh_Single_Reset_Default: Boolean = false,
    var RESTfulAPI_Mesh_Independent: Boolean = false,
    val WiFi_6G : Boolean = false,
    var UnSupported_MeshDevice_Check: Boolean = false,
    val ZY_WIFI7 : Boolean = false,
    val SupportDevicePowerMonitor : Boolean = false,
    val SupportDevicePowerSaving : Boolean = false,
    val Host_Name_Replace :Boolean = true,
    val Internet_Blocking : Boolean = true,
    val Guest_WiFi: Boolean = true,
    val Client_Max_Speed: Boolean = true,
    val AP_FW_Version: Boolean = true,
    val AP_Reboot: Boolean = true,
    val Add_Mesh_WiFi: Boolean = true,
    val GW_LAN_IP_PORT : Boolean = false,
    var OnlineFotaViaAWS: Boolean = false
)
