/*
 * Carries only the status enable flag, which is false by default.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproParentalControlStatusInfoObject(
    val Enable: Boolean = false
)
