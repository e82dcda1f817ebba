/*
 * Holds one shared OkHttpClient, built lazily on first access, that logs its traffic through
 * ToyLog.
 */
package com.callalin.core_ktx.core.networking

import com.callalin.core_ktx.core.log.ToyLog
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object NXPOkHttp {
    private val networkLogger: HttpLoggingInterceptor =
        (HttpLoggingInterceptor { message ->
            ToyLog.dd("### HttpLoggingInterceptor : $message")
        }).apply {
            // BASIC logs request and response lines, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }

    val client : OkHttpClient by lazy {
        // Keeps up to 10 idle connections for 5 minutes, times out connects after 60 seconds, and
        // never retries failed connections.
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(networkLogger)
            .retryOnConnectionFailure(false).build()
    }

}
