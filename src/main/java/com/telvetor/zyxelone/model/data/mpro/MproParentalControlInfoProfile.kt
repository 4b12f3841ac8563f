/*
 * Describes one parental control profile, with the MAC address, content filter and schedule rule
 * lists kept as raw strings.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproParentalControlInfoProfile(
    val ContentFilterList: String = "",
    val Enable: Boolean = false,
    val MACAddressList: String = "",
    val Name: String = "",
    val Schedule: List<MproParentalControlInfoSchedule> = emptyList(),
    val ScheduleRuleList: String = "",
    val _EmptyInstance: Boolean = false
) {
    // Splits the comma-separated MAC address list into its entries
    fun getMACAddressList(): Array<String> {
        // An empty string returns an empty array, because splitting it would give one empty entry.
        if (MACAddressList.isNullOrEmpty())
            return arrayOf()
        // For example, "a,b" gives ["a","b"], and spaces around commas are kept.
        return MACAddressList.split(",").toTypedArray()
    }
}
