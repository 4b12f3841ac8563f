/*
 * Backs a detail screen for one mesh device picked from a device list stored as JSON in shared
 * preferences. Every public action takes the clicked index into that list. Each call re-reads and
 * re-parses the stored list, then branches on the model type ("MPRO" or "AIR", read once when the
 * view model is built) and then on the device's role. That choice decides the UI flags, the images
 * and which repository call is made. Results reach the screen through private MutableLiveData
 * wrapped in Handle and exposed as read-only LiveData, while visibility flags, the model image,
 * the selected device and the uptime text are ObservableFields for data binding. A one-second
 * uptime loop runs in its own job, which each startTimer call replaces and onCleared cancels.
 */
package com.telvetor.zyxelone.viewModel.more.zyxeldevice

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirResultInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.StringResourceIds

/**
 * Takes the Application so it can build repositories and read string resources; the same instance
 * is passed on to BaseViewModel.
 */
class TelvetorDeviceDetailViewModel(private val application: Application) :
    BaseViewModel(application) {

    private val logTag = "TelvetorDevicesDetailViewModel"

    //1.  ----- Repositories ------------
    private val sharedPreferencesRepository: SharedPreferencesRepository =
        SharedPreferencesRepository(application)
    /**
     * Used only by clearSavedLoginInfo, which deletes a saved database row after a successful
     * Controller reset.
     */
    private val databaseDeviceInfoRepository: DatabaseDeviceInfoRepository =
        DatabaseDeviceInfoRepository(application)

    // 2.1 ----- Handles ------------
    private val _deviceListData = MutableLiveData<Handle<ApiResult<*>>>()
    val deviceList: LiveData<Handle<ApiResult<*>>> get() = _deviceListData

    private val _endDeviceListData = MutableLiveData<Handle<List<EndDeviceInfo>>>()
    val endDeviceList: LiveData<Handle<List<EndDeviceInfo>>> get() = _endDeviceListData

    /**
     * Outcome of a whole-network reboot (Controller role) for either model type.
     */
    private val _rebootData = MutableLiveData<Handle<ApiResult<*>>>()
    val rebootStatus: LiveData<Handle<ApiResult<*>>> get() = _rebootData

    /**
     * Outcome of a Controller-role reset for either model type.
     */
    private val _resetData = MutableLiveData<Handle<ApiResult<*>>>()
    val resetStatus: LiveData<Handle<ApiResult<*>>> get() = _resetData

    /**
     * Outcome of rebooting a single device, L2Device for MPRO and Agent for AIR, so it is written
     * for both model types.
     */
    private val _rebootAirData = MutableLiveData<Handle<ApiResult<*>>>()
    val rebootAirStatus: LiveData<Handle<ApiResult<*>>> get() = _rebootAirData

    /**
     * Only reset writes this, with the result of a single-device reset (L2Device or Agent);
     * upgradeFirmware does not post here.
     */
    private val _fwUpdateData = MutableLiveData<Handle<ApiResult<*>>>()
    val fwUpdateStatus: LiveData<Handle<ApiResult<*>>> get() = _fwUpdateData

    /**
     * Set to true by updateUIbyDeviceInfo for each matched role and by upgradeFirmware for an AIR
     * Agent; nothing in this class posts false.
     */
    private val _fwUpdateNotifyData = MutableLiveData<Handle<Boolean>>()
    val fwUpdateNotify: LiveData<Handle<Boolean>> get() = _fwUpdateNotifyData

    /**
     * Posted only after a successful AIR Controller firmware upgrade, carrying that entry's
     * newFirmwareVersion.
     */
    private val _signalImageData = MutableLiveData<Handle<String>>()
    val signalImage: LiveData<Handle<String>> get() = _signalImageData

    private val _cellWanData = MutableLiveData<Handle<String>>()
    val cellWan: LiveData<Handle<String>> get() = _cellWanData

    /**
     * Signal image of a Controller-role device, posted by updateUIbyDeviceInfo.
     */
    private val _rssiImageData = MutableLiveData<Handle<AppConfig.ANALY_SIGN_IMG>>()
    val rssiImage: LiveData<Handle<AppConfig.ANALY_SIGN_IMG>> get() = _rssiImageData

    /**
     * RSSI result image of an extender-role device (L2Device or Agent), posted by
     * updateUIbyDeviceInfo.
     */
    private val _rssiResultData = MutableLiveData<Handle<AppConfig.EXTENDER_RSSI_RESULT>>()
    val rssiResult: LiveData<Handle<AppConfig.EXTENDER_RSSI_RESULT>> get() = _rssiResultData

    /**
     * Written by getConnectedDeviceList: twice per call for MPRO and once for AIR.
     */
    private val _connectedDeviceListData = MutableLiveData<Handle<List<EndDeviceInfo>>>()
    val connectedDeviceList: LiveData<Handle<List<EndDeviceInfo>>> get() = _connectedDeviceListData

    /**
     * True once updateUIbyDeviceInfo has filled the UI for a valid index and false for an
     * out-of-range index. Nothing is posted when modelType matches neither "MPRO" nor "AIR".
     */
    private val _deviceInfoLoadedData = MutableLiveData<Handle<Boolean>>()
    val deviceInfoLoaded: LiveData<Handle<Boolean>> get() = _deviceInfoLoadedData

    private val _signalValueData = MutableLiveData<Handle<Int>>()
    val signalValue: LiveData<Handle<Int>> get() = _signalValueData

    /**
     * Only getRSRP writes this, and only when both of its AIR requests succeed.
     */
    private val _rsrpData = MutableLiveData<Handle<Int>>()
    val rsrp: LiveData<Handle<Int>> get() = _rsrpData

    /**
     * Carries the model type string, posted first by updateUIbyDeviceInfo for any valid index.
     */
    private val _deviceInfoData = MutableLiveData<Handle<String>>()
    val deviceInfo: LiveData<Handle<String>> get() = _deviceInfoData

    // 3. ----- Observables ----------------
    val modelImage = ObservableField(0)
    /**
     * Holds an empty TelvetorDeviceInfo until updateUIbyDeviceInfo sets the clicked entry.
     */
    val selectedDevice = ObservableField(TelvetorDeviceInfo())
    /**
     * Stays empty until the first tick of the startTimer loop, one second after the loop starts.
     */
    val uptimeText = ObservableField("")
    /**
     * The initial values show every control except firmware. updateUIbyDeviceInfo overrides them
     * per model type and role, and leaves them unchanged for any role it does not match.
     */
    val ledControlVisible = ObservableField(true)
    val wifiVisible = ObservableField(true)
    val resetVisible = ObservableField(true)
    val rebootVisible = ObservableField(true)
    /**
     * Each branch of updateUIbyDeviceInfo also sets this to false.
     */
    val fwVisible = ObservableField(false)
    /**
     * For MPRO this comes from the feature list; both AIR roles set it to true.
     */
    val meshResetDefault = ObservableField(true)
    val ledControl = ObservableField(true)
    val editVisible = ObservableField(true)

    // 4. ----- Lifecycles ----------------
    private val modelType = sharedPreferencesRepository.modelType
    /**
     * Handle of the uptime loop started by startTimer. It is null before the first start and is
     * replaced on every later start.
     */
    private var timerJob: Job? = null

    /**
     * The uptime loop is launched in its own CoroutineScope rather than viewModelScope, so it
     * would keep ticking after the view model is destroyed unless it is cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        stopTimerJob()
    }

    /**
     * Does nothing when no timer has been started, and cancelling a job that has already finished
     * or been cancelled has no effect.
     */
    private fun stopTimerJob() {
        timerJob?.cancel()
    }

    // 5. ----- Functions ----------------

    // 5-1. Parse shared preferences data
    private fun parseTelvetorDeviceInfoList(itemListJson: String): List<TelvetorDeviceInfo> {
        // An empty stored string yields a new empty list without calling Gson.
        return if (itemListJson.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds TelvetorDeviceInfo objects instead of generic maps.
            val listType: Type = object : TypeToken<List<TelvetorDeviceInfo?>?>() {}.getType()
            Gson().fromJson(itemListJson, listType)
        } else {
            mutableListOf()
        }
    }

    /**
     * Same rule as parseTelvetorDeviceInfoList: an empty string gives an empty list, and otherwise
     * the JSON is read as a list of EndDeviceInfo.
     */
    private fun parseEndDeviceInfoList(itemListJson: String): List<EndDeviceInfo> {
        return if (itemListJson.isNotEmpty()) {
            val listType: Type = object : TypeToken<List<EndDeviceInfo?>?>() {}.getType()
            Gson().fromJson(itemListJson, listType)
        } else {
            mutableListOf()
        }
    }

    /**
     * The emptiness test looks at the argument, while the parsed text is read again from
     * sharedPreferencesRepository.featureList; every caller here passes that same value, so the
     * two agree.
     */
    private fun parseFeatureList(itemListJson: String): FeatureListInfo {
        return if (itemListJson.isNotEmpty()) {
            val featureList =
                Gson().fromJson(
                    sharedPreferencesRepository.featureList,
                    FeatureListInfo::class.java
                )

            featureList
        } else {
            // With nothing stored, the flags take FeatureListInfo's default values.
            FeatureListInfo()
        }
    }

    // 5-2. Start uptime timer
    fun startTimer(clickPosition: Int): Job =
        viewModelScope.launch {
            // clickPosition must be a valid index into the stored list; there is no bounds check,
            // so an out-of-range value throws inside this coroutine. The returned Job is this
            // outer coroutine, which ends right after starting the loop, so cancelling it does not
            // stop the ticking.
            val telvetorDeviceList =
                parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)

            // The count starts from the uptime stored with the list and only advances locally. For
            // example, a stored 3600 shows formatUptime(3601) after the first second and
            // formatUptime(3605) after five.
            var uptimeInSeconds = telvetorDeviceList[clickPosition].uptime
            // Cancel existing job if it is active
            stopTimerJob()

            // Assigning the new job only after the cancel means two quick calls cannot leave two
            // loops writing uptimeText.
            timerJob = CoroutineScope(Dispatchers.Main).launch {
                AppLogger.d(logTag, "startTimer")
                // Cancellation makes isActive false and also makes delay throw
                // CancellationException, so the loop ends at its next one-second wait.
                while (isActive) {
                    delay(1000)  // 1 second delay
                    uptimeInSeconds += 1  // increment by 1 second

                    // Update the UI with the new uptime
                    uptimeText.set(AppUtil.formatUptime(uptimeInSeconds))
                }
            }
        }

    // 5-3. Show styles by the device model
    fun updateUIbyDeviceInfo(clickPosition: Int): Job =
        viewModelScope.launch {
            val telvetorDeviceList =
                parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)

            // Only this method checks the index. An out-of-range value logs an error and posts
            // false; for example, with 3 stored devices, indices 0 to 2 pass, while 3 or -1 take
            // the else branch.
            if (clickPosition >= 0 && clickPosition < telvetorDeviceList.size) {
                // Posted even when modelType matches neither branch below, in which case nothing
                // else is updated.
                _deviceInfoData.value = Handle(modelType)

                if (modelType == "MPRO") {

                    // Roles are matched by exact string. An unmatched role skips the flag changes
                    // but still sets selectedDevice and posts a loaded value of true below.
                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            // show the controller image
                            modelImage.set(
                                AppUtil.getControllerImage(
                                    telvetorDeviceList[clickPosition].model
                                )
                            )
                            // The MPRO controller hides the Wi-Fi, reset, reboot, firmware and
                            // edit controls, and leaves LED and mesh-reset visibility to the
                            // stored feature list.
                            wifiVisible.set(false)
                            resetVisible.set(false)
                            rebootVisible.set(false)
                            fwVisible.set(false)
                            ledControl.set(true)
                            editVisible.set(false)

                            // controlled by the device's feature list
                            meshResetDefault.set(
                                parseFeatureList(sharedPreferencesRepository.featureList).APPUICustomList.Mesh_All_Reset_Default
                            )
                            ledControlVisible.set(
                                parseFeatureList(sharedPreferencesRepository.featureList).APPUICustomList.LED_Control
                            )

                            // Controllers post their image on rssiImage, while extender roles post
                            // on rssiResult, so each call feeds only one of the two.
                            _rssiImageData.value =
                                Handle(telvetorDeviceList[clickPosition].signalImage)
                            telvetorDeviceList[clickPosition].FWUpdateNotify = false
                            _fwUpdateNotifyData.value = Handle(true)

                        }

                        "L2Device" -> {
                            // An MPRO extender shows the extender image and offers reset and
                            // reboot, but hides the LED, Wi-Fi, firmware and edit controls.
                            modelImage.set(
                                AppUtil.getExtenderImage(
                                    telvetorDeviceList[clickPosition].model
                                )
                            )
                            ledControlVisible.set(false)
                            wifiVisible.set(false)
                            resetVisible.set(true)
                            rebootVisible.set(true)
                            fwVisible.set(false)
                            ledControl.set(true)
                            editVisible.set(false)
                            // controlled by the device's feature list
                            meshResetDefault.set(
                                parseFeatureList(sharedPreferencesRepository.featureList).APPUICustomList.Mesh_All_Reset_Default
                            )

                            _rssiResultData.value =
                                Handle(telvetorDeviceList[clickPosition].RSSIResultImage)
                            telvetorDeviceList[clickPosition].FWUpdateNotify = false
                            _fwUpdateNotifyData.value = Handle(true)

                        }

                        else -> {}
                    }

                    // Reached for every role, including unmatched ones, so any valid MPRO index
                    // produces a selected entry, a loaded value of true and the entry's signal
                    // value.
                    selectedDevice.set(telvetorDeviceList[clickPosition])
                    _deviceInfoLoadedData.value = Handle(true)
                    _signalValueData.value = Handle(telvetorDeviceList[clickPosition].signalValue)

                } else if (modelType == "AIR") {
                    // AIR names its extender role "Agent" instead of "L2Device", and neither AIR
                    // branch reads the feature list.
                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            // show the controller image
                            modelImage.set(
                                AppUtil.getControllerImage(
                                    telvetorDeviceList[clickPosition].model
                                )
                            )
                            // The AIR controller shows Wi-Fi and edit, and hides the LED, reset,
                            // reboot and firmware controls.
                            ledControlVisible.set(false)
                            wifiVisible.set(true)
                            resetVisible.set(false)
                            rebootVisible.set(false)
                            fwVisible.set(false)
                            meshResetDefault.set(true)
                            ledControl.set(true)
                            editVisible.set(true)

                            _rssiImageData.value =
                                Handle(telvetorDeviceList[clickPosition].signalImage)
                            telvetorDeviceList[clickPosition].FWUpdateNotify = false
                            _fwUpdateNotifyData.value = Handle(true)

                        }

                        "Agent" -> {
                            modelImage.set(
                                AppUtil.getExtenderImage(
                                    telvetorDeviceList[clickPosition].model
                                )
                            )
                            // An AIR agent offers only reset, reboot and edit.
                            ledControlVisible.set(false)
                            wifiVisible.set(false)
                            resetVisible.set(true)
                            rebootVisible.set(true)
                            fwVisible.set(false)
                            meshResetDefault.set(true)
                            ledControl.set(true)
                            editVisible.set(true)

                            _rssiResultData.value =
                                Handle(telvetorDeviceList[clickPosition].RSSIResultImage)
                            telvetorDeviceList[clickPosition].FWUpdateNotify = false
                            _fwUpdateNotifyData.value = Handle(true)

                        }

                        else -> {}
                    }

                    selectedDevice.set(telvetorDeviceList[clickPosition])
                    _deviceInfoLoadedData.value = Handle(true)
                    _signalValueData.value = Handle(telvetorDeviceList[clickPosition].signalValue)
                }
            } else {
                AppLogger.e("Error", "clickPosition is out of bounds: $clickPosition")
                _deviceInfoLoadedData.value = Handle(false)
            }
        }

    // 5-4. Perform operational actions
    // ================= Operation actions ===========================
    // 1. Update firmware
    fun upgradeFirmware(clickPosition: Int): Job =
        viewModelScope.launch {
            // Same precondition as startTimer: clickPosition must index the stored list, because
            // there is no bounds check here.
            val telvetorDeviceList =
                parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)

            when (modelType) {
                "MPRO" -> {
                    MproApiRepository(application)
                }

                "AIR" -> {
                    val airRepository = AirApiRepository(application)

                    // Only an AIR Controller sends an upgrade request; for an Agent, only
                    // fwUpdateNotify is posted and no network call is made.
                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            val result = airRepository.upgradeFirmware()
                            // The result is posted before the success check, so observers also
                            // receive failures.
                            _deviceListData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                // On success, a wait message from string resources is stored under
                                // ssidNotificationContent.
                                sharedPreferencesRepository.ssidNotificationContent =
                                    application.getString(StringResourceIds.notification_wait_message)

                                _signalImageData.value =
                                    Handle(telvetorDeviceList[clickPosition].newFirmwareVersion)
                            }
                        }

                        "Agent" -> {
                            _fwUpdateNotifyData.value = Handle(true)
                        }

                        else -> {}
                    }
                }
            }
        }

    // 2. Reboot the selected device
    fun reboot(
        clickPosition: Int
    ): Job =
        viewModelScope.launch {
            // Same index precondition. Whole-network reboots report on rebootStatus and
            // single-device reboots on rebootAirStatus, for both model types.
            val telvetorDeviceList =
                parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)

            when (modelType) {
                "MPRO" -> {
                    // A fresh repository is built on each call; nothing is kept between actions.
                    val mproRepository = MproApiRepository(application)

                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            val result = mproRepository.rebootAll()
                            _rebootData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                // For MPRO, only the whole-network reboot stores the wait message;
                                // a successful single-device reboot is only logged.
                                sharedPreferencesRepository.ssidNotificationContent =
                                    application.getString(StringResourceIds.notification_wait_message)
                            }
                        }

                        "L2Device" -> {
                            // The MPRO single-device call takes the MAC directly, while AIR wraps
                            // it in a JSON body under the key devMac.
                            val macAddress = telvetorDeviceList[clickPosition].macAddress
                            val result = mproRepository.rebootByDevice(macAddress)
                            _rebootAirData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                AppLogger.d(logTag, "rebootByDevice success")
                            }
                        }

                        else -> {}
                    }
                }

                "AIR" -> {
                    val airRepository = AirApiRepository(application)

                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            val result = airRepository.rebootAll()
                            _rebootData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                sharedPreferencesRepository.ssidNotificationContent =
                                    application.getString(StringResourceIds.notification_wait_message)
                            }
                        }

                        "Agent" -> {
                            // The body is a single-property JSON object built from the clicked
                            // entry, shaped like {"devMac": "<mac>"}.
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("devMac", telvetorDeviceList[clickPosition].macAddress)

                            val result = airRepository.rebootOne(jsonObject)
                            _rebootAirData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                // Only the first Set-Cookie header is used; with none, the stored
                                // cookie stays unchanged.
                                val headers = result.header.values("Set-Cookie")
                                val setCookieValue = headers.getOrNull(0)

                                setCookieValue?.let {
                                    // Drops the attributes after the first semicolon, so
                                    // "name=value; Path=/" becomes "name=value"; a header without
                                    // ";" is kept whole.
                                    val cookie = it.substringBefore(";")
                                    sharedPreferencesRepository.cookie = cookie
                                }

                                // as? yields null when the data is not an AirResultInfo, and the
                                // stored session key is then left as it was.
                                val airResultInfo = result.data as? AirResultInfo
                                airResultInfo?.let {
                                    val sessionKey = it.sessionkey
                                    sharedPreferencesRepository.sessionKey = sessionKey
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

    // 3. Perform reset by the items

    private fun clearSavedLoginInfo(): Job = viewModelScope.launch {
        // Deletes only the first row returned by getAll, and does nothing when there are no rows.
        // It runs as its own coroutine, so the reset that calls it does not wait for the delete to
        // finish.
        val result = databaseDeviceInfoRepository.getAll()
        val databaseDeviceInfoEntity = result.firstOrNull()
        AppLogger.d(logTag, "databaseDeviceInfoEntity:$databaseDeviceInfoEntity")

        databaseDeviceInfoEntity?.let {
            databaseDeviceInfoRepository.delete(it)
        }
    }

    /**
     * Controller resets report on resetStatus and, on success, store the wait message and clear
     * the saved login row. Single-device resets report on fwUpdateStatus. There is no bounds check
     * on clickPosition.
     */
    fun reset(
        clickPosition: Int
    ): Job =
        viewModelScope.launch {
            val telvetorDeviceList =
                parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)

            when (modelType) {
                "MPRO" -> {
                    val mproRepository = MproApiRepository(application)

                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            val result = mproRepository.resetAllSetting()
                            _resetData.value = Handle(result)

                            if (result is ApiResult.Success<*>) {
                                sharedPreferencesRepository.ssidNotificationContent =
                                    application.getString(StringResourceIds.notification_wait_message)

                                clearSavedLoginInfo()
                            }
                        }

                        "L2Device" -> {
                            val macAddress = telvetorDeviceList[clickPosition].macAddress
                            val result = mproRepository.resetAllSettingByDevice(macAddress)

                            _fwUpdateData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                AppLogger.d(logTag, "resetAllSettingByDevice success")
                            }
                        }

                        else -> {}
                    }
                }

                "AIR" -> {
                    val airRepository = AirApiRepository(application)

                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            val result = airRepository.resetAll()
                            _resetData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                sharedPreferencesRepository.ssidNotificationContent =
                                    application.getString(StringResourceIds.notification_wait_message)

                                clearSavedLoginInfo()
                            }
                        }

                        "Agent" -> {
                            // Same request shape and the same cookie and session-key handling as
                            // the AIR Agent reboot above.
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("devMac", telvetorDeviceList[clickPosition].macAddress)

                            val result = airRepository.resetOne(jsonObject)
                            _fwUpdateData.value = Handle(result)
                            if (result is ApiResult.Success<*>) {
                                val headers = result.header.values("Set-Cookie")
                                val setCookieValue = headers.getOrNull(0)

                                setCookieValue?.let {
                                    val cookie = it.substringBefore(";")
                                    sharedPreferencesRepository.cookie = cookie
                                }

                                val airResultInfo = result.data as? AirResultInfo
                                airResultInfo?.let {
                                    val sessionKey = it.sessionkey
                                    sharedPreferencesRepository.sessionKey = sessionKey
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

    // 5-5. Post the end devices connected to the selected device
    fun getConnectedDeviceList(
        clickPosition: Int
    ): Job =
        viewModelScope.launch {
            // Both lists are read fresh from shared preferences on every call, so the result
            // reflects whatever was last stored there.
            val telvetorDeviceList =
                parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)
            val endDeviceList = parseEndDeviceInfoList(sharedPreferencesRepository.endDeviceList)
            when (modelType) {
                "MPRO" -> {
                    var connectedDeviceList: List<EndDeviceInfo> = mutableListOf()
                    when (telvetorDeviceList[clickPosition].deviceRole) {
                        "Controller" -> {
                            // filter controller mac address
                            _connectedDeviceListData.value = Handle(
                                endDeviceList.filter {
                                    // MPRO controllers match on the MAC stored in shared
                                    // preferences, not on the clicked entry's MAC; ignoreCase lets
                                    // "AA:BB" match "aa:bb".
                                    it.parentMAC.equals(
                                        sharedPreferencesRepository.macAddress,
                                        ignoreCase = true
                                    )
                                }.sortedBy { it.currentHostName }.sortedBy { it.hostName }
                            )
                            // sortedBy is stable, so the second sort sets the order and the first
                            // only breaks ties by currentHostName. For example, (hostName,
                            // currentHostName) pairs (b,x), (a,z), (a,y) end up as (a,y), (a,z),
                            // (b,x).
                            connectedDeviceList =
                                endDeviceList.filter {
                                    it.parentMAC.equals(
                                        sharedPreferencesRepository.macAddress,
                                        ignoreCase = true
                                    )
                                }.sortedBy { it.currentHostName }.sortedBy { it.hostName }

                        }

                        "L2Device" -> {
                            // filter agent mac address
                            _connectedDeviceListData.value = Handle(
                                endDeviceList.filter {
                                    // Extenders match end devices whose parentMAC equals the
                                    // clicked device's MAC, again ignoring case.
                                    it.parentMAC.equals(
                                        telvetorDeviceList[clickPosition].macAddress,
                                        ignoreCase = true
                                    )
                                }.sortedBy { it.currentHostName }.sortedBy { it.hostName }
                            )
                            connectedDeviceList =
                                endDeviceList.filter {
                                    it.parentMAC.equals(
                                        telvetorDeviceList[clickPosition].macAddress,
                                        ignoreCase = true
                                    )
                                }.sortedBy { it.currentHostName }.sortedBy { it.hostName }
                        }

                        else -> {}
                    }
                    // Observers receive the sorted list first and then this same sorted filtered
                    // list, which is the value left in the LiveData. An unknown role posts the
                    // empty initial list.
                    _connectedDeviceListData.value = Handle(connectedDeviceList)
                }

                "AIR" -> {
                    // AIR posts once per call and does not sort the list. When both mesh flags are
                    // set, it filters by the clicked device's MAC.
                    if (sharedPreferencesRepository.supportMesh && sharedPreferencesRepository.easyMesh) {
                        _connectedDeviceListData.value = Handle(
                            endDeviceList.filter {
                                it.parentMAC.equals(
                                    telvetorDeviceList[clickPosition].macAddress,
                                    ignoreCase = true
                                )
                            }
                        )
                    } else {
                        // Without both mesh flags, every stored end device is posted, whichever
                        // device was clicked.
                        _connectedDeviceListData.value = Handle(endDeviceList)
                    }
                }
            }
        }

    // 5-6. Mobile signal value, AIR only
    fun getRSRP(): Job =
        viewModelScope.launch {
            // Does nothing for MPRO. The two requests run in order, and the second runs only after
            // the first succeeds; each result is posted on deviceList, so observers may see two
            // values per call.
            if (modelType == "AIR") {
                val airRepository = AirApiRepository(application)

                val result = airRepository.getCellWanSIM()
                _deviceListData.value = Handle(result)
                if (result is ApiResult.Success<*>) {
                    // A hard cast, so success data of any other type throws ClassCastException
                    // inside the coroutine; the cast at the second step works the same way.
                    val airCellWanSIMInfo = (result.data) as AirCellWanSIMInfo

                    val resultCellWan = airRepository.getCellWanStatus()
                    _deviceListData.value = Handle(resultCellWan)
                    if (resultCellWan is ApiResult.Success<*>) {
                        val airCellWanInfo = (resultCellWan.data) as AirCellWanInfo
                        // Signal status from both the SIM info and the cellular WAN status
                        val signalStatus = AppUtil.getSignalStatus(
                            airCellWanSIMInfo,
                            airCellWanInfo
                        )
                        // Only the signalValue of the combined status reaches the screen, on rsrp;
                        // nothing is posted there if either request fails.
                        _rsrpData.value = Handle(signalStatus.signalValue)
                    }
                }
            }
        }

}
