/*
 * Drives the home screen for the two model types stored in preferences, "MPRO" and "AIR".
 * getHomeInfo runs a fixed chain of repository calls for the matching model and turns each answer
 * into counts, signal texts, icons and Wi-Fi details. These reach the UI through ObservableField
 * values for data binding and through Handle-wrapped LiveData for one-off events. Every API result
 * is posted to resultLiveData before the code decides whether to go on. An extender seen for the
 * first time is saved to the paired-extender table and to preferences.
 */
package com.telvetor.zyxelone.viewModel.home

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.data.air.AirLanHostsInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.air.AirWifiEasyMeshInfo
import com.telvetor.zyxelone.model.data.air.AirWlanInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.common.NewExtenderFoundInfo
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.mpro.MproWanInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.database.DatabasePairedExtenderInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Every public entry point launches in viewModelScope, whose main dispatcher lets the LiveData
 * fields be set with setValue and cancels pending work when the view model is cleared.
 */
class HomeViewModel(application: Application) :
    BaseViewModel(application) {
    private val logTag = "HomeViewModel"

    /**
     * Kept as a field because the repositories built inside getHomeInfo and every title or status
     * string lookup need the application context.
     */
    private val application = application
    /**
     * The three repositories are created once per view model and shared by every call. The
     * preferences one holds both the inputs (model type, feature list, first-device flag) and the
     * values written back after each refresh.
     */
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val deviceInfoRepository = DatabaseDeviceInfoRepository(application)
    private val pairedExtenderInfoRepository = DatabasePairedExtenderInfoRepository(application)

    /**
     * Records what the last getHomeInfo run learned about the WAN link. It stays INIT until a run
     * reaches the WAN or SIM decision, and the AIR path reads it at the end to choose a
     * no-internet bottom button style.
     */
    enum class CONNECTION_STATUS_TYPE {
        INIT, ONLINE, NO_CONNECTION
    }

    /**
     * Read once when the view model is built. getHomeInfo branches on it and does nothing for any
     * value other than "MPRO" or "AIR".
     */
    private val modelType = sharedPreferencesRepository.modelType
    /**
     * Also fixed at construction: MPRO always shows the EasyMesh label, while AIR takes the flag
     * from the stored feature list. A feature list saved later is only seen by a new view model.
     */
    private val showEasyMeshLabel = modelType == "MPRO" || parseFeatureList(sharedPreferencesRepository.featureList).showEasyMeshLabel

    /**
     * Each LiveData below wraps its value in Handle and exposes only a read-only view; the mutable
     * side is set solely inside this class.
     */
    private val modelTypeData = MutableLiveData<Handle<String>>()
    val modelTypeLiveData: LiveData<Handle<String>> = modelTypeData
    /**
     * Receives every API result of getHomeInfo, failures included, so an observer can react to an
     * error that ends the refresh early.
     */
    private val resultData: MutableLiveData<Handle<ApiResult<*>>> = MutableLiveData<Handle<ApiResult<*>>>()
    val resultLiveData: LiveData<Handle<ApiResult<*>>>
        get() = resultData
    /**
     * Carries the bottom button style chosen by a refresh. MPRO sets HAS_MESH whenever WAN info
     * arrives, while AIR picks one of four styles from mesh support and connection state.
     */
    private val bottomBtnStyleData = MutableLiveData<Handle<AppConfig.HOME_BOTTOM_BTN_STYLE>>()
    val bottomBtnStyleLiveData: LiveData<Handle<AppConfig.HOME_BOTTOM_BTN_STYLE>> = bottomBtnStyleData
    /**
     * Set to true only after the last request of either chain, the Wi-Fi settings or WLAN list,
     * succeeds.
     */
    private val connectedData = MutableLiveData<Handle<Boolean?>>()
    val connectedLiveData: LiveData<Handle<Boolean?>>
        get() = connectedData

    /**
     * Raised only on the AIR path, when there is no WAN link and the SIM status is none of the
     * listed missing or locked states.
     */
    private val noInternetData = MutableLiveData<Handle<Boolean?>>()
    val noInternetLiveData: LiveData<Handle<Boolean?>>
        get() = noInternetData

    /**
     * Raised for a newly seen extender only while the stored firstDeviceFound flag is true; the
     * database insert and preference writes happen either way.
     */
    private val newExtenderFoundData =
        MutableLiveData<Handle<NewExtenderFoundInfo?>>()

    val newExtenderFoundLiveData: LiveData<Handle<NewExtenderFoundInfo?>>
        get() = newExtenderFoundData
    /**
     * Holds the Wi-Fi names, passphrases and enable flags gathered at the end of a successful
     * refresh. saveCurrentWiFiInfo stores the main-network part of the same object.
     */
    private val wifiInfoData = MutableLiveData<Handle<WiFiInfo?>>()

    val wifiInfoLiveData: LiveData<Handle<WiFiInfo?>>
        get() = wifiInfoData
    /**
     * Set to the first SIM entry of the AIR cell WAN SIM answer; the MPRO path never sets it.
     */
    private val simInfoData = MutableLiveData<Handle<AirCellWanSIMInfoObject>>()

    val simInfoLiveData: LiveData<Handle<AirCellWanSIMInfoObject>>
        get() = simInfoData

    /**
     * The bound fields below start in a neutral state (good title, lowest signal icon, locked SIM
     * icon, warnings hidden) until getHomeInfo overwrites them.
     */
    val wifiSignalTitle = ObservableField(application.getString(R.string.signal_result_good_title))
    val improveSignalText = ObservableField(application.getString(R.string.button_improve_signal))
    val signalStatusText = ObservableField("")
    /**
     * A completed refresh sets this to at least 1, because both paths start their device count at
     * 1 before adding extenders.
     */
    val extenderCount = ObservableField(0)
    /**
     * Active clients: on MPRO the non-extender hosts, on AIR either the active LAN hosts or, when
     * mesh is active, the non-agent clients across the topology.
     */
    val clientCount = ObservableField(0)
    val signalIconRes = ObservableField(R.drawable.home_icon_signal_0)
    val simIconRes = ObservableField(R.drawable.sim_card_locked)
    val warningVisible = ObservableField(false)
    val simErrorVisible = ObservableField(false)
    val simAlertVisible = ObservableField(false)
    val wifiAlertVisible = ObservableField(false)

    val btnMessageRes = ObservableField(R.drawable.home_btn_msg)

    /**
     * Survives between refreshes and is overwritten only by the WAN or SIM decision, so a run that
     * fails before that point leaves the previous value.
     */
    private var connectionStatus = CONNECTION_STATUS_TYPE.INIT
    /**
     * Working copy of the AIR button style. It is pushed to bottomBtnStyleData only at the end of
     * a full AIR run, so an early return leaves observers with the previous style.
     */
    private var bottomBtnStyle = AppConfig.HOME_BOTTOM_BTN_STYLE.NO_INTERNET_NO_MESH

    /**
     * Cleared at the start of each getHomeInfo and stored as a JSON array in
     * currentExtenderMacList. On AIR it is filled only when the mesh topology is read, so without
     * mesh it is saved empty.
     */
    private val extenderMacList = mutableListOf<String>()

    /**
     * Seeds the stored install info only when none is saved yet, so repeated calls never overwrite
     * an existing record. The given SSID, the stored model type and the credentials of the first
     * saved device go into it.
     */
    fun checkNecessaryInfo(ssid: String) = viewModelScope.launch {
        val installInfoString = sharedPreferencesRepository.installInfo
        if (!installInfoString.isEmpty()) {
            return@launch
        }
        AppLogger.log(logTag, "installInfo is empty, create data and save to shareRepository")
        val installInfo = InstallInfo()
        installInfo.wifiSSID = ssid
        installInfo.modelType = sharedPreferencesRepository.modelType
        // Only the first device row is used. With no rows, username, password and model are left
        // as InstallInfo() sets them.
        val databaseDeviceInfoEntity = deviceInfoRepository.getAll().firstOrNull()
        if (databaseDeviceInfoEntity != null) {
            AppLogger.log(logTag, "databaseDeviceInfoEntity:${databaseDeviceInfoEntity.model}")
            installInfo.username = databaseDeviceInfoEntity.username
            installInfo.password = databaseDeviceInfoEntity.password
            installInfo.model = databaseDeviceInfoEntity.model
        } else {
            AppLogger.log(logTag, "databaseDeviceInfoEntity is null")
        }
        // Stored as JSON text, which is the string the emptiness check at the top reads on the
        // next call.
        sharedPreferencesRepository.installInfo = Gson().toJson(installInfo)
    }

    /**
     * Runs one refresh as a chain of suspending repository calls, each starting only after the
     * previous answer arrives. The paired-extender list is read once up front, so every
     * new-extender check in this run compares against the table as it was at that moment.
     */
    fun getHomeInfo() = viewModelScope.launch {
        val pairedExtenderInfos = pairedExtenderInfoRepository.getAll()
        extenderMacList.clear()
        when (modelType) {
            "MPRO" -> {
                // display easy_mesh_label and multi_ssid_label by default
                sharedPreferencesRepository.supportMesh = true
                sharedPreferencesRepository.easyMesh = true
                // Both mesh preferences are set before any request, so they stay true even when
                // every later MPRO call fails.
                val mproApiRepository = MproApiRepository(application)
                // The icon-and-name list is fetched first because it supplies the custom names
                // used when a new extender is stored. If it fails, nothing else on the MPRO path
                // runs.
                val mproChangeIconNameInfo =
                    mproApiRepository.getChangeIconNameInfo()
                resultData.setValue(Handle(mproChangeIconNameInfo))
                when (mproChangeIconNameInfo) {
                    is ApiResult.Success -> {
                        val changeIconNameInfoObject = (mproChangeIconNameInfo.data as MproChangeIconNameInfo).Object
                        var guestCount = 0
                        // Starts at 1 and grows by one per active extender: with two L2Device
                        // hosts found, extenderCount shows 3.
                        var deviceCount = 1
                        val deviceHostInfo = mproApiRepository.getDeviceHostsInfo()
                        resultData.setValue(Handle(deviceHostInfo))
                        when (deviceHostInfo) {
                            is ApiResult.Success -> {
                                // Hosts named "N/A" or with an empty name are skipped, as are
                                // inactive ones. What remains is an extender when
                                // X_TELVETOR_CapabilityType is "L2Device" and a client otherwise.
                                // For example, {A L2Device active, B active, C inactive, D "N/A"}
                                // gives deviceCount 2 and guestCount 1.
                                val mProDeviceHostInfoObjects = (deviceHostInfo.data as MproDeviceHostsInfo).Object

                                // check all device host info
                                mProDeviceHostInfoObjects.forEach {
                                    if (it.HostName != "N/A") {
                                        // not to show no name device in home list
                                        if (it.HostName != "" && it.Active) {
                                            // todo:
                                            // not sure is it all right to check active status as connection status
                                            if (it.X_TELVETOR_CapabilityType == "L2Device") {
                                                // top: extender list
                                                extenderMacList.add(it.PhysAddress)
                                                deviceCount++
                                                // add new mac if not duplicate
                                                if (!pairedExtenderInfos.any { entity ->
                                                        it.PhysAddress.equals(entity.mac, ignoreCase = true)
                                                    }) {
                                                    // Finds the custom name by case-insensitive MAC
                                                    // match; no match or a null HostName yields an empty
                                                    // string. The `it` inside let is that nullable name,
                                                    // not the host, and ifEmpty below then falls back to
                                                    // the host list's own name.
                                                    val extenderName = changeIconNameInfoObject.find {
                                                            obj -> obj.MacAddress.equals(
                                                            it.PhysAddress,
                                                            ignoreCase = true
                                                        )
                                                    }?.HostName.let {
                                                        it ?: ""
                                                    }
                                                    // These two preferences hold a single extender, so
                                                    // when several are new in one run the last one
                                                    // processed is what remains stored.
                                                    sharedPreferencesRepository.newExtenderName =
                                                        extenderName.ifEmpty { it.HostName }
                                                    sharedPreferencesRepository.newExtenderMac =
                                                        it.PhysAddress

                                                    // The MAC is stored as reported; the any-check above
                                                    // ignores letter case, so a later report of the same
                                                    // MAC in other case counts as already paired.
                                                    pairedExtenderInfoRepository.insert(
                                                        DatabasePairedExtenderInfoEntity(mac = it.PhysAddress, other = "")
                                                    )
                                                    // show dialog to let user input extender name
                                                    if (sharedPreferencesRepository.firstDeviceFound)
                                                    // The dialog gets the host-list name, not the custom
                                                    // name saved just above.
                                                    newExtenderFoundData.setValue(Handle(
                                                        NewExtenderFoundInfo(
                                                            it.HostName,
                                                            it.PhysAddress,
                                                            AppUtil.getExtenderImage(
                                                            sharedPreferencesRepository.modelName
                                                        )
                                                        )
                                                    ))
                                                }
                                            } else {
                                                // bottom: client list
                                                guestCount++
                                            }
                                        }
                                    }
                                }

                            }

                            else -> return@launch
                        }
                        // Reached only when the host list succeeded; a failure there returns
                        // before the counts and extender list are published.
                        extenderCount.set(deviceCount)
                        clientCount.set(guestCount)
                        sharedPreferencesRepository.currentExtenderMacList =
                            Gson().toJson(extenderMacList)


                        // Only "Enable" maps to 1, and any other status, empty included, lands in
                        // the offline branch. Both branches choose HAS_MESH, matching the mesh
                        // preferences set at the start of this path.
                        var wanStatus = -1
                        val mproWanInfo = mproApiRepository.getWanInfo()
                        resultData.setValue(Handle(mproWanInfo))
                        when (mproWanInfo) {
                            is ApiResult.Success -> {
                                val mproWanInfoObject = (mproWanInfo.data as MproWanInfo).Object
                                wanStatus = if (mproWanInfoObject.Status == "Enable") 1 else -1
                                if (wanStatus == 1) {
                                    wifiSignalTitle.set(application.getString(R.string.signal_result_good_title))
                                    signalStatusText.set(application.getString(R.string.signal_result_online))
                                    signalIconRes.set(R.drawable.main_icon_signal_good)
                                    warningVisible.set(false)
                                    simErrorVisible.set(false)
                                    improveSignalText.set(application.getString(R.string.extender_troubleshoot_title))
                                    bottomBtnStyleData.setValue(
                                        Handle(AppConfig.HOME_BOTTOM_BTN_STYLE.HAS_MESH))
                                    connectionStatus = CONNECTION_STATUS_TYPE.ONLINE
                                } else {
                                    wifiSignalTitle.set(application.getString(R.string.signal_result_no_ethernet_title))
                                    signalStatusText.set(application.getString(R.string.signal_result_offline))
                                    signalIconRes.set(R.drawable.main_icon_signal_too_far)
                                    warningVisible.set(true)
                                    simErrorVisible.set(false)
                                    improveSignalText.set(application.getString(R.string.extender_troubleshoot_title))
                                    bottomBtnStyleData.setValue(
                                        Handle(AppConfig.HOME_BOTTOM_BTN_STYLE.HAS_MESH))
                                    connectionStatus = CONNECTION_STATUS_TYPE.NO_CONNECTION
                                }
                            }

                            else -> return@launch
                        }

                        // The settings answer needs at least six SSID and six AccessPoint entries,
                        // because indexes 0, 1, 4 and 5 are read directly and a shorter list
                        // throws IndexOutOfBoundsException.
                        val wifiInfo = WiFiInfo()
                        val wiFiSettingInfo =
                            mproApiRepository.getWiFiSettingInfo()
                        resultData.setValue(Handle(wiFiSettingInfo))
                        when (wiFiSettingInfo) {
                            is ApiResult.Success -> {
                                // The MPRO path marks the screen connected only here; an earlier
                                // failure leaves connectedData as it was.
                                connectedData.setValue(Handle(true))
                                val wiFiSettingInfoObject =
                                    (wiFiSettingInfo.data as MProWiFiSettingInfo).Object

                                // radio.index   sSID.index
                                // 1 - multi 2.4  0 multi 2.4
                                // 2 - guest 2.4  1 guest 2.4
                                // 5 - multi 5    4 multi 5
                                // 6 - guest 5G   5 guest 5G
                                wifiInfo.MainWifiSsid24G = wiFiSettingInfoObject.SSID[0].SSID
                                wifiInfo.MainWifiPwd24G =
                                    wiFiSettingInfoObject.AccessPoint[0].security.keyPassphrase
                                wifiInfo.MainWifiEnable24G =
                                    wiFiSettingInfoObject.SSID[0].enable
                                wifiInfo.MainWifiSsid5G = wiFiSettingInfoObject.SSID[4].SSID
                                wifiInfo.MainWifiPwd5G =
                                    wiFiSettingInfoObject.AccessPoint[4].security.keyPassphrase
                                wifiInfo.MainWifiEnable5G =
                                    wiFiSettingInfoObject.SSID[4].enable

                                wifiInfo.GuestWiFiSsid24G = wiFiSettingInfoObject.SSID[1].SSID
                                wifiInfo.GuestWiFiPwd24G =
                                    wiFiSettingInfoObject.AccessPoint[1].security.keyPassphrase
                                wifiInfo.GuestWifiEnable24G =
                                    wiFiSettingInfoObject.SSID[1].enable
                                wifiInfo.GuestWiFiSsid5G = wiFiSettingInfoObject.SSID[5].SSID
                                wifiInfo.GuestWiFiPwd5G =
                                            wiFiSettingInfoObject.AccessPoint[5].security.keyPassphrase
                                wifiInfo.GuestWifiEnable5G =
                                         wiFiSettingInfoObject.SSID[5].enable

                                // the 6G flag is read but not applied to the MPRO wifi info
                                parseFeatureList(sharedPreferencesRepository.featureList).APPUICustomList.WiFi_6G
                                // This answer carries no one-SSID or EasyMesh flags, so they are
                                // set true to match the mesh preferences written at the start.
                                wifiInfo.oneSsidEnable = true
                                wifiInfo.EasyMeshEnable = true
                                wifiInfo.isSupportEasyMesh = true
                                // Saves the main network names and passphrases before posting, so
                                // anything reading currentWiFiInfo after the LiveData fires sees
                                // the new values.
                                saveCurrentWiFiInfo(wifiInfo)
                                wifiInfoData.setValue(Handle(wifiInfo))
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }

            }

            "AIR" -> {
                // The AIR chain runs in order: LAN hosts, SIM info, cell WAN status only when the
                // WAN is up, EasyMesh settings and topology only when the label is shown, and last
                // the WLAN list.
                val airApiRepository = AirApiRepository(application)
                val lanHostsInfo =
                    airApiRepository.getLanHosts()
                resultData.setValue(Handle(lanHostsInfo))
                when (lanHostsInfo) {
                    is ApiResult.Success -> {
                        var hasWanConnect = false
                        var deviceCount = 1
                        var guestCount = 0
                        val airLanHostsInfo = lanHostsInfo.data as AirLanHostsInfo
                        // An empty Object list leaves guestCount 0 and hasWanConnect false, which
                        // sends the run down the no-connection SIM branch.
                        if (airLanHostsInfo.Object.isNotEmpty()) {
                            airLanHostsInfo.Object[0].lanHosts.forEach {
                                // todo: check active status to get correct connect client count
                                if (it.Active) {
                                    guestCount++
                                }
                            }
                            // Needs both a status of 1 and a non-empty WAN type; status 1 with an
                            // empty type still counts as no WAN.
                            hasWanConnect =
                                airLanHostsInfo.Object[0].wanInfo.wanStatus == 1 && airLanHostsInfo.Object[0].wanInfo.wanType.isNotEmpty()
                        }

                        val airCellWanSIMInfo =
                            airApiRepository.getCellWanSIM()
                        resultData.setValue(Handle(airCellWanSIMInfo))
                        when (airCellWanSIMInfo) {
                            is ApiResult.Success -> {
                                // simInfo.Object must hold at least one entry, since first() below
                                // throws NoSuchElementException on an empty list.
                                val simInfo = airCellWanSIMInfo.data as AirCellWanSIMInfo
                                AppLogger.log(logTag, "simInfo: $simInfo")
                                // Without WAN the texts come from USIM_Status. A missing or busy
                                // SIM shows the not-detected icon, and an error, PIN or PUK state
                                // shows the locked icon. Any other status is treated as a plain
                                // no-internet case.
                                if (!hasWanConnect) {
                                    connectionStatus = CONNECTION_STATUS_TYPE.NO_CONNECTION
                                    when (simInfo.Object.first().USIM_Status) {
                                        "DEVST_NO_SIM", "DEVST_SIM_BUSY" -> {
                                            warningVisible.set(false)
                                            simErrorVisible.set(true)
                                            simAlertVisible.set(true)
                                            wifiSignalTitle.set(application.getString(R.string.home_no_sim_card_dialog_title))
                                            signalStatusText.set(application.getString(R.string.home_no_signal_title))
                                            signalIconRes.set(R.drawable.home_icon_signal_0)
                                            simIconRes.set(R.drawable.sim_card_not_detected)
                                            improveSignalText.set(application.getString(R.string.install_tips_sim_title))
                                        }

                                        "DEVST_SIM_ERR", "DEVST_SIM_PIN", "DEVST_SIM_PUK" -> {
                                            warningVisible.set(false)
                                            simErrorVisible.set(true)
                                            simAlertVisible.set(true)
                                            wifiSignalTitle.set(application.getString(R.string.home_unlock_sim_card_title))
                                            signalStatusText.set(application.getString(R.string.home_no_signal_title))
                                            signalIconRes.set(R.drawable.home_icon_signal_0)
                                            simIconRes.set(R.drawable.sim_card_locked)
                                            improveSignalText.set(application.getString(R.string.install_tips_sim_title))
                                        }

                                        else -> {
                                            warningVisible.set(false)
                                            simErrorVisible.set(false)
                                            simAlertVisible.set(false)
                                            wifiSignalTitle.set(application.getString(R.string.home_no_internet_title))
                                            signalStatusText.set(application.getString(R.string.signal_result_offline))
                                            signalIconRes.set(R.drawable.main_icon_signal_too_far)
                                            improveSignalText.set(application.getString(R.string.button_improve_signal))
                                            // Only this case emits the no-internet event; the SIM
                                            // cases show the SIM alert instead.
                                            noInternetData.setValue(Handle(true))
                                        }
                                    }
                                } else {
                                    // With WAN up, the cell WAN status is fetched to grade the
                                    // signal. If it fails, the run ends before counts, mesh state
                                    // and Wi-Fi are updated.
                                    connectionStatus = CONNECTION_STATUS_TYPE.ONLINE
                                    val airCellWanStatusInfo =
                                        airApiRepository.getCellWanStatus()
                                    resultData.setValue(Handle(airCellWanStatusInfo))
                                    when (airCellWanStatusInfo) {
                                        is ApiResult.Success -> {
                                            val cellWanStatusInfo = airCellWanStatusInfo.data as AirCellWanInfo
                                            val signalStatus = AppUtil.getSignalStatus(
                                                simInfo,
                                                cellWanStatusInfo
                                            )
                                            // A NOCONNECT wording keeps the online look with the
                                            // good title and icon. Any other wording takes band
                                            // text, icon and title from the fields of the computed
                                            // status.
                                            if (signalStatus.wording == AppConfig.ANALY_SIGN_WORD.NOCONNECT) {
                                                wifiSignalTitle.set(application.getString(R.string.signal_result_good_title))
                                                signalStatusText.set(application.getString(R.string.signal_result_online))
                                                signalIconRes.set(R.drawable.main_icon_signal_good)
                                                warningVisible.set(false)
                                                simErrorVisible.set(false)
                                                improveSignalText.set(application.getString(R.string.button_improve_signal))
                                            } else {
                                                signalStatusText.set(signalStatus.band)
                                                warningVisible.set(signalStatus.wording == AppConfig.ANALY_SIGN_WORD.POOR)
                                                simErrorVisible.set(false)
                                                improveSignalText.set(application.getString(R.string.button_improve_signal))
                                                // Maps the five image grades to icons 5 down to 1
                                                // and anything else to icon 0; for example OKAY
                                                // gives home_icon_signal_3.
                                                signalIconRes.set(
                                                    when (signalStatus.image) {
                                                        AppConfig.ANALY_SIGN_IMG.EXCELLENT -> {
                                                            R.drawable.home_icon_signal_5
                                                        }

                                                        AppConfig.ANALY_SIGN_IMG.GOOD -> {
                                                            R.drawable.home_icon_signal_4
                                                        }

                                                        AppConfig.ANALY_SIGN_IMG.OKAY -> {
                                                            R.drawable.home_icon_signal_3
                                                        }

                                                        AppConfig.ANALY_SIGN_IMG.POOR -> {
                                                            R.drawable.home_icon_signal_2
                                                        }

                                                        AppConfig.ANALY_SIGN_IMG.BAD -> {
                                                            R.drawable.home_icon_signal_1
                                                        }

                                                        else -> {
                                                            R.drawable.home_icon_signal_0
                                                        }
                                                    }
                                                )
                                                // Only POOR and GOOD have their own title. Any other
                                                // wording shows the no-internet title even though
                                                // connectionStatus is ONLINE here.
                                                wifiSignalTitle.set(
                                                    application.getString(
                                                        when (signalStatus.wording) {
                                                            AppConfig.ANALY_SIGN_WORD.POOR -> {
                                                                R.string.signal_result_poor_title
                                                            }

                                                            AppConfig.ANALY_SIGN_WORD.GOOD -> {
                                                                R.string.signal_result_good_title
                                                            }

                                                            else -> {
                                                                R.string.home_no_internet_title
                                                            }
                                                        }
                                                    )
                                                )
                                            }
                                        }

                                        else -> return@launch
                                    }
                                }
                                AppLogger.log(logTag, "get sim info:$simInfo")
                                // Posted on both WAN branches, after the SIM-based or signal-based
                                // texts are set.
                                simInfoData.setValue(Handle(simInfo.Object.first()))

                                var feature = false
                                if (showEasyMeshLabel) {
                                    val airWiFiEasyMesh =
                                        airApiRepository.getWifiEasyMesh()
                                    resultData.setValue(Handle(airWiFiEasyMesh))
                                    when (airWiFiEasyMesh) {
                                        is ApiResult.Success -> {
                                            val airWifiEasyMeshInfo = airWiFiEasyMesh.data as AirWifiEasyMeshInfo
                                            if (airWifiEasyMeshInfo.Object.isNotEmpty()) {
                                                val easyMesh =
                                                    airWifiEasyMeshInfo.Object[0].EasyMeshEnable
                                                val controllerMode =
                                                    airWifiEasyMeshInfo.Object[0].Controller_mode
                                                val currentRole =
                                                    airWifiEasyMeshInfo.Object[0].CurRole
                                                // True only when EasyMesh is on, Controller_mode is
                                                // 1 and CurRole is 1. An empty Object list leaves it
                                                // false, and a failed request ends the run.
                                                feature = easyMesh && controllerMode == 1 && currentRole == 1
                                            }
                                        }

                                        else -> return@launch
                                    }
                                }
                                // Without the label or the controller role the style is NO_MESH
                                // and the topology request is skipped. The extender count then
                                // stays 1 and no extender is recorded on this path.
                                if (!showEasyMeshLabel || !feature) {
                                    bottomBtnStyle = AppConfig.HOME_BOTTOM_BTN_STYLE.NO_MESH
                                } else {
                                    bottomBtnStyle = AppConfig.HOME_BOTTOM_BTN_STYLE.HAS_MESH

                                    val airWiFiEasyMeshTopology =
                                        airApiRepository.getWifiEasyMeshTopology()
                                    resultData.setValue(Handle(airWiFiEasyMeshTopology))
                                    when (airWiFiEasyMeshTopology) {
                                        is ApiResult.Success -> {
                                            val airWiFiEasyMeshTopologyInfo =
                                                airWiFiEasyMeshTopology.data as AirWiFiEasyMeshTopologyInfo
                                            // clients are counted from the mesh topology instead of the LAN hosts
                                            guestCount = 0
                                            // Each node with role Agent is an extender, and every
                                            // node adds its non-agent clients. For example, two
                                            // nodes, one an Agent, with 3 and 2 non-agent clients
                                            // give deviceCount 2 and guestCount 5.
                                            if (airWiFiEasyMeshTopologyInfo.Object.isNotEmpty()) {
                                                airWiFiEasyMeshTopologyInfo.Object[0].Topology.forEach {
                                                    if (it.DeviceRole == "Agent") {
                                                        extenderMacList.add(it.AL_MAC)
                                                        deviceCount++
                                                        // add new mac if not duplicate
                                                        if (!pairedExtenderInfos.any { entity ->
                                                                it.AL_MAC.equals(entity.mac, ignoreCase = true)
                                                            }) {
                                                            pairedExtenderInfoRepository.insert(
                                                                DatabasePairedExtenderInfoEntity(mac = it.AL_MAC, other = "")
                                                            )
                                                            // Here the stored name comes from
                                                            // AppUtil.resolveHostName using both the current and
                                                            // reported names, while the dialog below still gets
                                                            // the reported HostName.
                                                            sharedPreferencesRepository.newExtenderMac = it.AL_MAC
                                                            sharedPreferencesRepository.newExtenderName = AppUtil.resolveHostName(
                                                                    it.curHostName,
                                                                    it.HostName,
                                                                    application
                                                            )
                                                            // show dialog to let user input extender name
                                                            if (sharedPreferencesRepository.firstDeviceFound)
                                                            newExtenderFoundData.setValue(Handle(
                                                                NewExtenderFoundInfo(
                                                                    it.HostName,
                                                                    it.AL_MAC,
                                                                    AppUtil.getExtenderImage(
                                                                        sharedPreferencesRepository.modelName
                                                                    )
                                                                )
                                                            ))
                                                        }
                                                    }
                                                    it.Clients.forEach { client ->
                                                        if (!client.isAgent) {
                                                            guestCount++
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        else -> return@launch
                                    }
                                }

                                // without a connection the bottom button style shows the no internet state
                                if (connectionStatus == CONNECTION_STATUS_TYPE.NO_CONNECTION) {
                                    // Only NO_CONNECTION overrides the style chosen above: label
                                    // and feature give NO_INTERNET_HAS_MESH, anything else
                                    // NO_INTERNET_NO_MESH. An ONLINE run keeps NO_MESH or
                                    // HAS_MESH.
                                    bottomBtnStyle =
                                        if (showEasyMeshLabel && feature) AppConfig.HOME_BOTTOM_BTN_STYLE.NO_INTERNET_HAS_MESH else AppConfig.HOME_BOTTOM_BTN_STYLE.NO_INTERNET_NO_MESH
                                }

                                extenderCount.set(deviceCount)
                                clientCount.set(guestCount)
                                // The mesh preferences mirror this run, so easyMesh reads false
                                // afterwards whenever the controller check did not pass.
                                sharedPreferencesRepository.supportMesh = showEasyMeshLabel
                                sharedPreferencesRepository.easyMesh = feature
                                bottomBtnStyleData.setValue(Handle(bottomBtnStyle))
                                sharedPreferencesRepository.currentExtenderMacList =
                                    Gson().toJson(extenderMacList)

                                // The WLAN request comes last; if it fails, connectedData and
                                // wifiInfoData stay unset while the counts and style above are
                                // already published.
                                val wifiInfo = WiFiInfo()
                                val airWlanInfo =
                                    airApiRepository.getWlan()
                                resultData.setValue(Handle(airWlanInfo))
                                when (airWlanInfo) {
                                    is ApiResult.Success -> {
                                        connectedData.setValue(Handle(true))
                                        val wlanInfo = airWlanInfo.data as AirWlanInfo
                                        AppLogger.log(logTag, "data: ${wlanInfo.Object.size} wlan objects")
                                        wlanInfo.Object.forEach {
                                            AppLogger.log(logTag, "wlanInfoObject ${it.Index} : ${it.SSID}")
                                            // Each entry is placed by its Index: 1 and 2 fill the
                                            // main and guest 24G fields, 5 and 6 the 5G ones, 9
                                            // and 10 the 6G ones. Other indexes are ignored, and a
                                            // repeated index overwrites the earlier entry. The
                                            // one-SSID and EasyMesh flags come only from index 1.
                                            when (it.Index) {
                                                1 -> {
                                                    wifiInfo.MainWifiSsid24G = it.SSID
                                                    wifiInfo.MainWifiPwd24G = it.PskDisplay
                                                    wifiInfo.MainWifiEnable24G = it.wlEnable
                                                    wifiInfo.oneSsidEnable = it.oneSsidEnable
                                                    wifiInfo.EasyMeshEnable = it.EasyMeshEnable
                                                }

                                                2 -> {
                                                    wifiInfo.GuestWiFiSsid24G = it.SSID
                                                    wifiInfo.GuestWiFiPwd24G = it.PskDisplay
                                                    wifiInfo.GuestWifiEnable24G = it.wlEnable
                                                }

                                                5 -> {
                                                    wifiInfo.MainWifiSsid5G = it.SSID
                                                    wifiInfo.MainWifiPwd5G = it.PskDisplay
                                                    wifiInfo.MainWifiEnable5G = it.wlEnable
                                                }

                                                6 -> {
                                                    wifiInfo.GuestWiFiSsid5G = it.SSID
                                                    wifiInfo.GuestWiFiPwd5G = it.PskDisplay
                                                    wifiInfo.GuestWifiEnable5G = it.wlEnable
                                                }

                                                9 -> {
                                                    wifiInfo.MainWifiSsid6G = it.SSID
                                                    wifiInfo.MainWifiPwd6G = it.PskDisplay
                                                    wifiInfo.MainWifiEnable6G = it.wlEnable
                                                }

                                                10 -> {
                                                    wifiInfo.GuestWiFiSsid6G = it.SSID
                                                    wifiInfo.GuestWiFiPwd6G = it.PskDisplay
                                                    wifiInfo.GuestWifiEnable6G = it.wlEnable
                                                }
                                            }
                                        }
                                        saveCurrentWiFiInfo(wifiInfo)
                                        wifiInfoData.setValue(Handle(wifiInfo))
                                    }

                                    else -> {}
                                }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Posts the stored model type as a one-off event; the read needs no suspension but still runs
     * in viewModelScope.
     */
    fun getModelType() = viewModelScope.launch {
        modelTypeData.setValue(Handle(sharedPreferencesRepository.modelType))
    }

    /**
     * Returns a default FeatureListInfo when the string is empty and otherwise parses the stored
     * feature list with Gson. Both callers pass that same stored value, so the check and the parse
     * see the same text.
     */
    private fun parseFeatureList(featureListString: String): FeatureListInfo {
        val featureListInfo: FeatureListInfo = if (featureListString.isNotEmpty()) {
            Gson().fromJson(
                sharedPreferencesRepository.featureList,
                FeatureListInfo::class.java
            )
        } else {
            FeatureListInfo()
        }
        return featureListInfo
    }

    /**
     * Only the main network SSID and passphrase of each band are kept; guest networks and enable
     * flags are not stored. On MPRO the 6G values are whatever WiFiInfo() holds, since that path
     * never sets them.
     */
    private fun saveCurrentWiFiInfo(wiFiInfo: WiFiInfo) {
        val cur = CurrentWiFiInfo(
            wiFiInfo.MainWifiSsid24G,
            wiFiInfo.MainWifiPwd24G,
            wiFiInfo.MainWifiSsid5G,
            wiFiInfo.MainWifiPwd5G,
            wiFiInfo.MainWifiSsid6G,
            wiFiInfo.MainWifiPwd6G
        )
        sharedPreferencesRepository.currentWiFiInfo = Gson().toJson(cur)
    }

    /** ======================= [ Action ] ======================= */
    fun setAnalySignalPoorAction(act: AppConfig.ANALY_SIGN_POOR_ACT) = viewModelScope.launch {
        // Stores the enum constant's name as text, so reading it back depends on the same constant
        // names.
        sharedPreferencesRepository.analySignalPoorAction = act.name
    }

    fun setExtenderAnalySignalPoorAction(act: AppConfig.EXTENDER_ANALY_SIGN_POOR_ACT) = viewModelScope.launch {
        sharedPreferencesRepository.exAnalySignalPoorAction = act.name
    }

    /**
     * This flag gates the new-extender dialog in getHomeInfo; while it is false, new extenders are
     * still stored but no dialog event is raised.
     */
    fun setFirstDeviceFound(firstDeviceFound: Boolean) = viewModelScope.launch {
        sharedPreferencesRepository.firstDeviceFound = firstDeviceFound
    }
}
