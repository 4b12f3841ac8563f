/*
 * Waits briefly, then decides how good the newly added extender's signal is and publishes that
 * verdict for the screen. The extender's MAC, the model type and the poor-signal action are read
 * from shared preferences once, when the view model is built. The poor-signal action picks a
 * fallback verdict. The model type picks which router API is queried. A verdict is upgraded to
 * good only if that router's data shows the matching extender as wired or strong. For a handled
 * model type, the raw API result is published on one LiveData first, and the verdict is published
 * on the other only after a successful call.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.common.ExtenderSignalStatus
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_ANALY_SIGN_IMG
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_ANALY_SIGN_POOR_ACT
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_ANALY_SIGN_WORD
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderAnalyzingSignalViewModel(private val application: Application) : BaseViewModel(application) {

    private val TAG = "ExtenderAnalyzingSignalViewModel"
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val modelType: String = sharedPreferencesRepository.modelType
    private var newExtenderMac: String = sharedPreferencesRepository.newExtenderMac
    /**
     * Enum valueOf throws IllegalArgumentException if the stored string names no constant, so a
     * bad preference value makes construction fail.
     */
    private val signalPoorAction: EXTENDER_ANALY_SIGN_POOR_ACT = EXTENDER_ANALY_SIGN_POOR_ACT.valueOf(
        sharedPreferencesRepository.exAnalySignalPoorAction
    )
    private val apiResultData = MutableLiveData<Handle<ApiResult<*>>>()
    private var apiResult: LiveData<Handle<ApiResult<*>>> = apiResultData
    private val signalStatusData = MutableLiveData<Handle<ExtenderSignalStatus>>()
    private var signalStatus: LiveData<Handle<ExtenderSignalStatus>> = signalStatusData

    val loadSignalStatusApiResult: LiveData<Handle<ApiResult<*>>>
        get() = apiResult

    fun loadSignalStatus() = viewModelScope.launch {

        // Suspends for 1.5 seconds before any work, so neither LiveData is updated sooner than
        // that after the call.
        delay(1500)

        val analysisSignal = ExtenderSignalStatus()

        // Sets the fallback verdict. Any other action leaves ExtenderSignalStatus at its defaults.
        // A good signal found below overwrites all three fields.
        when(signalPoorAction) {

            EXTENDER_ANALY_SIGN_POOR_ACT.FIRST_TIME -> {
                analysisSignal.wording = EXTENDER_ANALY_SIGN_WORD.POOR_REPLACEMENT
                analysisSignal.image = EXTENDER_ANALY_SIGN_IMG.NONE
                analysisSignal.btnStyle = EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT
            }

            EXTENDER_ANALY_SIGN_POOR_ACT.THROUGH_REPLACE_TIP -> {
                analysisSignal.wording = EXTENDER_ANALY_SIGN_WORD.POOR_OPTIMIZE_SIGN
                analysisSignal.image = EXTENDER_ANALY_SIGN_IMG.POOR
                analysisSignal.btnStyle = EXTENDER_ANALY_SIGN_BTN_STYLE.TROUBLESHOOT
            }

            else -> {}
        }

        // Only "MPRO" and "AIR" are handled; any other model type publishes nothing on either
        // LiveData.
        when (modelType) {

            "MPRO" -> {

                val apiResponse = MproApiRepository(application).getDeviceHostsInfo()
                // The result is set before the success check so observers also see failures; on
                // failure the coroutine returns without publishing a verdict.
                apiResultData.value = Handle(apiResponse)
                if (apiResponse !is ApiResult.Success) return@launch

                val deviceHostsInfo = apiResponse.data as MproDeviceHostsInfo
                // Hosts that are unnamed or inactive are skipped. Only an active L2Device whose
                // PhysAddress matches the stored MAC, ignoring case, is judged, and the first good
                // match stops the loop.
                for (info in deviceHostsInfo.Object) {
                    if (info.HostName == "N/A" || info.HostName == "") continue
                    if (!info.Active) continue
                    if (info.X_TELVETOR_CapabilityType == "L2Device") {
                        if (newExtenderMac.equals(info.PhysAddress, true)) {
                            // An Ethernet connection, or an RSSI status of Good or either spelling
                            // of too close, counts as good. Otherwise the fallback verdict stays.
                            if (info.X_TELVETOR_ConnectionType.contains("Ethernet", true) ||
                                info.X_TELVETOR_RSSI_STAT.equals("Good", true) ||
                                info.X_TELVETOR_RSSI_STAT.equals("TooClose", true) ||
                                info.X_TELVETOR_RSSI_STAT.equals("Too Close", true)
                            ) {
                                analysisSignal.wording = EXTENDER_ANALY_SIGN_WORD.GOOD
                                analysisSignal.image = EXTENDER_ANALY_SIGN_IMG.GOOD
                                analysisSignal.btnStyle = EXTENDER_ANALY_SIGN_BTN_STYLE.FINISH
                                break
                            }
                        }
                    }
                }
                // Set after the loop whether or not a match was found, so the fallback verdict is
                // reported when the extender is missing or weak.
                signalStatusData.value = Handle(analysisSignal)
            }

            "AIR" -> {

                val apiResponse = AirApiRepository(application).getWifiEasyMeshTopology()
                apiResultData.value = Handle(apiResponse)
                if (apiResponse !is ApiResult.Success) return@launch

                val easyMeshTopologyInfo = apiResponse.data as AirWiFiEasyMeshTopologyInfo
                // Only the first topology object is scanned; an empty list leaves the fallback
                // verdict in place.
                if (easyMeshTopologyInfo.Object.isNotEmpty()) {
                    for (topology in easyMeshTopologyInfo.Object[0].Topology) {
                        if (topology.DeviceRole == "Agent") {
                            if (topology.AL_MAC.equals(newExtenderMac, true)) {
                                // For example, "-70" parses and passes, while "-80" fails. Text
                                // that is not a number gives null, which passes only with an
                                // Ethernet backhaul.
                                val RSSI = topology.RSSI.toIntOrNull()
                                // Wired backhaul, or a readable RSSI of at least -78, counts as good
                                if (topology.BH_Medium.equals("Ethernet", true) ||
                                    (RSSI != null && RSSI >= -78)
                                ) {
                                    analysisSignal.wording = EXTENDER_ANALY_SIGN_WORD.GOOD
                                    analysisSignal.image = EXTENDER_ANALY_SIGN_IMG.GOOD
                                    analysisSignal.btnStyle = EXTENDER_ANALY_SIGN_BTN_STYLE.FINISH
                                    break
                                }
                            }
                        }
                    }
                }
                // As in the MPRO branch, the verdict is published even when no agent matched,
                // carrying the fallback values.
                signalStatusData.value = Handle(analysisSignal)
            }
        }
    }

    val loadSignalStatusResult: LiveData<Handle<ExtenderSignalStatus>>
        get() = signalStatus
}
