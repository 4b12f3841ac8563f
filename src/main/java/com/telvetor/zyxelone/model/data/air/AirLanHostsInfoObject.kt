/*
 * Groups one STBVendorID, a lanHosts list that Gson reads from the JSON key "lanhosts", and a
 * WanInfo.
 */
package com.telvetor.zyxelone.model.data.air

import com.google.gson.annotations.SerializedName

data class AirLanHostsInfoObject(
    val STBVendorID: STBVendorID = STBVendorID(),
    @SerializedName("lanhosts")
    val lanHosts: List<LanHosts> = listOf(LanHosts()),
    val wanInfo: WanInfo = WanInfo()
)
