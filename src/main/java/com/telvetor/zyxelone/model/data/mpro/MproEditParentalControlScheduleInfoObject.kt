/*
 * Days string plus start and stop hours and minutes; numbers default to zero.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproEditParentalControlScheduleInfoObject(
    val Days: String = "",
    val TimeStartHour: Int = 0,
    val TimeStartMin: Int = 0,
    val TimeStopHour: Int = 0,
    val TimeStopMin: Int = 0
)
