/*
 * Stores which weekdays a schedule covers and turns them into a bitmask string.
 */
package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

data class ParentalControlScheduleDays (
    var sun: Boolean = false,
    var mon: Boolean = false,
    var tue: Boolean = false,
    var wed: Boolean = false,
    var thu: Boolean = false,
    var fri: Boolean = false,
    var sat: Boolean = false
) : Serializable {
    val daysString: String
        get() {
        var iValue = 0

        // Each day adds its own power of two, Sunday lowest; for example Sunday plus Wednesday
        // gives 1 + 8 = "9", all seven give "127", none gives "0".
        if (sun) iValue += 1
        if (mon) iValue += 2
        if (tue) iValue += 4
        if (wed) iValue += 8
        if (thu) iValue += 16
        if (fri) iValue += 32
        if (sat) iValue += 64

        return iValue.toString()
    }
}
