/*
 * Converts network calls into NetworkResult values and tests connectivity. handleNetworkResult
 * wraps a call and maps its exceptions to Error. getAfterNetworkResult then applies the server's
 * result code, so a transport Success with a nonzero code becomes an Error. isConnected and
 * isNetWorkConnected test the transports of the active network.
 */
package com.callalin.tm.data.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import retrofit2.HttpException
import timber.log.Timber

inline fun <T> getAfterNetworkResult(
    networkResult: NetworkResult<T>,
    code: Long,
    message: String,
    noinline onSuccess: ((NetworkResult.Success<T>) -> Unit)? = null
): NetworkResult<T> {
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Zero is the only success code. For example, code 403 gives Error(403, message,
            // TM_CHALLENGE_NOT_FOUND), and onSuccess is not invoked.
            if (code == 0L) {
                onSuccess?.invoke(networkResult)
                networkResult
            } else {
                Timber.d("getAfterNetworkResult NetworkResult.Success -> code : ${code.toInt()}, message : $message")
                NetworkResult.Error(
                    code = code.toInt(),
                    message = message,
                    networkResultCode = NetworkResultCode.fromCode(code.toInt())
                )
            }
        }

        is NetworkResult.Error -> try {
            // An incoming Error keeps its own code and message, not the code and message
            // parameters. Only its networkResultCode is re-derived from its code.
            NetworkResult.Error(
                code = networkResult.code,
                message = networkResult.message,
                networkResultCode = NetworkResultCode.fromCode(networkResult.code)
            )
        } catch (e: Exception) {
            Timber.d("getAfterNetworkResult error ETC, message : $message")
            NetworkResult.Error(
                code = NetworkResultCode.ETC.code,
                networkResultCode = NetworkResultCode.ETC
            )
        }
    }
}

inline fun <T> NetworkResult<T>.getAfterNetworkResult(code: Long, message: String): NetworkResult<T> =
    getAfterNetworkResult(this, code, message)

/**
 * NoConnectivityException is caught before the general Exception branch, so the interceptor's
 * failure maps to NETWORK_DISCONNECTED rather than ETC.
 */
suspend inline fun <T> handleNetworkResult(block: suspend () -> T): NetworkResult<T> = try {
    NetworkResult.Success(block())
} catch (e: NoConnectivityException) {
    NetworkResult.Error(
        code = NetworkResultCode.NETWORK_DISCONNECTED.code,
        networkResultCode = NetworkResultCode.NETWORK_DISCONNECTED
    )
} catch (e: retrofit2.HttpException) {
    Timber.d("network error -> code : ${e.code()}, message : ${e.message()}")
    // The HTTP status is only logged; the Error keeps the default ETC code.
    NetworkResult.Error(message = e.message())
} catch (e: Exception) {
    Timber.d("network exception -> message : ${e.message}")
    NetworkResult.Error()
}

@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.M)
fun isConnected(connectivityManager: ConnectivityManager): Boolean {
    // Returns false when there is no active network or no capabilities. Only cellular, Wi-Fi and
    // Ethernet count, so a Bluetooth-only network gives false.
    val network = connectivityManager.activeNetwork ?: return false
    val actNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun isNetWorkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Same transport test as isConnected, but the ConnectivityManager is looked up from the given
    // context.
    val nw = cm.activeNetwork ?: return false
    val actNetwork = cm.getNetworkCapabilities(nw) ?: return false
    return when {
        actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}
