/*
 * Hosts child fragments in a dialog under a shared title bar with back and close buttons and a
 * progress bar. createView wires the buttons, and once the activity is created the root fragment
 * from onCreateRootFragment is shown with no back-stack entry. navigate makes each NUIFragment
 * report navigation and progress to this dialog. back pops the child stack until it is empty and
 * then closes, and each close path first calls willCloseDialog with its source.
 */
package com.callalin.platform.ui.base

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.CallSuper

import com.callalin.platform.ui.R
import com.callalin.platform.ui.interfaces.NUINavigation
import com.callalin.platform.ui.interfaces.NUIProgress

abstract class NUINavigationDialogBase : NUIDialogBase(), NUINavigation, NUIProgress {
    private var titleTextView: TextView? = null
    private var backBtn: View? = null
    private var closeBtn: View? = null
    private var progressBar: ProgressBar? = null

    enum class CloseEventSource {
        DeviceBackButton,
        CloseButton,
        ChildFragment
    }

    /**
     * backBtn goes through back, so with an empty stack a tap on it is reported as
     * DeviceBackButton rather than CloseButton.
     */
    private val navigationUIClickHandler = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            when (view.id) {
                R.id.backBtn -> back(this@NUINavigationDialogBase)
                R.id.closeBtn -> close(this@NUINavigationDialogBase)
            }
        }
    }

    abstract fun onCreateRootFragment(bundle: Bundle?): NUIFragment

    @CallSuper
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view =
            inflater.inflate(R.layout.nui_navigation_dialog_base_view, container, false)
        titleTextView = view.findViewById(R.id.title)
        backBtn = view.findViewById(R.id.backBtn)
        backBtn?.setOnClickListener(navigationUIClickHandler)
        closeBtn = view.findViewById(R.id.closeBtn)
        closeBtn?.setOnClickListener(navigationUIClickHandler)
        progressBar = view.findViewById(R.id.progressBar)
        return view
    }

    override fun activityCreated() {
        super.activityCreated()
        // Passing false keeps the root off the back stack, so back on the root closes the dialog
        // instead of emptying the container.
        navigate(onCreateRootFragment(arguments), false)
    }

    override fun back(sender: Fragment?) {
        if (childFragmentManager.backStackEntryCount > 0) {
            // Popping the last entry returns to the root, so the button is hidden first: a count
            // of 1 goes to 0 and the root shows with no back button.
            if (childFragmentManager.backStackEntryCount == 1) setBackButtonVisibility(View.INVISIBLE)
            childFragmentManager.popBackStack()
        } else {
            willCloseDialog(CloseEventSource.DeviceBackButton, sender)
            // Calls the parent's onBackPressed rather than this class's override, which would lead
            // straight back into back.
            super.onBackPressed()
        }
    }

    // Hook for subclasses, called right before the dialog closes.
    open fun willCloseDialog(source: CloseEventSource, fragment: Fragment? = null) {

    }

    override fun close(sender: Fragment?) {
        // A sender of this dialog type counts as the close button; any other sender, null
        // included, counts as a child fragment.
        if (sender is NUINavigationDialogBase) {
            willCloseDialog(CloseEventSource.CloseButton, sender)
        } else {
            willCloseDialog(CloseEventSource.ChildFragment, sender)
        }
        dismiss()
    }

    override fun getBackButtonVisibility(): Int {
        return backBtn?.visibility ?: View.GONE
    }

    override fun setBackButtonVisibility(value: Int) {
        backBtn?.visibility = value
    }

    override fun getNavigationTitle(): String {
        return titleTextView?.text?.toString() ?: ""
    }

    override fun setNavigationTitle(value: String) {
        titleTextView?.text = value
    }

    @CallSuper
    override fun navigate(fragment: Fragment, addToBackStack: Boolean) {

        (fragment as? NUIFragment)?.apply {
            navigationController = this@NUINavigationDialogBase
            setProgressController(this@NUINavigationDialogBase)
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainerView, fragment, null)
        // The button shows after a push, and also on a replace while entries remain; it is hidden
        // only for a replace on an empty stack, as with the root.
        var visibility = View.VISIBLE
        if (addToBackStack) {
            transaction.addToBackStack(null)
        } else if (childFragmentManager.backStackEntryCount == 0) {
            visibility = View.INVISIBLE
        }
        setBackButtonVisibility(visibility)

        // Commits even after state is saved, so a transaction made then can be lost if the dialog
        // is later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun showProgress() {
        progressBar?.visibility = View.VISIBLE
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it
        // while progress shows; hideProgress clears it again.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    override fun hideProgress() {
        progressBar?.visibility = View.GONE
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

    }

    protected var ignoreDeviceBackEventWhenProgress = true
    override fun isShowingProgress(): Boolean = progressBar?.visibility == View.VISIBLE

    override fun onBackPressed() {
        if (ignoreDeviceBackEventWhenProgress && progressBar?.visibility == View.VISIBLE) return
        back(this)
    }
}
