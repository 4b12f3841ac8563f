/*
 * Builds the list of home-network devices for the saved model type ("MPRO" or "AIR") and runs
 * reboot and reset requests for that type. Each private MutableLiveData has a read-only LiveData
 * twin that the UI observes. getTelvetorDeviceInfoList calls one repository in a fixed order and
 * fills a single controller TelvetorDeviceInfo step by step. It then appends the extenders, saves
 * the list as JSON in shared preferences and posts it. reboot and reset post their outcomes on
 * their own streams and store a waiting notification text on success. An AIR reset also deletes
 * the first saved login entry from the database.
 */
package com.telvetor.zyxelone.viewModel.more.zyxeldevice

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.common.SignalStatus
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class TelvetorDeviceListViewModel(private val application: Application) : BaseViewModel(application) {
    /**
     * Every AppLogger call in this class passes this value as its log tag.
     */
    private val tag = "TelvetorDevicesViewModel"

    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val databaseDeviceInfoRepository = DatabaseDeviceInfoRepository(application)

    /**
     * Read once when the view model is created. getTelvetorDeviceInfoList, reboot and reset branch
     * on this captured value, so a model type saved later is not seen by them. With any value
     * other than "MPRO" or "AIR", those three methods post nothing.
     */
    private val modelType = sharedPreferencesRepository.modelType

    /**
     * Set after each repository call in getTelvetorDeviceInfoList, on success as well as on error.
     * The last value therefore tells which step ran last, or which error stopped the run.
     */
    private val apiResultData = MutableLiveData<Handle<ApiResult<*>>>()
    val apiResult: LiveData<Handle<ApiResult<*>>> = apiResultData

    /**
     * Only reboot writes here, once per call, with either the Success or the Error from the
     * repository.
     */
    private val rebootResultData = MutableLiveData<Handle<ApiResult<*>>>()
    val rebootResult: LiveData<Handle<ApiResult<*>>> = rebootResultData

    /**
     * Only reset writes here, once per call, with either the Success or the Error from the
     * repository.
     */
    private val resetResultData = MutableLiveData<Handle<ApiResult<*>>>()
    val resetResult: LiveData<Handle<ApiResult<*>>> = resetResultData

    /**
     * Set only when a list build finishes. Element 0 is the controller and extenders follow in the
     * order the API returned them.
     */
    private val telvetorDeviceListData = MutableLiveData<Handle<List<TelvetorDeviceInfo>>>()
    val telvetorDeviceList: LiveData<Handle<List<TelvetorDeviceInfo>>> = telvetorDeviceListData

    /**
     * Filled by getDeviceModelType with a fresh read of the preference, not with the modelType
     * captured at construction.
     */
    private val modelTypeData = MutableLiveData<Handle<String>>()
    val modelTypeLiveData: LiveData<Handle<String>> = modelTypeData

    /**
     * Builds the device list for the saved model type. The controller is always element 0 and
     * extenders follow. Each step posts its own result on apiResult. The first Error is posted and
     * ends the run, so telvetorDeviceList receives nothing and the saved list keeps its earlier
     * value.
     */
    fun getTelvetorDeviceInfoList() = viewModelScope.launch {

        // The comparison is exact and case-sensitive, so "mpro" matches neither branch and the
        // method posts nothing.
        if(modelType == "MPRO") {
            //MPRO
            val tempList : ArrayList<TelvetorDeviceInfo> = ArrayList()
            // A new repository is created for each run; nothing from it is kept between calls.
            val mproApiRepository = MproApiRepository(application)
            // Holds the parsed gateway entries. It is read again in the extender loop for the
            // parent MAC, so when no gateway list is stored it stays empty and every extender gets
            // an empty parent MAC.
            val tempStringList : ArrayList<MproGatewayInfo> = ArrayList<MproGatewayInfo>()
            // Stays a default TelvetorDeviceInfo when the stored gateway list is empty or parses
            // to no entries; that default entry is still added as element 0.
            var controllerInfo = TelvetorDeviceInfo()

            //Gateway
            if(sharedPreferencesRepository.gatewayList != ""){
                // Logs the raw stored JSON before parsing.
                AppLogger.d(tag, "gatewayList:"+sharedPreferencesRepository.gatewayList)
                var gatewayList = sharedPreferencesRepository.gatewayList
                // The stored string must be a JSON array of MproGatewayInfo. Only the first
                // element is used, as the controller.
                tempStringList.addAll(Gson().fromJson(gatewayList,Array<MproGatewayInfo>::class.java).toList())

                if(tempStringList.size > 0) {

                    // Both hostName and model come from the gateway's modelName, so the two fields
                    // start out equal.
                    val hostName = tempStringList[0].modelName
                    val model = tempStringList[0].modelName
                    val ipAddress = tempStringList[0].IP
                    val macAddress = tempStringList[0].MAC
                    val softwareVersion = tempStringList[0].softwareVersion

                    // Only the base fields are set here. The calls below add currentHostName, the
                    // online or offline state, uptime and, when enabled, the LED state to this
                    // same object.
                    controllerInfo = TelvetorDeviceInfo(
                        hostName = hostName,
                        model = model,
                        IPAddress = ipAddress,
                        macAddress = macAddress,
                        firmwareVersion = softwareVersion,
                        deviceRole = "Controller",
                        parentMAC = ""
                    )

                    //save mac address to sharedPreferences
                    sharedPreferencesRepository.macAddress = tempStringList[0].MAC

                    //SystemInfo
                    when (val result = mproApiRepository.getSystemInfo()) {
                        is ApiResult.Success -> {
                            // The Success is posted before its data is read, so an observer sees
                            // each step as it completes.
                            apiResultData.value = Handle(result)
                            result.data.let {
                                AppLogger.d(tag, "systemInfoResult data: $it")
                                // currentHostName takes the device-reported host name, while
                                // hostName keeps the model name.
                                controllerInfo.currentHostName = result.data.Object.HostName
                            }
                        }
                        is ApiResult.Error -> {
                            apiResultData.value = Handle(result)
                            return@launch
                        }
                    }

                    //WAN
                    when (val result = mproApiRepository.getWanInfo()) {
                        is ApiResult.Success -> {
                            apiResultData.value = Handle(result)
                            result.data.let {
                                // The match is exact and case-sensitive. "Enable" gives the online
                                // image and text; anything else, such as "Disable" or "enable",
                                // gives offline. The band field holds this status text, not a
                                // radio band.
                                val band = if(result.data.Object.Status.equals("Enable")){
                                    controllerInfo.signalImage = AppConfig.ANALY_SIGN_IMG.ONLINE
                                    application.getString(R.string.signal_result_online)
                                }else{
                                    controllerInfo.signalImage = AppConfig.ANALY_SIGN_IMG.OFFLINE
                                    application.getString(R.string.signal_result_offline)
                                }
                                controllerInfo.band = band
                            }
                        }
                        is ApiResult.Error -> {
                            apiResultData.value = Handle(result)
                            return@launch
                        }
                    }


                    //UpTime(TelvetorDevice)
                    when (val result = mproApiRepository.getDeviceInfo()) {
                        is ApiResult.Success -> {
                            apiResultData.value = Handle(result)
                            result.data.let {
                                // Converts the reported UpTime to Long for the uptime field.
                                controllerInfo.uptime = result.data.Object.UpTime.toLong()
                            }
                        }
                        is ApiResult.Error -> {
                            apiResultData.value = Handle(result)
                            return@launch
                        }
                    }

                    //Check LED Control status
                    val featureList = parseFeatureList(sharedPreferencesRepository.featureList)

                    // The LED state is queried only when this flag is set. When the saved feature
                    // list is empty, parseFeatureList returns a default FeatureListInfo, and its
                    // default decides the flag.
                    if(featureList.APPUICustomList.LED_Control) {
                        when (val result = mproApiRepository.getLEDStatus()) {
                            is ApiResult.Success -> {
                                apiResultData.value = Handle(result)
                                result.data.let {
                                    AppLogger.d(tag, "ledStatusResult data: $it")
                                    controllerInfo.ledControlEnable = result.data.Object.Enable
                                }
                            }
                            is ApiResult.Error -> {
                                apiResultData.value = Handle(result)
                                return@launch
                            }
                        }
                    }
                }
            }

            // Added before the hosts call, so the controller is always element 0, even when no
            // gateway was stored and it is a default entry.
            tempList.add(controllerInfo)

            //Extender
            when (val result = mproApiRepository.getDeviceHostsInfo()) {
                is ApiResult.Success -> {
                    // Posted before the hosts are filtered; the list itself is posted only after
                    // the rename step also succeeds.
                    apiResultData.value = Handle(result)
                    result.data.let {
                        // A host becomes an extender only if its name is neither "N/A" nor empty,
                        // it is Active, and its capability type equals "L2Device" exactly. For
                        // example, an active "L2Device" named "N/A" is skipped.
                        for (host in result.data.Object) {
                            if (host.HostName != "N/A" &&
                                host.HostName != "" &&
                                host.Active &&
                                host.X_TELVETOR_CapabilityType.equals("L2Device")) {

                                //GET MAC Gateway
                                val parentDeviceMac = tempStringList.getOrNull(0)?.MAC ?: ""
                                // Raw neighbour value. The check below decides whether it is used
                                // as the parent MAC.
                                val rawNeighbor = host.X_TELVETOR_Neighbor

                                // The neighbour MAC is used as parent only when it names some
                                // other device. Placeholders ("", "n/a", "null", "unknown",
                                // "gateway", in any case) and the gateway's own MAC all fall back
                                // to the gateway MAC, which is empty when no gateway is stored.
                                // For example, a neighbour of "N/A" gives the gateway MAC
                                // as parent.
                                val parentMAC =
                                    if (!rawNeighbor.equals("", true) &&
                                        !rawNeighbor.equals("n/a", true) &&
                                        !rawNeighbor.equals("null", true) &&
                                        !rawNeighbor.equals("unknown", true) &&
                                        !rawNeighbor.equals("gateway", true) &&
                                        !rawNeighbor.equals(parentDeviceMac, true))
                                    rawNeighbor
                                else parentDeviceMac


                                // As for the controller, hostName and model both take the host's
                                // name.
                                val hostName = host.HostName
                                val model = host.HostName
                                val ipAddress = host.IPAddress
                                val macAddress = host.PhysAddress
                                val softwareVersion = host.X_TELVETOR_SoftwareVersion
                                // An Ethernet backhaul has no radio reading, so it shows "N/A".
                                // Otherwise the numeric RSSI is shown as text, for example -60
                                // becomes "-60".
                                val bhRSSI : String = if(host.X_TELVETOR_ConnectionType == "Ethernet"){
                                    "N/A"
                                }else{host.X_TELVETOR_RSSI.toString()}

                                // Only "Good" and "Weak" are mapped by name. Any other status,
                                // including an empty one, gives TOO_CLOSE.
                                val signalResult = when (host.X_TELVETOR_RSSI_STAT) {
                                    "Good" -> AppConfig.EXTENDER_RSSI_RESULT.GOOD
                                    "Weak" -> AppConfig.EXTENDER_RSSI_RESULT.TOO_FAR
                                    else -> AppConfig.EXTENDER_RSSI_RESULT.TOO_CLOSE
                                }

                                // Must follow the same three cases as signalResult so that the
                                // text and the image agree. For example, "Weak" gives TOO_FAR with
                                // the weak wording.
                                val signalStatusWording = when (host.X_TELVETOR_RSSI_STAT) {
                                    "Good" -> application.getString(
                                        R.string.my_telvetor_devices_list_extender_signal_status_good)
                                    "Weak" -> application.getString(
                                        R.string.my_telvetor_devices_list_extender_signal_status_weak)
                                    else -> application.getString(
                                        R.string.my_telvetor_devices_list_extender_signal_status_too_close)
                                }

                                val uptime = host.X_TELVETOR_UpTime
                                // For example, a PhyRate of 866 gives "866Mbps". The AIR branch
                                // stores its link rate without this suffix.
                                val linkRate = "${host.X_TELVETOR_PhyRate}Mbps"
                                val bhLink = host.X_TELVETOR_ConnectionType

                                // MPRO extenders are given the role "L2Device", while AIR
                                // extenders use "Agent".
                                val extenderItem = TelvetorDeviceInfo(
                                    hostName = hostName,
                                    model = model,
                                    uptime = uptime,
                                    IPAddress = ipAddress,
                                    macAddress = macAddress,
                                    firmwareVersion = softwareVersion,
                                    deviceRole = "L2Device",
                                    band = signalStatusWording,
                                    RSSIResultImage = signalResult,
                                    RSSI = bhRSSI,
                                    linkRate = linkRate,
                                    connectType = bhLink,
                                    parentMAC = parentMAC
                                )
                                tempList.add(extenderItem)
                            }
                        }

                        // Runs only after the hosts call succeeded. An error here also ends the
                        // run before the list is saved or posted, so both the saved and the posted
                        // list keep their earlier values.
                        when (val changeIconNameInfoResult = mproApiRepository.getChangeIconNameInfo()) {
                            is ApiResult.Success -> {
                                apiResultData.value = Handle(changeIconNameInfoResult)
                                val changeIconNameInfoList = changeIconNameInfoResult.data.Object
                                // Each rename entry sets currentHostName on the first device whose
                                // MAC matches, ignoring case. The controller can match too.
                                // Entries whose MAC is not in the list are ignored, and when one
                                // MAC appears twice in the list, only the first device is updated.
                                for (i in changeIconNameInfoList) {
                                    //Check if macAddress exists in tempList
                                    val tempListItem =
                                        tempList.firstOrNull { it.macAddress.equals(
                                            i.MacAddress,
                                            ignoreCase = true
                                        ) }

                                    if (tempListItem != null) {
                                        tempListItem.currentHostName = i.HostName
                                    }
                                }

                                AppLogger.d(tag, "extenderList size:" + tempList.size + ", data: $tempList")
                                // The list is saved before it is posted, so an observer that reads
                                // the preference when notified sees the new list.
                                sharedPreferencesRepository.telvetorDeviceList = Gson().toJson(tempList)
                                telvetorDeviceListData.value = Handle(tempList)
                            }

                            is ApiResult.Error -> {
                                apiResultData.value = Handle(changeIconNameInfoResult)
                                return@launch
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    apiResultData.value = Handle(result)
                    return@launch
                }
            }
        }
        // AIR
        else if(modelType == "AIR") {
            // AIR gathers the controller from five calls, plus a SIM call when the internet is up,
            // and then optionally adds mesh agents.
            val airApiRepository = AirApiRepository(application)
            val tempList : ArrayList<TelvetorDeviceInfo> = ArrayList()

            // Starts as a default SignalStatus. Its band, image and signalValue are copied onto
            // the controller after the cell WAN steps.
            var signalStatus = SignalStatus()
            // Becomes true only when the first LAN host entry reports wanStatus 1 together with a
            // non-empty wanType.
            var isInternetWorking = false

            // Controller info
            lateinit var controllerInfo: TelvetorDeviceInfo

            // This is the only place where the lateinit controllerInfo is set. Its Error case
            // returns at once, so no later step reads controllerInfo uninitialised.
            when (val result = airApiRepository.getBasicInformation()) {
                is ApiResult.Success -> {
                    apiResultData.value = Handle(result)
                    result.data.let {

                        val firmwareVersion = result.data.SoftwareVersion
                        val model = result.data.ModelName
                        // The NR5307 model shows the localized controller name; any other model
                        // shows its model name.
                        val hostName = if (result.data.ModelName == AppConfig.AirDeviceModel.NR5307.model) {
                            application.getString(R.string.odido_controller)
                        } else {
                            result.data.ModelName
                        }


                        // The first four arguments are positional, so which field each one fills
                        // depends on the order of TelvetorDeviceInfo's constructor parameters.
                        // Reordering those parameters would silently move these values.
                        controllerInfo = TelvetorDeviceInfo(
                            "N/A",
                            "",
                            model,
                            hostName,
                            firmwareVersion = firmwareVersion,
                            deviceRole = "Controller",
                            parentMAC = ""
                        )

                        // Logged only after the controller entry has been built.
                        AppLogger.d(tag, "ApiResult Success data: $it")
                    }
                }
                is ApiResult.Error -> {
                    apiResultData.value = Handle(result)
                    return@launch
                }
            }

            // Only the first status object is used. Uptime is set from it, and the MAC is taken
            // only from the interface whose IpIfacePath is "IP.Interface.1". With no such
            // interface, macAddress keeps the value it was given at construction.
            when (val result = airApiRepository.getStatus()) {
                is ApiResult.Success -> {
                    apiResultData.value = Handle(result)
                    result.data.let {
                        result.data.Object.firstOrNull()?.let { obj ->
                            controllerInfo.uptime = obj.DeviceInfo.UpTime.toLong()
                            obj.WanLanInfo
                                .firstOrNull { it.IpIfacePath == "IP.Interface.1"}
                                ?.let { wanLanInfo ->
                                    controllerInfo.macAddress = wanLanInfo.MACAddress.toString()
                                    // This saved MAC can be replaced later by the mesh topology's
                                    // controller MAC.
                                    sharedPreferencesRepository.macAddress = controllerInfo.macAddress
                                    AppLogger.d(tag,"controllerInfo.MacAddress:${controllerInfo.macAddress}")
                                }
                        }
                    }
                }
                is ApiResult.Error -> {
                    apiResultData.value = Handle(result)
                    return@launch
                }
            }

            when (val snmpResult = airApiRepository.getSNMP()) {
                is ApiResult.Success -> {
                    apiResultData.value = Handle(snmpResult)
                    snmpResult.data.let {
                        AppLogger.d(tag, "snmpResult data: $it")
                        // Overrides the host name chosen from basic information. NR5307 gives the
                        // localized name, another non-null name is used as it is, and a missing
                        // first entry falls back to the model.
                        controllerInfo.hostName = when (snmpResult.data.Object.getOrNull(0)?.HostName) {
                            AppConfig.AirDeviceModel.NR5307.model -> {
                                application.getString(R.string.odido_controller)
                            }
                            else -> {
                                snmpResult.data.Object.getOrNull(0)?.HostName ?: controllerInfo.model
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    apiResultData.value = Handle(snmpResult)
                    return@launch
                }
            }

            // This call only sets isInternetWorking. An empty host list leaves it false.
            when (val landHostResult = airApiRepository.getLanHosts()) {
                is ApiResult.Success -> {
                    apiResultData.value = Handle(landHostResult)
                    landHostResult.data.let {
                        if (landHostResult.data.Object.isNotEmpty()){
                            // For example, wanStatus 1 with an empty wanType still gives false,
                            // and so does wanStatus 0 with wanType "DHCP".
                            isInternetWorking = landHostResult.data.Object[0].let { obj ->
                                (obj.wanInfo.wanStatus == 1 && obj.wanInfo.wanType.isNotEmpty())
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    apiResultData.value = Handle(landHostResult)
                    return@launch
                }
            }

            // The IMEI and operator are set here, and the signal state is decided from this data.
            when (val cellWanStatus = airApiRepository.getCellWanStatus()) {
                is ApiResult.Success -> {
                    apiResultData.value = Handle(cellWanStatus)
                    cellWanStatus.data.let { cellWanInfo ->
                        controllerInfo.IMEI = cellWanInfo.Object.firstOrNull()?.INTF_IMEI ?: ""
                        // Takes the second "_"-separated part. For example, "ab_cd_ef" gives "cd",
                        // and a value without "_" gives "".
                        controllerInfo.operator = cellWanInfo.Object
                            .firstOrNull()?.INTF_Network_In_Use
                            ?.split("_")?.getOrNull(1) ?: ""

                        // The SIM status is requested only when the WAN is up. An error from it
                        // ends the run like any other step.
                        if(isInternetWorking){
                            when (val cellWanSimStatus = airApiRepository.getCellWanSIM()) {
                                is ApiResult.Success -> {
                                    apiResultData.value = Handle(cellWanSimStatus)
                                    cellWanSimStatus.data.let {
                                        // This point is reached only when the LAN host data showed
                                        // a working WAN. So a NOCONNECT result is shown with the
                                        // online image and text, while its signalValue stays as
                                        // AppUtil computed it.
                                        signalStatus = AppUtil.getSignalStatus(cellWanSimStatus.data, cellWanStatus.data)
                                        if (signalStatus.wording == AppConfig.ANALY_SIGN_WORD.NOCONNECT) {
                                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.ONLINE
                                            signalStatus.band = application.getString(R.string.signal_result_online)
                                        }
                                    }
                                }

                                is ApiResult.Error -> {
                                    apiResultData.value = Handle(cellWanSimStatus)
                                    return@launch
                                }
                            }
                        }else{
                            // With the WAN down, the SIM is not queried, and signalValue keeps its
                            // default from SignalStatus.
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.OFFLINE
                            signalStatus.band = application.getString(R.string.signal_result_offline)
                        }

                    }
                }
                is ApiResult.Error -> {
                    apiResultData.value = Handle(cellWanStatus)
                    return@launch
                }
            }

            // Copies the decided signal state onto the controller before it is added to the list.
            controllerInfo.band = signalStatus.band
            controllerInfo.signalImage = signalStatus.image
            controllerInfo.signalValue = signalStatus.signalValue
            controllerInfo.deviceRole = "Controller"
            // Added before any mesh agents, so the controller is element 0 here too.
            tempList.add(controllerInfo)

            //Extender List
            if(sharedPreferencesRepository.supportMesh && sharedPreferencesRepository.easyMesh){

                // An error here ends the run, even though the controller entry is already built.
                when (val easyMeshTopologyResult = airApiRepository.getWifiEasyMeshTopology()) {
                    is ApiResult.Success -> {
                        apiResultData.value = Handle(easyMeshTopologyResult)
                        easyMeshTopologyResult.data.let { easyMeshData ->
                            easyMeshData.Object.getOrNull(0)?.let { wifiEasyMesh ->
                                wifiEasyMesh.Topology?.find { macTop ->
                                    macTop.DeviceRole == "Controller"
                                }?.let { controller ->
                                    tempList[0].macAddress = controller.AL_MAC
                                    // The mesh controller's AL_MAC replaces both the list's
                                    // controller MAC and the saved MAC that were set from
                                    // getStatus.
                                    sharedPreferencesRepository.macAddress = controller.AL_MAC
                                }
                            }

                            // Each "Agent" topology entry becomes an extender appended in topology
                            // order. Entries with any other role are skipped.
                            easyMeshTopologyResult.data.Object.getOrNull(0)?.Topology
                                ?.filter { it.DeviceRole == "Agent" }
                                ?.map { topology ->
                                    val hostName = AppUtil.resolveHostName(topology.curHostName, topology.HostName, application)
                                    // Falls back to "Unknown" when the topology HostName is empty.
                                    val model = topology.HostName.ifEmpty { "Unknown" }
                                    val ipAddress = topology.IPAddress
                                    val macAddress = topology.AL_MAC
                                    val firmwareVersion = topology.FirmwareVersion
                                    // Every agent gets the same localized label as its
                                    // currentHostName. Unlike MPRO, this branch has no rename
                                    // lookup that could change it.
                                    val currentHostName = application.getString(R.string.odido_agent)
                                    // An Ethernet backhaul shows "N/A"; otherwise the raw RSSI
                                    // text is kept as it is.
                                    val signalValue = if (topology.BH_Medium == "Ethernet") {
                                        "N/A"
                                    }else {
                                        topology.RSSI
                                    }
                                    val deviceRole = "Agent"

                                    // The wording and signalResult below use the same test, so the
                                    // text and the image agree.
                                    val signalStatusWording = if (topology.BH_Medium == "Ethernet") {
                                        application.getString(R.string.my_telvetor_devices_list_extender_signal_status_good)
                                    } else {
                                        // The RSSI text is parsed as an Int, and an unparsable
                                        // value counts as 0. For example, "-80" gives too far,
                                        // while "-78", "-50" or "" give good.
                                        if ((topology.RSSI.toIntOrNull() ?: 0) < -78){
                                            application.getString(R.string.my_telvetor_devices_list_extender_signal_status_too_far)
                                        }else{
                                            application.getString(R.string.my_telvetor_devices_list_extender_signal_status_good)
                                        }
                                    }

                                    // Uses the same -78 test: a wireless agent below it gets
                                    // TOO_FAR, and all other cases get GOOD.
                                    val signalResult = if (topology.BH_Medium == "Ethernet") {
                                        AppConfig.EXTENDER_RSSI_RESULT.GOOD
                                    } else {
                                        if ((topology.RSSI.toIntOrNull() ?: 0) < -78){
                                            AppConfig.EXTENDER_RSSI_RESULT.TOO_FAR
                                        }else{
                                            AppConfig.EXTENDER_RSSI_RESULT.GOOD
                                        }
                                    }

                                    // Every agent reuses the controller's operator, which was
                                    // taken from the cell WAN data.
                                    val operator = controllerInfo.operator

                                    // Converts the topology UpTime to Long for the uptime field.
                                    val uptime = topology.UpTime.toLong()
                                    // Ethernet shows "N/A"; otherwise the link rate is shown as
                                    // plain text with no unit.
                                    val linkRate = if (topology.BH_Medium == "Ethernet") {
                                        "N/A"
                                    }else{
                                        topology.Linkrate.toString()
                                    }

                                    val bhLink = topology.BH_Medium

                                    // Taken as reported. The placeholder check used for MPRO
                                    // neighbours is not applied here.
                                    val parentMAC = topology.ParentMAC

                                    // The first eight arguments are positional, so they depend on
                                    // the order of the constructor's parameters. A VendorClassID
                                    // of "*" is stored as "".
                                    val extenderItem = TelvetorDeviceInfo(
                                        model,
                                        hostName,
                                        if (topology.VendorClassID == "*") "" else topology.VendorClassID,
                                        currentHostName,
                                        uptime,
                                        operator,
                                        ipAddress,
                                        macAddress,
                                        firmwareVersion = firmwareVersion,
                                        deviceRole = deviceRole,
                                        band = signalStatusWording,
                                        RSSIResultImage = signalResult,
                                        RSSI = signalValue,
                                        linkRate = linkRate,
                                        connectType = bhLink,
                                        parentMAC = parentMAC
                                    )
                                    tempList.add(extenderItem)
                                }
                        }
                    }
                    is ApiResult.Error -> {
                        apiResultData.value = Handle(easyMeshTopologyResult)
                        return@launch
                    }
                }
            }

            // Logs the size and contents of the finished list before it is saved.
            AppLogger.d(tag, "extenderList size:" + tempList.size + ", data: ${tempList}")
            // The list is saved before it is posted, as in the MPRO branch.
            sharedPreferencesRepository.telvetorDeviceList = Gson().toJson(tempList)
            telvetorDeviceListData.value = Handle(tempList)
        }
    }

    /**
     * Only the MPRO branch calls this, to decide whether to query the LED status.
     */
    private fun parseFeatureList(jsonString: String): FeatureListInfo {
        return when {
            // Parsing the saved feature list into a FeatureListInfo object using Gson if jsonString is not empty
            jsonString.isNotEmpty() ->
                Gson().fromJson(
                    sharedPreferencesRepository.featureList,
                    FeatureListInfo::class.java
                )
            // Creating a new FeatureListInfo object with default values if jsonString is empty
            else -> FeatureListInfo()
        }
    }

    /**
     * The outcome goes to rebootResult. For other model types nothing is posted.
     */
    fun reboot() = viewModelScope.launch{
        when (modelType) {
            "MPRO" -> {
                val mproApiRepository = MproApiRepository(application)

                // Only a Success stores the waiting notification text; an Error is posted without
                // any other change.
                when (val result = mproApiRepository.rebootAll()) {
                    is ApiResult.Success -> {
                        rebootResultData.value = Handle(result)
                        result.data.let {
                            sharedPreferencesRepository.ssidNotificationContent =
                                application.getString(R.string.notification_wait_message)
                        }
                    }
                    is ApiResult.Error -> {
                        rebootResultData.value = Handle(result)
                    }
                }
            }

            "AIR" -> {
                val airApiRepository = AirApiRepository(application)

                when (val result = airApiRepository.rebootAll()) {
                    is ApiResult.Success -> {
                        rebootResultData.value = Handle(result)
                        result.data.let {
                            sharedPreferencesRepository.ssidNotificationContent =
                                application.getString(R.string.notification_wait_message)
                        }
                    }
                    is ApiResult.Error -> {
                        rebootResultData.value = Handle(result)
                    }
                }
            }
        }
    }

    /**
     * The outcome goes to resetResult. Only an AIR success also clears the saved login.
     */
    fun reset() = viewModelScope.launch{
        when (modelType) {
            "MPRO" -> {
                val mproApiRepository = MproApiRepository(application)

                // Only a Success stores the waiting notification text; an Error is posted without
                // any other change.
                when (val result = mproApiRepository.resetAllSetting()) {
                    is ApiResult.Success -> {
                        resetResultData.value = Handle(result)
                        result.data.let {
                            sharedPreferencesRepository.ssidNotificationContent =
                                application.getString(R.string.notification_wait_message)
                        }
                    }
                    is ApiResult.Error -> {
                        resetResultData.value = Handle(result)
                    }
                }
            }

            "AIR" -> {
                val airApiRepository = AirApiRepository(application)

                when (val result = airApiRepository.resetAll()) {
                    is ApiResult.Success -> {
                        resetResultData.value = Handle(result)
                        result.data.let {
                            sharedPreferencesRepository.ssidNotificationContent =
                                application.getString(R.string.notification_wait_message)
                            // Starts its own coroutine, so the posted reset result does not wait
                            // for the database delete to finish.
                            clearSavedLoginInfo()
                        }
                    }
                    is ApiResult.Error -> {
                        resetResultData.value = Handle(result)
                    }
                }
            }

        }
    }

    // 清除儲存於資料庫的登入資訊
    private fun clearSavedLoginInfo() = viewModelScope.launch {
        //讀取資料庫內是否有儲存的Controller登入資訊
        val databaseDeviceInfoEntity = databaseDeviceInfoRepository.getAll().firstOrNull()
        // Logs the entry that will be deleted, or null when none is saved.
        AppLogger.d(tag,"databaseDeviceInfoEntity:${databaseDeviceInfoEntity}")
        // Only the first saved entry is removed. With no saved entry, nothing happens.
        databaseDeviceInfoEntity?.let {
            databaseDeviceInfoRepository.delete(it)
        }
    }

    /**
     * Reads the preference again, so the value posted here can differ from the modelType captured
     * at construction.
     */
    fun getDeviceModelType() = viewModelScope.launch{
        modelTypeData.value = Handle(sharedPreferencesRepository.modelType)
    }

}
