/*
 * Opens the login select dialog with the membership list, former login type and CI option, and
 * forwards its result to the listener held in resultListener.
 */
package kr.co.callalin.toy.android.ui.auth

import android.app.Activity

import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.auth.loginselector.NUILoginSelectDialog
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener

import kr.co.callalin.npaccount.auth.NXPLoginViewDelegateImpl
import kr.co.callalin.npaccount.setting.NPOptionManager
import kr.co.callalin.toy.listener.NPListener

class NXPLoginSelectDialogWrapper {
    private var resultListener: NPListener? = null

    fun setResultListener(resultListener: NPListener?) {
        this.resultListener = resultListener
    }

    fun showLoginSelectDialog(activity: Activity, useMembershipList: List<Int>, formerLoginType: Int) {
        val useNexonCI = NPOptionManager.getInstance().options.useNexonCI()
        NUILoginSelectDialog.newInstance(
            activity,
            useMembershipList,
            formerLoginType,
            useNexonCI,
            NXPLoginViewDelegateImpl(),
            object : NUILegacyListener {
                override fun onResult(result: NXToyResult) {
                    // The field is read when the result arrives rather than when the dialog opens,
                    // so whichever listener is set at that moment gets the result, and a null
                    // listener drops it.
                    resultListener?.onResult(result)
                }
            }
        ).showDialog(activity, "NUILoginSelectDialog");
    }
}
