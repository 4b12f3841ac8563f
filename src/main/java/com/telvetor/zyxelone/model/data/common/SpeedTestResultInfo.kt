/*
 * Holds one speed test record under an integer id; the date and all measurements are kept as
 * strings, not numbers.
 */
package com.telvetor.zyxelone.model.data.common

data class SpeedTestResultInfo(
    var id : Int = 0,
    var date : String = "",
    var uploadSpeed : String = "",
    var downloadSpeed : String = "",
    var ping : String = "",
    var jitter : String = "",
    var lose : String = "",
    var type : String = "",
    var isChecked : Boolean = false,
)
