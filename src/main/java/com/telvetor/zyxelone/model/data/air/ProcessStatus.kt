/*
 * Holds an integer CPUUsage and a process entry count, both defaulting to zero.
 */
package com.telvetor.zyxelone.model.data.air

data class ProcessStatus(
    val CPUUsage: Int = 0,
    val ProcessNumberOfEntries: Int = 0
)
