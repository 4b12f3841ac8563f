package com.telvetor.zyxelone.model.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Spare columns kept for later use: three texts, a number and a flag.
 */
@Entity(tableName = "reserve_table")
data class DatabaseReserveEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var reserveOne: String = "",
    var reserveTwo: String = "",
    var reserveThree: String = "",
    var reserveFour: Int = 0,
    var reserveFive: Boolean = false,
)
