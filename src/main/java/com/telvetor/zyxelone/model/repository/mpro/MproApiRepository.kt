/*
 * Exposes the router's remote API as suspend functions. Each function forwards to one call on a
 * Retrofit service and passes that call, as a lambda, to the inherited handleApi, so the caller
 * gets an ApiResult typed to the matching response model. The cookie and session key are read
 * through a SharedPreferencesRepository inside each lambda, so every request uses whatever those
 * properties return at the moment it runs, not values captured at construction. Read calls send
 * only the cookie, write and control calls send the cookie plus the session key, login sends only
 * its body, and getBasicInformation sends nothing. Apart from the application and its two
 * collaborators, the class keeps no state, so calls do not depend on one another within this
 * class.
 */
package com.telvetor.zyxelone.model.repository.mpro

import android.app.Application

import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.air.AirBasicInformation
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.mpro.MProWPSInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiMultiObjectInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.data.mpro.MproAddParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceInfo
import com.telvetor.zyxelone.model.data.mpro.MproEditParentalControlScheduleInfo
import com.telvetor.zyxelone.model.data.mpro.MproLedControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproLoginInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproResultInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlProfileInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetParentalControlStatusInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetSystemInfo
import com.telvetor.zyxelone.model.data.mpro.MproSystemDateInfo
import com.telvetor.zyxelone.model.data.mpro.MproSystemInfo
import com.telvetor.zyxelone.model.data.mpro.MproWanInfo
import com.telvetor.zyxelone.model.data.mpro.MproWiFiSSIDInfo
import com.telvetor.zyxelone.model.repository.BaseApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.model.service.mpro.MproApiService

/**
 * The same Application goes to the base class and to the preferences repository, so both work
 * against one application context.
 */
class MproApiRepository(private val application: Application) : BaseApiRepository(application) {

    /**
     * Every stored credential comes from this object: cookie for every call except login and
     * getBasicInformation, and sessionKey for each modifying call.
     */
    private val shareRepository = SharedPreferencesRepository(application)
    /**
     * Fetched once per repository instance and shared by all methods below.
     */
    private val mproApiService = RetrofitInstance.getMproApiService()

