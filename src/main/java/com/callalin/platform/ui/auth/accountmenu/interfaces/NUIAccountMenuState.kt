/*
 * Pages are swapped by handing the dialog a new instance through changeState. A page builds its
 * view in createView before its close button can be wired.
 */
package com.callalin.platform.ui.auth.accountmenu.interfaces

import android.view.View
import com.callalin.platform.ui.auth.accountmenu.NUIAccountMenuDialog

/**
 * One page of the account menu. The dialog asks the current page for its view, hands it the back
 * key and wires its close button.
 */
interface NUIAccountMenuState {
    fun createView(dialog: NUIAccountMenuDialog): View

    fun onBackPressed(dialog: NUIAccountMenuDialog)

    fun setCloseButtonClickListener(listener: View.OnClickListener)
}
