/*
 * Holds password-change and quick-start flags plus a session key, on top of BaseApiData.
 */
package com.telvetor.zyxelone.model.data.air

import com.telvetor.zyxelone.model.data.BaseApiData

data class AirPasswordResetInfo(
    val changePw: Boolean = false,
    val quickStart : Boolean = false,
    val sessionkey : String = ""
): BaseApiData()
