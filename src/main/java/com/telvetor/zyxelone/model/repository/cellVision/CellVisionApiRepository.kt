package com.telvetor.zyxelone.model.repository.cellVision

import android.app.Application
import com.telvetor.zyxelone.model.repository.BaseApiRepository
import com.telvetor.zyxelone.model.restful.RetrofitInstance

/**
 * Asks the coverage service which cells serve a location; the app's latitude goes out as northing,
 * its longitude as easting. The service key is the system property cellvision.key (empty when
 * unset), read at each call.
 */
class CellVisionApiRepository(application: Application) : BaseApiRepository(application) {
    private val cellVisionApiService = RetrofitInstance.getCellVisionApiService()

    suspend fun getCoverageInfo(latitude: Double, longitude: Double) = handleApi {
        cellVisionApiService.getCoverageInfo(latitude, longitude, System.getProperty("cellvision.key", ""))
    }
}
