/*
 * Shows the console web login selector and sends both of its outcomes to a single ToyLoginResult
 * listener.
 */
package kr.co.callalin.toy.android.ui.auth

import android.app.Activity

import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.auth.loginselector.web.NUIConsoleWebLoginSelector

import kr.co.callalin.npaccount.auth.NXPLoginViewDelegateImpl
import kr.co.callalin.npaccount.auth.NXToyAuthManager
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult

@ExcludeFromDocs
class NPConsoleWebLoginSelector {

    fun show(activity: Activity, loginListener: (ToyLoginResult) -> Unit) {
        val nuiConsoleWebLoginSelector = NUIConsoleWebLoginSelector()
        nuiConsoleWebLoginSelector.show(
            activity,
            NXPLoginViewDelegateImpl(),
            {
                // One lambda given to the selector opens the default login selector instead; its
                // result is cast with as, so any result type other than ToyLoginResult throws
                // ClassCastException.
                NXToyAuthManager.getInstance().showDefaultLoginSelector(activity) {
                    loginListener(it as ToyLoginResult)
                }
            },
            { loginListener(it) }
        )
    }
}
