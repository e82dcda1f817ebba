package kr.co.callalin.toy.android.ui

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIDialogBase

/**
 * Base of the SDK's legacy full-screen dialogs. The theme comes from the "android:theme"
 * argument, and showing is skipped once the activity is finishing.
 */
@Suppress("DEPRECATION")
abstract class NPDialogBase : DialogFragment() {

    protected lateinit var applicationContext: Context

    /**
     * The name the dialog reports itself by, for example in close results.
     */
    abstract fun getDialogName(): String

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        val state = savedInstanceState ?: Bundle().also { onSaveInstanceState(it) }
        state.putInt(KEY_THEME, arguments?.getInt(KEY_THEME, theme) ?: theme)
        super.onCreate(state)
        applicationContext = activity.applicationContext
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity, theme) {
            override fun onBackPressed() {
                this@NPDialogBase.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container)

    open fun onBackPressed() {
        dismissAllowingStateLoss()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    fun showDialog(activity: Activity?, tag: String) {
        if (activity == null || activity.isFinishing) {
            return
        }
        try {
            activity.fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val KEY_THEME = "android:theme"

        /**
         * The dialog theme that matches the activity's window; without an activity the regular
         * dialog theme.
         */
        @JvmStatic
        fun getToyDefaultTheme(activity: Activity?): Int =
            activity?.let { NUIDialogBase.getToyDefaultTheme(it) } ?: R.style.ToyDialogTheme
    }
}
