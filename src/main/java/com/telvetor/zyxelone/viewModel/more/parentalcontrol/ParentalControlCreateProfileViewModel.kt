/*
 * Creates parental-control profiles on a gateway and builds the list of devices a profile can
 * include, publishing each outcome through LiveData. The model type is read from shared
 * preferences once at construction and picks the branch; only "MPRO" does any work, and "AIR"
 * returns without posting anything. createProfile sends the profile, then one schedule request per
 * rule, and stops at the first failure; only after every call succeeds does it save the picture
 * and post true. getDeviceInfo chains three reads (hosts, custom names, existing profiles) and
 * merges them per MAC address. Every API result, success or failure, is also posted to
 * apiResultLiveData.
 */
package com.telvetor.zyxelone.viewModel.more.parentalcontrol

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproAddParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfoObject
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfoObject
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfoProfile
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlProfileInfo
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import unnamed.AppLogger
import com.telvetor.zyxelone.util.AppUtil
import unnamed.BaseViewModel
import kotlinx.coroutines.launch
import java.io.File

class ParentalControlCreateProfileViewModel(application: Application) : BaseViewModel(application) {
    private val tag = "ParentalControlCreateProfileViewModel"
    private val application = application
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is built, so a later change to the stored model type is not
     * seen by this instance.
     */
    private val modelType = sharedPreferencesRepository.modelType

    /**
     * Receives the result of each request in both flows, including failures, so observers can
     * react to an error that ends a flow early.
     */
    private val apiResult = MutableLiveData<Handle<ApiResult<Any>>>()
    val apiResultLiveData: LiveData<Handle<ApiResult<Any>>> = apiResult

    private val imageFolderPath = MutableLiveData<Handle<String>>()
    val imageFolderPathLiveData: LiveData<Handle<String>> = imageFolderPath

    private val deviceList = MutableLiveData<Handle<ArrayList<ParentalControlDeviceInfo>>>()
    val deviceListLiveData: LiveData<Handle<ArrayList<ParentalControlDeviceInfo>>> = deviceList

    private val createResult = MutableLiveData<Handle<Boolean>>()
    val createResultLiveData: LiveData<Handle<Boolean>> = createResult

    /**
     * Publishes the folder path currently stored in preferences; nothing here creates or checks
     * the folder.
     */
    fun getProfileImageFolderPath() = viewModelScope.launch {
        imageFolderPath.value = Handle(sharedPreferencesRepository.parentalControlProfileImageFolderPath)
    }

    /**
     * An empty stored string yields an empty list instead of being handed to Gson; entries may be
     * null, so callers read them with safe calls.
     */
    private fun parseMproGatewayList(json: String): List<MproGatewayInfo?> {
        return if (json.isNotEmpty()) {
            val type = object : TypeToken<List<MproGatewayInfo?>>() {}.type
            Gson().fromJson(json, type)
        } else {
            arrayListOf()
        }
    }

    /**
     * MACs are compared ignoring case, so "AA:BB" matches "aa:bb"; an empty list gives false.
     */
    private fun hasDeviceWithMac(deviceList: ArrayList<ParentalControlDeviceInfo>, mac: String): Boolean {
        return deviceList.firstOrNull { it.mac.equals(mac, true) } !=null
    }

    /**
     * Unlike the other lookups, this uses contains on the profile's MAC list, so the match is
     * exact and case-sensitive; the first profile listing the MAC wins.
     */
    private fun findProfileName(profiles: List<MproParentalControlInfoProfile>, mac: String): String? =
        profiles.firstOrNull { it.getMACAddressList().contains(mac) }?.Name

    /**
     * Case-insensitive match on MAC; the first entry found supplies the name, and no match returns
     * null so the caller can fall back.
     */
    private fun findHostName(dataList: List<MproChangeIconNameInfoObject>, mac: String): String? =
        dataList.firstOrNull { it.MacAddress.equals(mac, true) }?.HostName

