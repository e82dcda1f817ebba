/*
 * Looks up the Play services advertising ID on an IO coroutine, stores the result in the common
 * preferences and reports it on the main thread. The getter only reads that stored value.
 */
package kr.co.callalin.mdev.android.util

import android.content.Context
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.toylog.ToyLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Google advertising ID lookup. The ID is kept in the common preferences, where the request
 * headers read it.
 */
object NXAdsUtil {

    /**
     * Reads the advertising ID off the main thread and caches it. A user who limited ad tracking,
     * or a device without Play services, gets "" and the cached value is cleared. The listener, if
     * any, is called on the main thread with the value that was cached.
     */
    @JvmStatic
    fun getAdvertisingIdAfterCaching(context: Context, listener: ((String) -> Unit)?) {
        // Only the application context is captured by the background work.
        val applicationContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val advertisingId = try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // A null id also becomes "", so a string is cached in every case.
                if (info.isLimitAdTrackingEnabled) "" else info.id.orEmpty()
            } catch (e: Exception) {
                ToyLog.d("getAdvertisingId failed: $e")
                ""
            }
            // The value is stored before the listener runs, so getCachedAdvertisingId already
            // returns it inside the listener.
            NXToyCommonPreferenceController.getInstance().advertisingId = advertisingId
            withContext(Dispatchers.Main) {
                listener?.invoke(advertisingId)
            }
        }
    }

    /**
     * The value cached by the last lookup, or "" before any lookup.
     */
    @JvmStatic
    fun getCachedAdvertisingId(): String = NXToyCommonPreferenceController.getInstance().advertisingId
}
