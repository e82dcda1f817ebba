/*
 * Kotlin side of a native livestream library. Loading the object loads the NexonPlatformModules
 * library and runs Initialize before any other member is used. The external functions carry
 * connection, auth, locale and stream subscription requests into native code. Three listener slots
 * carry events from native code back to Kotlin. Each register method stores its listener first and
 * then calls the matching native Register function, so the slot is filled before native
 * registration runs. The callbacks read their slot at call time, so an event is dropped while the
 * slot is null.
 */
package com.callalin.platform.inface.livestream

import com.callalin.platform.inface.livestream.listener.NXPChangedAuthListener
import com.callalin.platform.inface.livestream.listener.NXPEventListener
import com.callalin.platform.inface.livestream.listener.NXPSdkTargetListener
import com.callalin.platform.inface.log.NXPInfaceLog

object NXPLivestreamAndroid {
    private const val TAG = "NXPLivestreamAndroid"
    init {
        // Exceptions thrown while loading the library or running Initialize are printed and
        // swallowed, so initializing the object does not throw them.
        try {
            System.loadLibrary("NexonPlatformModules")
            Initialize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var eventListener: NXPEventListener? = null
    private var sdkTargetListener: NXPSdkTargetListener? = null
    private var changedAuthListener: NXPChangedAuthListener? = null

    external fun SetLocale(locale: String)
    external fun SetCountry(country: String)
    external fun NotifyConnectGame(
        gid: String,
        worldId: String,
        channelId: String
    ): Int
    external fun AttachAuth(
        authType: String,
        authValue: String
    ): Int

    external fun Connect()
    external fun Disconnect()
    external fun HasAuth(): Int
    external fun SubscribeStream(
        streamName: String,
        bodyJson: String
    ): Int

    external fun SubscribeStreamSdkTarget(streamName: String): Int

    external fun UnsubscribeStream(
        streamName: String,
        bodyJson: String
    ): Int

    external fun IsActive(): Int

    external fun ConfigSetup(
        gid: String,
        hwid: String,
        deviceType: String,
        platformType: String,
        appPackageName: String,
        environment: String
    ): Int

    private external fun RegisterChangedAuthListener()

    private external fun RegisterListener()
    private fun liveStreamEventCallbackFunc(eventName: String, body: String) {
        eventListener?.onMessage(eventName, body)
    }

    private external fun RegisterSdkTargetListener()
    private fun liveStreamSdkTargetCallbackFunc(sdkName: String, body: String) {
        sdkTargetListener?.onMessage(sdkName, body)
    }

    private external fun Initialize()
    private fun livestreamLogCallbackFunc(logMessage: String) {
        NXPInfaceLog.dd(logMessage)
    }

    fun registerListener(listener: NXPEventListener) {
        eventListener = listener
        RegisterListener()
    }

    fun registerSdkTargetListener(listener: NXPSdkTargetListener) {
        sdkTargetListener = listener
        RegisterSdkTargetListener()
    }

    /**
     * Unlike the other two register methods, this one accepts null. Passing null clears the slot
     * but still calls the native registration.
     */
    fun registerChangedAuthListener(changedAuthListener: NXPChangedAuthListener?) {
        this.changedAuthListener = changedAuthListener
        RegisterChangedAuthListener()
    }

    private fun liveStreamChangedAuthCallbackFunc(hasAuth: Int) {
        changedAuthListener?.onChanged(hasAuth)
    }
}
