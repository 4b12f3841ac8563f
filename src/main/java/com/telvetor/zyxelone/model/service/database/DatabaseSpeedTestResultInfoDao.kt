/*
 * Room data access for the speed_test_result table, filtering saved results by MAC address, by
 * SpeedTestType, by both or by ID. The filtered lookups are blocking functions, while the count,
 * the full listing and the writes suspend.
 */
package com.telvetor.zyxelone.model.service.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity
import com.telvetor.zyxelone.model.data.database.SpeedTestType

@Dao
interface DatabaseSpeedTestResultInfoDao {

    @Query("SELECT COUNT(*) FROM speed_test_result")
    suspend fun getCount(): Int

    /**
     * Blocking call: Room rejects it on the main thread unless the database was built to allow
     * main-thread queries.
     */
    @Query("SELECT * FROM speed_test_result WHERE macAddress = :mac")
    fun queryByMac(mac: String): List<DatabaseSpeedTestInfoEntity>

    /**
     * Both conditions must hold, and the arguments come as type first, then MAC.
     */
    @Query("SELECT * FROM speed_test_result WHERE type = :type and macAddress = :mac")
    fun queryByMacAndType(type: SpeedTestType, mac: String): List<DatabaseSpeedTestInfoEntity>

    @Query("SELECT * FROM speed_test_result WHERE type = :type")
    fun queryByType(type: SpeedTestType): List<DatabaseSpeedTestInfoEntity>

    @Query("SELECT * FROM speed_test_result WHERE ID = :id")
    fun queryByID(id: Long):DatabaseSpeedTestInfoEntity

    @Query("SELECT * FROM speed_test_result")
    suspend fun getAll(): List<DatabaseSpeedTestInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DatabaseSpeedTestInfoEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: DatabaseSpeedTestInfoEntity): Int

    @Delete
    suspend fun delete(item: DatabaseSpeedTestInfoEntity): Int
}
