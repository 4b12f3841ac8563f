package com.telvetor.zyxelone.model.service.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvetor.zyxelone.model.data.database.DatabaseReserveEntity

@Dao
interface DatabaseReserveDao {

    @Query("SELECT * FROM reserve2")
    suspend fun getAll(): List<DatabaseReserveEntity>

    /**
     * The return type is not a list, so Room maps only the first matching row; null when no row
     * matches.
     */
    @Query("SELECT * FROM reserve2 WHERE reserveOne = :reserveOne")
    suspend fun queryByReserveOne(reserveOne: String): DatabaseReserveEntity?

    /**
     * REPLACE overwrites a row with the same key; returns the row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DatabaseReserveEntity): Long

    /**
     * Returns the number of rows changed; 0 when the primary key is absent.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: DatabaseReserveEntity): Int

    @Delete
    suspend fun delete(item: DatabaseReserveEntity): Int
}
