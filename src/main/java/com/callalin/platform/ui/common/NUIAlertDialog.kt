/*
 * Builds an alert dialog around a NUIAlertViewBase that is inflated during construction from one
 * of four layouts, chosen by the light-UI and auto-size-button flags. Text setters pass straight
 * through to that view. Click, cancel and dismiss listeners are kept in fields and read only when
 * an event fires, so they can be set before or after show. Each button click runs its stored
 * listener and then dismisses the dialog, and onCreate attaches the view and routes the framework
 * callbacks to the stored listeners.
 */
package com.callalin.platform.ui.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIAlertViewBase
import kotlin.jvm.JvmOverloads

open class NUIAlertDialog @JvmOverloads constructor(context: Context, themeStyle: Int = R.style.ToyDialogTheme, enabledAutoSizeButtonText: Boolean = false, private val forceLightUI: Boolean = false) : AlertDialog(context, themeStyle) {

    constructor(activity: Activity, isEnabledAutoSizeButtonText: Boolean) : this(activity, R.style.ToyDialogTheme, isEnabledAutoSizeButtonText)

    constructor(activity: Activity, isEnabledAutoSizeButtonText: Boolean, forceLightUI: Boolean) : this(activity, R.style.ToyDialogTheme, isEnabledAutoSizeButtonText, forceLightUI)

    protected var positiveBtnClickListener: View.OnClickListener? = null
    protected var negativeBtnClickListener: View.OnClickListener? = null
    /**
     * This must stay declared above init, because createAlertView reads it during construction; if
     * it were declared later, it would still hold 0 at that point.
     */
    private val dialogGravity = Gravity.CENTER

    protected var cancelListener: DialogInterface.OnCancelListener? = null
    protected var dismissListener: DialogInterface.OnDismissListener? = null

    // Stored and forwarded by the listeners installed in onCreate
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    protected var alertView: NUIAlertViewBase? = null

    init {
        // This runs once during construction, so setters called before show already reach the
        // inflated view.
        alertView = createAlertView(context, enabledAutoSizeButtonText)
    }

    open fun createAlertView(context: Context, enabledAutoSizeButtonText: Boolean): NUIAlertViewBase {
        val window = window
        window?.setGravity(dialogGravity)

        // For example, forceLightUI true with auto-size false picks the plain light layout, and
        // both false picks the default layout.
        val layoutParam = if (forceLightUI) {
            if (enabledAutoSizeButtonText) {
                R.layout.nui_alert_dialog_with_auto_sizeable_button_light
            } else {
                R.layout.nui_alert_dialog_light
            }
        } else {
            if (enabledAutoSizeButtonText) {
                R.layout.nui_alert_dialog_with_auto_sizeable_button
            } else {
                R.layout.nui_alert_dialog
            }
        }

        // The cast throws if the layout's root is not a NUIAlertViewBase; with no parent given,
        // the root's layout attributes are not applied by inflation.
        val alertView = LayoutInflater.from(context).inflate(layoutParam, null, false) as NUIAlertViewBase
        // The stored listener is looked up at click time, so a later
        // setPositiveButtonClickListener still takes effect; with no listener set, the click only
        // dismisses.
        alertView.setPositiveButtonClickListener { view ->
            positiveBtnClickListener?.onClick(view)
            dismiss()
        }

        alertView.setNegativeButtonClickListener { view ->
            negativeBtnClickListener?.onClick(view)
            dismiss()
        }

        return alertView
    }

    fun hideSoftNavigation() {
        val id = Resources.getSystem().getIdentifier("config_showNavigationBar", "bool", "android")
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)

        // This returns early only when the identifier is negative and the device lacks a back or
        // home key. Otherwise only the not-focusable bit is set, because passing the flag as its
        // own mask leaves the other window flags alone.
        if (id < 0 && (!hasBackKey || !hasHomeKey)) {
            return
        }
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (alertView != null) {
            setContentView(alertView!!)
        }

        // This calls super because the overrides above only store the listener; these forwarders
        // read the fields when the event fires.
        super.setOnCancelListener { dialogInterface ->
            cancelListener?.onCancel(dialogInterface)
        }
        super.setOnDismissListener { dialogInterface ->
            dismissListener?.onDismiss(dialogInterface)
        }

        // Touches outside the dialog never cancel it, so cancelListener fires only from other
        // cancel paths, such as the back key.
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String) {
        alertView?.setMessage(message)
    }

    fun setPositiveButton(buttonText: String?, onClickListener: View.OnClickListener?) {
        setPositiveButtonText(buttonText)
        setPositiveButtonClickListener(onClickListener)
    }

    fun setNegativeButton(buttonText: String?, onClickListener: View.OnClickListener?) {
        setNegativeButtonText(buttonText)
        setNegativeButtonClickListener(onClickListener)
    }

    fun setNegativeButtonClickListener(onClickListener: View.OnClickListener?) {
        negativeBtnClickListener = onClickListener
    }

    fun setNegativeButtonText(buttonText: String?) {
        // Null becomes an empty string, which NUIAlertView ignores, so the button keeps its
        // current text; setPositiveButtonText handles null the same way.
        alertView?.setNegativeButtonText(buttonText ?: "")
    }

    fun setPositiveButtonClickListener(onClickListener: View.OnClickListener?) {
        positiveBtnClickListener = onClickListener
    }

    fun setPositiveButtonText(buttonText: String?) {
        alertView?.setPositiveButtonText(buttonText ?: "")
    }

    fun setTitle(title: String) {
        alertView?.setTitle(title)
    }

    fun setSpannable(spannable: Spannable) {
        alertView?.setSpannable(spannable)
    }
}
