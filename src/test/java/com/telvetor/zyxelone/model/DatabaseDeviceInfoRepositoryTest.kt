/*
 * Runs one round trip through DatabaseDeviceInfoRepository on the Robolectric application: insert
 * a device, read it back by MAC, update its password, then delete it.
 */
package com.telvetor.zyxelone.model

import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseDeviceInfoRepositoryTest {
    @Test
    fun storesADeviceAndReadsItBack() = runBlocking {
        val repository = DatabaseDeviceInfoRepository(RuntimeEnvironment.getApplication())
        val device = DatabaseDeviceInfoEntity(
            username = "admin", password = "secret", wifiSSID = "Home", wifiPWD = "wifi-pass",
            model = "NR5307", mac = "AA:BB:CC:00:11:22", autoLogin = false
        )

        // insert returns the new row id. The comparison uses a copy carrying that id, so every
        // other field must come back unchanged.
        val id = repository.insert(device)
        // single() fails the test unless exactly one row has this MAC.
        val stored = repository.queryByMac("AA:BB:CC:00:11:22").single()
        assertEquals(device.copy(id = id), stored)

        repository.update(stored.copy(password = "changed"))
        assertEquals("changed", repository.queryByMac("AA:BB:CC:00:11:22").single().password)
        repository.delete(stored)
        // After the delete, the query by MAC returns an empty list.
        assertEquals(emptyList<DatabaseDeviceInfoEntity>(), repository.queryByMac("AA:BB:CC:00:11:22"))
    }
}
