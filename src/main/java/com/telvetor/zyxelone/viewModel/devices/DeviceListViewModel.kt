/*
 * Builds, stores and publishes the list of client devices attached to the selected router, for the
 * two model types kept in preferences. loadEndDeviceInfo chains repository calls inside one
 * coroutine, posting every raw result to deviceList. It merges host data, names, block flags,
 * parental-control state and Wi-Fi details into one mutable list, then writes that list to shared
 * preferences as JSON in full, Ethernet-only and non-Ethernet forms before posting it to lanList.
 * searchDevices and loadSelectedDeviceList make no network calls; they read those stored JSON
 * lists back, so they reflect only the last load that reached its end. The selected connection
 * type, kept in preferences and mirrored by connectionType, decides which stored list they use.
 */
package com.telvetor.zyxelone.viewModel.devices

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirLanHostsInfo
import com.telvetor.zyxelone.model.data.air.AirLanMACFilter
import com.telvetor.zyxelone.model.data.air.AirStatusInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiMACFilter
import com.telvetor.zyxelone.model.data.air.AirWiFiMACFilterObject
import com.telvetor.zyxelone.model.data.common.SystemDate
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproSystemDateInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

/**
 * Each repository is built from the Application inside the coroutine that uses it, so this class
 * keeps no network state between loads.
 */
class DeviceListViewModel(application: Application) : BaseViewModel(application) {
    private val application : Application = application
    private val logTag = "DeviceListViewModel"
    private val preferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the ViewModel is created, so a later change to the stored model type is not
     * seen by this instance.
     */
    private val modelType = preferencesRepository.modelType

    /**
     * Receives every intermediate ApiResult, failures included, one per network step of
     * loadEndDeviceInfo. The field is declared nullable but is initialised here and never
     * reassigned, which is why the getters and setters use !!.
     */
    private val deviceListData: MutableLiveData<Handle<ApiResult<*>>>? = MutableLiveData<Handle<ApiResult<*>>>()
    val deviceList: LiveData<Handle<ApiResult<*>>> get() = deviceListData!!

    /**
     * Despite its name, both load branches post the full merged list here, with Ethernet and Wi-Fi
     * entries together.
     */
    private val lanListData: MutableLiveData<Handle<List<EndDeviceInfo>>>? = MutableLiveData<Handle<List<EndDeviceInfo>>>()
    val lanList: LiveData<Handle<List<EndDeviceInfo>>> get() = lanListData!!

    /**
     * Filled by loadSelectedDeviceList with the stored full list narrowed to the selected
     * connection type, which may be Ethernet.
     */
    private val wifiListData: MutableLiveData<Handle<List<EndDeviceInfo>>>? = MutableLiveData<Handle<List<EndDeviceInfo>>>()
    val wifiList: LiveData<Handle<List<EndDeviceInfo>>> get() = wifiListData!!

    /**
     * Replaced on every searchDevices call with the matching subset of the cached list for the
     * current connection type.
     */
    private val searchResultData: MutableLiveData<Handle<List<EndDeviceInfo>>>? = MutableLiveData<Handle<List<EndDeviceInfo>>>()
    val searchResult: LiveData<Handle<List<EndDeviceInfo>>> get() = searchResultData!!

    /**
     * Carries the connection-type string read back from preferences, not the argument passed in.
     */
    private val connectionTypeData: MutableLiveData<Handle<String>>? = MutableLiveData<Handle<String>>()
    val connectionType: LiveData<Handle<String>> get() = connectionTypeData!!

    /**
     * Republishes the stored value without changing it, so an observer can pick up the current
     * selection.
     */
    fun refreshConnectionType() {
        connectionTypeData!!.setValue(Handle(preferencesRepository.selectedDeviceConnectionType))
    }

    fun setConnectionType(connectionType: String) {
        // The value is written first and then read back, so observers receive exactly what the
        // preferences repository returns.
        preferencesRepository.selectedDeviceConnectionType = connectionType
        connectionTypeData!!.setValue(Handle(preferencesRepository.selectedDeviceConnectionType))
    }

