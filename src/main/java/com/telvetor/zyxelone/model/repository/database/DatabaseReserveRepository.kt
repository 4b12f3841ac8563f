/*
 * Forwards suspend create, update and delete calls for reserve entities to a DAO from the Room
 * database, and adds one lookup by a column value that may find nothing.
 */
package com.telvetor.zyxelone.model.repository.database

import android.app.Application
import com.telvetor.zyxelone.model.data.database.DatabaseReserveEntity
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.service.database.DatabaseReserveDao

class DatabaseReserveRepository(private val application: Application) {
    private val reverseDao: DatabaseReserveDao = RoomInstance.getDatabase(application).getReserveDao()

    suspend fun getAll(): List<DatabaseReserveEntity> = reverseDao.getAll()
    suspend fun insert(reserveInfo: DatabaseReserveEntity) = reverseDao.insert(reserveInfo)
    suspend fun delete(reserveInfo: DatabaseReserveEntity) = reverseDao.delete(reserveInfo)
    suspend fun update(reserveInfo: DatabaseReserveEntity) = reverseDao.update(reserveInfo)
    /**
     * Returns null when the DAO finds no row for the given value, so callers must handle absence.
     * The string is passed through as given.
     */
    suspend fun queryByReserveOne(column: String): DatabaseReserveEntity? {
        return reverseDao.queryByReserveOne(column)
    }
}
