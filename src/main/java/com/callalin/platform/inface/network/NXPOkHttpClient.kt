/*
 * Builds OkHttp clients with a 60-second read timeout, no redirect following, and header-level
 * logging sent to NXPInfaceLog. When given an NXPRequest, it also adds that request's headers to
 * each outgoing call.
 */
package com.callalin.platform.inface.network

import com.callalin.platform.inface.log.NXPInfaceLog
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class NXPOkHttpClient(val request: NXPRequest? = null) : OkHttpClient() {
    private val networkLogger: HttpLoggingInterceptor =
        HttpLoggingInterceptor { message -> NXPInfaceLog.dd("LivestreamOkHttpClient HttpLoggingInterceptor : $message") }.apply {
            level = HttpLoggingInterceptor.Level.HEADERS
        }
    private val builder: OkHttpClient.Builder =
        newBuilder()
            .readTimeout(60, TimeUnit.SECONDS)
            .followRedirects(false)
            .addInterceptor(networkLogger)

    /**
     * Each call adds another interceptor to the same builder, so calling build twice on one
     * instance adds the headers twice.
     */
    internal fun build(): OkHttpClient {
        request?.let {
            builder.addInterceptor { chain ->
                chain.request().newBuilder().also { requestBuilder ->
                    it.headers?.forEach { (key, value) ->
                        requestBuilder.addHeader(key, value)
                    }
                }.build().run { chain.proceed(this) }
            }
        }
        return builder.build()
    }
}
