/*
 * Rates where a range extender sits by finding this phone's own entry in the gateway's client data
 * and turning its signal reading into an EXTENDER_FIND_LOCATION_RESULT, which is posted to
 * locationResultData. The gateway family stored in preferences picks the data source: a host list
 * with a text RSSI status, or an EasyMesh topology with a numeric RSSI. Matching is by IP, so
 * setIP must have stored the phone's address before checkSignal runs. A failed call or no match
 * posts nothing, so observers see no update. getExtenderConnectType separately posts the connect
 * type saved through setExtenderConnectType.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_CONNECT_TYPE
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_FIND_LOCATION_RESULT
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class ExtenderFindBestLocationViewModel(private val application: Application) : BaseViewModel(application) {

    private val logTag: String = "ExtenderFindBestLocationViewModel"
    private val sharedPreferences = SharedPreferencesRepository(application)
    /**
     * Read once at construction, so this instance does not see a model type changed in preferences
     * later; any value other than MPRO or AIR makes checkSignal do nothing.
     */
    private val modelType: String = sharedPreferences.modelType

    // IP address of this device, used to find its own entry in the device list
    private var ip: String = ""

    private val locationResult: MutableLiveData<Handle<EXTENDER_FIND_LOCATION_RESULT>> =
        MutableLiveData<Handle<EXTENDER_FIND_LOCATION_RESULT>>()
    val locationResultData: LiveData<Handle<EXTENDER_FIND_LOCATION_RESULT>> = locationResult

    private val connectTypeResult: MutableLiveData<Handle<String>> =
        MutableLiveData<Handle<String>>()
    val connectTypeResultData: LiveData<Handle<String>> = connectTypeResult


    fun checkSignal() = viewModelScope.launch {
        if (modelType == "MPRO") {
            /*
                RSSI WEAK => GOOD
                RSSI Good => GREAT
                RSSI Too Close => FURTHER
                RSSI OTHER => FURTHER
             */
            val localApiRepository = MproApiRepository(application)
            val result = localApiRepository.getDeviceHostsInfo()
            when (result) {
                is ApiResult.Success -> {
                    val hostInfo = result.data as MproDeviceHostsInfo
                    // Only the first host that passes every filter is used: the break after
                    // posting stops the scan, and if no host passes, nothing is posted.
                    for (host in hostInfo.Object) {
                        if (host.HostName != "N/A" &&
                            host.HostName != "" &&
                            host.Active &&
                            host.X_TELVETOR_CapabilityType != "L2Device"
                            &&
                            ip == host.IPAddress
                        ) {
                            // Status matching ignores case, so "GOOD" and "good" both give GREAT.
                            var connect = EXTENDER_FIND_LOCATION_RESULT.FURTHER
                            val RSSI_STAT = host.X_TELVETOR_RSSI_STAT
                            if (RSSI_STAT.equals("TooClose", true) ||
                                RSSI_STAT.equals("Too Close", true)
                            ) {
                                connect =
                                    EXTENDER_FIND_LOCATION_RESULT.FURTHER
                            } else if (RSSI_STAT.equals("Good", true)) {
                                connect =
                                    EXTENDER_FIND_LOCATION_RESULT.GREAT
                            } else if (RSSI_STAT.equals("Weak", true)) {
                                connect =
                                    EXTENDER_FIND_LOCATION_RESULT.GOOD
                            }
                            locationResult.postValue(Handle(connect))
                            break
                        }
                    }
                }

                else -> {

                }
            }
        } else if (modelType == "AIR") {
            val localApiRepository = AirApiRepository(application)
            val result = localApiRepository.getWifiEasyMeshTopology()
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data as AirWiFiEasyMeshTopologyInfo
                    // Only the topology of the first Object entry is searched; the labeled loop
                    // lets the inner client loop end both loops once a result is posted.
                    if (data.Object.isNotEmpty()) {
                        // check ip == ip, will know it's current device
                        // every same ip mean is current device
                        if (data.Object[0].Topology.isNotEmpty()) {
                            topologies@ for (topology in data.Object[0].Topology) {
                                for (client in topology.Clients) {
                                    if (ip == client.IPAddress) {
                                        AppLogger.log(
                                            logTag,
                                            "find ip:" + ip
                                        )
                                        var connect =
                                            EXTENDER_FIND_LOCATION_RESULT.FURTHER
                                        val RSSI = client.RSSI.toIntOrNull()
                                        // A matching client whose RSSI is not an integer is
                                        // skipped without posting, and the search goes on to later
                                        // clients with the same IP.
                                        if (RSSI != null) {
                                            AppLogger.log(
                                                logTag,
                                                "rssi:" + RSSI
                                            )
                                            // A reading stronger than -78 (e.g. -70) stays
                                            // FURTHER; -80 falls in the -78 to -85 band and gives
                                            // GREAT; -90 is below -85 and gives GOOD.
                                            if (RSSI <= -78) {
                                                // downTo builds the inclusive range from -78 down to
                                                // -85, so both ends count as GREAT.
                                                if (RSSI in -78 downTo -85) {
                                                    connect = EXTENDER_FIND_LOCATION_RESULT.GREAT
                                                } else if (RSSI < -85) {
                                                    connect = EXTENDER_FIND_LOCATION_RESULT.GOOD
                                                }
                                            }
                                            locationResult.postValue(Handle(connect))
                                            break@topologies
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Sets the address that checkSignal compares against; a null result from AppUtil leaves ip as
     * an empty string.
     */
    fun setIP() = viewModelScope.launch {
        ip = AppUtil.getCurrentIpAddress(application) ?: ""
        AppLogger.log(logTag, "ip:" + ip)
    }
    fun getExtenderConnectType() = viewModelScope.launch {
        // Posts the raw string kept in preferences, which setExtenderConnectType writes as an
        // EXTENDER_CONNECT_TYPE name.
        connectTypeResult.postValue(Handle(sharedPreferences.extenderConnectType))
    }
}
