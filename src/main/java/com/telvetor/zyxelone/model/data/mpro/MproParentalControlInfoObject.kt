/*
 * Holds the overall parental control switch and its profiles, defaulting to off with no profiles.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproParentalControlInfoObject(
    val Enable: Boolean = false,
    val Profile: List<MproParentalControlInfoProfile> = emptyList()

)
