/*
 * Holds one speed test result as text; the date is fixed at construction, while download and
 * upload stay editable.
 */
package com.telvetor.zyxelone.model.data.sharedPreferences

import java.io.Serializable

data class SpeedTestHistory(
    val Date: String = "",
    var Download: String = "",
    var Upload: String = ""
) : Serializable
