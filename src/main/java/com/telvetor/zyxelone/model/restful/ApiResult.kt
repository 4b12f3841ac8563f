/*
 * Models the outcome of a REST call either as a success, carrying the URL, headers and parsed
 * body, or as an error with a code and a message.
 */
package com.telvetor.zyxelone.model.restful

import okhttp3.Headers
import okhttp3.HttpUrl

sealed class ApiResult<out T> {
    class Success<out T : Any>(val url: HttpUrl, val header: Headers, val data: T) : ApiResult<T>()
    class Error<out T : Any>(val code: Int = -1, val message: String?) : ApiResult<T>()
}
