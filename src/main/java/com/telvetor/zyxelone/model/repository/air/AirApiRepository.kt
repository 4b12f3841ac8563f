/*
 * Wraps each Air device API call in the base class's handleApi, so every router feature gives
 * callers the same result shape. Each method is a suspend function. When its lambda runs, it reads
 * the stored cookie from shared preferences, and for most state-changing calls also the stored
 * session key. It then forwards them, with any JSON body or index, to the Retrofit service.
 * Nothing here writes those credentials, so they must already be saved in preferences before the
 * authenticated calls are made. Getters mostly send only the cookie, while setters, deletes,
 * reboots and resets add the session key.
 */
package com.telvetor.zyxelone.model.repository.air

import android.app.Application

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.air.AirAPNConfigurationInfo
import com.telvetor.zyxelone.model.data.air.AirAccountInfo
import com.telvetor.zyxelone.model.data.air.AirBasicInformation
import com.telvetor.zyxelone.model.data.air.AirCellWanESIMInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.data.air.AirEthernetWanInfo
import com.telvetor.zyxelone.model.data.air.AirExtenderFWInfo
import com.telvetor.zyxelone.model.data.air.AirLanHostsInfo
import com.telvetor.zyxelone.model.data.air.AirLanMACFilter
import com.telvetor.zyxelone.model.data.air.AirLoginInfo
import com.telvetor.zyxelone.model.data.air.AirMessageInfo
import com.telvetor.zyxelone.model.data.air.AirOnlineFWInfo
import com.telvetor.zyxelone.model.data.air.AirOnlyResultInfo
import com.telvetor.zyxelone.model.data.air.AirPasswordResetInfo
import com.telvetor.zyxelone.model.data.air.AirPowerMonitorInfo
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.air.AirResultInfo
import com.telvetor.zyxelone.model.data.air.AirSNMPInfo
import com.telvetor.zyxelone.model.data.air.AirStatusInfo
import com.telvetor.zyxelone.model.data.air.AirUserLoginCheck
import com.telvetor.zyxelone.model.data.air.AirWPSStatusInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.air.AirWiFiMACFilter
import com.telvetor.zyxelone.model.data.air.AirWifiEasyMeshInfo
import com.telvetor.zyxelone.model.data.air.AirWlanInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.repository.BaseApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.model.service.air.AirApiService

/**
 * The Application is passed to BaseApiRepository and also used to build the preferences store;
 * handleApi comes from that base class, so each method's return type is whatever handleApi yields
 * for the wrapped service call.
 */
class AirApiRepository(private val application: Application): BaseApiRepository(application) {
    /**
     * Holds the cookie and session key, which are read inside each handleApi lambda when it runs,
     * so values saved after this repository was created are still picked up by later calls.
     */
    private val shareRepository = SharedPreferencesRepository(application)
    /**
     * Fetched once per repository instance from RetrofitInstance; every method below goes through
     * this single service object.
     */
    private val airApiService = RetrofitInstance.getAirApiService()

    /**
     * Sends only the given body, with no cookie or session key, and saves nothing from the
     * response into shareRepository.
     */
    suspend fun login(body: JsonObject) = handleApi { airApiService.login(body) }

    /**
     * Passes the current cookie and session key so the request targets that session; the stored
     * values are left as they are by this method.
     */
    suspend fun logout() = handleApi {
        airApiService.logout(shareRepository.cookie, shareRepository.sessionKey)
    }

    suspend fun getStatus() = handleApi {
        airApiService.getStatus(shareRepository.cookie)
    }

    /**
     * Like login, this call carries no cookie or session key.
     */
    suspend fun getBasicInformation() = handleApi { airApiService.getBasicInformation() }

    /**
     * Unlike the other getters, this read also passes the session key.
     */
    suspend fun getWPSStatus() = handleApi {
        airApiService.getWPSStatus(shareRepository.cookie, shareRepository.sessionKey)
    }

    /**
     * Triggers WPS with the cookie alone, without the session key that most other state-changing
     * calls send.
     */
    suspend fun triggerWPS() = handleApi { airApiService.triggerWPS(shareRepository.cookie) }

