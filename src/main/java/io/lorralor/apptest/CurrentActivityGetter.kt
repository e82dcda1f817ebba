/*
 * Supplies the tracker's current activity, or null, each time it is called.
 */
package io.lorralor.apptest

import android.app.Activity

internal object CurrentActivityGetter : Function0<Activity?> {
    override fun invoke(): Activity? {
        return MTKApplicationTracker.currentActivity
    }
}
