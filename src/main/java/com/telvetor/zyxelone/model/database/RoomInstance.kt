/*
 * Lists the four entity tables and gives one abstract DAO getter for each. getDatabase builds the
 * database file "telvetor_database" on its first call, and every later call returns that same
 * object.
 */
package com.telvetor.zyxelone.model.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity
import com.telvetor.zyxelone.model.data.database.DatabaseReserveEntity
import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity
import com.telvetor.zyxelone.model.service.database.DatabaseDeviceInfoDao
import com.telvetor.zyxelone.model.service.database.DatabasePairedExtenderInfoDao
import com.telvetor.zyxelone.model.service.database.DatabaseReserveDao
import com.telvetor.zyxelone.model.service.database.DatabaseSpeedTestResultInfoDao

/**
 * The app's Room database (schema version 3); RoomInstance_Impl holds its tables and DAOs. One
 * instance serves the whole process.
 */
@Database(
    entities = [
        DatabaseDeviceInfoEntity::class,
        DatabasePairedExtenderInfoEntity::class,
        DatabaseReserveEntity::class,
        DatabaseSpeedTestInfoEntity::class,
    ],
    version = 3,
    exportSchema = false
)
abstract class RoomInstance : RoomDatabase() {
    /**
     * Room supplies the bodies of these getters, and each returns the DAO for one of the tables
     * listed above.
     */
    abstract fun getDeviceInfoDao(): DatabaseDeviceInfoDao
    abstract fun getPairedExtenderInfoDao(): DatabasePairedExtenderInfoDao
    abstract fun getReserveDao(): DatabaseReserveDao
    abstract fun getSpeedTestInfoDao(): DatabaseSpeedTestResultInfoDao

    companion object {
        @Volatile
        private var instance: RoomInstance? = null

        /**
         * Checked twice: the first read skips the lock once the database exists, and the second
         * read inside synchronized stops two threads that both saw null from each building a
         * database.
         */
        fun getDatabase(application: Application): RoomInstance =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(application, RoomInstance::class.java, "telvetor_database")
                    .build()
                    .also { instance = it }
            }
    }
}
