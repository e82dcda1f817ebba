/*
 * Builds the dialog's initial account menu page, which shows the current session's login type and
 * offers linking another account or signing out. createView must run before
 * setCloseButtonClickListener, which reads the lateinit binding. Linking switches the dialog to
 * the change state. Signing out goes through the dialog's login delegate, and its result is
 * forwarded to the dialog's listener before the dialog closes.
 */
package com.callalin.platform.ui.auth.accountmenu.implement

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.NUIAccountMenuDialog
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuState
import com.callalin.platform.ui.auth.accountmenu.view.NUIAccountMenuInitialView
import com.callalin.platform.ui.databinding.NuiAccountMenuInitialBinding
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener

class NUIAccountMenuInitialState : NUIAccountMenuState {
    private lateinit var binding: NuiAccountMenuInitialBinding
    private lateinit var accountMenuDialog: NUIAccountMenuDialog
    private var listener: NUILegacyListener? = null

    override fun createView(dialog: NUIAccountMenuDialog): View {
        val activity = dialog.activity
        this.accountMenuDialog = dialog
        listener = dialog.getToyResultListener()

        binding = DataBindingUtil.inflate(
            dialog.supportLayoutInflater, R.layout.nui_account_menu_initial, null, false
        )

        val topContainer = binding.accountMenuTopContainer
        // The !! throws if the top container has no backBtn; INVISIBLE hides the button on this
        // first page while keeping its layout space.
        val backButton = topContainer.findViewById<View>(R.id.backBtn)!!
        backButton.visibility = View.INVISIBLE

        val initialView: NUIAccountMenuInitialView = binding.root as NUIAccountMenuInitialView
        initialView.setLoginType(NXToySessionManager.getInstance().getSession().getType())
        initialView.setOnClickListener(View.OnClickListener { view: View ->
            when (view.id) {
                R.id.account_menu_etc_link_account_btn -> {
                    dialog.changeState(NUIAccountMenuChangeState())
                }
                R.id.account_menu_sign_out_btn -> {
                    // The activity is read once in createView; the !! throws at click time if it
                    // was null then.
                    signOut(activity!!)
                }
            }
        })
        return binding.root
    }

    override fun onBackPressed(dialog: NUIAccountMenuDialog) {
        dialog.dismissDialog()
    }

    override fun setCloseButtonClickListener(listener: View.OnClickListener) {
        val initialView = binding.root as NUIAccountMenuInitialView
        initialView.setCloseButtonClickListener(listener)
    }

    private fun signOut(activity: Activity) {
        // The wrapping listener reports the sign-out result to the listener captured in
        // createView, if any, and then dismisses the dialog.
        accountMenuDialog.loginViewDelegate.signOut(activity, object : NUILegacyListener {
            override fun onResult(result: NXToyResult) {
                listener?.onResult(result)
                accountMenuDialog.dismiss()
            }
        })
    }
}
