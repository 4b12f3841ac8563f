/*
 * Holds a date-time split into fields: week and month as strings, the rest as integers.
 */
package com.telvetor.zyxelone.model.data.common

data class SystemDate(
    var week: String = "",
    var month: String = "",
    var day: Int = 0,
    var hour: Int = 0,
    var min: Int = 0,
    var sec: Int = 0,
)
