package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

/**
 * Hours and minutes are stored as given; nothing here checks their ranges.
 */
data class ParentalControlScheduleInfo(
    var DaysInfo: ParentalControlScheduleDays = ParentalControlScheduleDays(),
    var TimeStartHour: Int = 0,
    var TimeStartMin: Int = 0,
    var TimeStopHour: Int = 0,
    var TimeStopMin: Int = 0
) : Serializable
