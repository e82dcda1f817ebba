/*
 * Opens the account menu dialog and passes its result to a listener set beforehand. Callers set
 * the listener through setResultListener before calling showAccountMenuDialog. The anonymous
 * NUILegacyListener reads the field only when the result arrives, so a listener replaced while the
 * dialog is open receives the result, and a null listener drops it silently.
 */
package kr.co.callalin.toy.android.ui.auth

import android.app.Activity

import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.ui.auth.accountmenu.NUIAccountMenuDialog
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener

import kr.co.callalin.npaccount.auth.NXPLoginViewDelegateImpl
import kr.co.callalin.npaccount.setting.NPOptionManager
import kr.co.callalin.toy.listener.NPListener

class NXPAccountMenuDialogWrapper {
    private var resultListener: NPListener? = null

    fun setResultListener(resultListener: NPListener?) {
        this.resultListener = resultListener
    }

    fun showAccountMenuDialog(activity: Activity, useMembershipList: List<Int>, formerLoginType: Int) {
        // The CI option is read on each call, so an option change applies to the next dialog
        // shown.
        val useNexonCI = NPOptionManager.getInstance().options.useNexonCI()

        NUIAccountMenuDialog.newInstance(
            activity,
            useMembershipList,
            formerLoginType,
            useNexonCI,
            NXPLoginViewDelegateImpl(),
            object : NUILegacyListener {
                override fun onResult(result: NXToyResult) {
                    // The change-account entry is logged for every result, failures included,
                    // before the result is forwarded.
                    ToyLog.it(Authentication.SHOW_ACCOUNT_MENU, NXPIntegrationTestCode.ChangeAccount, "changeAccount completed");
                    resultListener?.onResult(result)
                }
            }
        ).showDialog(activity, "NUIAccountMenuDialog")
    }
}
