/*
 * Carries a single localTime value as a plain string, defaulting to empty.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MproSystemDateInfoObject(
    val localTime: String = ""
)
