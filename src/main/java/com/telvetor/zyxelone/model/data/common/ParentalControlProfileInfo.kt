/*
 * Holds one parental-control profile as a serializable record: its identity, on/off state, name,
 * status and image path, plus its device and schedule lists.
 */
package com.telvetor.zyxelone.model.data.common

import com.telvetor.zyxelone.util.AppConfig
import java.io.Serializable

/**
 * Every field has a default, so a no-argument call builds a disabled, unnamed profile with NORMAL
 * status and empty lists.
 */
data class ParentalControlProfileInfo(
    var index: Int = 0,
    var enable: Boolean = false,
    var name: String = "",
    var status: AppConfig.PARENTAL_CONTROL_PROFILE_STATUS = AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.NORMAL,
    var imagePath: String = "",
    var deviceList: ArrayList<ParentalControlDeviceInfo> = arrayListOf<ParentalControlDeviceInfo>(),
    var scheduleList: ArrayList<ParentalControlScheduleInfo> = arrayListOf<ParentalControlScheduleInfo>()
) : Serializable { }
