/*
 * One firmware release's date, size and version as strings, plus a notify flag.
 */
package com.telvetor.zyxelone.model.data.air

data class AirOnlineFWInfoObject(
    val FWReleaseDate: String = "",
    val FWSize: String = "",
    val FWUpdateNotify: Boolean = false,
    val FWVersion: String = ""
)
