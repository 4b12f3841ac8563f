/*
 * Profile fields, where the three lists are each held as one string that defaults to empty.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproSetParentalControlProfileInfoObject(
    val ContentFilterList: String = "",
    val Enable: Boolean = false,
    val MACAddressList: String = "",
    val Name: String = "",
    val ScheduleRuleList: String = ""
)
