/*
 * Has the same fields and defaults as MproSetSystemInfoObject: a HostName string and ledAllEnable
 * flag.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproSystemInfoObject(
    val HostName: String = "",
    val ledAllEnable: Boolean = false
)
