package com.callalin.platform.ui.common

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import com.callalin.core_ktx.core.log.ToyLog

/**
 * Built on the framework android.app.DialogFragment, not the support library.
 */
open class NUIDialogFragment : DialogFragment() {
    val supportLayoutInflater: LayoutInflater get() = layoutInflater!!

    open fun onBackPressed() {
        ToyLog.dd(this.javaClass.simpleName + " is dismiss")
        dismissAllowingStateLoss()
    }

    open val isLandscape: Boolean
        get() = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @Deprecated("Deprecated in Java")
    @Suppress("deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The framework DialogFragment reads its theme from "android:theme" in this bundle, and its
        // style and cancelable too; on first creation the bundle starts from those set so far
        // (setStyle, setCancelable). Copying the argument in makes newInstance(theme) apply on
        // first creation too, and it overrides any saved value (the theme set so far if absent).
        val state = savedInstanceState ?: Bundle().also { onSaveInstanceState(it) }
        state.putInt(KEY_THEME, arguments?.getInt(KEY_THEME, theme) ?: theme)
        super.onCreate(state)
    }

    @Suppress("deprecation")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog? {
        // The back key goes to the fragment's onBackPressed, which subclasses can override. By
        // default it dismisses, allowing state loss.
        return object : Dialog(getActivity(), getTheme()) {
            override fun onBackPressed() {
                this@NUIDialogFragment.onBackPressed()
            }
        }
    }

    /**
     * Committing with state loss avoids a throw when shown after state is saved. Any other
     * IllegalStateException is printed, not rethrown.
     */
    override fun show(manager: FragmentManager, tag: String) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun showDialog(activity: Activity, tag: String) {
        // No transaction is attempted once the activity is finishing.
        if (!activity.isFinishing) {
            @Suppress("deprecation")
            val fm: FragmentManager = activity.fragmentManager
            show(fm, tag)
        }
    }

    companion object {
        const val KEY_THEME = "android:theme"
        fun newInstance(theme: Int): NUIDialogFragment {
            val result = NUIDialogFragment()
            val args = Bundle()
            args.putInt(KEY_THEME, theme)
            result.arguments = args
            return result
        }
    }
}
