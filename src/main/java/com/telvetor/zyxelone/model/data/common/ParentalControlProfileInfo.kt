package com.telvetor.zyxelone.model.data.common

import com.telvetor.zyxelone.util.AppConfig
import java.io.Serializable

/**
 * Serializable, so the device and schedule entries it holds must be Serializable too for it to
 * serialize whole.
 */
data class ParentalControlProfileInfo(
    var Index: Int = 0,
    var Enable: Boolean = false,
    var Name: String = "",
    var Status: AppConfig.PARENTAL_CONTROL_PROFILE_STATUS = AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.NORMAL,
    var ImagePath: String = "",
    var DeviceList: ArrayList<ParentalControlDeviceInfo> = arrayListOf<ParentalControlDeviceInfo>(),
    var ScheduleList: ArrayList<ParentalControlScheduleInfo> = arrayListOf<ParentalControlScheduleInfo>()
) : Serializable { }
