/*
 * Fetches the Play services app set id asynchronously and reports it through an optional
 * NXPDeviceListener.
 */
package com.callalin.core.util

import android.content.Context
import com.callalin.core.android.NXPDevice
import com.callalin.core.android.NXPDeviceListener
import com.google.android.gms.appset.AppSet

/**
 * Device helpers.
 */
object NXPDeviceUtil {
    /**
     * Asks Google Play services for the app set id; on success it is kept in NXPDevice and passed
     * to the listener, on failure the listener gets an error code and message.
     */
    @JvmStatic
    fun processGetAppSetId(context: Context, listener: NXPDeviceListener?) {
        try {
            AppSet.getClient(context).appSetIdInfo
                .addOnSuccessListener { info ->
                    NXPDevice.getInstance().setAppSetIdInfo(info.scope, info.id)
                    // The id is stored in NXPDevice before the listener runs, and it is stored
                    // even when no listener was given.
                    listener?.onSuccessGetAppSetId(info.scope, info.id)
                }
                .addOnFailureListener { e ->
                    listener?.onFailureGetAppSetId(-1, e.message ?: e.toString())
                }
        } catch (e: Exception) {
            // Errors thrown while starting the request, before any task exists, reach the listener
            // with the same -1 code as a failed task.
            listener?.onFailureGetAppSetId(-1, e.message ?: e.toString())
        }
    }
}
