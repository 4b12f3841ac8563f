/*
 * Holds free and total memory counts, both zero by default.
 */
package com.telvetor.zyxelone.model.data.air

data class MemoryStatus (

    val Free : Int = 0,
    val Total : Int = 0
)
