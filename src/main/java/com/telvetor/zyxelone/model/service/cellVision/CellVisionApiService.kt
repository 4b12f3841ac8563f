/*
 * Declares the Retrofit GET that fetches coverage for one northing/easting point, sending both
 * coordinates and the key as query values in a Response.
 */
package com.telvetor.zyxelone.model.service.cellVision

import com.telvetor.zyxelone.model.data.cellVision.CellVisionCoverageInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CellVisionApiService {
    @GET(CellVisionApiUrl.API_CELL_COVERAGE_INFO)
    suspend fun getCoverageInfo(
            @Query("northing") northing: Double,
            @Query("easting") easting: Double,
            @Query("key") key: String
    ): Response<CellVisionCoverageInfo>
}
