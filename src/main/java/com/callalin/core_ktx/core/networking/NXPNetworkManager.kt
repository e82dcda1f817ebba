/*
 * Runs NXPRequest objects over OkHttp and turns the raw responses into typed Result values, either
 * by suspending (execute) or through callbacks on the main dispatcher (enqueue). Both paths first
 * look for a cached response on NXPCacheable requests and hand it back without touching the
 * network. Otherwise they run the call and retry with cloned calls after an IOException, bounded
 * by the request's retryCount. Subclasses supply handleResponse to map a Response to success or
 * failure, and each successful result goes to saveCacheIfNeeded. A companion helper downloads and
 * decodes a bitmap from a URL on its own.
 */
package com.callalin.core_ktx.core.networking

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.interfaces.NXPCacheable
import com.callalin.core_ktx.core.networking.interfaces.NXPCustomDeserializeField
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.asOKHttpCall
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class NXPNetworkManager {
    /**
     * Anonymous implementation that overrides no members; subclasses may override the property to
     * supply their own rule.
     */
    internal open val deserializeRule: NXPCustomDeserializeField = object : NXPCustomDeserializeField {}

    companion object {
        /**
         * Builds a new OkHttpClient per call and runs the request blocking on the IO dispatcher. A
         * malformed URL makes OkHttp throw IllegalArgumentException, and network, HTTP or decode
         * errors surface as IOException; both become Result.failure.
         */
        suspend fun downloadBitmap(url: String): Result<Bitmap> {
            return try {
                val imageDownloadClient = OkHttpClient()
                val request: Request = Request.Builder().url(url).build()
                withContext(Dispatchers.IO) {
                    val response: Response = imageDownloadClient.newCall(request).execute()
                    if (response.isSuccessful) {
                        // A null body or a null decode result falls through to the elvis throw,
                        // which the catch below turns into a failure.
                        response.body?.byteStream()
                            ?.use {
                                BitmapFactory.decodeStream(it)?.let { bitmap -> Result.success(bitmap) }
                            } ?: throw IOException("Bitmap decoding failed")
                    } else {
                        throw IOException(response.message)
                    }
                }
            } catch (e: IOException) {
                Result.failure(e)
            } catch (e: IllegalArgumentException) {
                Result.failure(e)
            }
        }
    }

    internal open suspend fun <T : NXPResponse> execute(
        nxpRequest: NXPRequest,
        responseType: Class<T>,
    ): Result<T> {
        // Declared var because each retry replaces it with a clone.
        var call = nxpRequest.asOKHttpCall()

        // Cache 확인
        if (nxpRequest is NXPCacheable) {
            // On a cache hit the method returns without a network call. If the hit fails inside
            // the try, the entry is removed and the request continues to the network.
            nxpRequest.getCachedResponse()?.let {
                try {
                    return Result.success(it as T)
                } catch (e: Exception) {
                    nxpRequest.removeCacheResponse()
                    e.printStackTrace()
                    ToyLog.e(DefaultCategory.COMMON, Unit.toString())
                }
            }
        }

        // Keeps the last IOException for the failure result after retries run out.
        var exception: IOException? = null

        withContext(Dispatchers.IO) {
            var tryCount = 0
            // At least one and up to retryCount attempts are made; each retry runs on a clone because an OkHttp
            // Call can only be executed once.
            while (tryCount == 0 || nxpRequest.retryCount > tryCount) {
                try {
                    return@withContext call.execute()
                } catch (e: IOException) {
                    exception = e
                    // With retryCount 2: the first failure sets tryCount to 1 and the call is
                    // cloned; the second failure sets it to 2, and 2 > 2 ends the loop after two
                    // attempts.
                    tryCount++
                    if (nxpRequest.retryCount < tryCount) {
                        break
                    }
                    ToyLog.e(
                        DefaultCategory.NONE,
                        "### ${nxpRequest.javaClass.simpleName} is error occur, start retry($tryCount)"
                    )
                    call = call.clone()
                }
            }
            null
        }?.use { response ->
            return handleResponse(response, responseType)
                .onSuccess { saveCacheIfNeeded(nxpRequest, it) }
        }

        return Result.failure(createConnectionError(nxpRequest, exception!!))
    }

    internal open fun <T : NXPResponse> enqueue(
        nxpRequest: NXPRequest,
        responseType: Class<T>,
        callback: NXPNetworkCallback<T>
    ) {
        val call = nxpRequest.asOKHttpCall()

        // NXPCacheable
        if (nxpRequest is NXPCacheable) {
            nxpRequest.getCachedResponse()?.let {
                try {
                    // The cached value is delivered on Main, and the early return skips the
                    // network entirely.
                    CoroutineScope(Dispatchers.Main).launch { callback.onSuccess(it as T) }
                    return
                } catch (e: Exception) {
                    nxpRequest.removeCacheResponse()
                    e.printStackTrace()
                    ToyLog.e(DefaultCategory.COMMON, Unit.toString())
                }
            }
        }

        // The same Callback object is re-enqueued on each clone, so this counter spans all
        // attempts. With retryCount 2, three attempts run before onFailure reports the error.
        var currentTryCount = 0
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val totalTryCount = nxpRequest.retryCount
                if (totalTryCount > currentTryCount) {
                    currentTryCount++
                    ToyLog.e(
                        DefaultCategory.NONE,
                        "### ${nxpRequest.javaClass.simpleName} is error occur, start retry($currentTryCount)"
                    )
                    call.clone().enqueue(this)
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onFailure(createConnectionError(nxpRequest, e))
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                handleResponse(response, responseType).let { result ->
                    response.close()
                    CoroutineScope(Dispatchers.Main).launch {
                        if (result.isSuccess) {
                            val resultResponse = result.getOrThrow()
                            saveCacheIfNeeded(nxpRequest, resultResponse)
                            callback.onSuccess(resultResponse)
                        }
                        // handleResponse failures are expected to be NXPError for this cast.
                        result.exceptionOrNull()?.let { e -> callback.onFailure(e as NXPError) }
                    }
                }
            }
        })
    }

    /**
     * Shared by execute and enqueue; the caller closes the response after this returns, so any
     * body reading must happen inside.
     */
    abstract fun <T : NXPResponse> handleResponse(
        response: Response,
        responseType: Class<T>
    ): Result<T>


    open fun <T : NXPResponse> saveCacheIfNeeded(
        nxpRequest: NXPRequest,
        responses: T?
    ) {
        // Non-cacheable requests and null responses are not saved.
        if (nxpRequest !is NXPCacheable) return

        responses?.let {
            nxpRequest.saveCacheIfNeeded(it)
        }
    }
}
