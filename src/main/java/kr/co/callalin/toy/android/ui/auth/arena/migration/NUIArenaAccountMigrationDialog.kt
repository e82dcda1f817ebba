/*
 * Hosts the arena account migration flow as a navigation dialog that starts at a notice screen
 * built from the values newInstance stores in a bundle. Every NUIFragment shown through navigate
 * gets one shared callback, which reports success or failure and then dismisses. Reaching the
 * completion screen sets a flag. After that, back presses and close events report success instead
 * of a user-cancel failure. Both dispatch helpers clear callback after calling it, so the caller
 * hears at most one outcome even when several close paths run.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration

import android.app.Activity
import android.app.Fragment
import android.os.Bundle

import com.callalin.core.auth.AuthErrorCode
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.base.NUIFragment
import com.callalin.platform.ui.base.NUIFragmentCallback
import com.callalin.platform.ui.base.NUINavigationDialogBase
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager

import kr.co.callalin.toy.android.ui.auth.arena.migration.fragment.NUIArenaAccountMigrationCompletionFragment
import kr.co.callalin.toy.android.ui.auth.arena.migration.fragment.NUIArenaAccountMigrationNoticeFragment

class NUIArenaAccountMigrationDialog : NUINavigationDialogBase() {

    interface Callback {
        fun onComplete()
        fun onFailure(errorCode: Int, errorMessage: String)
    }

    /**
     * The caller must set this before outcomes happen, because each dispatch reads it once and
     * then clears it.
     */
    var callback: Callback? = null

    // Set once the completion screen is reached; closing afterwards reports success
    private var didCompleteMigration: Boolean = false

    /**
     * Shared by every fragment navigated to. The value passed to onSuccess is ignored, and only
     * the signal is used.
     */
    private val fragmentCallback = object : NUIFragmentCallback {
        override fun onFailure(error: NUIError) {
            dispatchFailResult(error.code, error.message)
            dismiss()
        }

        override fun onSuccess(result: Any) {
            dispatchSuccessResult()
            dismiss()
        }
    }

    override fun onCreateRootFragment(savedInstanceState: Bundle?): NUIFragment {
        // Missing keys fall back to empty strings and zero ints, so the notice fragment can still
        // be built when there is no saved state.
        val bundle = savedInstanceState ?: Bundle.EMPTY
        return NUIArenaAccountMigrationNoticeFragment.newInstance(
            bundle.getString(KEY_PREV_GUID) ?: "",
            bundle.getString(KEY_PREV_MEMBER_ID) ?: "",
            bundle.getString(KEY_MIGRATION_TOKEN) ?: "",
            bundle.getInt(KEY_PREV_MEMBER_TYPE),
            bundle.getInt(KEY_CURRENT_PROVIDER_CODE)
        )
    }

    /**
     * After completion, a back press reports success and returns without calling super, so the
     * base class does not handle it. Before completion, the base handles the press.
     */
    override fun onBackPressed() {
        when (didCompleteMigration) {
            true -> {
                dispatchSuccessResult()
                return
            }

            else -> super.onBackPressed()
        }
    }


    /**
     * The callback is attached before the base class shows the fragment, so any screen can end the
     * dialog. The flag is set as soon as navigation to the completion screen begins.
     */
    override fun navigate(fragment: Fragment, addToBackStack: Boolean) {
        if (fragment is NUIFragment) {
            fragment.setFragmentCallback(fragmentCallback)
        }
        if (fragment is NUIArenaAccountMigrationCompletionFragment) {
            didCompleteMigration = true
        }
        super.navigate(fragment, addToBackStack)
    }

    /**
     * Without completion, a close reports UserCancel with the localized cancel message. If a
     * fragment callback has already dispatched, callback is null and this call reports nothing.
     */
    override fun willCloseDialog(source: NUINavigationDialogBase.CloseEventSource, fragment: Fragment?) {
        when (didCompleteMigration) {
            true -> {
                dispatchSuccessResult()
                return
            }

            else -> dispatchFailResult(
                AuthErrorCode.UserCancel.value,
                NUILocaleManager.getString(applicationContext, R.string.npres_logincancel)
            )
        }
    }

    /**
     * Clearing makes reporting one-shot. For example, if a failure dispatch is followed by dismiss
     * and then willCloseDialog, the second dispatch finds null.
     */
    private fun dispatchFailResult(errorCode: Int, errorMessage: String) {
        callback?.onFailure(errorCode, errorMessage)
        callback = null
    }

    private fun dispatchSuccessResult() {
        callback?.onComplete()
        callback = null
    }

    companion object {
        const val TAG: String = "NUIArenaAccountMigrationDialog"

        const val KEY_PREV_GUID: String = "prevGuid"
        const val KEY_PREV_MEMBER_ID: String = "prevMemberID"
        const val KEY_PREV_MEMBER_TYPE: String = "prevMemberType"
        const val KEY_TPA_EMAIL: String = "tpaEmail"
        const val KEY_ACCOUNT_EMAIL: String = "accountEmail"
        const val KEY_MIGRATION_TOKEN: String = "migrationToken"
        const val KEY_CURRENT_PROVIDER_CODE: String = "currentProviderCode"

        @JvmStatic
        fun newInstance(
            activity: Activity,
            prevGuid: String,
            prevMemberID: String,
            prevMemberType: Int,
            token: String,
            currentProviderCode: Int
        ): NUIArenaAccountMigrationDialog {
            val dialog = NUIArenaAccountMigrationDialog()
            val bundle = Bundle()
            // The dialog theme from NUIDialogBase goes into the same arguments bundle as the
            // migration values.
            bundle.putInt(
                "android:theme",
                NUIDialogBase.getToyDefaultTheme(activity)
            )
            bundle.putString(KEY_PREV_GUID, prevGuid)
            bundle.putString(KEY_PREV_MEMBER_ID, prevMemberID)
            bundle.putInt(KEY_PREV_MEMBER_TYPE, prevMemberType)
            bundle.putString(KEY_MIGRATION_TOKEN, token)
            bundle.putInt(KEY_CURRENT_PROVIDER_CODE, currentProviderCode)
            dialog.arguments = bundle
            return dialog
        }
    }
}
