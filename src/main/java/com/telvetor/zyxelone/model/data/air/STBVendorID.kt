/*
 * Holds five vendor ID strings in fixed slots, each empty unless given.
 */
package com.telvetor.zyxelone.model.data.air

data class STBVendorID(
    val STBVendorID1: String = "",
    val STBVendorID2: String = "",
    val STBVendorID3: String = "",
    val STBVendorID4: String = "",
    val STBVendorID5: String = ""
)
