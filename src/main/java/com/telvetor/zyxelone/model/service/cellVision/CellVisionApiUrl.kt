/*
 * Holds the relative coverage path, resolved against the Retrofit base URL.
 */
package com.telvetor.zyxelone.model.service.cellVision

object CellVisionApiUrl {

    const val API_CELL_COVERAGE_INFO = "Api/CellCoverageInfo"
}
