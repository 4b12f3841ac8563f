/*
 * Carries mesh mode, role and enable flag, which default to zero and false.
 */
package com.telvetor.zyxelone.model.data.air

data class AirWifiEasyMeshInfoObject(
    val Controller_mode: Int = 0,
    val CurRole: Int = 0,
    val EasyMeshEnable: Boolean = false
)
