/*
 * Builds the singleton OkHttpClient and Retrofit for the avatar service, each tagged with its own
 * qualifier so Hilt keeps them apart from the other bindings. Hilt first calls provideOkHttpClient
 * with the application context, then passes that client to provideAvatarRetrofit, which roots it
 * at baseUrl and parses bodies with Gson. Every request runs through a connection-check
 * interceptor, then a logging interceptor, then a header-adding interceptor.
 */
package com.callalin.tm.data.internet.module

import dagger.Module
import dagger.Provides

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.callalin.tm.data.internet.NetworkConnectionInterceptor

import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSession

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

import timber.log.Timber

@InstallIn(SingletonComponent::class)
@Module
object AvatarNetworkModule {
    /**
     * Evaluated once, when the object is first initialised, and reused by the Retrofit built here.
     */
    private val baseUrl = ServerUrl.of("avatar")

    private fun verifyHostname(hostname: String, sslSession: SSLSession): Boolean {
        return true
    }

    /**
     * sdk service api retrofit
     * @return Retrofit
     */
    @Provides
    @Singleton
    @AvatarRetrofit
    fun provideAvatarRetrofit(
        @AvatarOkHttpClient okHttpClient: OkHttpClient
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
    @AvatarOkHttpClient
    fun provideOkHttpClient(
        @ApplicationContext context: Context
    ): OkHttpClient {

        val gson = GsonBuilder().setPrettyPrinting().create()
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Branch order matters: an end line such as "--> END GET" also starts with "-->",
                // so the END test must come first for the separator to follow it. Lines that match
                // no branch, such as headers, are dropped.
                if (message.startsWith("{") || message.startsWith("[")) {
                    try {
                        val prettyJson: String = gson.toJson(
                            JsonParser.parseString(message)
                        )
                        Timber.d(prettyJson)
                    } catch (m: JsonSyntaxException) {
                        // Text that only starts like JSON, such as a truncated "{abc", fails
                        // parsing and is logged raw.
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

        // At NONE the interceptor passes calls on without invoking the logger above, so this
        // formatting only runs once the level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // This runs after the logging interceptor, so a logged request does not yet show this
        // header.
        val interceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("x-inface-api-key", "YOUR_INFACE_API_KEY")
                .build()
            chain.proceed(request)
        }

        // callTimeout bounds the whole call, so a response taking over 30 seconds in total fails
        // even when each read and write stays within its own limit.
        return OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context)) // 인터넷 connection 체크
            .addInterceptor(loggingInterceptor)
            .addInterceptor(interceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
