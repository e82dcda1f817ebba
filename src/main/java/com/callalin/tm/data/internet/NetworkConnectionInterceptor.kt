/*
 * Stops an OkHttp request before it is sent when EtcUtil.isNetWorkConnected returns false, by
 * throwing NoConnectivityException; otherwise it passes the request on unchanged.
 */
package com.callalin.tm.data.internet

import android.content.Context
import com.callalin.tm.util.EtcUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class NetworkConnectionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Being an IOException, the failure reaches the caller as a failed call.
        if (!EtcUtil.isNetWorkConnected(context)) throw NoConnectivityException()

        return chain.proceed(chain.request())
    }
}
