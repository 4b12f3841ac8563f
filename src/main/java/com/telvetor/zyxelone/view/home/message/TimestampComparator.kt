/*
 * Orders messages by timeStamp, earliest first, after parsing each one into a LocalDateTime with
 * the given formatter; a string that does not match makes parse throw.
 */
package com.telvetor.zyxelone.view.home.message

import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Comparator

class TimestampComparator(private val formatter: DateTimeFormatter) : Comparator<AirMessageInfoInbox> {
    override fun compare(o1: AirMessageInfoInbox, o2: AirMessageInfoInbox): Int {
        val date1 = LocalDateTime.parse(o1.timeStamp, formatter)
        val date2 = LocalDateTime.parse(o2.timeStamp, formatter)
        return date1.compareTo(date2)
    }
}
