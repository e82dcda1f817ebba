/*
 * Builds the dialog's play-now account menu page, whose only action switches the dialog to the
 * change state. createView must run first, since setCloseButtonClickListener and
 * onConfigurationChanged use the lateinit view.
 */
package com.callalin.platform.ui.auth.accountmenu.implement

import android.content.Context
import android.view.View
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.NUIAccountMenuDialog
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuState
import com.callalin.platform.ui.auth.accountmenu.view.NUIAccountMenuPlayNowView

class NUIAccountMenuPlayNowState : NUIAccountMenuState {
    private lateinit var playNowView: NUIAccountMenuPlayNowView

    override fun createView(dialog: NUIAccountMenuDialog): View {
        val view = dialog.supportLayoutInflater
            .inflate(R.layout.nui_account_menu_play_now, null)

        playNowView = view as NUIAccountMenuPlayNowView

        // The !! throws if the layout has no backBtn; INVISIBLE hides it on this page but keeps
        // its space.
        val backButton = playNowView.findViewById<View>(R.id.backBtn)!!
        backButton.visibility = View.INVISIBLE
        playNowView.setOnClickListener(View.OnClickListener { view: View ->
            if (view.id == R.id.account_menu_playnow_change_account) {
                dialog.changeState(NUIAccountMenuChangeState())
            }
        })

        return playNowView
    }

    override fun onBackPressed(dialog: NUIAccountMenuDialog) {
        dialog.dismissDialog()
    }

    override fun setCloseButtonClickListener(listener: View.OnClickListener) {
        playNowView.setCloseButtonClickListener(listener)
    }

    /**
     * Forwards to the view; this is not an override of NUIAccountMenuState, so a caller must
     * invoke it directly.
     */
    fun onConfigurationChanged(context: Context) {
        playNowView.onConfigurationChanged(context)
    }
}
