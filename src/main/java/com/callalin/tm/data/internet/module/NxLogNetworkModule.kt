/*
 * Sets up a second, separate client and Retrofit for the NX log server, built like the default
 * pair but on the "nxlog" prefix. Dagger tells the two provideWatchRetrofitRetrofit methods apart
 * by their qualifiers, not by their names.
 */
package com.callalin.tm.data.internet.module

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/**
 * Builds the singleton client and Retrofit for NxLogApi (the NX log collector), reached through the
 * NxLogOkHttpClient and NxLogRetrofit qualifiers.
 */
@InstallIn(SingletonComponent::class)
@Module
object NxLogNetworkModule {
    /**
     * Lazy, so tm.server.url is read once, on the first request for this Retrofit or client.
     */
    private val baseUrl: String by lazy { ServerUrl.of("nxlog") }

    @Provides
    @Singleton
    @NxLogRetrofit
    fun provideWatchRetrofitRetrofit(
        @NxLogOkHttpClient okHttpClient: OkHttpClient
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Only the prefix interceptor is added; requests here skip NetworkConnectionInterceptor and
     * the logger that the default client carries.
     */
    @Provides
    @Singleton
    @NxLogOkHttpClient
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(ServerUrl.keepPrefix(baseUrl))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
}
