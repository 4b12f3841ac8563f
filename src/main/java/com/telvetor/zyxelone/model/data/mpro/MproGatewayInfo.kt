package com.telvetor.zyxelone.model.data.mpro

import com.google.gson.annotations.SerializedName

/**
 * A router's answer to the UDP discovery. The sender's address is put into IP after parsing.
 */
data class MproGatewayInfo(
    var MAC: String = "",
    @SerializedName("ModelName")
    var modelName: String = "",
    @SerializedName("ApiName")
    var apiName: String = "",
    var SupportedApiVersion: String = "",
    @SerializedName("SoftwareVersion")
    var softwareVersion: String = "",
    var IP: String = ""
) {
    /** The same MAC under the name that ConnectingToDeviceViewModel reads. */
    var mac: String
        get() = MAC
        set(value) { MAC = value }

    /** The same address under the name that ConnectingToDeviceViewModel writes. */
    var ip: String
        get() = IP
        set(value) { IP = value }
}
