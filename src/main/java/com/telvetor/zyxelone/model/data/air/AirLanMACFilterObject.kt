/*
 * Pairs one MAC value with a whitelist list that defaults to one default entry.
 */
package com.telvetor.zyxelone.model.data.air

data class AirLanMACFilterObject(
    val MAC: MAC = MAC(),
    val whitelist: List<Whitelist> = listOf(Whitelist())
)
