/*
 * Base dialog fragment that refuses to build its dialog when restored from saved state or when its
 * activity is finishing or gone, and then tears itself down through the later lifecycle callbacks.
 * onCreateDialog sets showsDialog to false and returns null in those cases; onActivityCreated then
 * dismisses, onCreateView returns no view and onStart returns early, all keyed on dialog being
 * null. Dismissal goes to an optional delegate or else to dismissAllowingStateLoss.
 */
package com.callalin.platform.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.callalin.core.toylog.ToyLog
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIDialogFragment
import com.callalin.platform.ui.interfaces.NUIProgress

abstract class NUIDialogBase : NUIDialogFragment() {

    protected var didDismiss = false
    /**
     * Assigned only on the fresh path of onCreateDialog, so reading it after a restore or a
     * skipped dialog throws.
     */
    protected lateinit var applicationContext: Context
    protected var dismissDelegate: NUIDialogDismissDelegate? = null

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View?

    protected open fun activityCreated() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog? {
        ToyLog.dd("onCreateDialog(). saved Instance State : $savedInstanceState, child class : $this")

        if (savedInstanceState == null && isNotRunningActivity.not()) {
            applicationContext = activity.applicationContext
            val dialog: Dialog? = super.onCreateDialog(savedInstanceState)
            dialog?.window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
            return dialog
        } else {
            showsDialog = false
        }

        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (dialog == null) {
            dismiss()
        } else {
            activityCreated()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ToyLog.d("onCreateView(). saved Instance State : $savedInstanceState, child class : $this")

        return if (dialog == null) {
            null
        } else {
            createView(inflater, container)
        }
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }

        // Stretches the dialog window to fill the screen, then closes it right away if the
        // activity stopped running meanwhile.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        if (isNotRunningActivity) {
            dialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        // A subclass that also implements NUIProgress ignores the back key while its progress is
        // visible.
        if (this is NUIProgress) {
            if (this.isShowingProgress) {
                return
            }
        }

        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun dismiss() {
        // A set delegate fully replaces the default dismissal; without one, state-loss dismissal
        // avoids an exception when dismissing after the activity saved its state.
        dismissDelegate?.let { delegate ->
            delegate.dismiss()
        } ?: run {
            super.dismissAllowingStateLoss()
        }
    }

    protected val isRunningActivity: Boolean
        get() = !isNotRunningActivity
    // Activity 기반으로 판단
    // 활동 중단, 제거는 이 값이 "true".
    protected val isNotRunningActivity: Boolean
        get() {
            // A missing activity counts as not running, so every check above treats a detached
            // fragment like a finishing one.
            return activity?.let { activity ->
                activity.isFinishing || activity.isDestroyed
            } ?: true
        }

    interface NUIDialogDismissDelegate {
        fun dismiss()
    }

    companion object {
        const val TAG = "NUIDialogBase"

        @JvmStatic
        fun getToyDefaultTheme(activity: Activity): Int {
            // Both sides of == take the masked flag, so the full-screen theme is chosen only when
            // FLAG_FULLSCREEN is set on the host window.
            return if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                R.style.ToyDialogThemeFullScreen
            } else {
                R.style.ToyDialogTheme
            }
        }
    }
}
