/*
 * Holds a HostName string and ledAllEnable flag, defaulting to empty and false.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproSetSystemInfoObject(
    val HostName: String = "",
    val ledAllEnable: Boolean = false
)
