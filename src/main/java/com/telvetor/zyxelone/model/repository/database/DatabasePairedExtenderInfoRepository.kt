/*
 * Gives suspend access to paired-extender rows through a DAO taken from the Room database at
 * construction. It offers only read-all, insert, delete and update, and each one passes straight
 * through with no caching or validation.
 */
package com.telvetor.zyxelone.model.repository.database

import android.app.Application
import com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.service.database.DatabasePairedExtenderInfoDao

class DatabasePairedExtenderInfoRepository(private val application: Application) {
    /**
     * Looked up once in the constructor, so every call on this instance goes to the same DAO.
     */
    private val extenderInfoDao: DatabasePairedExtenderInfoDao = RoomInstance.getDatabase(application).getPairedExtenderInfoDao()

    suspend fun getAll(): List<DatabasePairedExtenderInfoEntity> = extenderInfoDao.getAll()
    suspend fun insert(extenderInfo: DatabasePairedExtenderInfoEntity) = extenderInfoDao.insert(extenderInfo)
    suspend fun delete(extenderInfo: DatabasePairedExtenderInfoEntity) = extenderInfoDao.delete(extenderInfo)
    suspend fun update(extenderInfo: DatabasePairedExtenderInfoEntity) = extenderInfoDao.update(extenderInfo)
}
