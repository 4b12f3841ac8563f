/*
 * Drives the signal-analysis screen. After a fixed 1.5-second pause it queries the device, builds
 * a SignalStatus holding wording, image and button style, and posts it through signalStatus, while
 * each raw response goes to signalResult. For "MPRO", one WAN call decides between a connected
 * state and an ethernet-not-connected state. For "AIR", a SIM call and then a cellular status call
 * feed AppUtil.getSignalStatus, and the button style is then chosen from the wording. showTitle
 * puts a title for the model type into titleField for data binding.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.common.SignalStatus
import com.telvetor.zyxelone.model.data.mpro.MproWanInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_BTN_STYLE
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_IMG
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_POOR_ACT
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_WORD
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.StringResourceIds

class AnalyzingSignalViewModel(private val application: Application) :
    BaseViewModel(application) {
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val modelType = sharedPreferencesRepository.modelType
    /**
     * Enum valueOf throws IllegalArgumentException if the stored preference is not the name of a
     * constant, so construction fails in that case. Because it is read once, the POOR button style
     * follows the setting as it was when the view model was created.
     */
    private val analySignalPoorAct = ANALY_SIGN_POOR_ACT.valueOf(sharedPreferencesRepository.analySignalPoorAction)

    private val mutableSignalResult = MutableLiveData<Handle<ApiResult<*>?>>()
    var signalResult: LiveData<Handle<ApiResult<*>?>> = mutableSignalResult

    private val mutableSignalStatus = MutableLiveData<Handle<SignalStatus>>()
    var signalStatus: LiveData<Handle<SignalStatus>> = mutableSignalStatus

    /**
     * Observable used by data binding. It stays empty until showTitle runs with a known model
     * type.
     */
    var titleField = ObservableField("")

    fun getSignalStatus() = viewModelScope.launch {
        // The pause comes before any request for every model type, so both LiveData updates arrive
        // at least 1.5 seconds after the call.
        delay(1500)

        if (modelType == "MPRO") {
            val mproApiRepository = MproApiRepository(application)
            val signalStatus = SignalStatus()

            val cellularResponse = mproApiRepository.getWanInfo()
            mutableSignalResult.value = Handle(cellularResponse)
            val cellularResult = cellularResponse as ApiResult<*>
            if (cellularResult is ApiResult.Success) {
                val info = cellularResult.data as MproWanInfo
                // Only the exact string "Enable" counts as connected; any other status gives the
                // offline state.
                if (info.Object.Status == "Enable") {
                    signalStatus.apply {
                        wording = ANALY_SIGN_WORD.GOOD
                        image = ANALY_SIGN_IMG.ONLINE
                        btnStyle = ANALY_SIGN_BTN_STYLE.FINISH
                    }
                } else {
                    signalStatus.apply {
                        wording = ANALY_SIGN_WORD.NOCONNECT_ETHERNET
                        image = ANALY_SIGN_IMG.OFFLINE
                        btnStyle = ANALY_SIGN_BTN_STYLE.TROUBLESHOOT_FINISH
                    }
                }
                // Posted only on success, so a failed WAN call leaves signalStatus untouched. The
                // return then ends the coroutine.
                mutableSignalStatus.value = Handle(signalStatus)
            }
            return@launch
        }

        if (modelType == "AIR") {
            val airApiRepository = AirApiRepository(application)
            val simcardResponse = airApiRepository.getCellWanSIM()
            // signalResult first gets the SIM response. If that call succeeded, the status
            // response overwrites it, so observers may see two values. A failed SIM call stops
            // here without a status request.
            mutableSignalResult.value = Handle(simcardResponse)
            val simcardResult = simcardResponse as ApiResult<*>
            if (simcardResult is ApiResult.Success) {
                val simInfo = simcardResult.data as AirCellWanSIMInfo
                val cellWanStatusResponse = airApiRepository.getCellWanStatus()
                mutableSignalResult.value = Handle(cellWanStatusResponse)
                val cellWanStatusResult = cellWanStatusResponse as ApiResult<*>
                if (cellWanStatusResult is ApiResult.Success) {
                    val cellularStatusInfo = cellWanStatusResult.data as AirCellWanInfo
                    var analySignalStatus: SignalStatus

                    // AppUtil.getSignalStatus supplies wording and image from both responses.
                    // Below, only btnStyle is adjusted, on the same object it returned.
                    AppUtil.getSignalStatus(simInfo, cellularStatusInfo).also { signalStatus ->
                        analySignalStatus = signalStatus

                        // pick the button style from the signal wording; other wordings keep their style
                        when (analySignalStatus.wording) {
                            ANALY_SIGN_WORD.NOCONNECT -> {
                                analySignalStatus.apply {
                                    btnStyle = ANALY_SIGN_BTN_STYLE.TROUBLESHOOT
                                }
                            }

                            ANALY_SIGN_WORD.GOOD -> {
                                analySignalStatus.apply {
                                    btnStyle = ANALY_SIGN_BTN_STYLE.FINISH_CHECK
                                }
                            }

                            ANALY_SIGN_WORD.POOR -> {
                                when (analySignalPoorAct) {
                                    ANALY_SIGN_POOR_ACT.FIRST_TIME -> {
                                        analySignalStatus.apply {
                                            btnStyle = ANALY_SIGN_BTN_STYLE.PLACEMENT
                                        }
                                    }

                                    ANALY_SIGN_POOR_ACT.THROUGH_PLACEMENT_TIP -> {
                                        analySignalStatus.apply {
                                            btnStyle = ANALY_SIGN_BTN_STYLE.OPTIMIZE
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                        // Posted only when both AIR calls succeed.
                        mutableSignalStatus.value = Handle(analySignalStatus)
                    }
                }
            }
        }
    }

    fun showTitle() = viewModelScope.launch {
        // Reads the model type from preferences again instead of using the cached field, so it
        // reflects the value at call time. Any other value leaves the title unchanged.
        val modelType = sharedPreferencesRepository.modelType

        when (modelType) {
            "MPRO" -> {
                titleField.set(
                    application.getString(StringResourceIds.check_internet_title)
                )
            }

            "AIR" -> {
                titleField.set(
                    application.getString(StringResourceIds.analyzing_signal_title)
                )
            }
        }
    }
}
