/*
 * Carries one flag telling whether cellular data roaming is enabled.
 */
package com.telvetor.zyxelone.model.data.air

data class AirDataRoamingObject(val CELL_Roaming_Enable: Boolean = false)
