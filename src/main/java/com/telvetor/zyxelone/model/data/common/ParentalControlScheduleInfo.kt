/*
 * Holds one schedule window: its weekdays plus start and stop hour and minute, all zero by
 * default.
 */
package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

data class ParentalControlScheduleInfo(
    var daysInfo: ParentalControlScheduleDays = ParentalControlScheduleDays(),
    var timeStartHour: Int = 0,
    var timeStartMin: Int = 0,
    var timeStopHour: Int = 0,
    var timeStopMin: Int = 0
) : Serializable