    /**
     * Runs synchronously and calls setValue, so it must be called on the main thread. It searches
     * only the JSON lists cached by the last completed loadEndDeviceInfo.
     */
    fun searchDevices(keyWord: String) {
        var endDeviceListJson: String?

        if (preferencesRepository.selectedDeviceConnectionType == "Ethernet") {
            endDeviceListJson = preferencesRepository.endDeviceLanList
        } else {
            endDeviceListJson = preferencesRepository.endDeviceWiFiList
        }

        var endDeviceList: List<EndDeviceInfo>
        // An empty stored string gives an empty list without parsing. A null value from
        // preferences would throw at the !!.
        if (endDeviceListJson!!.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // EndDeviceInfo objects instead of raw maps.
            val type = object : TypeToken<List<EndDeviceInfo>>() {}.type
            endDeviceList = Gson().fromJson<List<EndDeviceInfo>>(endDeviceListJson, type)
        } else {
            endDeviceList = ArrayList<EndDeviceInfo>()
        }

        //match the keyword, ignoring case, against the current host name or else the host name
        val tmp = endDeviceList.filter { display -> (display.currentHostName.length > 0) .let{
            // The user-set name takes priority. For example, with keyword "pad", a device named
            // "Kitchen iPad" matches. A device whose currentHostName is "TV" is excluded even if
            // its hostName contains "pad". An empty keyword matches every device.
            if(it) display.currentHostName.contains(keyWord, true) else
                display.hostName.contains(keyWord, true) }}
        // The filtered list is posted even when it is empty, so observers can show a "no results"
        // state.
        searchResultData!!.setValue(Handle(tmp))
    }

    /**
     * Same parse as in searchDevices: an empty string yields an empty mutable list instead of a
     * Gson call.
     */
    private fun parseEndDeviceInfoList(jsonString: String): List<EndDeviceInfo> {
        if (jsonString.isNotEmpty()) {
            val type = object : TypeToken<List<EndDeviceInfo>>() {}.type
            return Gson().fromJson(jsonString, type)
        } else {
            return ArrayList<EndDeviceInfo>()
        }
    }

    /**
     * Parses the gateway list stored in preferences. An empty string yields an empty list, and the
     * MPRO loop reads the first entry of that list as the gateway.
     */
    private fun parseMproGatewayList(jsonString: String): List<MproGatewayInfo> {
        if (jsonString.isNotEmpty()) {
            val type = object : TypeToken<List<MproGatewayInfo>>() {}.type
            return Gson().fromJson(jsonString, type)
        } else {
            return ArrayList<MproGatewayInfo>()
        }
    }

    //marks the blocked devices, adds unknown blocked ones and returns the blocked MACs joined by ","
    private fun parseAndProcessAirFilterList(wifiFilterInfo: AirWiFiMACFilterObject?,
                                             bandType: String,
                                             endDeviceList: MutableList<EndDeviceInfo>) : String{
        // Only a filter object whose mode equals 1 is processed. A null object or any other mode
        // leaves the device list untouched, and the caller stores an empty string.
        if (wifiFilterInfo == null || wifiFilterInfo.mode != 1){
            return ""
        }

        // An empty list text returns early, so the stored blocked string becomes empty.
        val blockedListRaw = wifiFilterInfo.list.takeIf { it.isNotEmpty() } ?: return ""
        // Hyphens become colons so the entries compare with device MACs. For example,
        // "AA-BB-CC-DD-EE-FF,null,11:22:33:44:55:66" becomes two MACs, with the literal "null"
        // entry dropped.
        val filteredMacList = blockedListRaw
            .replace("-", ":")
            .split(",")
            .filter { it != "null" }

        // The comparison ignores case, and only the first matching device is marked.
        filteredMacList.forEach { macAddress ->
            val device = endDeviceList.firstOrNull { it.macAddress.equals(macAddress, ignoreCase = true) }

            if (device != null) {
                device.blockStatus = true
            } else {
                // The list is changed in place, so later calls on the same list see this entry. A
                // MAC blocked on two bands is added once, with the band of the first call, and the
                // second call only sets its block flag.
                endDeviceList.add(EndDeviceInfo(
                    hostName = "Unknown",
                    currentHostName = "",
                    macAddress = macAddress,
                    blockStatus = true,
                    connectType = bandType
                ))
            }
        }
        // Returns the normalised colon form. In the example above the result is
        // "AA:BB:CC:DD:EE:FF,11:22:33:44:55:66".
        return filteredMacList.joinToString(",")
    }



