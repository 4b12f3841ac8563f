/*
 * Defines the Room table that keeps one speed test result per row, with each measurement stored as
 * text.
 */
package com.telvetor.zyxelone.model.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert, and Type defaults to OOKLA when not set.
 */
@Entity(tableName = "speed_test_info_table")
data class DatabaseSpeedTestInfoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val Date: String = "",
    var Download: String = "",
    var Upload: String = "",
    var Ping : String = "",
    var Jitter: String = "",
    var Loss: String = "",
    var Type: SpeedTestType = SpeedTestType.OOKLA,
    var MacAddress: String = "",
    var ReserveOne: String = "",
    var ReserveTwo: String = "",
    var ReserveThree: String = ""
)
