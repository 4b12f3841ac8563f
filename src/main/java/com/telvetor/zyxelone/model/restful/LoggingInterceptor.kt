/*
 * Sends every line produced by OkHttp's HTTP logging interceptor to AppLogger under the tag
 * OkHttp.
 */
package com.telvetor.zyxelone.model.restful

import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AppLogger

class LoggingInterceptor: HttpLoggingInterceptor.Logger {
    private val TAG = "OkHttp"
    override fun log(message: String) {
        AppLogger.log(TAG, message)
    }
}
