/*
 * Fills a data-bound layout from arguments. newInstance stores the theme, the heading, the login
 * type and the two nullable account strings. createView copies them into the binding, turns the
 * login type into its label through NPLoginUIUtil, and wires the close button to dismiss.
 */
package kr.co.callalin.toy.android.ui.baseplate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.npaccount.databinding.UserInfoViewBinding
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.toy.android.ui.NPDialogBase
import kr.co.callalin.toy.android.ui.auth.util.NPLoginUIUtil

/**
 * Shows the signed-in user's account: how the user signed in, the display name and the npa code.
 */
class NPUserInfoDialog : NPDialogBase() {

    override fun getDialogName(): String = "NPUserInfoDialog"

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Bundle.EMPTY lets the reads below run without null checks when no arguments were set;
        // the strings then come back null and the login type comes back as 0.
        val args = arguments ?: Bundle.EMPTY
        // attachToParent is false because the root is returned to the caller to place, not added
        // to container here.
        val binding = UserInfoViewBinding.inflate(inflater, container, false)
        binding.title = args.getString(KEY_TITLE)
        binding.loginType = NPLoginUIUtil.getNameFromLoginType(args.getInt(KEY_LOGIN_TYPE))
        binding.displayName = args.getString(KEY_DISPLAY_NAME)
        binding.npaCode = args.getString(KEY_NPA_CODE)
        binding.closeButton.text = NUILocaleManager.localizedContext(inflater.context).getString(R.string.confirm)
        binding.closeButton.setOnClickListener { dismiss() }
        // Applies the variables set above at once, so the returned view already shows them rather
        // than waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_LOGIN_TYPE = "loginType"
        private const val KEY_DISPLAY_NAME = "displayName"
        private const val KEY_NPA_CODE = "npaCode"

        @JvmStatic
        fun newInstance(activity: Activity, title: String, loginType: Int, displayName: String?, npaCode: String?): NPUserInfoDialog =
            NPUserInfoDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_THEME, getToyDefaultTheme(activity))
                    putString(KEY_TITLE, title)
                    putInt(KEY_LOGIN_TYPE, loginType)
                    putString(KEY_DISPLAY_NAME, displayName)
                    putString(KEY_NPA_CODE, npaCode)
                }
            }
    }
}
