/*
 * Shows a dialog that lists user consent entries and lets the user toggle agreement for some of
 * them. newInstance stores a title and a JSON string in the arguments, and onCreate parses that
 * JSON into userConsentInfoList. activityCreated then fetches the current agreement of each
 * "TOGGLE_SWITCH_BUTTON" entry one after another and attaches an adapter over the same list. The
 * adapter holds two callbacks: one opens external links, and one sends a consent change and writes
 * the returned status back into the shared entries. A progress overlay covers the list during
 * requests, and while isShowingProgress reports true, back presses and new toggle requests are
 * ignored.
 */
package com.callalin.platform.ui.board

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPUserConsentAgreementStatus
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.core.utils.NXPNetworkUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.board.adapter.NUIUserConsentListAdapter
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.common.model.NUICommonTitleBarInfo
import com.callalin.platform.ui.databinding.NuiUserConsentListViewBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.util.NUIToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NUIUserConsentListDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar> {

    private lateinit var title: String

    @Deprecated("Deprecated in Java")
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title argument becomes an empty string, which is then passed to the title bar.
        title = arguments.getString(
            KEY_TITLE, ""
        )

        val strUserConsentInfo = arguments.getString(KEY_USER_CONSENT_INFO, "{}")
        // Builds the runtime Type for List<UserConsentInfo> so that the parser yields typed
        // entries rather than untyped maps.
        val type = TypeToken.getParameterized(List::class.java, UserConsentInfo::class.java).type
        // When fromObject returns null, the list falls back to empty, so the lateinit field is
        // always set after onCreate.
        userConsentInfoList =
            NXPJsonUtil.fromObject(strUserConsentInfo, type) ?: emptyList()
    }

    /**
     * The adapter receives this same list instance, so agreement values changed here appear in the
     * rows once those rows are notified.
     */
    internal lateinit var userConsentInfoList: List<UserConsentInfo>

    /**
     * Maps one consent entry from the JSON argument. Only agreement is mutable; it is not mapped
     * from the JSON and starts as None until a fetch or a toggle sets it.
     */
    data class UserConsentInfo(
        @SerializedName("button_type")
        val buttonType: String,

        @SerializedName("external_button_name")
        val buttonName: String,

        @SerializedName("external_button_url")
        val buttonUrl: String,

        @SerializedName("sub_title")
        val subtitle: String,

        @SerializedName("consent_popup_no")
        val popupId: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("consent_popup_placement_code")
        val placementCode: String,

        var agreement: Int = NXPUserConsentAgreementStatus.None.value
    )

    /**
     * A full-size overlay that starts hidden. showProgress and hideProgress only flip its
     * visibility.
     */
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
     * Inflated without a parent. The overlay is added as the root's last child, so it draws above
     * the list. The cast requires the layout root to be a ViewGroup.
     */
    internal val binding: NuiUserConsentListViewBinding by lazy {
        NuiUserConsentListViewBinding.inflate(LayoutInflater.from(activity), null, false).apply {
            (this.root as ViewGroup).apply {
                addView(progressView)
            }
        }
    }

    /**
     * Returns the lambda the adapter calls with the entry's placement code, the requested consent
     * and the adapter position of the row that was toggled.
     */
    private fun dataConsentStateCallback(): (String, Boolean, Int) -> Unit = { placementCode, isConsent, position ->
        if (isShowingProgress().not()) {
            showProgress()

            CoroutineScope(Dispatchers.Main).launch {
                val result = NUIOperate.setUserConsentState(
                    placementCode,
                    isConsent,
                )

                hideProgress()

                if (result.isSuccess) {
                    val response = result.getOrThrow()

                    // Every entry with the same placement code takes the server's status. For
                    // example, if rows 1 and 3 share a code and row 1 was toggled, only row 3 is
                    // notified, because row 1 already shows the user's choice.
                    userConsentInfoList.forEachIndexed { index, userConsent ->
                        if (userConsent.placementCode == placementCode) {
                            userConsent.agreement = response.result.agreementStatus.value

                            if (position != index) {
                                // entryButton 을 제외하고 notify 처리
                                binding.recyclerViewConsentList.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                // On failure, agreement is left unchanged, so notifying the toggled row rebinds it
                // from the old value and reverts the switch.
                result.onFailure {
                    binding.recyclerViewConsentList.adapter?.notifyItemChanged(position)
                    showErrorToast((it as NXPError).errorCode)
                }
            }
        }
    }

    /**
     * Returns the lambda the adapter calls to open a URL in an external app. Any exception, such
     * as when no app can handle the intent, is logged and the dialog stays open.
     */
    private fun openExternalLinkCallback(): (String) -> Unit = { externalLink ->
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToyLog.dd("Exception occurred while openExternalLink :$e")
            e.printStackTrace()
        }
    }

    @SuppressLint("PrivateResource")
    internal fun showErrorToast(errorCode: Int) {
        // Network errors get a "check network" message, and every other error code gets a generic
        // request-failed message.
        val message = if (NXPNetworkUtil.isNetworkError(errorCode)) {
            NUILocaleManager.localizedContext(applicationContext)
                .getString(R.string.npres_check_network)
        } else {
            NUILocaleManager.localizedContext(applicationContext)
                .getString(R.string.npres_request_failed)
        }

        NUIToastUtil.show(activity, message, Toast.LENGTH_LONG)
    }

    /**
     * Passed to the title bar as its click listener; a click closes the dialog.
     */
    private inner class NUICloseEventListener : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            dismiss()
        }
    }

    override fun activityCreated() {
        binding.userConsentListTitle.setCommonTitleBarInfo(
            NUICommonTitleBarInfo(
                title,
                4,
                clickListener = NUICloseEventListener()
            )
        )

        // Runs on Main while awaiting each fetch, so the entries are mutated on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            showProgress()

            // Only toggle entries have a state to load. Other entries keep their default
            // agreement.
            val userConsentList = userConsentInfoList.filter { it.buttonType == "TOGGLE_SWITCH_BUTTON" }
            var error: Throwable? = null

            //Agree / Disagree 상태 불러오기
            for (userConsent in userConsentList) {
                val result = NUIOperate.getUserConsentState(
                    userConsent.placementCode,
                )

                result.onSuccess {
                    userConsent.agreement = it.result.agreementStatus.value
                }

                // stop at the first failed request
                error = result.exceptionOrNull()
                if (error != null) {
                    break
                }
            }

            // After any failure, every toggle entry is reset to Unknown, including entries that
            // loaded successfully, so the list never shows a mix of fetched and unfetched states.
            if (error != null) {
                for (userConsent in userConsentList) {
                    userConsent.agreement = NXPUserConsentAgreementStatus.Unknown.value
                }

                showErrorToast((error as NXPError).errorCode)
            }

            hideProgress()

            // The adapter is attached only after loading ends, so its first bind already sees the
            // fetched or Unknown states. It receives the full list, not only the toggle entries.
            binding.recyclerViewConsentList.run {
                adapter = NUIUserConsentListAdapter(userConsentInfoList, openExternalLinkCallback(), dataConsentStateCallback())
                layoutManager = LinearLayoutManager(activity.applicationContext)
                setHasFixedSize(true)
                addItemDecoration(
                    DividerItemDecoration(activity.applicationContext, LinearLayoutManager.VERTICAL)
                )
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = binding.root

    /**
     * The visibility change is dispatched as a new Main coroutine rather than applied inline, so
     * it takes effect after this call returns.
     */
    override fun hideProgress() {
        CoroutineScope(Dispatchers.Main).launch {
            progressView.visibility = View.GONE
        }
    }

    /**
     * Back is ignored while a request is showing progress, so the dialog cannot be dismissed
     * mid-request.
     */
    override fun onBackPressed() {
        if (isShowingProgress().not()) {
            super.onBackPressed()
        }
    }

    override fun showProgress() {
        CoroutineScope(Dispatchers.Main).launch {
            progressView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "NUIUserConsentListDialog"

        const val KEY_TITLE = "title"
        const val KEY_USER_CONSENT_INFO = "userConsentInfo"

        var titleName = ""

        /**
         * Builds the arguments that onCreate reads. The theme resource is stored under
         * "android:theme" next to the title and the raw consent JSON.
         */
        fun newInstance(
            activity: Activity,
            title: String,
            userConsent: String,
        ): NUIUserConsentListDialog {
            return NUIUserConsentListDialog().apply {
                arguments = Bundle().apply {
                    putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))

                    putString(KEY_TITLE, title)
                    putString(KEY_USER_CONSENT_INFO, userConsent)
                }
            }
        }
    }
}
