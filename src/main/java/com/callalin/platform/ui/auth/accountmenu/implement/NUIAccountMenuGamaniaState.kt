/*
 * Drives the dialog's account menu page for linking a Beanfun account or switching accounts.
 * createView must run first. It stores the dialog and subscribes one callback to the model's
 * loading flag and login result. It then gives the model the dialog's login delegate and builds
 * the view from the current session. A sign-in goes through the model. Its loading changes toggle
 * the dialog's progress indicator, and a non-null login result reaches dispatchResult, which
 * reports it and dismisses the dialog. onDestroyView unsubscribes the callback.
 */
package com.callalin.platform.ui.auth.accountmenu.implement

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.NUIAccountMenuDialog
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuState
import com.callalin.platform.ui.auth.accountmenu.util.NUIAccountMenuDialogModel
import com.callalin.platform.ui.auth.accountmenu.view.NUIAccountMenuGamaniaView
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult

class NUIAccountMenuGamaniaState : NUIAccountMenuState {
    private lateinit var accountMenuDialog: NUIAccountMenuDialog
    private lateinit var gamaniaView: NUIAccountMenuGamaniaView
    private var listener: NUILegacyListener? = null

    private val dialogModel = NUIAccountMenuDialogModel()
    /**
     * One callback watches both observables; the sender reference picks the branch, and any other
     * sender is ignored.
     */
    private val propertyChangeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == dialogModel.isLoading()) {
                val isLoading = (sender as ObservableBoolean).get()
                if (isLoading) {
                    accountMenuDialog.showProgress()
                } else {
                    accountMenuDialog.hideProgress()
                }
            } else if (sender == dialogModel.loginResult) {
                // A null result is skipped, so only a stored login result closes the dialog.
                val result = (sender as ObservableField<*>).get() as ToyLoginResult?
                if (result != null) {
                    dispatchResult(result)
                }
            }
        }
    }

    override fun createView(dialog: NUIAccountMenuDialog): View {
        this.accountMenuDialog = dialog
        // Subscribing here, before any click can start a sign-in, means no loading or result
        // change from that request is missed.
        dialogModel.isLoading().addOnPropertyChangedCallback(propertyChangeObserver)
        dialogModel.loginResult.addOnPropertyChangedCallback(propertyChangeObserver)
        dialogModel.setLoginViewDelegate(accountMenuDialog.loginViewDelegate)
        listener = accountMenuDialog.getToyResultListener()

        val view = dialog.supportLayoutInflater
            .inflate(R.layout.nui_account_menu_gamania, null)
        // The layout's root must be this view class, or the cast throws.
        gamaniaView = view as NUIAccountMenuGamaniaView
        gamaniaView.setOnClickListener{ view ->
            when(view.id){
                R.id.account_menu_link_beanfun_account_btn -> {
                    dialogModel.requestSignIn(accountMenuDialog.activity, NXToyLoginType.LoginTypeBeanfun)
                }
                R.id.account_menu_change_account_btn -> {
                    accountMenuDialog.changeState(NUIAccountMenuChangeState())
                }
            }
        }

        val session = NXToySessionManager.getInstance().getSession()

        // A guest session bound to a Beanfun account is shown as a Beanfun login
        val loginType: Int = if (NXToyLoginType.LoginTypeGuest.value == session.getType() && session.isBindBeanfun()) {
            NXToyLoginType.LoginTypeBeanfun.value
        } else {
            // Otherwise the session's own type is shown: an unbound guest stays a guest, and any
            // non-guest type passes through unchanged.
            if (NXToyLoginType.LoginTypeGuest.value == session.getType()) {
                NXToyLoginType.LoginTypeGuest.value
            } else session.getType()
        }
        gamaniaView.loginType = loginType

        gamaniaView.setIsBindBeanfunAccount(session.isBindBeanfun())

        return gamaniaView
    }

    /**
     * The listener hears the result before the dialog is dismissed; with no listener the dialog
     * still closes.
     */
    fun dispatchResult(result: NXToyResult) {
        listener?.onResult(result)
        accountMenuDialog.dismiss()
    }

    override fun onBackPressed(dialog: NUIAccountMenuDialog) {
        dialog.dismissDialog()
    }

    override fun setCloseButtonClickListener(listener: View.OnClickListener) {
        gamaniaView.setCloseButtonClickListener(listener)
    }

    /**
     * Mirrors the two subscriptions in createView, and like setCloseButtonClickListener it needs
     * createView to have run, since it uses the lateinit view.
     */
    fun onDestroyView() {
        dialogModel.isLoading().removeOnPropertyChangedCallback(propertyChangeObserver)
        dialogModel.loginResult.removeOnPropertyChangedCallback(propertyChangeObserver)
        gamaniaView.onDestroyView()
    }
}
