/*
 * Carries one flag telling whether this Ethernet entry is enabled.
 */
package com.telvetor.zyxelone.model.data.air

data class AirEthernetInfoObject(
	val Enable: Boolean = false
)
