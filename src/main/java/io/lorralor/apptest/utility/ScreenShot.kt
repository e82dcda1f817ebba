/*
 * Captures the current activity's screen. The capture target is the first SurfaceView in the
 * window, or else the whole decor view. Both capture functions resolve that target and hand it to
 * Util.captureView: captureBytes suspends until the result arrives, and captureScreenshot passes
 * its callback through.
 */
package io.lorralor.apptest.utility

import android.util.Base64
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import io.lorralor.apptest.ActivityProvider
import io.lorralor.sdk.common.util.Util
import java.util.Stack
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ScreenShot {

    // Walks the view hierarchy and returns the first SurfaceView found, if any.
    private fun findSurfaceView(view: View): SurfaceView? {
        // This is a depth-first search. Children are pushed in index order, so a group's last
        // child is examined before its earlier siblings.
        val stack = Stack<View>().apply { add(view) }
        var found: SurfaceView? = null
        while (stack.isNotEmpty()) {
            val current = stack.pop()
            if (current is SurfaceView) {
                found = current
                break
            }
            if (current is ViewGroup) {
                for (i in 0 until current.childCount) {
                    stack.push(current.getChildAt(i))
                }
            }
        }
        return found
    }

    // Prefers a SurfaceView inside the current activity's window, else the decor view itself.
    private fun getCaptureTarget(): View? {
        val decorView = ActivityProvider.getActivity()?.window?.decorView
        return decorView?.let { findSurfaceView(it) ?: it }
    }

    suspend fun captureBytes(): ByteArray? {
        // With no activity this returns null at once; otherwise the coroutine suspends until
        // captureView calls back, and whatever it delivers is returned unchanged.
        val target = getCaptureTarget() ?: return null
        return suspendCoroutine { continuation ->
            Util.captureView(target) { bytes ->
                continuation.resume(bytes)
            }
        }
    }

    fun ByteArray.toBase64(): String {
        // DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(this, Base64.DEFAULT)
    }

    fun captureScreenshot(onSuccess: ((ByteArray?) -> Unit)) {
        // With no activity, onSuccess is never invoked.
        val target = getCaptureTarget() ?: return
        Util.captureView(target, onSuccess)
    }
}
