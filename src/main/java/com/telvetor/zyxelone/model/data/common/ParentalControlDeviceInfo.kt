package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

/**
 * Selected takes part in equals, so toggling it changes equality and hashCode.
 */
data class ParentalControlDeviceInfo(
    var Name: String = "",
    var Mac: String = "",
    var Online: Boolean = false,
    var ProfileName: String = "",
    var Selected: Boolean = false
) : Serializable {

}
