/*
 * Holds a single Enable flag, which is false unless given.
 */
package com.telvetor.zyxelone.model.data.mpro

data class Object(
    val Enable: Boolean = false
)
