/*
 * Wraps the device-info DAO from the shared Room database in suspend functions. Each method passes
 * its argument through unchanged and returns the DAO's result, so query rules, conflict handling
 * and threading all come from the DAO.
 */
package com.telvetor.zyxelone.model.repository.database

import android.app.Application
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.service.database.DatabaseDeviceInfoDao

class DatabaseDeviceInfoRepository(private val application: Application) {
    /**
     * Fetched once, when the repository is constructed, from the database that RoomInstance
     * returns for this application.
     */
    private val deviceInfoDao: DatabaseDeviceInfoDao = RoomInstance.getDatabase(application).getDeviceInfoDao()

    suspend fun getAll(): List<DatabaseDeviceInfoEntity> = deviceInfoDao.getAll()
    suspend fun insert(deviceInfo: DatabaseDeviceInfoEntity) = deviceInfoDao.insert(deviceInfo)
    suspend fun delete(deviceInfo: DatabaseDeviceInfoEntity) = deviceInfoDao.delete(deviceInfo)
    suspend fun update(deviceInfo: DatabaseDeviceInfoEntity) = deviceInfoDao.update(deviceInfo)
    suspend fun getCount(): Int = deviceInfoDao.getCount()
    suspend fun queryByID(deviceID: Long): DatabaseDeviceInfoEntity = deviceInfoDao.queryByID(deviceID)
    suspend fun queryByMac(uniqueMac: String): List<DatabaseDeviceInfoEntity> = deviceInfoDao.queryByMac(uniqueMac)
}
