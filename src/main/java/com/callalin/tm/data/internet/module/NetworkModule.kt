/*
 * Provides the default OkHttpClient and the Retrofit built on it as singletons, so every consumer
 * of these qualifiers shares one client. Dagger first builds the client from the application
 * context, then hands it to the Retrofit provider, which pairs it with the lazily computed base
 * URL and a Gson converter.
 */
package com.callalin.tm.data.internet.module

import dagger.Module
import dagger.Provides

import android.content.Context

import com.callalin.tm.data.internet.NetworkConnectionInterceptor

import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

import timber.log.Timber

/**
 * Builds the singleton client and Retrofit of the app backend, reached through the
 * DefaultOkHttpClient and DefaultRetrofit qualifiers; every ApiModule API but the avatar SDK,
 * NX log and download ones is created from it.
 */
@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {
    /**
     * Computed on first use and then fixed, so tm.server.url must be set before either provider
     * first runs; later changes to the property are not seen.
     */
    private val baseUrl: String by lazy { ServerUrl.of("api") }

    @Provides
    @Singleton
    @DefaultRetrofit
    fun provideWatchRetrofitRetrofit(
        @DefaultOkHttpClient okHttpClient: OkHttpClient
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    @DefaultOkHttpClient
    fun provideOkHttpClient(
        @ApplicationContext context: Context
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor { message -> Timber.d(message) }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // Application interceptors run in the order added: NetworkConnectionInterceptor sees the
        // request first, keepPrefix then rewrites the path, and the logger sees the final URL.
        return OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context))
            .addInterceptor(ServerUrl.keepPrefix(baseUrl))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
