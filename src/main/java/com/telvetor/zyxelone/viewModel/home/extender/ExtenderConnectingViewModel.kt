/*
 * Runs the steps for pairing a mesh extender over WPS on two router families, picked by the stored
 * model type "MPRO" or "AIR"; for any other value the WPS and detection calls launch but do
 * nothing. resetNewExtender must run before checkExtenderConnectStatus, because detection compares
 * the router's extender list with the snapshot it takes. startWPS triggers pairing, and
 * startGetWPSStatus reports progress through wpsDoneResult. Results leave through private
 * MutableLiveData exposed as read-only LiveData, each value wrapped in Handle. A detected
 * extender's MAC and name go to shared preferences, and its MAC also goes to the paired-extender
 * database.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirWPSStatusInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity
import com.telvetor.zyxelone.model.data.mpro.MProWPSInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfoObject
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabasePairedExtenderInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class ExtenderConnectingViewModel(application: Application): BaseViewModel(application) {
    private val application = application
    private val tag = this::class.java.simpleName

    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val pairedExtenderRepository = DatabasePairedExtenderInfoRepository(application)
    /**
     * Read once when the view model is built, so every branch below follows the model type stored
     * at that moment.
     */
    private val modelType = sharedPreferencesRepository.modelType

    /**
     * MACs of extenders known before pairing; checkExtenderConnectStatus treats only MACs missing
     * from this list as new, so until resetNewExtender runs it is empty and every found extender
     * counts as new.
     */
    private var originExtenderMacList = listOf<String>()
    /**
     * Snapshots the stored current extender list, which may already include an earlier new
     * extender, then clears the saved new-extender MAC and name so they hold only what the next
     * detection writes.
     */
    fun resetNewExtender() {
        //先紀錄原始extender包含新的extender，再移除sharedPreferencesRepository.getNewExtenderMac()
        originExtenderMacList = parseExtenderMacList(sharedPreferencesRepository.currentExtenderMacList)
        sharedPreferencesRepository.newExtenderMac = ""
        sharedPreferencesRepository.newExtenderName = ""
    }

    /**
     * Parses a JSON array of strings with Gson; an empty input skips parsing and returns an empty
     * mutable list, while "[\"A\",\"B\"]" gives [A, B].
     */
    fun parseExtenderMacList(currentExtenderMacString: String): MutableList<String> {
        var currentExtenderMacList = mutableListOf<String>()
        var type = object : TypeToken<List<String>>() {}.type
        if (currentExtenderMacString.isNotEmpty()) {
            currentExtenderMacList = Gson().fromJson(currentExtenderMacString, type)
        }
        return currentExtenderMacList
    }

    /**
     * Each private mutable holder below has a read-only getter for observers, so only this class
     * posts values.
     */
    private val wpsLiveData = MutableLiveData<Handle<ApiResult<*>>>()
    val wpsResult: LiveData<Handle<ApiResult<*>>>
        get() = wpsLiveData
    private val wpsStatusLiveData = MutableLiveData<Handle<ApiResult<*>>>()
    val wpsStatusResult: LiveData<Handle<ApiResult<*>>>
        get() = wpsStatusLiveData
    private val wpsDoneLiveData = MutableLiveData<Handle<Boolean>>()
    val wpsDoneResult: LiveData<Handle<Boolean>>
        get() = wpsDoneLiveData
    private val deviceConnectLiveData = MutableLiveData<Handle<ApiResult<*>>>()
    val deviceConnectResult: LiveData<Handle<ApiResult<*>>>
        get() = deviceConnectLiveData
    private val connectSuccessLiveData = MutableLiveData<Handle<Boolean>>()
    val connectSuccessResult: LiveData<Handle<Boolean>>
        get() = connectSuccessLiveData
    private val connectTypeLiveData = MutableLiveData<Handle<String>>()
    val connectTypeResult: LiveData<Handle<String>>
        get() = connectTypeLiveData

    /**
     * Queries WPS status once and posts the raw result to wpsStatusResult. wpsDoneResult gets true
     * on success, false on a finished failure, and nothing while pairing is still running.
     */
    fun startGetWPSStatus() = viewModelScope.launch {
        if (modelType == "MPRO") {
            val wpsStatusResult = MproApiRepository(application).getWPSStatus()
            wpsStatusLiveData.value = Handle(wpsStatusResult)
            if (wpsStatusResult is ApiResult.Success) {
                var mproWPSInfo = wpsStatusResult.data as MProWPSInfo
                var status = mproWPSInfo.Object.X_TELVETOR_WPSRunningStatus
                AppLogger.log(tag, "MPRO WPS status:" + status)
                // Matching ignores case: a status containing "OK" means success, one containing
                // "Requested" is still pending and posts nothing, and any other text counts as
                // failure.
                if (status.contains("OK", true)) {
                    wpsDoneLiveData.value = Handle(true)
                } else if (!status.contains("Requested",true)) {
                    wpsDoneLiveData.value = Handle(false)
                }
            }
        } else if (modelType == "AIR") {
            val repositoryResult = AirApiRepository(application).getWPSStatus()
            wpsStatusLiveData.value = Handle(repositoryResult)
            if (repositoryResult is ApiResult.Success) {
                val airWPSStatusInfo = repositoryResult.data as AirWPSStatusInfo
                //Check WPS result
                if (airWPSStatusInfo.fhbss == 4) {
                    wpsDoneLiveData.value = Handle(true)
                } else if (airWPSStatusInfo.timeout == 1){
                    wpsDoneLiveData.value = Handle(false)
                }
            }
        }
    }

    /**
     * Starts push-button WPS on the router and posts the result to wpsResult; status has to be
     * queried separately afterwards.
     */
    fun startWPS() = viewModelScope.launch {
        if (modelType == "MPRO") {
            val mproApiRepository = MproApiRepository(application)
            val jsonObject = JsonObject()
            jsonObject.addProperty("X_TelveTor_TriggerWPSPushButton", true)
            val repositoryResult = mproApiRepository.triggerWPS(jsonObject)
            wpsLiveData.value = Handle(repositoryResult)
            if (repositoryResult is ApiResult.Success) {
                var mproOperatorModeInfo = repositoryResult.data as MProWPSInfo
                // The MPRO trigger response carries a session key, which replaces the one kept in
                // shared preferences.
                sharedPreferencesRepository.sessionKey = mproOperatorModeInfo.sessionkey
            }
        } else if (modelType == "AIR") {
            val repositoryResult = AirApiRepository(application).triggerWPS()
            wpsLiveData.value = Handle(repositoryResult)
        }
    }

    /**
     * Inserts a paired-extender row only if no stored row has the same MAC ignoring case, so
     * repeated detections of one extender add a single row.
     */
    suspend fun saveMacToDB(extenderMac: String) {
        //Store into database
        if (pairedExtenderRepository.getAll().any{it.mac.equals(extenderMac, ignoreCase = true)}) {
            return
        }
        val newExtender = DatabasePairedExtenderInfoEntity(mac = extenderMac, other = "")
        pairedExtenderRepository.insert(newExtender)
    }

    /**
     * Lists the extenders the router now reports and subtracts the snapshot from resetNewExtender.
     * When something new appears, it stores that extender's MAC and display name and posts true to
     * connectSuccessResult.
     */
    fun checkExtenderConnectStatus() = viewModelScope.launch {
        if (modelType == "MPRO") {
            val mproApiRepository = MproApiRepository(application)
            //check icon name, return MproChangeIconNameInfoObject(hostName, macAddress)
            val iconNameListInfoObject: List<MproChangeIconNameInfoObject>
            val repositoryResult = mproApiRepository.getChangeIconNameInfo()
            // deviceConnectResult gets both MPRO responses in turn; if the icon-name call fails,
            // it keeps that failure and the method stops.
            deviceConnectLiveData.value = Handle(repositoryResult)
            if (repositoryResult is ApiResult.Success) {
                val mproChangeIconNameInfo = repositoryResult.data as MproChangeIconNameInfo
                iconNameListInfoObject = mproChangeIconNameInfo.Object
            } else {
                return@launch
            }

            //check mac address list, return MproDeviceHostsInfoObject(hostName, physAddress)
            val repositoryResult2 = mproApiRepository.getDeviceHostsInfo()
            deviceConnectLiveData.value = Handle(repositoryResult2)

            if (repositoryResult2 is ApiResult.Success) {
                val mProDeviceHostsInfo = repositoryResult2.data as MproDeviceHostsInfo
                val mProDeviceHostsInfoObject = mProDeviceHostsInfo.Object
                //轉成string,string map
                val hostNameStringsMap = mutableMapOf<String, String>()
                val currentExtenderList = mutableListOf<String>()
                for (hostInfoObject in mProDeviceHostsInfoObject) {
                    // Only active hosts whose name is neither empty nor "N/A" and whose capability
                    // type is "L2Device" count as extenders.
                    if (hostInfoObject.HostName != "N/A" && hostInfoObject.HostName != "" && hostInfoObject.Active && hostInfoObject.X_TELVETOR_CapabilityType == "L2Device") {
                        //Current extender mac list
                        currentExtenderList.add(hostInfoObject.PhysAddress)
                        var iconName = ""
                        for (iconNameObject in iconNameListInfoObject) {
                            if (iconNameObject.MacAddress.equals(hostInfoObject.PhysAddress, true)) {
                                iconName = iconNameObject.HostName
                                break
                            }
                        }
                        // An icon name matched by MAC ignoring case overrides the host name.
                        hostNameStringsMap[hostInfoObject.PhysAddress] = if (iconName.isEmpty()) hostInfoObject.HostName else iconName
                    }
                }
                AppLogger.log(tag, "currentExtenderMacList:" + currentExtenderList)
                AppLogger.log(tag, "originExtenderMacList:" + originExtenderMacList)
                // Detection needs more extenders than before: 3 current against 2 original gives 1
                // and continues, while 2 against 2 gives 0 and returns without posting.
                if ((currentExtenderList.size - originExtenderMacList.size) < 1) {
                    return@launch
                }
                //找除了新加入mac address從原有的mac address table找出來的mac address
                val newExtenderSet = currentExtenderList subtract originExtenderMacList
                val newExtenderList = newExtenderSet.toList()
                if (newExtenderList.isEmpty()) {
                    return@launch
                }else{
                    var newExtenderName = ""
                    // A MAC with no map entry leaves the stored name empty.
                    if (hostNameStringsMap.get(newExtenderList[0]) != null) {
                        hostNameStringsMap.get(newExtenderList[0])?.let {
                            newExtenderName = it
                        }
                    }
                    sharedPreferencesRepository.newExtenderName = newExtenderName
                }

                sharedPreferencesRepository.newExtenderMac = newExtenderList[0]

                AppLogger.log(tag, "new extender MAC:" + newExtenderList[0])
                // saveMacToDB is awaited here, so the preferences and database row are written
                // before connectSuccessResult fires.
                saveMacToDB(newExtenderList[0])

                connectSuccessLiveData.value = Handle(true)
            }
        } else if (modelType == "AIR") {
            // AIR has no icon-name call; extenders come from the EasyMesh topology, and this
            // result is not posted to deviceConnectResult.
            val repositoryResult = AirApiRepository(application).getWifiEasyMeshTopology()
            if (repositoryResult is ApiResult.Success) {
                var topologyInfo = repositoryResult.data as AirWiFiEasyMeshTopologyInfo
                val stringsMap = mutableMapOf<String, String>()
                val currentExtenderList = mutableListOf<String>()
                if (topologyInfo.Object.isNotEmpty()) {
                    // Only the first topology entry is read; an empty list leaves
                    // currentExtenderList empty and the count check returns.
                    val topologyObject = topologyInfo.Object[0]
                    for (topology in topologyObject.Topology) {
                        // Agent nodes count as extenders unless their host name is empty or equals
                        // "Unknown" ignoring case.
                        if (topology.DeviceRole == "Agent" && topology.HostName.isNotEmpty() && topology.HostName != "" && !topology.HostName.equals("Unknown", true)) {
                            currentExtenderList.add(topology.AL_MAC)
                            // The display name comes from AppUtil.resolveHostName, given both
                            // curHostName and HostName.
                            stringsMap[topology.AL_MAC] = AppUtil.resolveHostName(topology.curHostName, topology.HostName, application)
                        }
                    }
                }
                AppLogger.log(tag, "currentExtenderMacList:" + currentExtenderList)
                AppLogger.log(tag, "originExtenderMacList:" + originExtenderMacList)
                // Uses the same count rule, subtraction and first-new-MAC choice as the MPRO
                // branch.
                if ((currentExtenderList.size - originExtenderMacList.size) < 1) {
                    return@launch
                }
                //找除了新加入mac address從原有的mac address table找出來的mac address
                val newExtenderSet = currentExtenderList subtract originExtenderMacList
                val newExtenderList = newExtenderSet.toList()
                if (newExtenderList.isEmpty()) {
                    return@launch
                }else{
                    var newExtenderName = ""
                    if (stringsMap.get(newExtenderList[0]) != null) {
                        stringsMap.get(newExtenderList[0])?.let {
                            newExtenderName = it
                        }
                    }
                    sharedPreferencesRepository.newExtenderName = newExtenderName
                }

                sharedPreferencesRepository.newExtenderMac = newExtenderList[0]

                AppLogger.log(tag, "new extender MAC:" + newExtenderList[0])
                saveMacToDB(newExtenderList[0])

                connectSuccessLiveData.value = Handle(true)
            } else if (repositoryResult is ApiResult.Error) {
                AppLogger.error(tag, "getWifiEasyMeshTopology Error, error code:" + repositoryResult.code +", error message:" + repositoryResult.message)
            }
        }
    }

    fun getExtenderConnectType() = viewModelScope.launch {
        // Posts the connect type stored in shared preferences as it is.
        connectTypeLiveData.value = Handle(sharedPreferencesRepository.extenderConnectType)
    }
}
