/*
 * Declares the Retrofit contract for the device's HTTP interface: each suspend method maps to one
 * request whose path comes from AirApiUrl and whose JSON reply is converted into an Air* or
 * FeatureListInfo model. Only getBasicInformation and login send no Cookie header, so every other
 * call depends on a cookie string the caller already holds. Every non-GET method except login also
 * adds a sessionkey query parameter, and no GET method does. Each method returns Response<T>, so
 * non-2xx status codes arrive as a Response rather than an exception, and callers must check
 * isSuccessful and a possibly null body themselves.
 */
package com.telvetor.zyxelone.model.service.air

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.air.AirAPNConfigurationInfo
import com.telvetor.zyxelone.model.data.air.AirAccountInfo
import com.telvetor.zyxelone.model.data.air.AirBasicInformation
import com.telvetor.zyxelone.model.data.air.AirCellWanESIMInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.data.air.AirEthernetWanInfo
import com.telvetor.zyxelone.model.data.air.AirExtenderFWInfo
import com.telvetor.zyxelone.model.data.air.AirLanHostsInfo
import com.telvetor.zyxelone.model.data.air.AirLanMACFilter
import com.telvetor.zyxelone.model.data.air.AirLoginInfo
import com.telvetor.zyxelone.model.data.air.AirMessageInfo
import com.telvetor.zyxelone.model.data.air.AirOnlineFWInfo
import com.telvetor.zyxelone.model.data.air.AirOnlyResultInfo
import com.telvetor.zyxelone.model.data.air.AirPasswordResetInfo
import com.telvetor.zyxelone.model.data.air.AirPowerMonitorInfo
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.air.AirResultInfo
import com.telvetor.zyxelone.model.data.air.AirSNMPInfo
import com.telvetor.zyxelone.model.data.air.AirStatusInfo
import com.telvetor.zyxelone.model.data.air.AirUserLoginCheck
import com.telvetor.zyxelone.model.data.air.AirWPSStatusInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiMACFilter
import com.telvetor.zyxelone.model.data.air.AirWifiEasyMeshInfo
import com.telvetor.zyxelone.model.data.air.AirWlanInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AirApiService {
    /**
     * Takes no cookie or session key, so it is one of only two calls usable without any session
     * data.
     */
    @GET(AirApiUrl.API_BASIC_INFORMATION)
    suspend fun getBasicInformation(): Response<AirBasicInformation>

    @GET(AirApiUrl.API_GUI_FLAG)
    suspend fun getGuiFlag(@Header("Cookie") cookie: String): Response<FeatureListInfo>

    @GET(AirApiUrl.API_USER_LOGIN_CHECK)
    suspend fun getUserLoginCheck(@Header("Cookie") cookie: String): Response<AirUserLoginCheck>

    /**
     * This is the only non-GET request without a Cookie header or sessionkey; everything the
     * device needs must be inside the JSON body.
     */
    @POST(AirApiUrl.API_LOGIN)
    suspend fun login(@Body jsonObject: JsonObject): Response<AirLoginInfo>

    @POST(AirApiUrl.API_LOGOUT)
    suspend fun logout(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String): Response<AirOnlyResultInfo>

    @POST(AirApiUrl.API_PASSWORD_RESET)
    suspend fun resetPassword(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPasswordResetInfo>

    /**
     * The path already carries oid, Logout and timedelay parameters, so the final query ends in
     * timedelay=1&sessionkey=<key>.
     */
    @PUT(AirApiUrl.API_CHANGE_PASSWORD)
    suspend fun changePassword(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    /**
     * This uses the same script as getOnlineFirmware, but with action=online fixed in the path; as
     * a GET it sends only the cookie.
     */
    @GET(AirApiUrl.API_UPGRADE_FIRMWARE)
    suspend fun upgradeFirmware(@Header("Cookie") cookie: String): Response<AirOnlyResultInfo>

    /**
     * This is a PUT with no body even though it reads a status. Retrofit sends an empty body, and
     * unlike a GET it must carry the session key.
     */
    @PUT(AirApiUrl.API_WIFI_ONBOARD_STATUS)
    suspend fun getWPSStatus(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String): Response<AirWPSStatusInfo>

    /**
     * Triggering uses GET, so unlike most state-changing calls here it sends no sessionkey.
     */
    @GET(AirApiUrl.API_WIFI_ONBOARD_TRIGGER)
    suspend fun triggerWPS(@Header("Cookie") cookie: String): Response<AirOnlyResultInfo>

    @GET(AirApiUrl.API_STATUS)
    suspend fun getStatus(@Header("Cookie") cookie: String): Response<AirStatusInfo>

    /**
     * resetAll and rebootAll take no body and return AirOnlyResultInfo, while resetOne and
     * rebootOne take a JSON body and return AirResultInfo.
     */
    @POST(AirApiUrl.API_MESH_RESET_ALL)
    suspend fun resetAll(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String): Response<AirOnlyResultInfo>

    @POST(AirApiUrl.API_MESH_RESET_ONE)
    suspend fun resetOne(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirResultInfo>

    @POST(AirApiUrl.API_MESH_REBOOT_ALL)
    suspend fun rebootAll(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String): Response<AirOnlyResultInfo>

    @POST(AirApiUrl.API_MESH_REBOOT_ONE)
    suspend fun rebootOne(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirResultInfo>

    @GET(AirApiUrl.API_LAN_HOSTS)
    suspend fun getLanHosts(@Header("Cookie") cookie: String): Response<AirLanHostsInfo>

    /**
     * This shares the lanhosts path with getLanHosts; only the HTTP method, the session key and
     * the body differ.
     */
    @PUT(AirApiUrl.API_LAN_HOSTS)
    suspend fun setDeviceName(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_WIFI_MAC_FILTER)
    suspend fun getWiFiMACFilter(@Header("Cookie") cookie: String): Response<AirWiFiMACFilter>

    /**
     * Kotlin picks this overload or the JsonArray one by the static type of the body. Both send
     * the same PUT, so either one object or an array of objects can be sent.
     */
    @PUT(AirApiUrl.API_WIFI_MAC_FILTER)
    suspend fun setWiFiMACFilter(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @PUT(AirApiUrl.API_WIFI_MAC_FILTER)
    suspend fun setWiFiMACFilter(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonArray: JsonArray): Response<AirPutResponse>

    @HTTP(method = "DELETE", path = AirApiUrl.API_WIFI_MAC_FILTER, hasBody = true)
    suspend fun deleteWiFiMACFilter(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body body: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_WLAN)
    suspend fun getWlan(@Header("Cookie") cookie: String): Response<AirWlanInfo>

    /**
     * setWifiEnable and setWiFiInfo share the wlan PUT and differ only in whether they send one
     * JSON object or an array.
     */
    @PUT(AirApiUrl.API_WLAN)
    suspend fun setWifiEnable(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @PUT(AirApiUrl.API_WLAN)
    suspend fun setWiFiInfo(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonArray: JsonArray): Response<AirPutResponse>

    @GET(AirApiUrl.API_ETHERNET_WAN)
    suspend fun getEtherWanStatus(@Header("Cookie") cookie: String): Response<AirEthernetWanInfo>

    @PUT(AirApiUrl.API_ETHERNET_WAN)
    suspend fun setEtherWanEnable(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_WIFI_EASY_MESH)
    suspend fun getWifiEasyMesh(@Header("Cookie") cookie: String): Response<AirWifiEasyMeshInfo>

    @PUT(AirApiUrl.API_WIFI_EASY_MESH)
    suspend fun setWifiEasyMesh(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_WIFI_EASY_MESH_TOPOLOGY)
    suspend fun getWifiEasyMeshTopology(@Header("Cookie") cookie: String): Response<AirWiFiEasyMeshTopologyInfo>

    @GET(AirApiUrl.API_EASY_MESH_TOPOLOGY_DETAIL)
    suspend fun getEasyMeshTopologyDetail(@Header("Cookie") cookie: String): Response<AirWiFiMACFilter>

    @GET(AirApiUrl.API_ONLINE_FW_INFO)
    suspend fun getOnlineFWInfo(@Header("Cookie") cookie: String): Response<AirOnlineFWInfo>

    /**
     * This calls the same script as upgradeFirmware, but without action=online in the path.
     */
    @GET(AirApiUrl.API_ONLINE_FIRMWARE_UPGRADE)
    suspend fun getOnlineFirmware(@Header("Cookie") cookie: String): Response<AirOnlyResultInfo>

    @GET(AirApiUrl.API_EXTENDER_ONLINE_FW_INFO)
    suspend fun getExtenderFWInfo(@Header("Cookie") cookie: String): Response<AirExtenderFWInfo>

    @GET(AirApiUrl.API_ACCOUNT_INFO)
    suspend fun getAccountInfo(@Header("Cookie") cookie: String): Response<AirAccountInfo>

    @GET(AirApiUrl.API_MESSAGE)
    suspend fun getMessage(@Header("Cookie") cookie: String): Response<AirMessageInfo>

    /**
     * The message path takes three write methods: PUT for readMessage, POST for setMessage and
     * DELETE for deleteMessage. The HTTP method alone selects the action.
     */
    @PUT(AirApiUrl.API_MESSAGE)
    suspend fun readMessage(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @POST(AirApiUrl.API_MESSAGE)
    suspend fun setMessage(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    /**
     * objIndex is a String here, while deleteLanMACFilter sends Index as an Int. Both become plain
     * query text, and the parameter names are sent with the case exactly as written.
     */
    @DELETE(AirApiUrl.API_MESSAGE)
    suspend fun deleteMessage(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Query("objIndex") objIndex: String): Response<AirPutResponse>

    @GET(AirApiUrl.API_CELL_WAN_ESIM)
    suspend fun getCellWanESIM(@Header("Cookie") cookie: String): Response<AirCellWanESIMInfo>

    @GET(AirApiUrl.API_CELL_WAN_SIM)
    suspend fun getCellWanSIM(@Header("Cookie") cookie: String): Response<AirCellWanSIMInfo>

    @PUT(AirApiUrl.API_CELL_WAN_SIM)
    suspend fun setCellWanSIM(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_CELL_WAN_STATUS)
    suspend fun getCellWanStatus(@Header("Cookie") cookie: String): Response<AirCellWanInfo>

    @GET(AirApiUrl.API_DATA_ROAMING)
    suspend fun getDataRoamingStatus(@Header("Cookie") cookie: String): Response<AirDataRoamingInfo>

    @PUT(AirApiUrl.API_DATA_ROAMING)
    suspend fun setDataRoamingStatus(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_APN_CONFIGURATION)
    suspend fun getAPNConfiguration(@Header("Cookie") cookie: String): Response<AirAPNConfigurationInfo>

    @PUT(AirApiUrl.API_APN_CONFIGURATION)
    suspend fun setAPNConfiguration(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_LAN_MAC_FILTER)
    suspend fun getLanMACFilter(@Header("Cookie") cookie: String): Response<AirLanMACFilter>

    /**
     * This follows the WiFi MAC filter pattern, with overloads for one object or an array.
     * Deletion differs, though: it uses an Index query parameter instead of a body.
     */
    @PUT(AirApiUrl.API_LAN_MAC_FILTER)
    suspend fun setLanMACFilter(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @PUT(AirApiUrl.API_LAN_MAC_FILTER)
    suspend fun setLanMACFilter(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonArray: JsonArray): Response<AirPutResponse>

    @DELETE(AirApiUrl.API_LAN_MAC_FILTER)
    suspend fun deleteLanMACFilter(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Query("Index") index: Int): Response<AirPutResponse>

    @GET(AirApiUrl.API_POWER_MONITOR)
    suspend fun getPowerMonitorStatus(@Header("Cookie") cookie: String): Response<AirPowerMonitorInfo>

    @PUT(AirApiUrl.API_POWER_MONITOR)
    suspend fun setPowerMonitorStatus(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

    @GET(AirApiUrl.API_SNMP)
    suspend fun getSNMP(@Header("Cookie") cookie: String): Response<AirSNMPInfo>

    @PUT(AirApiUrl.API_SNMP)
    suspend fun setSNMP(@Header("Cookie") cookie: String, @Query("sessionkey") sessionKey: String, @Body jsonObject: JsonObject): Response<AirPutResponse>

}
