/*
 * Stores and reads speed-test results through a DAO fetched once from the Room database. Besides
 * insert, update and delete, it can filter by SpeedTestType, by MAC string, or by both at once.
 * Each call is handed to the DAO unchanged, so matching and ordering are set by the DAO's queries.
 */
package com.telvetor.zyxelone.model.repository.database

import android.app.Application
import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity
import com.telvetor.zyxelone.model.data.database.SpeedTestType
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.service.database.DatabaseSpeedTestResultInfoDao

class DatabaseSpeedTestResultInfoRepository(private val application: Application) {
    private val speedTestInfoDao: DatabaseSpeedTestResultInfoDao = RoomInstance.getDatabase(application).getSpeedTestInfoDao()

    suspend fun getAll(): List<DatabaseSpeedTestInfoEntity> = speedTestInfoDao.getAll()
    suspend fun insert(speedtestResultInfo: DatabaseSpeedTestInfoEntity) = speedTestInfoDao.insert(speedtestResultInfo)
    suspend fun delete(speedtestResultInfo: DatabaseSpeedTestInfoEntity) = speedTestInfoDao.delete(speedtestResultInfo)
    suspend fun update(speedtestResultInfo: DatabaseSpeedTestInfoEntity) = speedTestInfoDao.update(speedtestResultInfo)

    suspend fun queryByType(speedtestType: SpeedTestType): List<DatabaseSpeedTestInfoEntity> {
        return speedTestInfoDao.queryByType(speedtestType)
    }

    suspend fun getCount(): Int {
        return speedTestInfoDao.getCount()
    }

    /**
     * The return type is non-null, so unlike the reserve lookup it gives callers no null result to
     * test for a missing row.
     */
    suspend fun queryByID(deviceID: Long): DatabaseSpeedTestInfoEntity {
        return speedTestInfoDao.queryByID(deviceID)
    }

    suspend fun queryByMac(uniqueMac: String): List<DatabaseSpeedTestInfoEntity> {
        return speedTestInfoDao.queryByMac(uniqueMac)
    }

    /**
     * Type comes before MAC here and is forwarded in that same order, so callers must pass the
     * arguments in this order.
     */
    suspend fun queryByMacAndType(type: SpeedTestType, uniqueMac: String): List<DatabaseSpeedTestInfoEntity> {
        return speedTestInfoDao.queryByMacAndType(type, uniqueMac)
    }
}
