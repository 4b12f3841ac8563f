/*
 * Defines the Room table of paired extenders; an id left at 0 is assigned on insert.
 */
package com.telvetor.zyxelone.model.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "paired_extender_table")
class DatabasePairedExtenderInfoEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var mac: String = "",
    var other: String = ""
)
