/*
 * Loads and toggles parental control settings for routers whose stored model type is "MPRO", and
 * does nothing for any other model type. getParentalControlInfo makes five repository calls in a
 * fixed order: profiles, global enable status, system date, device name overrides and the host
 * table. It stops at the first failure and merges the results into one list of profile entries for
 * the screen. Every raw result, success or failure, is also posted on resultLiveData. The
 * observable status and several shared-preference values (session key, first empty profile slot,
 * image folder) are shared between the two public methods.
 */
package com.telvetor.zyxelone.viewModel.more.parentalcontrol

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlProfileInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.common.SystemDate
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfoObject
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproSystemDateInfo
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import java.io.File

class ParentalControlViewModel(application: Application) : BaseViewModel(application) {
    private val TAG = "ParentalControlViewModel"

    /**
     * Global parental control switch bound to the UI. getParentalControlInfo sets it before any
     * profile is built, because each profile's computed status reads it.
     */
    val status = ObservableField(false)

    /**
     * Receives each ApiResult before it is checked, so observers can react to a failure from any
     * step.
     */
    private val resultMutable = MutableLiveData<Handle<Any?>>()
    val resultLiveData: LiveData<Handle<Any?>>
        get() = resultMutable

    /**
     * Posts true only when the device reports zero profile slots; in that case no profile list is
     * posted.
     */
    private val emptyMutable = MutableLiveData<Handle<Any?>>()
    val emptyLiveData: LiveData<Handle<Any?>>
        get() = emptyMutable

    private val profileMutable = MutableLiveData<Handle<Any?>>()
    val profileLiveData: LiveData<Handle<Any?>>
        get() = profileMutable

    /**
     * Posts true only after a successful toggle; a failed toggle is visible only through
     * resultLiveData.
     */
    private val statusMutable = MutableLiveData<Handle<Any?>>()
    val statusLiveData: LiveData<Handle<Any?>>
        get() = statusMutable

    /**
     * An empty string returns an empty list without calling Gson; the TypeToken keeps the element
     * type of the list for Gson.
     */
    private fun parseMproGatewayList(gatewayListRawInfo: String): List<MproGatewayInfo> {
        return if (gatewayListRawInfo.isNotEmpty()) {
            Gson().fromJson<List<MproGatewayInfo>>(
                gatewayListRawInfo,
                object : TypeToken<List<MproGatewayInfo>>() {

                }.type
            )
        } else {
            arrayListOf()
        }
    }

    /**
     * Builds "<folder>/<MAC>-<index>.jpg" from the first stored gateway's MAC. For example, MAC
     * "AA:BB" and index 3 give folder + "/AA:BB-3.jpg". With no gateway the name becomes "-3.jpg".
     * Returns "" when the file is absent. The gateway list is re-parsed on every call, once per
     * profile.
     */
    private fun getProfileImagePath(index: Int): String {
        val gatewayList = parseMproGatewayList(sharedPreferences.gatewayList)
        var modemMac = ""

        gatewayList.firstOrNull()?.let {
            modemMac = it.MAC ?: ""
        }

        val path = sharedPreferences.parentalControlProfileImageFolderPath + "/" + modemMac + "-" + index + ".jpg"

        val imageFile = File(path)

        return if (imageFile.exists()) {
            imageFile.absolutePath
        } else {
            ""
        }
    }

    private val application = application
    private val sharedPreferences = SharedPreferencesRepository(application)
    /**
     * Read once when the ViewModel is constructed, so a later change to the stored model type is
     * not seen by this instance.
     */
    private val modelType = sharedPreferences.modelType

