package com.telvetor.zyxelone.model.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

//used for device login information
@Entity(tableName = "device_info_table")
data class DatabaseDeviceInfoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    var username: String = "",
    var password: String = "",
    val wifiSSID: String = "",
    val wifiPWD: String = "",
    val model: String = "", //device model
    var mac: String = "",
    var other: String = "",
    var autoLogin: Boolean = true,
)
