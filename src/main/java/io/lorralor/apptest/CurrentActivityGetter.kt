package io.lorralor.apptest

import android.app.Activity
import kotlin.Function0 as ActionCallback

/**
 * Lets ActivityProvider query the tracked activity, which is null when none is tracked.
 */
internal object CurrentActivityGetter : ActionCallback<Activity?> {
    override fun invoke(): Activity? {
        return MTKApplicationTracker.currentActivity
    }
}