    /**
     * Runs in viewModelScope, so it stops when the ViewModel is cleared, and the returned Job lets
     * callers join or cancel it. Each step posts its result to deviceList and then returns early
     * on failure. In that case the stored device lists and lanList keep their previous values. A
     * model type other than "MPRO" or "AIR" does nothing.
     */
    fun loadEndDeviceInfo(): Job {
        return viewModelScope.launch {
            // MPRO order: Wi-Fi settings, hosts, icon and name overrides, parental-control status,
            // system time, parental profiles, then storage. Each later step relies on the list
            // built by the hosts step.
            if (modelType == "MPRO") {
                val mproApiRepository = MproApiRepository(application)
                val endDeviceList = ArrayList<EndDeviceInfo>()

                //get mpro wifi setting info
                val mproWiFiSettingInfo = mproApiRepository.getWiFiSettingInfo()
                // The result is posted before its type is checked, so observers see a failure
                // before the coroutine stops.
                deviceListData!!.setValue(Handle(mproWiFiSettingInfo))
                if (mproWiFiSettingInfo is ApiResult.Success) {
                    val mProWiFiSettingInfoObj = mproWiFiSettingInfo.data as MProWiFiSettingInfo
                    // SSID entries 0 and 4 are saved as the 2.4G and 5G main networks; this
                    // requires at least five SSID and AccessPoint entries. This value is written
                    // before the hosts call, so it persists even if a later step fails.
                    preferencesRepository.currentWiFiInfo = Gson().toJson(CurrentWiFiInfo(
                        SSID24G = mProWiFiSettingInfoObj.Object.SSID[0].SSID,
                        Password24G = mProWiFiSettingInfoObj.Object.AccessPoint[0].security.keyPassphrase,
                        SSID5G = mProWiFiSettingInfoObj.Object.SSID[4].SSID,
                        Password5G = mProWiFiSettingInfoObj.Object.AccessPoint[4].security.keyPassphrase,
                    ))

                    //get mpro device hosts info
                    val mproDeviceHostsInfo = mproApiRepository.getDeviceHostsInfo()
                    deviceListData!!.setValue(Handle(mproDeviceHostsInfo))
                    if (mproDeviceHostsInfo is ApiResult.Success) {
                        val mproDeviceHostsInfoObj =
                            mproDeviceHostsInfo.data as MproDeviceHostsInfo
                        // Only active hosts with a real name are kept; a HostName of "N/A" or an
                        // empty one skips the host.
                        mproDeviceHostsInfoObj.Object.forEach { mproHost ->
                            if (!(mproHost.HostName.equals("N/A")
                                        || mproHost.HostName.equals(""))
                                && mproHost.Active
                            ) {
                                var meshNeighbor = ""
                                var wifiBand = ""
                                var wifiChannel = 0
                                var wifiPhyRateMhz = ""
                                var wifiRssi = ""
                                var guestIndex = 0

                                // Requires at least one stored gateway; the first entry supplies
                                // the fallback parent MAC.
                                val gatewayList =
                                    parseMproGatewayList(preferencesRepository.gatewayList)
                                meshNeighbor = mproHost.X_TELVETOR_Neighbor

                                //fall back to the gateway MAC when the neighbor is unknown
                                if (
                                    meshNeighbor.equals("", ignoreCase = true) ||
                                    meshNeighbor.equals("n/a", ignoreCase = true) ||
                                    meshNeighbor.equals("null", ignoreCase = true) ||
                                    meshNeighbor.equals("unknown", ignoreCase = true) ||
                                    meshNeighbor.equals("gateway", ignoreCase = true) ||
                                    meshNeighbor.equals(gatewayList[0].mac, ignoreCase = true)
                                ) {
                                    // For example, a host reporting its neighbor as "N/A" or
                                    // "gateway" gets the first gateway's MAC as parentMAC. A host
                                    // already naming that MAC keeps the same value.
                                    meshNeighbor = gatewayList[0].mac
                                }

                                // Hosts of capability type "L2Device" are left out entirely.
                                if (mproHost.X_TELVETOR_CapabilityType != "L2Device") {
                                    // A connection type that contains neither "Wi-Fi" nor "WiFi"
                                    // (case ignored) is treated as wired, with no SSID, band,
                                    // channel or speed. The raw type string is kept, and the later
                                    // split compares it with "Ethernet" exactly.
                                    if (!mproHost.X_TELVETOR_ConnectionType.contains("Wi-Fi", ignoreCase = true)
                                        && !mproHost.X_TELVETOR_ConnectionType.contains("WiFi", ignoreCase = true)
                                    ) {
                                        endDeviceList.add(
                                            EndDeviceInfo(
                                                hostName = mproHost.HostName,
                                                currentHostName = "",
                                                vendorClassID = "",
                                                userClassID = "",
                                                macAddress = mproHost.PhysAddress,
                                                IPAddress = mproHost.IPAddress,
                                                wifiSSID = "",
                                                wifiBand = "",
                                                wifiChannel = 0,
                                                maxSpeed = "",
                                                RSSI = "",
                                                imageName = "",
                                                blockStatus = false,
                                                wifiMeshRootStatus = false,
                                                index = 0,
                                                connectType = mproHost.X_TELVETOR_ConnectionType,
                                                parentMAC = meshNeighbor
                                            )
                                        )
                                    } else {
                                        // Maps the band code to a label, a channel and an index
                                        // into the SSID array. Despite its name, guestIndex also
                                        // points at main networks. Example: band 2 with a non-zero
                                        // Conn_Guest gives index 5 and the 5G channel. Band 3 is
                                        // labelled "2.4G/5G" but uses the 2.4G channel and SSIDs.
                                        // Unknown codes fall back to 2.4G.
                                        when (mproHost.X_TELVETOR_Band) {
                                            1 -> {
                                                guestIndex = if (mproHost.X_TELVETOR_Conn_Guest == 0) {
                                                    0
                                                } else {
                                                    1
                                                }
                                                wifiBand = "2.4G"
                                                wifiChannel = mproHost.X_TELVETOR_Channel_24G
                                            }

                                            2 -> {
                                                guestIndex = if (mproHost.X_TELVETOR_Conn_Guest == 0) {
                                                    4
                                                } else {
                                                    5
                                                }
                                                wifiBand = "5G"
                                                wifiChannel = mproHost.X_TELVETOR_Channel_5G
                                            }

                                            3 -> {
                                                guestIndex = if (mproHost.X_TELVETOR_Conn_Guest == 0) {
                                                    0
                                                } else {
                                                    1
                                                }
                                                wifiBand = "2.4G/5G"
                                                wifiChannel = mproHost.X_TELVETOR_Channel_24G
                                            }

                                            4 -> {
                                                // Band 4 ignores the guest flag and always uses SSID
                                                // entry 8, which requires at least nine SSID
                                                // entries.
                                                guestIndex = 8
                                                wifiBand = "6G"
                                                wifiChannel = mproHost.X_TELVETOR_Channel_6G
                                            }

                                            else -> {
                                                guestIndex = if (mproHost.X_TELVETOR_Conn_Guest == 0) {
                                                    0
                                                } else {
                                                    1
                                                }
                                                wifiBand = "2.4G"
                                                wifiChannel = mproHost.X_TELVETOR_Channel_24G
                                            }
                                        }

                                        // For example, a PhyRate of 866 becomes "866Mbps"; RSSI is
                                        // kept as the plain number text.
                                        wifiPhyRateMhz =
                                            mproHost.X_TELVETOR_PhyRate.toString() + "Mbps"
                                        wifiRssi = mproHost.X_TELVETOR_RSSI.toString()

                                        endDeviceList.add(
                                            EndDeviceInfo(
                                                hostName = mproHost.HostName,
                                                currentHostName = "",
                                                vendorClassID = "",
                                                userClassID = "",
                                                macAddress = mproHost.PhysAddress,
                                                IPAddress = mproHost.IPAddress,
                                                wifiSSID = mProWiFiSettingInfoObj.Object.SSID[guestIndex].SSID,
                                                wifiBand = wifiBand,
                                                wifiChannel = wifiChannel,
                                                maxSpeed = wifiPhyRateMhz,
                                                RSSI = wifiRssi,
                                                imageName = "",
                                                blockStatus = false,
                                                wifiMeshRootStatus = false,
                                                index = 0,
                                                connectType = mproHost.X_TELVETOR_ConnectionType,
                                                parentMAC = meshNeighbor
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // A failed hosts call stops the load after currentWiFiInfo was already
                        // saved, so the stored device lists keep their previous values.
                        return@launch
                    }
                } else {
                    return@launch
                }

                //get mpro change icon name info
                val mproChangeIconNameInfo = mproApiRepository.getChangeIconNameInfo()
                deviceListData!!.setValue(Handle(mproChangeIconNameInfo))
                if (mproChangeIconNameInfo is ApiResult.Success) {
                    val mproChangeIconNameInfoObj =
                        mproChangeIconNameInfo.data as MproChangeIconNameInfo
                    // Overrides are matched to devices by MAC, ignoring case. Overrides for MACs
                    // not in the list are ignored, and Internet_Blocking_Enable becomes the
                    // device's blockStatus.
                    mproChangeIconNameInfoObj.Object.forEach { mproChangeIcon ->
                        val endDeviceInfo =
                            endDeviceList.firstOrNull { display -> display.macAddress.equals(mproChangeIcon.MacAddress, ignoreCase = true) }
                        if (endDeviceInfo != null) {
                            endDeviceInfo.currentHostName = mproChangeIcon.HostName
                            endDeviceInfo.blockStatus = mproChangeIcon.Internet_Blocking_Enable
                        }
                    }
                } else {
                    return@launch
                }

                //get mpro parental control status
                val mproParentalControlStatusInfo = mproApiRepository.getParentalControlStatus()
                deviceListData!!.setValue(Handle(mproParentalControlStatusInfo))
                if (mproParentalControlStatusInfo is ApiResult.Success) {
                    val mproParentalControlStatusInfoObj =
                        mproParentalControlStatusInfo.data as MproParentalControlStatusInfo
                    // This global switch is passed to AppUtil for every profile, so the per-device
                    // result below also depends on it.
                    val isParentalControlEnabled =
                        mproParentalControlStatusInfoObj.Object.Enable

                    //get mpro date time info
                    val systemDate = SystemDate()
                    val mproSystemDateInfo = mproApiRepository.getSystemDate()
                    deviceListData!!.setValue(Handle(mproSystemDateInfo))
                    if (mproSystemDateInfo is ApiResult.Success) {
                        val mproSystemDateInfoObj = mproSystemDateInfo.data as MproSystemDateInfo
                        // localTime is expected to hold, separated by single spaces, a weekday, a
                        // month, a day and an HH:MM:SS time in its first four parts. Fewer parts
                        // or fewer than three time fields throw.
                        val systemDateParts =
                            mproSystemDateInfoObj.Object.localTime.split(" ")
                        val week = systemDateParts[0]
                        val month = systemDateParts[1]
                        val day = systemDateParts[2]

                        val systemTimeParts =
                            systemDateParts[3].split(":").map { it.toIntOrNull() ?: 0 }

                        systemDate.week = week
                        systemDate.month = month
                        // A non-numeric day becomes 0 instead of failing the load.
                        systemDate.day = day.toIntOrNull() ?: 0
                        systemDate.hour = systemTimeParts[0]
                        systemDate.min = systemTimeParts[1]
                        systemDate.sec = systemTimeParts[2]
                    } else {
                        return@launch
                    }

                    //get mpro parental control info
                    val mproParentalControlInfo = mproApiRepository.getParentalControlInfo()
                    deviceListData!!.setValue(Handle(mproParentalControlInfo))
                    if (mproParentalControlInfo is ApiResult.Success) {
                        val mproParentalControlInfoObj =
                            mproParentalControlInfo.data as MproParentalControlInfo
                        // Every device is checked against every MAC of every profile. If a MAC
                        // appears in several profiles, the last profile wins, for both profile and
                        // profileBlockStatus.
                        endDeviceList.forEach { endDeviceInfo ->
                            mproParentalControlInfoObj.Object.Profile.forEach { profile ->
                                profile.getMACAddressList().forEach { mac ->
                                    if (endDeviceInfo.macAddress.equals(mac, ignoreCase = true)) {
                                        endDeviceInfo.profile = profile.Name

                                        val status =
                                            AppUtil.getParentalControlStatus(
                                                isParentalControlEnabled,
                                                profile,
                                                systemDate
                                            )

                                        // Only the BLOCK status sets this flag; any other status
                                        // from AppUtil leaves it false.
                                        endDeviceInfo.profileBlockStatus = status == AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.BLOCK
                                    }
                                }
                            }
                        }

                        // Three forms are stored: the full list for loadSelectedDeviceList, and
                        // the Ethernet and non-Ethernet subsets that searchDevices reads. All
                        // three come from the same list, so they stay consistent with each other.
                        preferencesRepository.endDeviceList = Gson().toJson(endDeviceList)

                        val lanDeviceList =
                            endDeviceList.filter { display -> display.connectType == "Ethernet" }
                        preferencesRepository.endDeviceLanList = Gson().toJson(lanDeviceList)

                        val wifiDeviceList =
                            endDeviceList.filter { display -> display.connectType != "Ethernet" }
                        preferencesRepository.endDeviceWiFiList = Gson().toJson(wifiDeviceList)

                        // Posted last, so lanList observers only ever receive a list whose stored
                        // copies are already written.
                        lanListData!!.setValue(Handle(endDeviceList))
                    } else {
                        return@launch
                    }
                } else {
                    // If the parental-control status or the system-date step fails, nothing from
                    // this load is stored.
                    return@launch
                }
            } else if (modelType == "AIR") {
                // AIR order: clients from mesh topology or LAN hosts, then the LAN MAC filter, the
                // Wi-Fi MAC filter and the status info, then storage. Every filter step edits this
                // same list.
                val endDeviceList = ArrayList<EndDeviceInfo>()
                val airApiRepository = AirApiRepository(application)

                //get easy mesh topology info
                if (preferencesRepository.easyMesh) {
                    val wifiEasyMeshTopologyInfo = airApiRepository.getWifiEasyMeshTopology()
                    deviceListData!!.setValue(Handle(wifiEasyMeshTopologyInfo))
                    if (wifiEasyMeshTopologyInfo is ApiResult.Success) {
                        val airWifiTopologyInfoObj =
                            wifiEasyMeshTopologyInfo.data as AirWiFiEasyMeshTopologyInfo

                        // Only the first Object entry is read. A missing entry or topology adds no
                        // clients but does not stop the load. Clients flagged isAgent are skipped,
                        // and each remaining client gets as parent the AL_MAC of the topology node
                        // that lists it.
                        airWifiTopologyInfoObj.Object.getOrNull(0)?.Topology?.forEach { topology ->
                            topology.Clients
                                .filter { !it.isAgent }
                                .forEach { client ->
                                    val hostName = client.HostName.ifEmpty { "Unknown" }
                                    val currentHostName = client.curHostName
                                    val macAddress = client.PhysAddress
                                    val ipAddress = client.IPAddress
                                    val connectType = client.ConnectionType
                                    val wifiSSID = client.ConnectedWiFiSSID
                                    val rssi = client.RSSI
                                    val imageName = ""
                                    val neighbor = topology.AL_MAC

                                    val vendorClassID = when {
                                        // A VendorClassID of "*" is stored as empty text.
                                        client.VendorClassID == "*" -> ""
                                        else -> client.VendorClassID
                                    }

                                    endDeviceList.add(
                                        EndDeviceInfo(
                                            hostName = hostName,
                                            currentHostName = currentHostName,
                                            vendorClassID = vendorClassID,
                                            userClassID = "",
                                            IPAddress = ipAddress,
                                            macAddress = macAddress,
                                            wifiSSID = wifiSSID,
                                            wifiBand = "",
                                            wifiChannel = 0,
                                            maxSpeed = "",
                                            RSSI = rssi,
                                            imageName = imageName,
                                            blockStatus = false,
                                            wifiMeshRootStatus = false,
                                            index = 0,
                                            connectType = connectType,
                                            parentMAC = neighbor
                                        )
                                    )
                                }
                        }
                    } else {
                        return@launch
                    }
                } else {
                    //get lan hosts info
                    val lanHostsInfo = airApiRepository.getLanHosts()
                    deviceListData!!.setValue(Handle(lanHostsInfo))
                    if (lanHostsInfo is ApiResult.Success) {
                        val airLanHostsInfoObj = lanHostsInfo.data as AirLanHostsInfo
                        // Only active hosts are added. Every host gets the router MAC stored in
                        // preferences as parent, and layer1Interface is kept so the status step
                        // can find its SSID.
                        airLanHostsInfoObj.Object.getOrNull(0)?.lanHosts?.forEach { lanHosts ->
                            if (lanHosts.Active) {
                                val hostName = lanHosts.HostName
                                val currentHostName = lanHosts.curHostName
                                val macAddress = lanHosts.PhysAddress
                                val ipAddress = lanHosts.IPAddress
                                val connectType = lanHosts.X_TELVETOR_ConnectionType
                                val rssi = lanHosts.X_TELVETOR_RSSI.toString()
                                val imageName = ""
                                val neighbor = preferencesRepository.macAddress
                                val vendorClassID = when {
                                    lanHosts.VendorClassID == "*" -> ""
                                    else -> lanHosts.VendorClassID
                                }
                                val layer1Interface = lanHosts.Layer1Interface

                                endDeviceList.add(
                                    EndDeviceInfo(
                                        hostName = hostName,
                                        currentHostName = currentHostName,
                                        vendorClassID = vendorClassID,
                                        userClassID = "",
                                        IPAddress = ipAddress,
                                        macAddress = macAddress,
                                        wifiSSID = "",
                                        wifiBand = "",
                                        wifiChannel = 0,
                                        maxSpeed = "",
                                        RSSI = rssi,
                                        imageName = imageName,
                                        blockStatus = false,
                                        wifiMeshRootStatus = false,
                                        index = 0,
                                        connectType = connectType,
                                        parentMAC = neighbor,
                                        layer1Interface = layer1Interface
                                    )
                                )

                                AppLogger.log(logTag, "endDeviceList:$endDeviceList")
                            }
                        }
                    } else {
                        return@launch
                    }
                }

                //get lan mac filter info
                val airLanMACFilterInfo = airApiRepository.getLanMACFilter()
                deviceListData!!.setValue(Handle(airLanMACFilterInfo))
                if (airLanMACFilterInfo is ApiResult.Success) {
                    val airLanMACFilterInfoObj = airLanMACFilterInfo.data as AirLanMACFilter

                    // The whitelist is applied only when both Filter_Enable and Restrict are true.
                    // Otherwise the step still counts as a success and continues.
                    if (airLanMACFilterInfoObj.Object.getOrNull(0)?.MAC?.Filter_Enable == true
                        && airLanMACFilterInfoObj.Object.getOrNull(0)?.MAC?.Restrict == true
                    ) {
                        AppLogger.log(logTag, " lan mac filter data:" + airLanMACFilterInfoObj)

                        // Each entry's List_Enable is copied into blockStatus together with its
                        // Index. An unmatched MAC is added as an Ethernet device, but only when
                        // its entry is enabled.
                        airLanMACFilterInfoObj.Object.getOrNull(0)?.whitelist?.forEach { whitelist ->
                            val endDeviceInfo =
                                endDeviceList.firstOrNull { display -> display.macAddress.equals(whitelist.MACAddress, ignoreCase = true) }

                            if (endDeviceInfo != null) {
                                endDeviceInfo.blockStatus = whitelist.List_Enable
                                endDeviceInfo.index = whitelist.Index
                            } else {
                                if (whitelist.List_Enable == true) {
                                    endDeviceList.add(
                                        EndDeviceInfo(
                                            hostName = whitelist.HostName,
                                            currentHostName = "",
                                            macAddress = whitelist.MACAddress,
                                            blockStatus = whitelist.List_Enable,
                                            index = whitelist.Index,
                                            connectType = "Ethernet"
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    return@launch
                }

                //get wifi MAC filter info
                val airWiFiMACFilterInfo = airApiRepository.getWiFiMACFilter()
                deviceListData!!.setValue(Handle(airWiFiMACFilterInfo))
                if (airWiFiMACFilterInfo is ApiResult.Success) {
                    val airWiFiMACFilterInfoObj = airWiFiMACFilterInfo.data as AirWiFiMACFilter

                    // Object entries 0, 1, 4 and 5 are read as main 2.4G, guest 2.4G, main 5G and
                    // guest 5G. A missing entry gives null, so an empty string is stored for that
                    // list.
                    if (airWiFiMACFilterInfoObj.Object.isNotEmpty()) {

                        val dataMain24g = airWiFiMACFilterInfoObj.Object.getOrNull(0)
                        val dataGuest24g = airWiFiMACFilterInfoObj.Object.getOrNull(1)
                        val dataMain5g = airWiFiMACFilterInfoObj.Object.getOrNull(4)
                        val dataGuest5g = airWiFiMACFilterInfoObj.Object.getOrNull(5)

                        // The call order matters because earlier calls may add unknown devices. A
                        // MAC blocked on main 2.4G and on guest 5G is added as "Wi-Fi 2.4GHz", and
                        // the later call only marks it blocked.
                        val mainBlockedStr24g = parseAndProcessAirFilterList(
                            dataMain24g,
                            "Wi-Fi 2.4GHz",
                            endDeviceList
                        )
                        // Each string is stored even when it is empty, replacing the previous
                        // value. This happens only when the filter Object list is not empty.
                        preferencesRepository.mainBlockedList24g = mainBlockedStr24g

                        val mainBlockedStr5g = parseAndProcessAirFilterList(
                            dataMain5g,
                            "Wi-Fi 5GHz",
                            endDeviceList
                        )
                        preferencesRepository.mainBlockedList5g = mainBlockedStr5g

                        val guestBlockedStr24g = parseAndProcessAirFilterList(
                            dataGuest24g,
                            "Wi-Fi 2.4GHz",
                            endDeviceList
                        )
                        preferencesRepository.guestBlockedList24g = guestBlockedStr24g
                        
                        val guestBlockedStr5g = parseAndProcessAirFilterList(
                            dataGuest5g,
                            "Wi-Fi 5GHz",
                            endDeviceList
                        )
                        preferencesRepository.guestBlockedList5g = guestBlockedStr5g

                        AppLogger.log(logTag, "end Device List:$endDeviceList")
                        AppLogger.log(logTag, "Main 24G Blocked List: ${preferencesRepository.mainBlockedList24g}")
                        AppLogger.log(logTag, "Main 5G Blocked List: ${preferencesRepository.mainBlockedList5g}")
                        AppLogger.log(logTag, "Guest 24G Blocked List: ${preferencesRepository.guestBlockedList24g}")
                        AppLogger.log(logTag, "Guest 5G Blocked List: ${preferencesRepository.guestBlockedList5g}")
                    }
                } else {
                    return@launch
                }

                //get air status info
                val airStatusInfo = airApiRepository.getStatus()
                deviceListData!!.setValue(Handle(airStatusInfo))
                if (airStatusInfo is ApiResult.Success) {
                    val airStatusInfoObj = airStatusInfo.data as AirStatusInfo

                    // An empty Object list leaves all Wi-Fi details unset but still lets the load
                    // reach storage.
                    if (airStatusInfoObj.Object.isNotEmpty()) {
                        val wiFiInfo = airStatusInfoObj.Object[0].WiFiInfo
                        endDeviceList.forEach { endDevice ->
                            var wiFiIndex = -1
                            var connectionType = ""

                            // In mesh mode the index comes from the connection-type text: "Wi-Fi
                            // 2.4GHz" gives 0 and "Wi-Fi 5GHz" gives 4. Any other type, such as
                            // Ethernet, is skipped. The SSID from topology is kept unless it is
                            // blank or "N/A".
                            if (preferencesRepository.easyMesh) {
                                connectionType = endDevice.connectType

                                wiFiIndex = when (connectionType) {
                                    "Wi-Fi 2.4GHz" -> 0
                                    "Wi-Fi 5GHz" -> 4
                                    else -> -1
                                }

                                if (wiFiIndex == -1) {
                                    return@forEach
                                }

                                if (endDevice.wifiSSID == "" || endDevice.wifiSSID == "N/A") {
                                    endDevice.wifiSSID = wiFiInfo[wiFiIndex].SSID
                                }
                            } else {
                                // Without mesh, the interface path selects the radio. For example,
                                // "Device.WiFi.SSID.6" maps to index 5, since SSID n maps to index
                                // n - 1 for the four listed paths. Here the SSID is always
                                // overwritten.
                                connectionType =
                                    endDevice.layer1Interface

                                //endDevice connect with ethernet
                                if (connectionType == "N/A") {
                                    return@forEach
                                }

                                wiFiIndex = when (connectionType) {
                                    "Device.WiFi.SSID.1" -> 0
                                    "Device.WiFi.SSID.2" -> 1
                                    "Device.WiFi.SSID.5" -> 4
                                    "Device.WiFi.SSID.6" -> 5
                                    else -> -1
                                }

                                if (wiFiIndex == -1) {
                                    return@forEach
                                }

                                endDevice.wifiSSID = wiFiInfo[wiFiIndex].SSID
                            }

                            // Band, channel and rate come from the router's radio entry at that
                            // index, not from per-client measurements. The status WiFiInfo list
                            // must therefore reach that index.
                            endDevice.wifiBand = wiFiInfo[wiFiIndex].OperatingFrequencyBand
                            endDevice.wifiChannel = wiFiInfo[wiFiIndex].Channel
                            endDevice.maxSpeed = wiFiInfo[wiFiIndex].X_TELVETOR_Rate
                        }
                    }
                } else {
                    return@launch
                }

                AppLogger.log(logTag, "[endDeviceList] $endDeviceList")
                // The same three stored forms as in the MPRO branch, built with the same exact
                // "Ethernet" test.
                preferencesRepository.endDeviceList = Gson().toJson(endDeviceList)

                val lanDeviceList =
                    endDeviceList.filter { display -> display.connectType == "Ethernet" }
                preferencesRepository.endDeviceLanList = Gson().toJson(lanDeviceList)

                val wifiDeviceList =
                    endDeviceList.filter { display -> display.connectType != "Ethernet" }
                preferencesRepository.endDeviceWiFiList = Gson().toJson(wifiDeviceList)

                // As in the MPRO branch, the full merged list goes to lanList only after storage.
                lanListData!!.setValue(Handle(endDeviceList))
            }
        }
    }

    /**
     * Reads only the stored full list from the last completed load. It posts to wifiList with
     * setValue, which runs on the main thread of viewModelScope. For other model types nothing is
     * posted.
     */
    fun loadSelectedDeviceList(): Job {
        return viewModelScope.launch {
            var endDeviceListJson: String

            endDeviceListJson = preferencesRepository.endDeviceList

            var endDeviceList: List<EndDeviceInfo> = parseEndDeviceInfoList(endDeviceListJson)

            if (modelType == "MPRO"
                || modelType == "AIR"
            ) {
                val connectionType = preferencesRepository.selectedDeviceConnectionType

                // Uses the same exact "Ethernet" test as the stored split, so the result matches
                // the subset that searchDevices would read.
                if (connectionType == "Ethernet") {
                    endDeviceList =
                        endDeviceList.filter { it.connectType == "Ethernet" }
                } else {
                    endDeviceList =
                        endDeviceList.filter { it.connectType != "Ethernet" }
                }

                wifiListData!!.setValue(Handle(endDeviceList))
            }
        }
    }
}
