/*
 * Describes one schedule entry, made of a days text and start and stop hours and minutes.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproAddParentalControlScheduleInfoObject(
    val Days: String = "",
    val TimeStartHour: Int = 0,
    val TimeStartMin: Int = 0,
    val TimeStopHour: Int = 0,
    val TimeStopMin: Int = 0
)
