/*
 * Sets up app-start work for the Application passed to a lifecycle callback, which is registered
 * the first time this object is accessed. That callback warms the advertising ID cache, builds a
 * user-agent string from package, device and display data and saves it to common preferences, then
 * requests the app set ID. The app set ID listener only logs the result and stores nothing.
 */
package com.callalin.platform.ui

import android.app.Application
import android.content.Context
import android.os.Build
import com.callalin.core.android.NXPApplicationLifeCycleManager
import com.callalin.core.android.NXPDeviceListener
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.toylog.ToyLog
import com.callalin.core.util.NXPDeviceUtil
import com.callalin.core_ktx.core.utils.NXPStringUtil
import kr.co.callalin.mdev.android.util.NXAdsUtil

internal object GameScaleSDKInitializer {
    /**
     * An object's init block runs once, when the object is first accessed, so the callback is
     * registered only after some code touches GameScaleSDKInitializer.
     */
    init {
        NXPApplicationLifeCycleManager.getInstance().addApplicationLifecycleCallbacks { application ->
            initialize(application)
        }
    }

    private fun initialize(application: Application) {
        NXAdsUtil.getAdvertisingIdAfterCaching(application.applicationContext, null)

        val applicationContext = application.applicationContext
        initApplicationUserAgent(applicationContext)
        // The result arrives through the listener, and both branches only log it.
        NXPDeviceUtil.processGetAppSetId(
            application.applicationContext,
            object : NXPDeviceListener {
                override fun onFailureGetAppSetId(errorCode: Int, errorMessage: String) {
                    ToyLog.e("onFailureGetAppSetId() : code[$errorCode], message[$errorMessage]")
                }

                override fun onSuccessGetAppSetId(scope: Int, idValue: String) {
                    ToyLog.dd("onSuccessGetAppSetId() Scope[$scope], ID[$idValue]")
                }
            },
        )
    }

    /**
     * Builds "package/version (model; Android release; Density/d; WxH)", for example
     * "com.example.game/1.2 (ModelA; Android 14; Density/2.625; 1080x2400)".
     */
    private fun initApplicationUserAgent(applicationContext: Context) {
        val displayMetrics = applicationContext.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val density: Float = displayMetrics.density

        val packageManager = applicationContext.packageManager
        val packageName = applicationContext.packageName

        // Flags 0 request the basic package info, and a null versionName becomes "Unknown".
        var versionName = packageManager.getPackageInfo(packageName, 0).versionName
        if (versionName == null) {
            versionName = "Unknown"
        }

        // A model name that fails the ASCII check is replaced with a fixed label, so the device
        // part cannot spoil the final check.
        val deviceName =
            if (NXPStringUtil.isValidASCIIText(Build.MODEL)) {
                Build.MODEL
            } else {
                "Unknown device"
            }

        var fullUserAgent =
            packageName + "/" + versionName + " (" + deviceName + "; Android " + Build.VERSION.RELEASE + "; Density/" + density + "; " + width + "x" + height + ")"

        // The whole string is checked again because other parts, such as the package name or
        // release string, could still fail the check; if so, a fixed marker is stored in place of
        // the built agent.
        if (!NXPStringUtil.isValidASCIIText(fullUserAgent)) {
            fullUserAgent = "Unexpected Character inputted on userAgent!!"
        }
        NXToyCommonPreferenceController.getInstance().setUserAgent(fullUserAgent)
    }
}