    /**
     * The JsonObject is sent unchanged as the request body; nothing here checks its fields, so a
     * bad shape only shows up in the returned ApiResult.
     */
    suspend fun addParentalControlProfile(params: JsonObject): ApiResult<MproSetParentalControlProfileInfo> {
        return handleApi {
            mproApiService.addParentalControlProfile(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * The profile index sits between the cookie and the session key; the arguments are positional,
     * so their order must match the service method's parameter list.
     */
    suspend fun addParentalControlSchedule(params: JsonObject, index:Int): ApiResult<MproAddParentalControlScheduleInfo> {
        return handleApi {
            mproApiService.addParentalControlSchedule(
                shareRepository.cookie,
                index,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * Goes through the service's userUpdate endpoint; the params body carries the password change
     * as built by the caller.
     */
    suspend fun changePassword(params: JsonObject): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.userUpdate(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * Sends no body, only the credentials and the profile index.
     */
    suspend fun deleteParentalControlProfile(index:Int): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.deleteParentalControlProfile(
                shareRepository.cookie,
                index,
                shareRepository.sessionKey
            )
        }
    }

    /**
     * Both indexes are Int, so passing them in swapped order still compiles; profile comes first,
     * then schedule.
     */
    suspend fun deleteParentalControlSchedule(profileIndex:Int, scheduleIndex:Int): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.deleteParentalControlSchedule(
                shareRepository.cookie,
                profileIndex,
                scheduleIndex,
                shareRepository.sessionKey
            )
        }
    }

    /**
     * Uses the same index-then-sessionKey order as addParentalControlSchedule and returns the same
     * model as addParentalControlProfile.
     */
    suspend fun editParentalControlProfile(params: JsonObject, index:Int): ApiResult<MproSetParentalControlProfileInfo> {
        return handleApi {
            mproApiService.editParentalControlProfile(
                shareRepository.cookie,
                index,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * Needs both indexes plus a body; the order is cookie, profile, schedule, session key, params.
     */
    suspend fun editParentalControlSchedule(params: JsonObject, profileIndex:Int, scheduleIndex:Int): ApiResult<MproEditParentalControlScheduleInfo> {
        return handleApi {
            mproApiService.editParentalControlSchedule(
                shareRepository.cookie,
                profileIndex,
                scheduleIndex,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * Sends neither cookie nor session key, so the request does not depend on any stored
     * credentials.
     */
    suspend fun getBasicInformation(): ApiResult<AirBasicInformation> {
        return handleApi {
            mproApiService.getBasicInformation()
        }
    }

    /**
     * Like the other get calls that follow, this sends only the cookie and no session key, since
     * it changes nothing on the device.
     */
    suspend fun getChangeIconNameInfo(): ApiResult<MproChangeIconNameInfo> {
        return handleApi {
            mproApiService.getChangeIconNameInfo(
                shareRepository.cookie
            )
        }
    }

    suspend fun getDeviceHostsInfo(): ApiResult<MproDeviceHostsInfo> {
        return handleApi {
            mproApiService.getDeviceHostsInfo(
                shareRepository.cookie
            )
        }
    }

    suspend fun getDeviceInfo(): ApiResult<MproDeviceInfo> {
        return handleApi {
            mproApiService.getDeviceInfo(
                shareRepository.cookie
            )
        }
    }

    suspend fun getFeatureList(): ApiResult<FeatureListInfo> {
        return handleApi {
            mproApiService.getFeatureList(
                shareRepository.cookie
            )
        }
    }

    suspend fun getLEDStatus(): ApiResult<MproLedControlInfo> {
        return handleApi {
            mproApiService.getLEDStatus(
                shareRepository.cookie
            )
        }
    }

    /**
     * The full parental control data comes from here, while getParentalControlStatus below returns
     * a separate status model, which is what setParentalControlStatus updates.
     */
    suspend fun getParentalControlInfo(): ApiResult<MproParentalControlInfo> {
        return handleApi {
            mproApiService.getParentalControlInfo(
                shareRepository.cookie
            )
        }
    }

    suspend fun getParentalControlStatus(): ApiResult<MproParentalControlStatusInfo> {
        return handleApi {
            mproApiService.getParentalControlStatus(
                shareRepository.cookie
            )
        }
    }

    suspend fun getSystemDate(): ApiResult<MproSystemDateInfo> {
        return handleApi {
            mproApiService.getSystemDate(
                shareRepository.cookie
            )
        }
    }

    suspend fun getSystemInfo(): ApiResult<MproSystemInfo> {
        return handleApi {
            mproApiService.getSystemInfo(
                shareRepository.cookie
            )
        }
    }

    /**
     * MProWPSInfo is also what triggerWPS returns, so one model parses both the status read and
     * the trigger response.
     */
    suspend fun getWPSStatus(): ApiResult<MProWPSInfo> {
        return handleApi {
            mproApiService.getWPSStatus(
                shareRepository.cookie
            )
        }
    }

    suspend fun getWanInfo(): ApiResult<MproWanInfo> {
        return handleApi {
            mproApiService.getWanInfo(
                shareRepository.cookie
            )
        }
    }

    /**
     * The Wi-Fi settings read here are written back through setWiFiMultiObjects or the guest Wi-Fi
     * setters, each of which has its own response type.
     */
    suspend fun getWiFiSettingInfo(): ApiResult<MProWiFiSettingInfo> {
        return handleApi {
            mproApiService.getWiFiSettingInfo(
                shareRepository.cookie
            )
        }
    }

    /**
     * Only the body is sent. Nothing in this method writes the returned MproLoginInfo into
     * shareRepository, so storing any cookie or session key from it is left to the caller.
     */
    suspend fun login(body: JsonObject): ApiResult<MproLoginInfo> {
        return handleApi {
            mproApiService.login(
                body
            )
        }
    }

    /**
     * The stored cookie and session key are sent to the device but not cleared here.
     */
    suspend fun logout(): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.logout(
                shareRepository.cookie,
                shareRepository.sessionKey,
            )
        }
    }

    /**
     * Takes no device argument and sends only the two credentials, unlike rebootByDevice.
     */
    suspend fun rebootAll(): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.rebootAll(
                shareRepository.cookie,
                shareRepository.sessionKey
            )
        }
    }

    /**
     * The device string goes after the session key, a different position from the Int indexes in
     * the parental control calls.
     */
    suspend fun rebootByDevice(device:String): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.rebootByDevice(
                shareRepository.cookie,
                shareRepository.sessionKey,
                device
            )
        }
    }

    /**
     * Sends only the two credentials, with no request body.
     */
    suspend fun resetAllSetting(): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.resetAllSetting(
                shareRepository.cookie,
                shareRepository.sessionKey
            )
        }
    }

    /**
     * Follows the same argument order as rebootByDevice: cookie, session key, then device.
     */
    suspend fun resetAllSettingByDevice(device:String): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.resetAllSettingByDevice(
                shareRepository.cookie,
                shareRepository.sessionKey,
                device
            )
        }
    }

    /**
     * Returns the same MproSetChangeIconNameInfo model as the indexed variant below.
     */
    suspend fun setChangeIconNameInfo(params: JsonObject): ApiResult<MproSetChangeIconNameInfo> {
        return handleApi {
            mproApiService.setChangeIconNameInfo(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * Index placement matches the parental control edits: cookie, index, session key, body.
     */
    suspend fun setChangeIconNameInfoByIndex(params: JsonObject, index: Int): ApiResult<MproSetChangeIconNameInfo> {
        return handleApi {
            mproApiService.setChangeIconNameInfoByIndex(
                shareRepository.cookie,
                index,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * The 2.4 GHz and 5 GHz guest setters are separate endpoints, so a caller changing both bands
     * makes two calls and gets two ApiResults.
     */
    suspend fun setGuestWiFi24G(params: JsonObject): ApiResult<MproWiFiSSIDInfo> {
        return handleApi {
            mproApiService.setGuestWiFi24G(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    suspend fun setGuestWiFi5G(params: JsonObject): ApiResult<MproWiFiSSIDInfo> {
        return handleApi {
            mproApiService.setGuestWiFi5G(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * The response is the generic MproResultInfo, unlike getLEDStatus, which returns
     * MproLedControlInfo.
     */
    suspend fun setLEDStatus(params: JsonObject): ApiResult<MproResultInfo> {
        return handleApi {
            mproApiService.setLEDStatus(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * The body carries the new status; the response type differs from the
     * MproParentalControlStatusInfo that getParentalControlStatus returns.
     */
    suspend fun setParentalControlStatus(params: JsonObject): ApiResult<MproSetParentalControlStatusInfo> {
        return handleApi {
            mproApiService.setParentalControlStatus(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * The written values come back as MproSetSystemInfo, not the MproSystemInfo model that
     * getSystemInfo reads.
     */
    suspend fun setSystemInfo(params: JsonObject): ApiResult<MproSetSystemInfo> {
        return handleApi {
            mproApiService.setSystemInfo(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }

    /**
     * One body can carry several Wi-Fi objects; the caller builds their shape.
     */
    suspend fun setWiFiMultiObjects(params: JsonObject): ApiResult<MProWiFiMultiObjectInfo> {
        return handleApi {
            mproApiService.setWiFiMultiObjects(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }
    /**
     * The body is passed through unchanged, and the result uses the same MProWPSInfo model as
     * getWPSStatus.
     */
    suspend fun triggerWPS(params: JsonObject): ApiResult<MProWPSInfo> {
        return handleApi {
            mproApiService.triggerWPS(
                shareRepository.cookie,
                shareRepository.sessionKey,
                params
            )
        }
    }
}
