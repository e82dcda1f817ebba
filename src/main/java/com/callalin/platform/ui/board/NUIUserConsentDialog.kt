/*
 * Shows a user-consent popup built from JSON passed in its arguments, and sends the user's choice
 * to the server. onCreate parses that JSON into userConsentResultSet, and activityCreated binds it
 * to the layout and sets up the buttons, so onCreate must run before either of them or before any
 * click. A button click shows a progress overlay and calls NUIOperate.setUserConsentState in a
 * main-thread coroutine. On success, userConsentStateCallback gets the server's status and
 * agreed-at time; on failure, failedCallback gets a mapped NUIError. Either way the dialog then
 * dismisses itself. Orientation changes resize the scroll area and the title spacing.
 */
package com.callalin.platform.ui.board

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPGetConsentPopupResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPUserConsentResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.databinding.NuiUserConsentViewBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.model.NUIError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NUIUserConsentDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar> {
    companion object {
        const val TAG = "NUIUserConsentDialog"
        private const val KEY_CONSENT_POPUP_INFO = "consentPopupInfo"
        private const val BUTTON_TYPE_SINGLE = "1"

        /**
         * Puts the theme and the raw JSON into the arguments; the JSON is only parsed later, in
         * onCreate.
         */
        fun newInstance(activity: Activity, consentPopupInfo: String): NUIUserConsentDialog {
            val toyUserConsentDialog = NUIUserConsentDialog()
            val args = Bundle()
            args.putInt("android:theme", getToyDefaultTheme(activity))
            args.putString(KEY_CONSENT_POPUP_INFO, consentPopupInfo)
            toyUserConsentDialog.arguments = args
            return toyUserConsentDialog
        }
    }

    private lateinit var userConsentResultSet : NXPGetConsentPopupResponse.ResultSet

    /**
     * Inflated lazily with no parent, and the progress bar is added as the root's last child so
     * that it draws above the other children when visible.
     */
    private val binding: NuiUserConsentViewBinding by lazy {
        NuiUserConsentViewBinding.inflate(LayoutInflater.from(activity), null, false).apply {
            (root as ViewGroup).addView(progressView)
        }
    }

    override val progressView: NUIProgressBar by lazy {
        NUIProgressBar(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }
    }

    /**
     * Receives the server's agreement status and agreed-at time, which is an empty string when the
     * response has none.
     */
    var userConsentStateCallback: ((Int, String) -> Unit)? = null
    var failedCallback: ((NUIError) -> Unit)? = null

    private val clickListener = object : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            // While the overlay is showing, further clicks are dropped, so a second request cannot
            // start before the first one ends.
            if (isShowingProgress()) return

            CoroutineScope(Dispatchers.Main).launch {
                // Any clicked view other than btnPositive counts as a refusal; for example,
                // btnNegative sends false.
                val agreementStatus = (v.id == R.id.btnPositive)
                showProgress()

                // Suspends until the request completes; a missing placement code is sent as an
                // empty string.
                val result = NUIOperate.setUserConsentState(
                    userConsentResultSet.placement_code ?: "",
                    agreementStatus
                )
                // Hidden before branching so that both the success and failure paths leave the
                // overlay cleared.
                hideProgress()

                if (result.isSuccess) {
                    (result.getOrNull() as NXPUserConsentResponse).let { response ->
                        userConsentStateCallback?.let { callback ->
                            val agreedAt = response.result.agreedAt ?: ""
                            // Shadows the boolean sent above; this is the server's integer status
                            // from the response.
                            val agreementStatus = response.result.agreementStatus.value
                            callback.invoke(agreementStatus, agreedAt)
                        }
                    }

                    dismiss()
                }

                // Failure path: the exception is cast to NXPError before it is mapped to an
                // NUIError for the callback.
                result.exceptionOrNull()?.let { error ->
                    failedCallback?.invoke(
                        NUIOperate.getUserConsentStateErrorResult(
                            activity.applicationContext,
                            error as NXPError
                        )
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Portrait gives 30dp bottom padding, a 394dp maximum scroll height and a 36dp title top
     * margin; any other orientation gives 20dp, 300dp and 24dp. The top padding stays 12dp in
     * every case.
     */
    private fun setChangedOrientation(orientation: Int) {
        binding.scrollViewContents.setPadding(0, 12f.dpToPx().toInt(), 0, if (orientation == Configuration.ORIENTATION_PORTRAIT) 30f.dpToPx().toInt() else 20f.dpToPx().toInt())

        binding.scrollViewContents.apply {
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout with the changed values.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMaxHeight = if (orientation == Configuration.ORIENTATION_PORTRAIT) 394f.dpToPx().toInt() else 300f.dpToPx().toInt()
            }
        }

        binding.tvTitle.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = if (orientation == Configuration.ORIENTATION_PORTRAIT) 36f.dpToPx().toInt() else 24f.dpToPx().toInt()
            }
        }
    }

    override fun activityCreated() {
        binding.consentPopupResultSet = userConsentResultSet
        binding.onClickListener = clickListener

        // A button_type of "1" hides the negative button and labels the positive one with
        // single_button_name; any other value, null included, keeps both buttons.
        val isSingleButtonType = userConsentResultSet.button_type == BUTTON_TYPE_SINGLE
        if (isSingleButtonType) {
            binding.btnNegative.visibility = View.GONE
            binding.btnPositive.text = userConsentResultSet.contents_info?.single_button_name ?: ""
        } else {
            binding.btnPositive.text = userConsentResultSet.contents_info?.confirm_button_name ?: ""
        }

        // Applies the current orientation once at setup; onConfigurationChanged reapplies it after
        // later rotations.
        setChangedOrientation(resources.configuration.orientation)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setChangedOrientation(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "{}" when the key is absent; the !! throws if parsing yields null.
        val consentPopupInfoJson = arguments.getString(KEY_CONSENT_POPUP_INFO, "{}")
        userConsentResultSet = NXPJsonUtil.fromObject(consentPopupInfoJson, NXPGetConsentPopupResponse.ResultSet::class.java)!!
    }
}
