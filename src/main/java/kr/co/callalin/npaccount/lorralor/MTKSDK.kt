/*
 * Loads the optional Lorralor SDK and only calls into it while a session is logged in. initialize
 * must run first. If the SDK classes load, it creates the session manager and registers it as a
 * session observer. It also registers a livestream handler that feeds handleNXLog. Until that
 * manager reports ready, debug messages, log strings, activity results and permission results are
 * dropped.
 */
package kr.co.callalin.npaccount.lorralor

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.toylog.ToyLog
import com.callalin.core_ktx.core.android.NXPEngine
import com.callalin.core_ktx.lorralor.NXPMTKStringCallback
import io.lorralor.apptest.NexonGSMTKManager

object MTKSDK {
    /**
     * Null if initialize was never called or the SDK failed to load, and then isLoggedIn returns
     * false.
     */
    private var sessionManager: MTKToySessionManager? = null
    private var loggerCallback: NXPMTKStringCallback = object : NXPMTKStringCallback {
        override fun op(result: String?) {
            // do nothing
        }
    }

    internal fun handleDebugMessage(result: String?) {
        if (!isLoggedIn()) {
            return
        }

        loggerCallback.op(result)
    }

    private fun isLoggedIn(): Boolean {
        return sessionManager?.isReady() ?: false
    }

    private fun loadMTKClasses(context: Context?): Boolean {
        return try {
            // Probing both classes turns a missing dependency into a caught exception, so
            // initialize returns before creating the manager or registering any observer.
            Class.forName("io.ktor.client.HttpClient")
            Class.forName("io.lorralor.apptest.NexonGSMTKManager")

            NexonGSMTKManager.initialize(context)
            // Screen capture is allowed only when NXPEngine.isEngine is true.
            NexonGSMTKManager.screenCaptureAllowed = NXPEngine.isEngine
            // SDK debug output comes back through handleDebugMessage, which forwards it to the
            // current logger only while logged in.
            NexonGSMTKManager.setLogCallback(::handleDebugMessage)
            true
        } catch (ex: Exception) {
            ToyLog.d("Lorralor sdk not found :$ex")
            false
        }
    }

    fun handleNXLog(nxLogString: String?) {
        if (!isLoggedIn()) {
            return
        }
        // Null and empty strings are never sent to the SDK.
        if (nxLogString == null || nxLogString.isEmpty()) {
            return
        }

        NexonGSMTKManager.logToNexon(nxLogString)
    }

    fun initialize(applicationContext: Context) {
        val result = loadMTKClasses(applicationContext)
        if (!result) return

        val manager = MTKToySessionManager()
        sessionManager = manager
        NXToySessionManager.getInstance().addToySessionObserver(manager)
        NXToySessionManager.getInstance().addToySessionObserver(MTKLivestreamHandler(::handleNXLog))
    }

    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (isLoggedIn() && activity != null) {
            NexonGSMTKManager.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    fun onRequestPermissionsResult(activity: Activity?, requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        // A null permissions array is replaced by an empty one, but null grant results skip the
        // call entirely.
        if (isLoggedIn() && activity != null && grantResults != null) {
            NexonGSMTKManager.onRequestPermissionsResult(activity, requestCode, permissions ?: arrayOf(), grantResults)
        }
    }

    fun setLogger(cb: NXPMTKStringCallback) {
        // Replaces the no-op default. Messages that arrived before this call are not replayed.
        loggerCallback = cb
    }
}
