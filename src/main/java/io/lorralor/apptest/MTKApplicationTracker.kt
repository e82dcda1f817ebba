/*
 * Tracks the app's activities and whether the app is in the foreground, holding all state in one
 * process-wide object. initialize must run first. It records a Unity activity if one is present
 * and installs CurrentActivityGetter as the activity provider. It also observes process lifecycle
 * events to flip the background flag and notify the callback. Finally it registers activity
 * callbacks that keep the activity list and the found SurfaceView up to date.
 * updateBackgroundState recomputes the flag on demand from the running app processes.
 */
package io.lorralor.apptest

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.lorralor.apptest.utility.AppLogger
import io.lorralor.apptest.utility.SessionManager
import io.lorralor.sdk.common.util.Util

@SuppressLint("StaticFieldLeak")
object MTKApplicationTracker {
    var context: Context? = null
    var application: Application? = null
        private set
    /**
     * Starts true and changes only through the lifecycle listener or updateBackgroundState.
     */
    var background: Boolean = true
        private set
    val sdkVersion: String
        get() = SessionManager.currentVersion()
    /**
     * Kept without duplicates; an activity is added on resume and removed on destroy.
     */
    private val activities = mutableListOf<Activity>()
    var surfaceView: SurfaceView? = null
        private set

    // Unity keeps its current activity in a static field of UnityPlayer
    private fun recordUnityActivity() {
        // runCatching swallows the failure when the Unity class or field is absent, leaving the
        // list unchanged.
        runCatching {
            val unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
            val field = unityPlayerClass.getDeclaredField("currentActivity")
            field.isAccessible = true
            val activity = field.get(null)
            (activity as? Activity)?.let {
                addActivity(it)
            }
        }
    }

    fun initialize(application: Application, callback: LifecycleCallback) {
        AppLogger.log(":::Initiating MTK Application Tracker...")
        recordUnityActivity()
        this.application = application
        // This is reported before any lifecycle event, while background is still true. As a
        // result, the first process ON_RESUME reports onForeground again.
        callback.onForeground()
        ActivityProvider.setProvider(CurrentActivityGetter)
        // Lifecycle observers must be added on the main thread, hence the post.
        Util.postOnMainThread {
            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(AppLifeCycleListener(callback))
        }

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) {
                AppLogger.log("onActivityResumed() : ${activity::class.java.simpleName}")
                addActivity(activity)
                refreshSurfaceView()
            }

            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                AppLogger.log("onActivityDestroyed() : ${activity::class.java.simpleName}")
                activities.remove(activity)
                refreshSurfaceView()
            }

            // Sets surfaceView to the first SurfaceView in the current activity's decor view, or
            // to null when there is no activity or none is found.
            private fun refreshSurfaceView() {
                surfaceView = currentActivity
                    ?.window
                    ?.decorView
                    ?.let { findSurfaceView(it) }
            }
        })
    }

    private class AppLifeCycleListener(val callback: LifecycleCallback) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Only resume and pause of the whole process matter. The background flag turns
                // repeated events into no-ops, so each callback fires only on a real change.
                Lifecycle.Event.ON_RESUME -> handleForeground()
                Lifecycle.Event.ON_PAUSE -> handleBackground()
                else -> Unit
            }
        }

        private fun handleForeground() {
            if (!background) {
                return
            }

            background = false
            callback.onForeground()
        }

        private fun handleBackground() {
            if (background) {
                return
            }

            background = true
            callback.onBackground()
        }
    }

    interface LifecycleCallback {
        fun onForeground()
        fun onBackground()
    }

    /**
     * This is the last activity in the list, not the last one resumed. With A then B added,
     * resuming A again leaves B current until B is destroyed.
     */
    val currentActivity: Activity? get() = activities.lastOrNull()

    /**
     * Searches depth-first, checking a view before its children, and returns the first match.
     */
    private fun findSurfaceView(view: View): SurfaceView? {
        if (view is SurfaceView) {
            return view
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val surfaceView = findSurfaceView(child)
                if (surfaceView != null) {
                    return surfaceView
                }
            }
        }
        return null
    }

    private fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    /**
     * Leaves the flag unchanged when there is no activity or no ActivityManager; a null process
     * list counts as background.
     */
    fun updateBackgroundState() {
        val currentActivity = currentActivity ?: return
        val activityManager = currentActivity.getSystemService(Context.ACTIVITY_SERVICE)
        if (activityManager !is ActivityManager) return

        // The app counts as in the foreground if any of its processes is
        val isForeground = activityManager.runningAppProcesses
            .orEmpty()
            .any { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }

        background = !isForeground
    }
}
