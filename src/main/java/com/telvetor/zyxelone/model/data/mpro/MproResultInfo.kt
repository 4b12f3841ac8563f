/*
 * Result data holding a session key string that is empty by default.
 */
package com.telvetor.zyxelone.model.data.mpro

import com.telvetor.zyxelone.model.data.BaseApiData

data class MproResultInfo(
    val sessionkey: String = ""
) : BaseApiData()
