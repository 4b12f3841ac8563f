/*
 * Mutable, Serializable device entry with online state, profile name and a selected flag, all
 * defaulting to empty or false.
 */
package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

data class ParentalControlDeviceInfo(
    var name: String = "",
    var mac: String = "",
    var online: Boolean = false,
    var profileName: String = "",
    var selected: Boolean = false
) : Serializable {

}
