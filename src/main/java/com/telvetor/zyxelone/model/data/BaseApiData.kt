/*
 * Supplies status and error string fields, all empty by default, to subclasses.
 */
package com.telvetor.zyxelone.model.data

abstract class BaseApiData(
    val ErrMessage: String = "",
    val oper_status: String = "",
    val result: String = "",
    val Status: String = ""
)
