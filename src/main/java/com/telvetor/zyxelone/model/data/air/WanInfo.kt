/*
 * Holds two integer status fields and one type string, defaulting to zero and empty.
 */
package com.telvetor.zyxelone.model.data.air

data class WanInfo(
    val wanIfaceExist: Int = 0,
    val wanStatus: Int = 0,
    val wanType: String = ""
)
