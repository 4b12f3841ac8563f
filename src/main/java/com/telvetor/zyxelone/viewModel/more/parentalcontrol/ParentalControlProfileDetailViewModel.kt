/*
 * Backs a parental-control profile detail screen: each public action launches a coroutine in
 * viewModelScope that, for the "MPRO" model type, builds a small Gson JsonObject, calls a fresh
 * MproApiRepository and reports back through LiveData. Every repository result is first posted to
 * statusLiveData whatever its outcome. On ApiResult.Success, the returned sessionkey is written to
 * SharedPreferencesRepository before a per-action LiveData gets its payload wrapped in Handle.
 * Actions with several calls run them in order and stop at the first non-success result. Device
 * listing merges hosts, custom names and profiles into ParentalControlDeviceInfo rows, and profile
 * pictures are copied into the stored image folder.
 */
package com.telvetor.zyxelone.viewModel.more.parentalcontrol

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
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
import com.telvetor.zyxelone.model.data.mpro.MproEditParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfoProfile
import com.telvetor.zyxelone.model.data.mpro.MproResultInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlProfileInfo
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import java.io.File
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData as SettableLiveData

class ParentalControlProfileDetailViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Stored so the coroutines below can pass it as the Context to AppUtil.copyUriToFile and to
     * each new MproApiRepository.
     */
    private val application = application
    private val logTag = "ParentalControlCreateProfileViewModel"
    private val prefsRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is built, so every action branches on the model type saved at
     * that moment; a later change in preferences does not reach this instance.
     */
    private val modelType = prefsRepository.modelType

    /**
     * Receives the raw ApiResult of every repository call, success or failure, so one observer can
     * watch errors from any action; since postValue may merge posts made before the main thread
     * runs, an observer can miss intermediate results from the actions that make several calls.
     */
    private val _statusLiveData = SettableLiveData<Handle<*>>()
    val statusLiveData: LiveData<Handle<*>> get() = _statusLiveData
    private val _profileImageFolderPathLiveData = SettableLiveData<Handle<*>>()
    val profileImageFolderPathLiveData: LiveData<Handle<*>> get() = _profileImageFolderPathLiveData

    private val _saveProfilePicLiveData = SettableLiveData<Handle<*>>()
    val savedPicPathLiveData: LiveData<Handle<*>> get() = _saveProfilePicLiveData
    /**
     * Carries the ParentalControlScheduleInfo that was sent, not data read from the response, once
     * a schedule has been added.
     */
    private val _addParentalControlProfileScheduleDone = SettableLiveData<Handle<*>>()
    val scheduleLiveData: LiveData<Handle<*>> get() = _addParentalControlProfileScheduleDone

    private val _deleteParentalControlProfileScheduleDone = SettableLiveData<Handle<*>>()
    /**
     * Gets true once deleteParentalControlProfile succeeds; failures reach only statusLiveData.
     */
    val deleteResultLiveData: LiveData<Handle<*>> get() = _deleteParentalControlProfileScheduleDone
    private val _getDeviceInfoDone = SettableLiveData<Handle<*>>()
    /**
     * Fed by addParentalControlProfileDevice with the device list it was given.
     */
    val deviceLiveData: LiveData<Handle<*>> get() = _getDeviceInfoDone
    private val _editParentalControlProfileDone = SettableLiveData<Handle<*>>()
    /**
     * Carries a Pair of the schedule's list position and the info that was sent.
     */
    val editScheduleLiveData: LiveData<Handle<*>> get() = _editParentalControlProfileDone
    private val _editParentalControlProfileNameDone = SettableLiveData<Handle<*>>()
    val nameLiveData: LiveData<Handle<*>> get() = _editParentalControlProfileNameDone
    private val _setParentalControlProfileEnableDone = SettableLiveData<Handle<*>>()
    val enableLiveData: LiveData<Handle<*>> get() = _setParentalControlProfileEnableDone
    private val _deleteScheduleDevice = SettableLiveData<Handle<*>>()
    /**
     * Carries the pair of deleted schedules and device list, only after both steps of
     * deleteParentalControlScheduleAndDevice succeed.
     */
    val deleteScheduleDeviceLiveData: LiveData<Handle<*>> get() = _deleteScheduleDevice
    private val _getDeviceInfo = SettableLiveData<Handle<*>>()
    /**
     * Carries the merged device rows built by getDeviceInfo.
     */
    val deviceInfoLiveData: LiveData<Handle<*>> get() = _getDeviceInfo


    /**
     * Posts the folder path stored in preferences; the coroutine only reads it, with no network
     * call involved.
     */
    fun getProfileImageFolderPath() = viewModelScope.launch {
        _profileImageFolderPathLiveData.postValue(
            Handle(prefsRepository.parentalControlProfileImageFolderPath)
        )
    }

    /**
     * Used by getDeviceInfo to prefer a renamed host name over the one the hosts list reports;
     * when several entries share one MAC, the earliest wins.
     */
    private fun findHostNameByMac(
        list: List<MproChangeIconNameInfoObject>,
        mac: String
    ): String? {
        // 找到第一个 macAddress 完全匹配（可忽略大小写）的元素
        val hostInfo = list.firstOrNull { it.MacAddress.equals(mac, ignoreCase = true) }
        // 如果找到就返回 hostName，否则返回 null
        return hostInfo?.HostName
    }

    /**
     * Unlike findHostNameByMac, this matches through List.contains, so the MAC must equal an entry
     * exactly, case included; a device listed in several profiles gets the first profile's name.
     */
    private fun findProfileNameByMac(
        list: List<MproParentalControlInfoProfile>,
        mac: String
    ): String? {
        // 找到第一个 MACAddressList 包含该 mac 的 profile
        val profile = list.firstOrNull { it.getMACAddressList().contains(mac) }
        // 如果找到就返回 profile的name，否则返回 null
        return profile?.Name
    }

    /**
     * Turns the gateway list JSON stored in preferences into objects; an empty string yields an
     * empty list without reaching Gson.
     */
    private fun parseMproGatewayList(json: String): List<MproGatewayInfo> {
        return if (json.isNotEmpty()) {
            // A TypeToken subclass keeps the List element type at runtime, which Gson needs
            // because generic types are erased.
            val type = object : TypeToken<List<MproGatewayInfo?>?>() {
            }.type
            Gson().fromJson<List<MproGatewayInfo>>(json, type)
        } else
            ArrayList()
    }

    /**
     * Copies the chosen picture into the profile image folder and posts the new file path;
     * failures are only logged, so savedPicPathLiveData gets nothing when no file is saved.
     */
    fun saveProfilePic(profilePicURI: Uri, profileIndex: Int) =
        viewModelScope.launch {
            // Uri.isAbsolute is true only when the Uri has a scheme, so a scheme-less Uri goes to
            // the error log instead of being copied.
            if (profilePicURI.isAbsolute) {
                val gatewayList = parseMproGatewayList(prefsRepository.gatewayList)
                // Only the first stored gateway is used: with gateway MAC m and profile index 2
                // the file is m-2.jpg in the stored folder, and with no gateways the name starts
                // with the dash.
                val mac = gatewayList.firstOrNull()?.MAC ?: ""
                // Name the picture after the gateway MAC and the profile index.
                val picFile = File(
                    prefsRepository.parentalControlProfileImageFolderPath + "/$mac-$profileIndex.jpg"
                )
                try {
                    // A false return is logged as a missing source; that case and any thrown
                    // exception both leave no new path posted.
                    if (AppUtil.copyUriToFile(application, profilePicURI, picFile)) {
                        AppLogger.info(logTag, "save pic path:${picFile.path}")
                        _saveProfilePicLiveData.postValue(Handle(picFile.path))
                    } else {
                        AppLogger.info(logTag, "source pic not exists:$profilePicURI")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.error(logTag, "save pic fail:${picFile.path}")
                }
            } else {
                AppLogger.error(
                    logTag,
                    "profile pic path not available : " + profilePicURI + ", maybe not select the profile pic."
                )
            }
        }


    /**
     * Adds a schedule to the profile at index; index is passed to the repository unchanged, unlike
     * the schedule positions in the delete and edit calls below, which are raised by one.
     */
    fun addParentalControlProfileSchedule(
        parentalControlScheduleInfo: ParentalControlScheduleInfo,
        index: Int
    ) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {
                    // Only the days and the start and stop hour and minute are sent, the days as
                    // the daysString text of daysInfo.
                    val jsonObject = JsonObject().also {
                        it.addProperty("Days", parentalControlScheduleInfo.daysInfo.daysString)
                        it.addProperty("TimeStartHour", parentalControlScheduleInfo.timeStartHour)
                        it.addProperty("TimeStartMin", parentalControlScheduleInfo.timeStartMin)
                        it.addProperty("TimeStopHour", parentalControlScheduleInfo.timeStopHour)
                        it.addProperty("TimeStopMin", parentalControlScheduleInfo.timeStopMin)
                    }

                    val repository = MproApiRepository(application)
                    val result = repository.addParentalControlSchedule(jsonObject, index)
                    _statusLiveData.postValue(Handle(result))
                    // The stored session key is replaced before the done event is posted, so
                    // anything reacting to that event already finds the new key in preferences.
                    if (result is ApiResult.Success) {
                        (result.data as MproAddParentalControlScheduleInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            AppLogger.info(logTag, "sessionkey updated")

                            _addParentalControlProfileScheduleDone.postValue(
                                Handle(
                                    parentalControlScheduleInfo
                                )
                            )
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }

    /**
     * Deletes the whole profile at index and, on success, posts true to deleteResultLiveData.
     */
    fun deleteParentalControlProfile(index: Int) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {

                    val repository = MproApiRepository(application)
                    val result = repository.deleteParentalControlProfile(index)
                    _statusLiveData.postValue(Handle(result))
                    if (result is ApiResult.Success) {
                        (result.data as MproResultInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            AppLogger.info(logTag, "sessionkey updated")

                            _deleteParentalControlProfileScheduleDone.postValue(Handle(true))
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }

    /**
     * Deletes the listed schedules one by one, then writes the given device list to the profile;
     * each Pair holds a schedule and its list position.
     */
    fun deleteParentalControlScheduleAndDevice(
        deleteScheduleList: ArrayList<Pair<ParentalControlScheduleInfo, Int>>,
        deviceList: java.util.ArrayList<ParentalControlDeviceInfo>,
        profileIndex: Int
    ) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {
                    val repository = MproApiRepository(application)
                    run paus@{
                        // Position p is sent as p + 1, so the schedule at position 0 goes out as
                        // 1; profileIndex passes unchanged.
                        deleteScheduleList.forEach { parentalControlScheduleInfo ->
                            val result = repository.deleteParentalControlSchedule(
                                profileIndex,
                                parentalControlScheduleInfo.second + 1
                            )
                            _statusLiveData.postValue(Handle(result))
                            // Calls run strictly in list order, each waiting for the previous one;
                            // the first non-success result ends the whole coroutine through
                            // return@launch, so schedules deleted before it stay deleted and the
                            // device list is never sent.
                            if (result is ApiResult.Success) {
                                (result.data as MproResultInfo).let {
                                    prefsRepository.sessionKey = it.sessionkey
                                    AppLogger.info(logTag, "sessionkey updated")
                                }
                            } else
                                return@launch
                        }
                    }

                    // The device MACs are joined with commas, so devices a and b give "a,b" and an
                    // empty list gives an empty value.
                    val jsonObject = JsonObject().also {
                        it.addProperty(
                            "MACAddressList", deviceList.joinToString(",") { it.mac }
                        )
                    }
                    val result = repository.editParentalControlProfile(jsonObject, profileIndex)
                    _statusLiveData.postValue(Handle(result))
                    // The deleted-schedule list and the device list are posted together only when
                    // this last call also succeeds.
                    if (result is ApiResult.Success) {
                        (result.data as MproSetParentalControlProfileInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            AppLogger.info(logTag, "sessionkey updated")
                            _deleteScheduleDevice.postValue(
                                Handle(
                                    Pair(
                                        deleteScheduleList,
                                        deviceList
                                    )
                                )
                            )
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }

    /**
     * Replaces the schedule at scheduleIndex within profileIndex with the given days and times.
     */
    fun editParentalControlProfileSchedule(
        parentalControlScheduleInfo: ParentalControlScheduleInfo,
        profileIndex: Int,
        scheduleIndex: Int
    ) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {

                    val jsonObject = JsonObject().also {
                        it.addProperty("Days", parentalControlScheduleInfo.daysInfo.daysString)
                        it.addProperty("TimeStartHour", parentalControlScheduleInfo.timeStartHour)
                        it.addProperty("TimeStartMin", parentalControlScheduleInfo.timeStartMin)
                        it.addProperty("TimeStopHour", parentalControlScheduleInfo.timeStopHour)
                        it.addProperty("TimeStopMin", parentalControlScheduleInfo.timeStopMin)
                    }

                    val repository = MproApiRepository(application)
                    // Here too the schedule position is sent one higher, so scheduleIndex 3
                    // becomes 4, while profileIndex passes unchanged.
                    val result = repository.editParentalControlSchedule(
                        jsonObject,
                        profileIndex,
                        scheduleIndex + 1
                    )
                    _statusLiveData.postValue(Handle(result))
                    if (result is ApiResult.Success) {
                        (result.data as MproEditParentalControlScheduleInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            AppLogger.info(logTag, "sessionkey updated")
                            // The posted Pair keeps the unshifted scheduleIndex, matching the
                            // caller's list position rather than the value sent.
                            _editParentalControlProfileDone.postValue(
                                Handle(
                                    Pair(
                                        scheduleIndex,
                                        parentalControlScheduleInfo
                                    )
                                )
                            )
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }

    /**
     * Writes the given device list as the profile's MACAddressList, the same request shape
     * deleteParentalControlScheduleAndDevice sends after its deletions.
     */
    fun addParentalControlProfileDevice(
        deviceList: ArrayList<ParentalControlDeviceInfo>,
        index: Int
    ) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {
                    val jsonObject = JsonObject().also {
                        it.addProperty("MACAddressList", deviceList.joinToString(",") { it.mac })
                    }

                    val repository = MproApiRepository(application)
                    val result = repository.editParentalControlProfile(jsonObject, index)
                    _statusLiveData.postValue(Handle(result))
                    if (result is ApiResult.Success) {
                        (result.data as MproSetParentalControlProfileInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            AppLogger.info(logTag, "sessionkey updated")
                            // Posts the device list that was sent, not devices read back from the
                            // response.
                            _getDeviceInfoDone.postValue(Handle(deviceList))
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }

    /**
     * Renames the profile through the same edit call used for devices and enabling, sending only
     * the Name field.
     */
    fun editParentalControlProfileName(name: String, index: Int) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {
                    val jsonObject = JsonObject().also {
                        it.addProperty("Name", name)
                    }

                    val repository = MproApiRepository(application)
                    val result = repository.editParentalControlProfile(jsonObject, index)
                    _statusLiveData.postValue(Handle(result))
                    if (result is ApiResult.Success) {
                        (result.data as MproSetParentalControlProfileInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            AppLogger.info(logTag, "sessionkey updated")

                            // The posted name comes from the response object, so observers see
                            // what the response holds rather than the argument.
                            _editParentalControlProfileNameDone.postValue(Handle(it.Object.Name))
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }


    /**
     * Turns the profile on or off with an edit that sends only the Enable field.
     */
    fun setParentalControlProfileEnable(isEnabled: Boolean, index: Int) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {
                    val jsonObject = JsonObject().also {
                        it.addProperty("Enable", isEnabled)
                    }

                    val repository = MproApiRepository(application)
                    val result = repository.editParentalControlProfile(jsonObject, index)
                    _statusLiveData.postValue(Handle(result))
                    if (result is ApiResult.Success) {
                        (result.data as MproSetParentalControlProfileInfo).let {
                            prefsRepository.sessionKey = it.sessionkey
                            // As with the name, the posted flag is Object.Enable from the
                            // response, not isEnabled.
                            _setParentalControlProfileEnableDone.postValue(Handle(it.Object.Enable))
                        }
                    }
                }

                "AIR" -> {

                }
            }

        }


    /**
     * Builds the device rows by fetching hosts, custom names and profiles in that order, stopping
     * at the first failed call; each result is posted to statusLiveData as it arrives.
     */
    fun getDeviceInfo() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {

                val infoList = ArrayList<ParentalControlDeviceInfo>()
                val repository = MproApiRepository(application)
                var result: ApiResult<*>?
                val mproDeviceHostsInfoList = ArrayList<MproDeviceHostsInfoObject>()
                result = repository.getDeviceHostsInfo()
                _statusLiveData.postValue(Handle(result))
                if (result is ApiResult.Success) {
                    (result.data as MproDeviceHostsInfo).let { response: MproDeviceHostsInfo ->
                        for (mproDeviceHostsInfoObject in response.Object) {
                            val hostName = mproDeviceHostsInfoObject.HostName
                            // Keeps only hosts that are active, have a real name (not "N/A" and
                            // not empty) and whose capability type is not "L2Device"; an inactive
                            // host or one named "N/A" is dropped.
                            if (hostName != "N/A" && hostName != "" && mproDeviceHostsInfoObject.Active && mproDeviceHostsInfoObject.X_TELVETOR_CapabilityType != "L2Device") {
                                mproDeviceHostsInfoList.add(mproDeviceHostsInfoObject)
                            }
                        }
                    }
                } else
                    return@launch

                // The custom names serve only to override host names when the rows are built
                // below.
                result = repository.getChangeIconNameInfo()
                _statusLiveData.postValue(Handle(result))
                val changeIconNameList: List<MproChangeIconNameInfoObject>
                if (result is ApiResult.Success) {
                    (result.data as MproChangeIconNameInfo).let { response: MproChangeIconNameInfo ->
                        changeIconNameList = response.Object
                    }
                } else
                    return@launch

                // Needs a starting value because it is assigned inside a lambda; after a
                // successful fetch it holds the profiles from the response.
                var list: List<MproParentalControlInfoProfile> = emptyList()
                result = repository.getParentalControlInfo()
                _statusLiveData.postValue(Handle(result))

                if (result is ApiResult.Success) {
                    (result.data as MproParentalControlInfo).let { response: MproParentalControlInfo ->
                        response.Object.Profile.let {
                            list = it
                        }
                    }
                } else
                    return@launch

                // Each kept host becomes one row: a custom name replaces the host name when one
                // matches the MAC, and a device in no profile gets an empty profile name. Because
                // inactive hosts were filtered out, online is always true here.
                mproDeviceHostsInfoList.forEach {
                    val parentalControlDeviceInfo = ParentalControlDeviceInfo()
                    parentalControlDeviceInfo.name =
                        findHostNameByMac(changeIconNameList, it.PhysAddress) ?: it.HostName
                    parentalControlDeviceInfo.mac = it.PhysAddress
                    parentalControlDeviceInfo.online = it.Active
                    parentalControlDeviceInfo.profileName =
                        findProfileNameByMac(list, it.PhysAddress) ?: ""
                    infoList.add(parentalControlDeviceInfo)
                }
                // All rows are posted at once, and only when all three calls succeeded.
                _getDeviceInfo.postValue(Handle(infoList))
            }

            "AIR" -> {

            }
        }

    }
}
