/*
 * Adds no fields, so it carries only what BaseApiData declares.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

class AirOnlyResultInfo(
): BaseApiData()