    suspend fun setWifiEnable(body: JsonObject) = handleApi {
        airApiService.setWifiEnable(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getWlan() = handleApi { airApiService.getWlan(shareRepository.cookie) }

    /**
     * Sends a JsonArray body, unlike the setters above that take a single JsonObject.
     */
    suspend fun setWiFiInfo(body: JsonArray) = handleApi {
        airApiService.setWiFiInfo(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getDataRoamingStatus() = handleApi {
        airApiService.getDataRoamingStatus(shareRepository.cookie)
    }

    suspend fun setDataRoamingStatus(body: JsonObject) = handleApi {
        airApiService.setDataRoamingStatus(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getAPNConfiguration() = handleApi {
        airApiService.getAPNConfiguration(shareRepository.cookie)
    }

    suspend fun setAPNConfiguration(body: JsonObject) = handleApi {
        airApiService.setAPNConfiguration(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getCellWanStatus() = handleApi {
        airApiService.getCellWanStatus(shareRepository.cookie)
    }

    suspend fun getCellWanSIM() = handleApi {
        airApiService.getCellWanSIM(shareRepository.cookie)
    }

    suspend fun setCellWanSIM(body: JsonObject) = handleApi {
        airApiService.setCellWanSIM(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getCellWanESIM() = handleApi {
        airApiService.getCellWanESIM(shareRepository.cookie)
    }

    suspend fun getLanHosts() = handleApi {
        airApiService.getLanHosts(shareRepository.cookie)
    }

    /**
     * getOnlineFirmware and getOnlineFWInfo reach two separate service methods, and both send only
     * the cookie.
     */
    suspend fun getOnlineFirmware() = handleApi { airApiService.getOnlineFirmware(shareRepository.cookie) }

    suspend fun getOnlineFWInfo() = handleApi {
        airApiService.getOnlineFWInfo(shareRepository.cookie)
    }

    suspend fun getExtenderFWInfo() = handleApi {
        airApiService.getExtenderFWInfo(shareRepository.cookie)
    }

    /**
     * Starts a firmware upgrade with only the cookie, the same credential shape as triggerWPS.
     */
    suspend fun upgradeFirmware() = handleApi {
        airApiService.upgradeFirmware(shareRepository.cookie)
    }

    suspend fun getGuiFlag() = handleApi { airApiService.getGuiFlag(shareRepository.cookie) }

    suspend fun getWifiEasyMesh() = handleApi {
        airApiService.getWifiEasyMesh(shareRepository.cookie)
    }

    suspend fun setWifiEasyMesh(body: JsonObject) = handleApi {
        airApiService.setWifiEasyMesh(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getWifiEasyMeshTopology() = handleApi {
        airApiService.getWifiEasyMeshTopology(shareRepository.cookie)
    }

    suspend fun getEasyMeshTopologyDetail() = handleApi {
        airApiService.getEasyMeshTopologyDetail(shareRepository.cookie)
    }

    suspend fun getMessage() = handleApi { airApiService.getMessage(shareRepository.cookie) }

    suspend fun readMessage(body: JsonObject) = handleApi {
        airApiService.readMessage(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    /**
     * The message is selected by objIndex, a String handed straight to the service rather than
     * wrapped in a JSON body.
     */
    suspend fun deleteMessage(objIndex: String) = handleApi {
        airApiService.deleteMessage(shareRepository.cookie, shareRepository.sessionKey, objIndex)
    }

    suspend fun setMessage(body: JsonObject) = handleApi {
        airApiService.setMessage(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getLanMACFilter() = handleApi { airApiService.getLanMACFilter(shareRepository.cookie) }

    /**
     * LAN MAC filter entries are deleted by an Int index, whereas the WiFi MAC filter deletion
     * below takes a JsonObject body.
     */
    suspend fun deleteLanMACFilter(index: Int) = handleApi {
        airApiService.deleteLanMACFilter(shareRepository.cookie, shareRepository.sessionKey, index)
    }

    /**
     * Kotlin picks this overload or the next one by the static type of body, so a JsonArray lands
     * here and a JsonObject lands below, and each calls the service overload of the same type.
     */
    suspend fun setLanMACFilter(body: JsonArray) = handleApi {
        airApiService.setLanMACFilter(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun setLanMACFilter(body: JsonObject) = handleApi {
        airApiService.setLanMACFilter(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getWiFiMACFilter() = handleApi { airApiService.getWiFiMACFilter(shareRepository.cookie) }

    suspend fun deleteWiFiMACFilter(body: JsonObject) = handleApi {
        airApiService.deleteWiFiMACFilter(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    /**
     * Same array/object overload pair as setLanMACFilter, resolved the same way by the argument's
     * static type.
     */
    suspend fun setWiFiMACFilter(body: JsonArray) = handleApi {
        airApiService.setWiFiMACFilter(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun setWiFiMACFilter(body: JsonObject) = handleApi {
        airApiService.setWiFiMACFilter(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getAccountInfo() = handleApi { airApiService.getAccountInfo(shareRepository.cookie) }

    suspend fun changePassword(body: JsonObject) = handleApi {
        airApiService.changePassword(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    /**
     * Sends both cookie and session key, so unlike login it relies on credentials already stored
     * in preferences.
     */
    suspend fun resetPassword(body: JsonObject) = handleApi {
        airApiService.resetPassword(shareRepository.cookie, shareRepository.sessionKey, body)
    }


    suspend fun getSNMP() = handleApi { airApiService.getSNMP(shareRepository.cookie) }

    suspend fun setSNMP(body: JsonObject) = handleApi {
        airApiService.setSNMP(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun setDeviceName(body: JsonObject) = handleApi {
        airApiService.setDeviceName(shareRepository.cookie, shareRepository.sessionKey, body)
    }


    suspend fun getPowerMonitorStatus() = handleApi { airApiService.getPowerMonitorStatus(shareRepository.cookie) }

    suspend fun setPowerMonitorStatus(body: JsonObject) = handleApi {
        airApiService.setPowerMonitorStatus(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun getUserLoginCheck() = handleApi { airApiService.getUserLoginCheck(shareRepository.cookie) }

    /**
     * rebootAll and resetAll send no body, while rebootOne and resetOne below take a JsonObject
     * body alongside the same two credentials.
     */
    suspend fun rebootAll() = handleApi { airApiService.rebootAll(shareRepository.cookie, shareRepository.sessionKey) }

    suspend fun rebootOne(body: JsonObject) = handleApi {
        airApiService.rebootOne(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    suspend fun resetAll() = handleApi { airApiService.resetAll(shareRepository.cookie, shareRepository.sessionKey) }

    suspend fun resetOne(body: JsonObject) = handleApi {
        airApiService.resetOne(shareRepository.cookie, shareRepository.sessionKey, body)
    }

    /**
     * The public name says EthernetWan but the service method is getEtherWanStatus, so renaming
     * either side means updating this call as well.
     */
    suspend fun getEthernetWanStatus() = handleApi { airApiService.getEtherWanStatus(shareRepository.cookie) }


    /**
     * Forwards to setEtherWanEnable with cookie, session key and body, following the same
     * shortened service naming as the getter above.
     */
    suspend fun setEthernetWanEnable(body: JsonObject) = handleApi {
        airApiService.setEtherWanEnable(shareRepository.cookie, shareRepository.sessionKey, body)
    }

}
