/*
 * Room data access for the paired_extender table with no filtered lookup: callers read every row
 * with getAll and write single entities, where insert replaces any row it clashes with on a key
 * and returns the row ID.
 */
package com.telvetor.zyxelone.model.service.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity

@Dao
interface DatabasePairedExtenderInfoDao {

    @Query("SELECT * FROM paired_extender")
    suspend fun getAll(): List<DatabasePairedExtenderInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DatabasePairedExtenderInfoEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: DatabasePairedExtenderInfoEntity): Int

    @Delete
    suspend fun delete(item: DatabasePairedExtenderInfoEntity): Int
}