    // Stores the chosen picture as "<gateway MAC>-<first empty profile index>.jpg"
    private fun savePicture(profilePicURI: Uri){
        // A relative or empty URI has no scheme and fails this check, so nothing is copied.
        if(profilePicURI.isAbsolute) {
            var gatewayInfoList = parseMproGatewayList(sharedPreferencesRepository.gatewayList)
            // With no stored gateways the prefix is empty, giving a name such as "-3.jpg".
            var imagePrefix = gatewayInfoList.getOrNull(0)?.MAC ?:""
            // Example: folder "/pics", gateway MAC "AA", first empty index 3 gives
            // "/pics/AA-3.jpg"; the index is the same preference value used for the schedule
            // requests.
            val imageFile = File(sharedPreferencesRepository.parentalControlProfileImageFolderPath + "/" + imagePrefix + "-" + sharedPreferencesRepository.parentalControlProfileFirstEmptyIndex + ".jpg")
            // Copy errors are caught and only logged, so a failed save never stops createProfile
            // from posting true.
            try {
                val saveResult = AppUtil.copyUriToFile(application, profilePicURI, imageFile)
                if (saveResult) {
                    AppLogger.d(tag, "save pic path:" + imageFile.path)
                } else {
                    AppLogger.d(tag, "source pic not exists:" + profilePicURI)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.e(tag, "save pic fail:" + imageFile.path)
            }
        }
        else{
            AppLogger.e(tag, "profile pic path not available : " + profilePicURI +", maybe not select the profile pic.")
        }
    }

    fun createProfile(enable: Boolean, name: String, deviceList: ArrayList<ParentalControlDeviceInfo>, scheduleList: ArrayList<ParentalControlScheduleInfo>, profilePicURI: Uri) = viewModelScope.launch {
        when(modelType){
            "MPRO" -> {
                var mproApiRepository = MproApiRepository(application)

                var request = JsonObject().apply {
                    addProperty("Enable", enable)
                    addProperty("Name", name)
                    // Selected devices become one comma-separated string, e.g. two devices give
                    // "aa,bb"; an empty list sends an empty string.
                    addProperty("MACAddressList", deviceList.joinToString(",") { it.mac })
                }
                var apiResultSource = mproApiRepository.addParentalControlProfile(request)
                apiResult.value = Handle(apiResultSource)
                // On success the session key in the response replaces the stored one before any
                // further request; any other result ends the whole flow with no createResult
                // posted.
                if(apiResultSource is ApiResult.Success<*>) {
                    val datasource = apiResultSource.data as MproSetParentalControlProfileInfo
                    sharedPreferencesRepository.sessionKey = datasource.sessionkey
                    AppLogger.d(tag, "sessionkey:" + datasource.sessionkey)
                }
                else
                    return@launch

                // Each rule is sent as its own request; with an empty schedule list the code goes
                // straight to saving the picture.
                for (rule in scheduleList) {
                    request = JsonObject().apply {
                        addProperty("Days", rule.daysInfo.daysString)
                        addProperty("TimeStartHour", rule.timeStartHour)
                        addProperty("TimeStartMin", rule.timeStartMin)
                        addProperty("TimeStopHour", rule.timeStopHour)
                        addProperty("TimeStopMin", rule.timeStopMin)
                    }
                    // Read from preferences on every pass, and nothing in this loop changes it, so
                    // all schedules target the same profile index.
                    var profileIndex = sharedPreferencesRepository.parentalControlProfileFirstEmptyIndex
                    val createResultSource = mproApiRepository.addParentalControlSchedule(request, profileIndex)
                    apiResult.value = Handle(createResultSource)
                    // The same rule as for the profile call applies: store the new session key or
                    // stop at the first failed schedule.
                    if (createResultSource is ApiResult.Success<*>) {
                        val datasource = createResultSource.data as MproAddParentalControlScheduleInfo
                        sharedPreferencesRepository.sessionKey = datasource.sessionkey
                        AppLogger.d(tag, "sessionkey:" + datasource.sessionkey)
                    } else
                        return@launch
                }

                // Reached only when the profile and every schedule succeeded.
                savePicture(profilePicURI)
                createResult.value = Handle(true)
            }
            "AIR" -> {

            }
        }
    }

    fun getDeviceInfo(currentDeviceList: ArrayList<ParentalControlDeviceInfo>) = viewModelScope.launch {
        when(modelType){
            "MPRO" -> {
                var mproApiRepository = MproApiRepository(application)

                var apiResultSource: ApiResult<Any> = mproApiRepository.getDeviceHostsInfo()
                apiResult.value = Handle(apiResultSource)
                // The empty statement means success simply continues; any other result exits,
                // which is what makes the cast below hold.
                if(apiResultSource is ApiResult.Success<*>)
                    ;
                else
                    return@launch
                val datasource = apiResultSource.data as MproDeviceHostsInfo

                // keep only active, named hosts that are not L2 devices
                val deviceHostsListSourceSort = ArrayList<MproDeviceHostsInfoObject>()
                datasource.Object.forEach {
                    if(it.HostName != "N/A" && it.HostName != "" && it.Active == true && it.X_TELVETOR_CapabilityType != "L2Device")
                        deviceHostsListSourceSort.add(it)
                }

                apiResultSource = mproApiRepository.getChangeIconNameInfo()
                apiResult.value = Handle(apiResultSource)
                if(apiResultSource is ApiResult.Success<*>)
                    ;
                else
                    return@launch
                val datasource2 = apiResultSource.data as MproChangeIconNameInfo

                // User-assigned names per MAC, used below to override the host's own name.
                val macHostMapList = datasource2.Object

                // Existing profiles are fetched so each device can show which profile already
                // holds it.
                apiResultSource = mproApiRepository.getParentalControlInfo()
                apiResult.value = Handle(apiResultSource)
                if(apiResultSource is ApiResult.Success<*>)
                    ;
                else
                    return@launch
                val datasource3 = apiResultSource.data as MproParentalControlInfo
                val profileList = datasource3.Object.Profile

                val deviceListFinal = arrayListOf<ParentalControlDeviceInfo>()
                deviceHostsListSourceSort.forEach {
                    var deviceInfo = ParentalControlDeviceInfo()
                    // A custom name wins; the reported host name is used only when no entry
                    // matches the MAC.
                    deviceInfo.name =
                        findHostName(macHostMapList, it.PhysAddress) ?: it.HostName
                    deviceInfo.mac = it.PhysAddress
                    deviceInfo.online = it.Active
                    // Empty when no existing profile lists this MAC.
                    deviceInfo.profileName = findProfileName(profileList, it.PhysAddress) ?: ""
                    // Marks devices the caller already has selected, so reopening the list keeps
                    // earlier choices.
                    deviceInfo.selected = hasDeviceWithMac(currentDeviceList, it.PhysAddress)
                    deviceListFinal.add(deviceInfo)
                }

                // Posted only when all three reads succeeded; an early failure leaves the previous
                // list in place.
                deviceList.value = Handle(deviceListFinal)
            }
            "AIR" -> {

            }
        }
    }
}
