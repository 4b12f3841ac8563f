/*
 * Holds only one enable flag, which is false unless given.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproSetParentalControlStatusInfoObject(
    val Enable: Boolean = false
)
