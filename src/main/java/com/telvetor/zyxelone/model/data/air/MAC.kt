/*
 * Holds MAC filter settings: enable and restrict flags plus an entry limit.
 */
package com.telvetor.zyxelone.model.data.air

data class MAC (

    val Filter_Enable : Boolean = false,
    val MaxNumberOfEntries : Int = 0,
    val Restrict : Boolean = false
)
