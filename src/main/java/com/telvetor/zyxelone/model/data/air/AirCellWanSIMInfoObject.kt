/*
 * Holds one SIM card's cellular WAN state (identifiers, PIN/PUK attempt counts, status, slot) as a
 * Serializable value.
 */
package com.telvetor.zyxelone.model.data.air

import java.io.Serializable

/**
 * Every field has a default, so the no-argument constructor yields false, 0 or empty strings; only
 * protection, attempt counts and status can be reassigned.
 */
data class AirCellWanSIMInfoObject(
	val USIM_Auto_Unlock: Boolean = false,
	val USIM_ICCID: String = "",
	val USIM_IMSI: String = "",
	var USIM_PIN_Protection: Boolean = false,
	var USIM_PIN_RemainingAttempts: Long = 0,
	val USIM_PIN_STATE: String = "",
	var USIM_PUK_RemainingAttempts: Long = 0,
	var USIM_Status: String = "",
	val USIM_SLOT: String = "",
	val USIM_DETACH_SWITCH: String = "",
	val X_TELVETOR_CURRENT_SLOT: String = ""
) : Serializable
