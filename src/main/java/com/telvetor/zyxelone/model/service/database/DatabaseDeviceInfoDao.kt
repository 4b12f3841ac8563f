/*
 * Room data access for the observed_device table: a row count, lookups by MAC address or ID, a
 * full listing, and single-entity writes. Insert with REPLACE replaces any row it clashes with on
 * a key and returns the row ID, while update and delete return how many rows changed.
 */
package com.telvetor.zyxelone.model.service.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity

@Dao
interface DatabaseDeviceInfoDao {

    @Query("SELECT COUNT(*) FROM observed_device")
    suspend fun getCount(): Int

    @Query("SELECT * FROM observed_device WHERE macAddress = :mac")
    suspend fun queryByMac(mac: String): List<DatabaseDeviceInfoEntity>

    /**
     * Not a suspend function, so it blocks the calling thread.
     */
    @Query("SELECT * FROM observed_device WHERE ID = :id")
    fun queryByID(id: Long):DatabaseDeviceInfoEntity

    @Query("SELECT * FROM observed_device")
    suspend fun getAll(): List<DatabaseDeviceInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DatabaseDeviceInfoEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: DatabaseDeviceInfoEntity): Int

    @Delete
    suspend fun delete(item: DatabaseDeviceInfoEntity): Int
}
