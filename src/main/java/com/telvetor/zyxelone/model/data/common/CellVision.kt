/*
 * Pairs a status string with a mutable service list; both default to empty.
 */
package com.telvetor.zyxelone.model.data.common

import java.util.ArrayList

data class CellVision(
    val Services: ArrayList<ServiceInfo> = arrayListOf<ServiceInfo>(),
    val Status: String = ""
)