    /**
     * Flips status before the request so the UI updates immediately, then sends {"Enable":
     * !previous}. On success the returned session key replaces the stored one. On failure the
     * previous value is restored. For example, true becomes false and sends Enable false; if that
     * fails, status returns to true.
     */
    fun setParentalControlStatus() = viewModelScope.launch {
        val pStatus = status.get() ?: false
        status.set(!pStatus)

        when (modelType) {
            "MPRO" -> {
                val dataObj = JsonObject()
                dataObj.addProperty("Enable", !pStatus)

                MproApiRepository(application).apply {
                    val result = setParentalControlStatus(dataObj)
                    resultMutable.postValue(Handle<Any?>(result))
                    // The cast lets the following is-check narrow the result; a value that is not
                    // an ApiResult throws here.
                    result as ApiResult<*>
                    if (result is ApiResult.Success) {
                        val dataObject = result.data as MproSetParentalControlStatusInfo
                        sharedPreferences.sessionKey = dataObject.sessionkey
                        statusMutable.postValue(Handle<Any?>(true))
                    } else {
                        status.set(pStatus)
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * A MAC counts as online only if a host entry matches it ignoring case and is marked Active.
     * An unknown MAC gives false.
     */
    private fun isDeviceOnline(mac: String, deviceHostsInfo: MproDeviceHostsInfo): Boolean {
        val macAddressList = deviceHostsInfo.Object

        for (info in macAddressList) {
            if (info.Active && mac.equals(info.PhysAddress, true)) {
                return true
            }
        }

        return false
    }

    /**
     * Name priority: the user-set name from the icon/name list, then the host table's name, then
     * the MAC itself. Matching ignores case, and the first match in each list wins.
     */
    private fun getDeviceName(
        mac: String,
        changeIconNameInfo: List<MproChangeIconNameInfoObject>,
        deviceHostsInfo: MproDeviceHostsInfo
    ): String {

        for (info in changeIconNameInfo) {
            if (mac.equals(info.MacAddress, true)) {
                return info.HostName
            }
        }

        for (info in deviceHostsInfo.Object) {
            if (mac.equals(info.PhysAddress, true)) {
                return info.HostName
            }
        }

        return mac
    }

    /**
     * The calls run one after another, and any non-Success result ends the coroutine after being
     * posted. In that case profileLiveData is not updated and the stored first-empty index is left
     * as it was.
     */
    fun getParentalControlInfo() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
                val systemDate = SystemDate()

                val profileInfoList: MutableList<ParentalControlProfileInfo> = arrayListOf()

                MproApiRepository(application).apply {
                    val infoResult = getParentalControlInfo()
                    resultMutable.postValue(Handle<Any?>(infoResult))
                    infoResult as ApiResult<*>
                    if (infoResult !is ApiResult.Success) {
                        return@launch
                    }
                    val parentalControlInfo = infoResult.data as MproParentalControlInfo

                    if (parentalControlInfo.Object.Profile.isEmpty()) {
                        emptyMutable.postValue(Handle<Any?>(true))
                        return@launch
                    }

                    val statusResult = getParentalControlStatus()
                    resultMutable.postValue(Handle<Any?>(statusResult))
                    statusResult as ApiResult<*>
                    if (statusResult !is ApiResult.Success) {
                        return@launch
                    }
                    val statusInfo = statusResult.data as MproParentalControlStatusInfo

                    // Must come before the profile loop, because AppUtil.getParentalControlStatus
                    // receives this value for every profile.
                    status.set(statusInfo.Object.Enable)

                    val dateResult = getSystemDate()
                    resultMutable.postValue(Handle<Any?>(dateResult))
                    dateResult as ApiResult<*>
                    if (dateResult !is ApiResult.Success) {
                        return@launch
                    }
                    val dateInfo = dateResult.data as MproSystemDateInfo

                    // Local time is laid out as "week month day hh:mm:ss"
                    val arr = dateInfo.Object.localTime.split(" ")
                    val week = arr[0]
                    val month = arr[1]
                    // The string needs at least four space-separated parts and a time with three
                    // colon-separated parts, or indexing throws. Non-numeric day or time parts
                    // become 0. For example, "Mon Jan 5 13:07:09" gives week "Mon", month "Jan",
                    // day 5 and time 13, 7, 9.
                    val day = arr[2].toIntOrNull() ?: 0
                    val time = arr[3].split(":").map {
                        it.toIntOrNull() ?: 0
                    }

                    systemDate.week = week
                    systemDate.month = month
                    systemDate.day = day
                    systemDate.hour = time[0]
                    systemDate.min = time[1]
                    systemDate.sec = time[2]

                    val iconResult = getChangeIconNameInfo()
                    resultMutable.postValue(Handle<Any?>(iconResult))
                    iconResult as ApiResult<*>
                    if (iconResult !is ApiResult.Success) {
                        return@launch
                    }
                    val changeIconNameInfo = (iconResult.data as MproChangeIconNameInfo).Object

                    val hostsResult = getDeviceHostsInfo()
                    resultMutable.postValue(Handle<Any?>(hostsResult))
                    hostsResult as ApiResult<*>
                    if (hostsResult !is ApiResult.Success) {
                        return@launch
                    }
                    val deviceHostsInfo = hostsResult.data as MproDeviceHostsInfo

                    // One-based position of each profile in the device's array, counting empty
                    // slots too, so a profile's index and image file match its slot.
                    var index = 1

                    // Zero means no free slot found yet; it is reset so a value from an earlier
                    // load cannot survive.
                    sharedPreferences.parentalControlProfileFirstEmptyIndex = 0

                    for (p in parentalControlInfo.Object.Profile) {
                        // A profile without a name is a free slot; remember the first one
                        if (p.Name == "") {

                            if (sharedPreferences.parentalControlProfileFirstEmptyIndex == 0) {
                                sharedPreferences.parentalControlProfileFirstEmptyIndex =
                                    index
                            }

                            // Empty slots still advance the index. For example, names ["Kids", "",
                            // "Work"] give Kids index 1, Work index 3, and a first empty index of
                            // 2.
                            index++

                            continue
                        }

                        val profileInfo = ParentalControlProfileInfo()

                        profileInfo.index = index
                        profileInfo.enable = p.Enable
                        profileInfo.name = p.Name
                        profileInfo.status = AppUtil.getParentalControlStatus(
                            status.get() ?: false,
                            p,
                            systemDate
                        )
                        // Looked up by slot index, so the image follows the slot rather than the
                        // profile name.
                        profileInfo.imagePath = getProfileImagePath(index)

                        for (s in p.Schedule) {
                            val scheduleInfo = ParentalControlScheduleInfo()

                            scheduleInfo.daysInfo = s.daysInfo
                            scheduleInfo.timeStartHour = s.timeStartHour
                            scheduleInfo.timeStartMin = s.timeStartMin
                            scheduleInfo.timeStopHour = s.timeStopHour
                            scheduleInfo.timeStopMin = s.timeStopMin

                            profileInfo.scheduleList.add(scheduleInfo)
                        }

                        // Each MAC assigned to the profile becomes one device entry, with its
                        // resolved name, online flag and owning profile name.
                        for (mac in p.getMACAddressList()) {
                            val deviceInfo = ParentalControlDeviceInfo()

                            deviceInfo.mac = mac
                            deviceInfo.name = getDeviceName(
                                mac,
                                changeIconNameInfo,
                                deviceHostsInfo
                            )
                            deviceInfo.online = isDeviceOnline(mac, deviceHostsInfo)
                            deviceInfo.profileName = p.Name

                            profileInfo.deviceList.add(deviceInfo)
                        }

                        index++

                        profileInfoList.add(profileInfo)
                    }

                    // When no slot is empty, this points one past the last slot. For example, four
                    // named profiles give 5.
                    if (sharedPreferences.parentalControlProfileFirstEmptyIndex == 0) {
                        sharedPreferences.parentalControlProfileFirstEmptyIndex = index
                    }
                }

                AppLogger.log(TAG, "profileInfoList:${profileInfoList}")

                // Posted only after all five calls succeed and at least one slot exists. The list
                // can still be empty if every slot is unnamed, in which case the first empty index
                // is 1.
                profileMutable.postValue(Handle<Any?>(profileInfoList))
            }

            else -> {

            }
        }
    }
}
