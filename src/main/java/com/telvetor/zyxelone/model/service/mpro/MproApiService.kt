/*
 * Declares the Retrofit calls to the device's web API, many of them reading or writing TR-181
 * style object paths under TR181/Value. Apart from getBasicInformation and login, every call sends
 * a Cookie header, and every PUT, POST or DELETE except login also sends a sessionkey query value.
 * Each call suspends and returns a Response, so an HTTP error status comes back as an unsuccessful
 * Response rather than an exception, while a network failure is thrown. Collections take a POST on
 * the object path to add, and a PUT or DELETE on a numbered instance path to edit or remove.
 */
package com.telvetor.zyxelone.model.service.mpro

import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.air.AirBasicInformation
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.mpro.MProWPSInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiMultiObjectInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.data.mpro.MproAddParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceInfo
import com.telvetor.zyxelone.model.data.mpro.MproEditParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproLedControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproLoginInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproResultInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlProfileInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetSystemInfo
import com.telvetor.zyxelone.model.data.mpro.MproSystemDateInfo
import com.telvetor.zyxelone.model.data.mpro.MproSystemInfo
import com.telvetor.zyxelone.model.data.mpro.MproWanInfo
import com.telvetor.zyxelone.model.data.mpro.MproWiFiSSIDInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MproApiService {

    /**
     * Takes no Cookie header, unlike every call below except login, so it can be made before
     * login.
     */
    @GET(MproApiUrl.API_BASIC_INFORMATION)
    suspend fun getBasicInformation(): Response<AirBasicInformation>

    @GET(MproApiUrl.API_DEVICE_INFO)
    suspend fun getDeviceInfo(@Header("Cookie") cookie: String): Response<MproDeviceInfo>

    @GET(MproApiUrl.API_APP_UI_CUSTOM)
    suspend fun getFeatureList(@Header("Cookie") cookie: String): Response<FeatureListInfo>

    /**
     * Reads the System_Info object that setSystemInfo below writes.
     */
    @GET(MproApiUrl.API_SYSTEM_INFO)
    suspend fun getSystemInfo(@Header("Cookie") cookie: String):Response<MproSystemInfo>

    /**
     * Shares getSystemInfo's path: the PUT sends the JSON body and adds the key, as in
     * Device.X_TELVETOR_System_Info.?sessionkey=K.
     */
    @PUT(MproApiUrl.API_SYSTEM_INFO)
    suspend fun setSystemInfo(
            @Header("Cookie") cookie: String,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproSetSystemInfo>

    /**
     * Reads the X_TELVETOR_EXT.SystemState object and maps its reply to MproSystemDateInfo.
     */
    @GET(MproApiUrl.API_FW_SYSTEM_STATE)
    suspend fun getSystemDate(@Header("Cookie") cookie: String):Response<MproSystemDateInfo>

    @GET(MproApiUrl.API_WAN_INFO)
    suspend fun getWanInfo(@Header("Cookie") cookie: String):Response<MproWanInfo>

    @GET(MproApiUrl.API_WIFI_SETTING_INFO)
    suspend fun getWiFiSettingInfo(@Header("Cookie") cookie: String): Response<MProWiFiSettingInfo>

    /**
     * Reads the same AccessPoint.5 WPS object that triggerWPS writes with PUT, and both replies
     * map to MProWPSInfo.
     */
    @GET(MproApiUrl.API_WPS_MESH)
    suspend fun getWPSStatus(@Header("Cookie") cookie: String): Response<MProWPSInfo>

    /**
     * Shares its path with setLEDStatus, and since that path already holds
     * ?first_level_only=false, Retrofit appends the POST's key after an &, as in
     * LedCtrl.?first_level_only=false&sessionkey=K.
     */
    @GET(MproApiUrl.API_LED_STATUS)
    suspend fun getLEDStatus(@Header("Cookie") cookie: String): Response<MproLedControlInfo>

    @GET(MproApiUrl.API_CHANGE_ICON_NAME_INFO)
    suspend fun getChangeIconNameInfo(@Header("Cookie") cookie: String): Response<MproChangeIconNameInfo>

    /**
     * POST to the collection path, while setChangeIconNameInfoByIndex below sends a PUT to one
     * numbered instance of the same object.
     */
    @POST(MproApiUrl.API_CHANGE_ICON_NAME_INFO)
    suspend fun setChangeIconNameInfo(
            @Header("Cookie") cookie: String,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproSetChangeIconNameInfo>

    /**
     * index fills the instance number: index 3 gives "Device.X_TELVETOR_Change_Icon_Name.3.".
     */
    @PUT("TR181/Value/Device.X_TELVETOR_Change_Icon_Name.{index}.")
    suspend fun setChangeIconNameInfoByIndex(
            @Header("Cookie") cookie: String,
            @Path("index") index: Int,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproSetChangeIconNameInfo>

    @GET(MproApiUrl.API_DEVICE_HOST_INFO)
    suspend fun getDeviceHostsInfo(@Header("Cookie") cookie: String): Response<MproDeviceHostsInfo>

    /**
     * Status read and write use the bare ParentalControl path, while getParentalControlInfo reads
     * the same object with first_level_only=false.
     */
    @GET(MproApiUrl.API_PARENTAL_CONTROL)
    suspend fun getParentalControlStatus(@Header("Cookie") cookie: String): Response<MproParentalControlStatusInfo>

    @PUT(MproApiUrl.API_PARENTAL_CONTROL)
    suspend fun setParentalControlStatus(
            @Header("Cookie") cookie: String,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproSetParentalControlStatusInfo>

    /**
     * The fixed query is part of the path string, giving the full request
     * Device.X_TELVETOR_ParentalControl.?first_level_only=false.
     */
    @GET("TR181/Value/Device.X_TELVETOR_ParentalControl.?first_level_only=false")
    suspend fun getParentalControlInfo(@Header("Cookie") cookie: String):Response<MproParentalControlInfo>

    /**
     * Adds under the Profile collection, and the edit and delete calls below then address one
     * profile by its instance number.
     */
    @POST("TR181/Value/Device.X_TELVETOR_ParentalControl.Profile.")
    suspend fun addParentalControlProfile(
            @Header("Cookie") cookie: String,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproSetParentalControlProfileInfo>

    /**
     * index 2 gives "Device.X_TELVETOR_ParentalControl.Profile.2.".
     */
    @PUT("TR181/Value/Device.X_TELVETOR_ParentalControl.Profile.{index}.")
    suspend fun editParentalControlProfile(
        @Header("Cookie") cookie: String,
        @Path("index") index: Int,
        @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproSetParentalControlProfileInfo>

    /**
     * DELETE with no body: index 2 removes Device.X_TELVETOR_ParentalControl.Profile.2., and the
     * reply maps to MproResultInfo.
     */
    @DELETE("TR181/Value/Device.X_TELVETOR_ParentalControl.Profile.{index}.")
    suspend fun deleteParentalControlProfile(
            @Header("Cookie") cookie: String,
            @Path("index") index: Int,
            @Query("sessionkey") sessionKey: String): Response<MproResultInfo>


    /**
     * Adds a schedule inside one profile: index 1 posts to the Profile.1.Schedule. path.
     */
    @POST("TR181/Value/Device.X_TELVETOR_ParentalControl.Profile.{index}.Schedule.")
    suspend fun addParentalControlSchedule(
            @Header("Cookie") cookie: String,
            @Path("index") index: Int,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproAddParentalControlScheduleInfo>

    /**
     * The two indices fill the path by name, not by position: profileIndex 1 and scheduleIndex 3
     * give Profile.1.Schedule.3., so swapping the arguments edits a different schedule.
     */
    @PUT("TR181/Value/Device.X_TELVETOR_ParentalControl.Profile.{profileIndex}.Schedule.{scheduleIndex}.")
    suspend fun editParentalControlSchedule(
        @Header("Cookie") cookie: String,
        @Path("profileIndex") profileIndex: Int,
        @Path("scheduleIndex") scheduleIndex: Int,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproEditParentalControlScheduleInfo>

    /**
     * Removes one schedule using the same two-index path as the edit call, and sends no body.
     */
    @DELETE("TR181/Value/Device.X_TELVETOR_ParentalControl.Profile.{profileIndex}.Schedule.{scheduleIndex}.")
    suspend fun deleteParentalControlSchedule(
            @Header("Cookie") cookie: String,
            @Path("profileIndex") profileIndex: Int,
            @Path("scheduleIndex") scheduleIndex: Int,
            @Query("sessionkey") sessionKey: String): Response<MproResultInfo>

    // ========================================
    // Tips: POST method and return type info
    // ========================================
    @POST(MproApiUrl.API_LOGIN)
    suspend fun login(@Body body: JsonObject): Response<MproLoginInfo>

    /**
     * encoded = false is Retrofit's default, so the key is URL-encoded like every other query
     * value here: a key containing & is sent as %26.
     */
    @POST(MproApiUrl.API_LOGOUT)
    suspend fun logout(
            @Header("Cookie") cookie: String,
            @Query(value = "sessionkey", encoded = false) sessionKey: String): Response<MproResultInfo>

    /**
     * Sends the cookie and key the same way as logout, plus a JSON body.
     */
    @POST(MproApiUrl.API_USER_UPDATE)
    suspend fun userUpdate(
            @Header("Cookie") cookie: String,
            @Query(value = "sessionkey", encoded = false) sessionKey: String,
            @Body params: JsonObject): Response<MproResultInfo>

    // ========================================
    // Tips: MESH
    // ========================================
    @POST(MproApiUrl.API_MESH_REBOOT)
    suspend fun rebootAll(
        @Header("Cookie") cookie: String,
        @Query("sessionkey") sessionKey: String): Response<MproResultInfo>

    /**
     * Hits the same MeshReboot endpoint as rebootAll, and only the extra device query differs,
     * giving MeshReboot?sessionkey=K&device=D with query values in parameter order.
     */
    @POST(MproApiUrl.API_MESH_REBOOT)
    suspend fun rebootByDevice(
        @Header("Cookie") cookie: String,
        @Query("sessionkey") sessionKey: String,
        @Query("device") device: String
    ): Response<MproResultInfo>

    @POST(MproApiUrl.API_MESH_RESET_ALL_SETTING)
    suspend fun resetAllSetting(
        @Header("Cookie") cookie: String,
        @Query("sessionkey") sessionKey: String): Response<MproResultInfo>

    /**
     * Same endpoint as resetAllSetting, with the device query added as in rebootByDevice.
     */
    @POST(MproApiUrl.API_MESH_RESET_ALL_SETTING)
    suspend fun resetAllSettingByDevice(
        @Header("Cookie") cookie: String,
        @Query("sessionkey") sessionKey: String,
        @Query("device") device: String
    ): Response<MproResultInfo>

    // ========================================
    // Tips: WPS Mesh
    // ========================================
    @PUT(MproApiUrl.API_WPS_MESH)
    suspend fun triggerWPS(@Header("Cookie") cookie: String,
                           @Query("sessionkey") sessionKey: String,
                           @Body params: JsonObject
    ): Response<MProWPSInfo>

    // led control
    @POST(MproApiUrl.API_LED_STATUS)
    suspend fun setLEDStatus(
            @Header("Cookie") cookie: String,
            @Query("sessionkey") sessionKey: String,
            @Body params: JsonObject): Response<MproResultInfo>

    // ==========================================
    //         Guest Wi-Fi Public API
    // ==========================================
    @PUT(MproApiUrl.API_GUEST_WIFI_24G_INFO)
    suspend fun setGuestWiFi24G(@Header("Cookie") cookie: String,
                                  @Query("sessionkey") sessionKey: String,
                                  @Body params: JsonObject): Response<MproWiFiSSIDInfo>

    /**
     * Guest 5G writes SSID instance 6, one above the main 5G SSID 5, just as the guest 24G call
     * above writes SSID 2 beside main SSID 1.
     */
    @PUT(MproApiUrl.API_GUEST_WIFI_5G_INFO)
    suspend fun setGuestWiFi5G(@Header("Cookie") cookie: String,
                                 @Query("sessionkey") sessionKey: String,
                                 @Body params: JsonObject): Response<MproWiFiSSIDInfo>

    /**
     * The path names no single object, so the JSON body alone decides which values are written in
     * this one PUT.
     */
    @PUT(MproApiUrl.API_MULTI_OBJECTS)
    suspend fun setWiFiMultiObjects(@Header("Cookie") cookie: String,
                                    @Query("sessionkey") sessionKey: String,
                                    @Body params: JsonObject): Response<MProWiFiMultiObjectInfo>
}
