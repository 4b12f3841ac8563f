package com.telvetor.zyxelone.model.repository

import android.app.Application
import com.telvetor.zyxelone.model.restful.ApiResult
import java.net.SocketTimeoutException
import retrofit2.Response
import unnamed.AppLogger
import unnamed.StringResourceIds

/**
 * Turns one Retrofit call into an ApiResult: a 2xx reply with a body is a Success; any other
 * reply is an Error carrying the HTTP code and the error body's text (the login screen parses that
 * text); an exception is an Error whose message is the localized timeout text for a timeout, else
 * the exception's message.
 */
open class BaseApiRepository(private val application: Application) {
    private val tag = "BaseApiRepository"

    suspend fun <T : Any> handleApi(call: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ApiResult.Success(response.raw().request.url, response.headers(), body)
            } else {
                ApiResult.Error(response.code(), response.errorBody()?.string() ?: response.message())
            }
        } catch (e: SocketTimeoutException) {
            AppLogger.error(tag, "timeout: ${e.message}")
            ApiResult.Error(message = application.getString(StringResourceIds.timeout))
        } catch (e: Exception) {
            AppLogger.error(tag, "api error: $e")
            ApiResult.Error(message = e.message ?: e.toString())
        }
    }
}
