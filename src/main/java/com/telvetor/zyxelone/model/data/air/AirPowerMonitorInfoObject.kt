/*
 * Holds an enable flag and start and end integers, defaulting to false and zero.
 */
package com.telvetor.zyxelone.model.data.air

data class AirPowerMonitorInfoObject (
    val Enable:Boolean = false,
    val Endtime:Int = 0,
    val Starttime:Int = 0
    )
