/*
 * Holds the app's Retrofit clients as a process-wide singleton. One client serves the device host,
 * whose base URL can change at runtime; the other is a fixed client for the CellVision endpoint.
 * Both are built in init, so the getters work at once. setBaseUrl rebuilds only the device client
 * and its two service proxies, and the CellVision client is built only once. Each client logs full
 * request and response bodies through LoggingInterceptor.
 */
package com.telvetor.zyxelone.model.restful

import android.annotation.SuppressLint
import com.telvetor.zyxelone.model.service.air.AirApiService
import com.telvetor.zyxelone.model.service.cellVision.CellVisionApiService
import com.telvetor.zyxelone.model.service.mpro.MproApiService
import com.telvetor.zyxelone.util.AppConfig
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    private var currentBaseUrl = "https://" + AppConfig.defaultHost
    /**
     * Read from the cellvision.baseUrl system property once, when the object is first initialised.
     * The literal is used only when that property is not set.
     */
    private var cellVisionCurrentBaseUrl = System.getProperty("cellvision.baseUrl", "https://coverage-map.example:4432/CellVisionAPI/")

    private lateinit var retrofit: Retrofit
    private lateinit var mproApiService: MproApiService
    private lateinit var airApiService: AirApiService

    private lateinit var cellVisionRetrofit: Retrofit
    private lateinit var cellVisionApiService: CellVisionApiService
    init {
        createRetrofitInstance()
        createCellVisionRetrofitInstance()
    }
    private fun createCellVisionRetrofitInstance() {
        val logger = HttpLoggingInterceptor(LoggingInterceptor())
            .apply { level = HttpLoggingInterceptor.Level.BODY }
        // These 20 seconds apply separately to connect, read and write, which is shorter than the
        // 60 seconds used for the device client.
        val timeout: Long = 20
        val client =
            OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(logger)
                .build()
        cellVisionRetrofit = Retrofit.Builder()
            .baseUrl(cellVisionCurrentBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        cellVisionApiService = cellVisionRetrofit.create(CellVisionApiService::class.java)
    }

    private fun createRetrofitInstance() {
        val logger = HttpLoggingInterceptor(LoggingInterceptor())
            .apply { level = HttpLoggingInterceptor.Level.BODY }
        val timeout: Long = 60
        // Hostnames are checked by TrustHostnameVerifier, which accepts only
        // AppConfig.defaultHost. If setBaseUrl points to any other host, HTTPS connections through
        // this client fail that check.
        val client =
            getUnsafeOkHttpClient().connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(logger)
                .hostnameVerifier(TrustHostnameVerifier)
                .build()
        retrofit = Retrofit.Builder()
            .baseUrl(currentBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        // Both service proxies share this single Retrofit, so a change of base URL moves both of
        // them together.
        mproApiService = retrofit.create(MproApiService::class.java)
        airApiService = retrofit.create(AirApiService::class.java)
    }

    /**
     * Returns a builder whose SSL socket factory comes from an SSLContext initialised with the
     * single trust manager below. Callers then add timeouts, logging and the hostname verifier on
     * top. Any exception raised while building the context is rethrown as an unchecked
     * RuntimeException.
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        try {
            // Create a trust manager that does not validate certificate chains
            val trustAllCerts =
                arrayOf<TrustManager>(
                    @SuppressLint("CustomX509TrustManager")
                    object : X509TrustManager {
                        @SuppressLint("TrustAllX509TrustManager")
                        override fun checkClientTrusted(
                            chain: Array<X509Certificate>,
                            authType: String
                        ) {
                        }

                        @SuppressLint("TrustAllX509TrustManager")
                        override fun checkServerTrusted(
                            chain: Array<X509Certificate>,
                            authType: String
                        ) {
                        }

                        override fun getAcceptedIssuers(): Array<X509Certificate> {
                            return arrayOf()
                        }
                    }
                )

            // Install the all-trusting trust manager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())

            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            // OkHttp needs the same X509TrustManager that backs the socket factory, which is why
            // the array's only element is cast here.
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)

            return builder
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun getMproApiService(): MproApiService {
        return mproApiService
    }

    fun getAirApiService(): AirApiService {
        return airApiService
    }

    fun getBaseUrl(): String {
        return currentBaseUrl
    }

    /**
     * The field is assigned before the rebuild because createRetrofitInstance reads
     * currentBaseUrl; in the reverse order the rebuild would reuse the old URL. Services fetched
     * before this call still point at the previous URL.
     */
    fun setBaseUrl(baseUrl: String) {
        currentBaseUrl = baseUrl
        createRetrofitInstance()
    }

    fun getCellVisionApiService(): CellVisionApiService {
        return cellVisionApiService
    }

}
