/*
 * Supplies the singleton OkHttpClient and Retrofit from which ApiModule creates FileDownloadApi.
 * Hilt builds the client first, with only a logging interceptor and 30-second timeouts, then
 * passes it to provideDownloadRetrofitRetrofit, which roots it at the image base URL with a Gson
 * converter. Unlike the avatar client, it needs no Context and adds no connection check or
 * headers.
 */
package com.callalin.tm.data.internet.module

import dagger.Module
import dagger.Provides

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.callalin.tm.data.mapper.util.MapperUtil

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

import timber.log.Timber

@InstallIn(SingletonComponent::class)
@Module
object FileDownloadNetworkModule {

    /**
     * Lazy, so MapperUtil.getImageBaseUrl() runs once, when the download Retrofit is first built,
     * and the default synchronized mode keeps concurrent first reads to a single call.
     */
    private val baseUrl: String by lazy {
        MapperUtil.getImageBaseUrl()
    }

    @Provides
    @Singleton
    @DownloadRetrofit
    fun provideDownloadRetrofitRetrofit(
        @DownloadOkHttpClient okHttpClient: OkHttpClient
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * okHttpClient
     * @return OkHttpClient
     */
    @Provides
    @Singleton
    @DownloadOkHttpClient
    fun provideOkHttpClient(): OkHttpClient {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Routes lines as the avatar logger does: JSON is pretty-printed, start and end
                // lines get separators, and other lines are dropped.
                if (message.startsWith("{") || message.startsWith("[")) {
                    try {
                        val prettyJson: String = gson.toJson(
                            JsonParser.parseString(message)
                        )
                        Timber.d(prettyJson)
                    } catch (m: JsonSyntaxException) {
                        Timber.d(message)
                    }
                } else if (message.startsWith("--> END") || message.startsWith("<-- END")) {
                    Timber.d(message)
                    Timber.d("=============================================================================================================")
                } else if (message.startsWith("-->") || message.startsWith("<--")) {
                    Timber.d("=============================================================================================================")
                    Timber.d(message)
                }
            }
        })

        // NONE keeps the logger above from being called until the level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // callTimeout covers the whole call, including reading the body, so a download lasting
        // over 30 seconds in total is cancelled.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
