/*
 * Turns the schedule's Days text into seven day flags through daysInfo; the start and stop hours
 * and minutes come through from the JSON unchanged.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.google.gson.annotations.SerializedName
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleDays

/**
 * One blocking schedule of a parental-control profile. Days is the bitmask that
 * ParentalControlScheduleDays.getDaysString writes (Sunday = 1 up to Saturday = 64).
 */
data class MproParentalControlInfoSchedule(
    val Days: String = "",
    @SerializedName("TimeStartHour")
    val timeStartHour: Int = 0,
    @SerializedName("TimeStartMin")
    val timeStartMin: Int = 0,
    @SerializedName("TimeStopHour")
    val timeStopHour: Int = 0,
    @SerializedName("TimeStopMin")
    val timeStopMin: Int = 0
) {
    val daysInfo: ParentalControlScheduleDays
        get() {
            // A Days value that is not a whole number, such as an empty string, becomes 0, so
            // every day flag comes out false.
            val mask = Days.toIntOrNull() ?: 0
            // Each flag tests one bit: Days "65" is 64 + 1, so only sun and sat are true, and
            // "127" sets all seven.
            return ParentalControlScheduleDays(
                sun = mask and 1 != 0,
                mon = mask and 2 != 0,
                tue = mask and 4 != 0,
                wed = mask and 8 != 0,
                thu = mask and 16 != 0,
                fri = mask and 32 != 0,
                sat = mask and 64 != 0
            )
        }
}
