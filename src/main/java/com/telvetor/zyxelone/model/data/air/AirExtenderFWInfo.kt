/*
 * Carries the ExFWVersion string as an API reply, defaulting to empty.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirExtenderFWInfo(
	val ExFWVersion: String = "",
) : BaseApiData()
