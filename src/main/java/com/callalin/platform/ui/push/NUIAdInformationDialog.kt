/*
 * Shows a settings list of marketing-consent switches for ad push, night push, phone number
 * collection and email collection, plus an exact-alarm row on Android 12 and later, and sends each
 * switch change to the server through the two injected delegates. activityCreated fetches the push
 * policies, then displayedAdInformationPolicies fetches the consent policy list, builds
 * NUIAdInformationItem rows keyed by adInformationViewOrder and sorts them. A tap arrives in
 * onClickItem, which flips the item's isChecked to the requested value before the per-row handler
 * makes its request; every failure path flips it back and refreshes that row. pushPolicies, the
 * four NXPPolicy fields and the item list are shared state changed by these asynchronous
 * callbacks, and both lateinit delegates must be assigned before activityCreated runs.
 */
package com.callalin.platform.ui.push

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.push.NXPPolicy
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core.util.NXStringUtil
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPDateUtil
import com.callalin.core_ktx.core.utils.NXPGooglePlayGamesUtil
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.core.utils.NXPTelephonyUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.base.setOnSwallowClickListener
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.databinding.NuiSimpleRecyclerViewBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.policy.permission.NUIRuntimePermission
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.util.NUIToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implementing NUIProgressView makes showProgress and hideProgress drive progressView, and
 * implementing ItemClickListener lets the adapter send row taps to onClickItem.
 */
class NUIAdInformationDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar>,
    NUIAdInformationListAdapter.ItemClickListener {
    /**
     * Reading either lateinit delegate before it is assigned throws
     * UninitializedPropertyAccessException, so the creator has to set both before the dialog's
     * activity is created.
     */
    lateinit var termsManagerDelegate: TermsManagerDelegate
    lateinit var policyManagerDelegate: PolicyManagerDelegate
    /**
     * Server consent entries of type 4 and 5; their status is overwritten from the enable flags in
     * pushPolicies, not kept from the server value.
     */
    private var adPushPolicy: NXPPolicy? = null
    private var nightPushPolicy: NXPPolicy? = null
    /**
     * Called once from onBackPressed with code 0 and empty strings when the dialog closes.
     */
    var resultListener: ((NUIError) -> Unit)? = null
    /**
     * Only consulted by makeFormattedMessage to pick the company name placed in result messages.
     */
    var currentAuthenticationEnvironment: NXPAuthenticationEnvironment? = null

    /**
     * Inflated with a null parent on first access, which happens in createView.
     */
    private val binding: NuiSimpleRecyclerViewBinding by lazy {
        NuiSimpleRecyclerViewBinding.bind(
            View.inflate(
                activity,
                R.layout.nui_simple_recycler_view,
                null
            )
        )
    }
    /**
     * Fills its parent and stays hidden until showProgress; createView adds it to the binding
     * root.
     */
    override val progressView: NUIProgressBar by lazy {
        NUIProgressBar(activity).apply {
            layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            visibility = View.GONE
        }
    }

    /**
     * Backing list for the adapter; sortList reorders it and assigns it to the adapter's itemList.
     */
    private val adInformationItems = ArrayList<NUIAdInformationItem>()
    private val adInformationListAdapter: NUIAdInformationListAdapter by lazy {
        NUIAdInformationListAdapter(adInformationItems, this)
    }

    /**
     * Stays null until getPolicy succeeds; the ad and night handlers read and change it and send
     * it back with setPushPolicy.
     */
    private var pushPolicies: NUIPushPolicies? = null
    /**
     * These titles are filled in createView from the options, falling back to localized defaults;
     * rows copy whatever string the field holds when they are built.
     */
    private var title = ""
    private var adPushTitle = ""
    private var nightPushTitle = ""
    private var phoneNumberPolicy: NXPPolicy? = null
    private var emailPolicy: NXPPolicy? = null
    private var phoneNumberCollectionTitle = ""
    private var emailCollectionTitle = ""

    // Policy status 1 means "on"; 2 means "off".
    private fun checkPolicyStatus(policyStatus: Int): Boolean {
        return policyStatus == 1
    }

    /**
     * Two requests run in sequence, so rows appear only after both getPolicy and getPolicyListV2
     * have answered.
     */
    override fun activityCreated() {
        showProgress()
        val push = NUIPush.getInstance()
        push.getPolicy(activity) { error, policies ->
            hideProgress()
            // A null error or one with the SUCCESS code counts as success; any other code shows
            // the failure text and closes the dialog when OK is tapped.
            if (error != null && error.code != NXToyErrorCode.SUCCESS.code) {
                showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_request_failed), {
                    onBackPressed()
                })
                return@getPolicy
            }
            // Stored before the second fetch because the ad and night rows take their checked
            // state from these enable flags.
            pushPolicies = policies
            displayedAdInformationPolicies()
        }
    }

    // Item view orders: 1 ad push, 2 night push, 3 phone number, 4 email, 5 exact alarm.
    // Policy types: 1 phone number, 2 email, 4 ad push, 5 night push.
    @SuppressLint("NotifyDataSetChanged")
    private fun displayedAdInformationPolicies() {
        // The activity is null when the fragment is detached, and the rows need its context, so
        // nothing is built then.
        val act = activity
        if (act == null) {
            ToyLog.dd("In displayedAdInformationPolicies, activity is null")
            return
        }
        showProgress()
        policyManagerDelegate.getPolicyListV2(act.applicationContext) { error, policyList ->
            hideProgress()

            // The list request's own error message is shown, and OK closes the dialog.
            if (error != null && error.code != NXToyErrorCode.SUCCESS.code) {
                showAlertDialog(error.message, { onBackPressed() })
                return@getPolicyListV2
            }

            // With no consent policies only the ad push row is shown, and it comes straight from
            // pushPolicies; for example adPolicy.enable true gives status 1 and a checked switch.
            // The exact-alarm row and sortList are skipped on this path.
            if (policyList.isNullOrEmpty()) {
                ToyLog.dd("policyList is empty. policyList:$policyList")
                val adInformationItem = NUIAdInformationItem(
                    1,
                    adPushTitle,
                    "",
                    checkPolicyStatus(
                        if (pushPolicies?.adPolicy?.enable == true) {
                            1
                        } else {
                            2
                        }
                    )
                )
                adInformationItems.add(adInformationItem)

                adInformationListAdapter.notifyDataSetChanged()
                return@getPolicyListV2
            }

            // Each known type adds one row; types other than 1, 2, 4 and 5 are ignored, and a
            // repeated type adds another row while the field keeps the last entry.
            policyList.forEach {
                when (it.type) {
                    1 -> {
                        phoneNumberPolicy = it
                        val adInformationItem = NUIAdInformationItem(
                            3,
                            phoneNumberCollectionTitle,
                            "",
                            checkPolicyStatus(it.status)

                        )
                        adInformationItems.add(adInformationItem)
                    }

                    2 -> {
                        emailPolicy = it
                        val adInformationItem = NUIAdInformationItem(
                            4,
                            emailCollectionTitle,
                            "",
                            checkPolicyStatus(it.status)

                        )
                        adInformationItems.add(adInformationItem)
                    }

                    4 -> {
                        adPushPolicy = it
                        // The server status is replaced: enable true gives 1, while false or a
                        // missing pushPolicies gives 2, which shows as off.
                        adPushPolicy?.status = if (pushPolicies?.adPolicy?.enable == true) {
                            1
                        } else {
                            2
                        }

                        val adInformationItem = NUIAdInformationItem(
                            1,
                            adPushTitle,
                            "",
                            checkPolicyStatus(adPushPolicy?.status ?: 2)

                        )
                        adInformationItems.add(adInformationItem)
                    }

                    5 -> {
                        nightPushPolicy = it
                        // Inside let, it still refers to the forEach element, which is the same
                        // object as policy, so checkPolicyStatus sees the status just assigned.
                        nightPushPolicy?.let { policy ->
                            val isNightAdEnabled = pushPolicies?.nightPolicy?.enable == true
                            policy.status = if (isNightAdEnabled) {
                                1
                            } else {
                                2
                            }

                            val adInformationItem = NUIAdInformationItem(
                                2,
                                nightPushTitle,
                                "",
                                checkPolicyStatus(it.status)

                            )
                            adInformationItems.add(adInformationItem)
                        }
                    }
                }
            }

            // Without a type 4 entry the ad row is still added from pushPolicies; adPushPolicy
            // stays null, so onClickAdPushButton then skips the terms agreement step.
            if (adPushPolicy == null) {
                val adInformationItem = NUIAdInformationItem(
                    1,
                    adPushTitle,
                    "",
                    checkPolicyStatus(
                        if (pushPolicies?.adPolicy?.enable == true) {
                            1
                        } else {
                            2
                        }
                    )
                )
                adInformationItems.add(adInformationItem)
            }

            // Only an explicit false disables the night row, which also unchecks it; a missing
            // adPolicy leaves the night row as built.
            if (pushPolicies?.adPolicy?.enable == false) {
                setEnabledNightPushPolicy(false)
            }
            // canScheduleExactAlarms exists from Android 12 (S), so the row is added only there,
            // with its switch showing whether exact alarms are currently allowed.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = act.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val adInformationItem = NUIAdInformationItem(
                    5,
                    NUILocaleManager.localizedContext(act).getString(R.string.npres_exact_alarm_msg),
                    NUILocaleManager.localizedContext(act)
                        .getString(R.string.npres_exact_alarm_permission_desc),
                    alarmManager.canScheduleExactAlarms()
                )
                adInformationItems.add(adInformationItem)
            }
            // Rows were added in server order, so sorting puts them into view order before the
            // adapter is refreshed.
            sortList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setEnabledNightPushPolicy(enabled: Boolean) {
        adInformationItems.find { it.adInformationViewOrder == 2 }
            ?.let { item ->
                item.isEnabled = enabled
                if (!enabled) {
                    item.isChecked = false
                }
                val index =
                    adInformationListAdapter.itemList.indexOfFirst { it.adInformationViewOrder == item.adInformationViewOrder }
                adInformationListAdapter.itemList[index] = item
                adInformationListAdapter.notifyItemChanged(index)
            }
    }

    /**
     * With no session the list is empty, which the policy status checks receive as-is.
     */
    private fun loginTermsList(): List<NXToyTerm> {
        val session = NXToySessionManager.getInstance().session
        return session?.loginTermsList ?: emptyList()
    }

    /**
     * The login terms are changed in place and the same list is returned; for example login term
     * IDs 10, 11 and 12 with policy term ID 11 set isAgree to 1 only on 11, and a null original
     * list returns an empty list.
     */
    private fun changeTermsAgreementStatus(
        originalTermsList: List<NXToyTerm>?,
        policyTermsList: List<NXToyTerm>?,
    ): List<NXToyTerm> {
        val policyTermsListHashMap = policyTermsList?.associateBy { it.termID }.orEmpty()
        originalTermsList?.forEach { term ->
            if (policyTermsListHashMap.containsKey(term.termID)) {
                term.isAgree = 1
            }
        }
        return originalTermsList.orEmpty()
    }

    /**
     * The item's isChecked already holds the requested value, set in onClickItem, and this handler
     * either saves it or flips it back.
     */
    private fun onClickAdPushButton(adInformationItem: NUIAdInformationItem) {
        adPushPolicy?.let {
            val originalLoginTermsList = loginTermsList()
            val policyStatus = policyManagerDelegate.getPolicyStatus(originalLoginTermsList, it)
            // Unless getPolicyStatus reports 1, the policy's terms are marked agreed and sent
            // without waiting, because the callback passed is null.
            if (policyStatus != 1) {
                val changedTermsList = changeTermsAgreementStatus(originalLoginTermsList, it.termsList)
                termsManagerDelegate.agreeTermsWithoutUpdateToyToken(
                    applicationContext,
                    changedTermsList,
                    null
                )
            }
        }

        // The string form is captured before setEnableAdPolicy changes pushPolicies, so the
        // failure path can parse it back with NXPJsonUtil.fromObject.
        val jsonStrPrePushPolicies = pushPolicies.toString()

        // Without a server ad policy nothing can be saved, so the item flips back and is passed as
        // the payload of notifyItemChanged.
        if (pushPolicies?.adPolicy == null) {
            ToyLog.d(Push.PUSH, "Ad push policy is null")
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        }

        showProgress()
        pushPolicies?.setEnableAdPolicy(adInformationItem.isChecked)
        policyManagerDelegate.setPushPolicy(activity, pushPolicies) {
            hideProgress()
            if (it != null && it.code != NXToyErrorCode.SUCCESS.code) {
                pushPolicies = NXPJsonUtil.fromObject(
                    jsonStrPrePushPolicies,
                    NUIPushPolicies::class.java
                )
                showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_sms_error))
                adInformationListAdapter.notifyItemChanged(
                    adInformationItems.indexOf(adInformationItem),
                    adInformationItem.apply {
                        this.isChecked = !this.isChecked
                    }
                )
            } else {
                // On success the night row follows the new ad setting, because night push can only
                // be on while ad push is on.
                setEnabledNightPushPolicy(pushPolicies?.adPolicy?.enable == true)
                adPushPolicy?.status = if (pushPolicies?.adPolicy?.enable == true) {
                    1
                } else {
                    2
                }

                // The message names whether ad push is now on or off, filled with the company name
                // and the current date by makeFormattedMessage.
                showAlertDialog(
                    makeFormattedMessage(
                        if (pushPolicies?.adPolicy?.enable == true) {
                            R.string.npres_push_receive_on
                        } else {
                            R.string.npres_push_receive_off
                        }
                    )
                )
            }
        }
    }

    /**
     * Follows the same pattern as onClickAdPushButton: a terms agreement step when needed, a
     * request, and a rollback that restores the earlier enable flag on failure.
     */
    private fun onClickNightPushButton(adInformationItem: NUIAdInformationItem) {
        nightPushPolicy?.let {
            val originalLoginTermsList = loginTermsList()
            val policyStatus = policyManagerDelegate.getPolicyStatus(originalLoginTermsList, it)
            if (policyStatus != 1) {
                val changedTermsList = changeTermsAgreementStatus(originalLoginTermsList, it.termsList)
                termsManagerDelegate.agreeTermsWithoutUpdateToyToken(
                    applicationContext,
                    changedTermsList,
                    null
                )
            }
        }

        // This local shadows the nightPushPolicy field; inside the callback this.nightPushPolicy
        // is the type 5 consent entry, and the bare name is the push policy inside pushPolicies.
        val nightPushPolicy = pushPolicies?.nightPolicy

        if (nightPushPolicy == null) {
            ToyLog.d(Push.PUSH, "Night push Policy is null")
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        }
        // The previous flag is captured so the failure branch can write it back into pushPolicies.
        val actualValue = nightPushPolicy.enable
        nightPushPolicy.enable = actualValue.not()
        showProgress()
        pushPolicies?.setEnableNightPolicy(adInformationItem.isChecked)

        policyManagerDelegate.setPushPolicy(activity, pushPolicies) {
            hideProgress()
            if (it != null && it.code != NXToyErrorCode.SUCCESS.code) {
                pushPolicies?.nightPolicy?.enable = actualValue
                showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_sms_error))
                adInformationListAdapter.notifyItemChanged(
                    adInformationItems.indexOf(adInformationItem),
                    adInformationItem.apply {
                        this.isChecked = !this.isChecked
                    }
                )
            } else {
                // The consent entry's status follows the saved flag, with 1 for enabled and 2 for
                // disabled, matching the encoding in displayedAdInformationPolicies.
                this.nightPushPolicy?.status = if (!nightPushPolicy.enable) {
                    2
                } else {
                    1
                }

                showAlertDialog(
                    makeFormattedMessage(
                        if (nightPushPolicy.enable) {
                            R.string.npres_night_push_receive_on
                        } else {
                            R.string.npres_night_push_receive_off
                        }
                    )
                )
            }
        }
    }

    /**
     * Decides between terms agreement, a permission request and a direct read of the number, then
     * puts or deletes the phone number policy; each failure flips the item back.
     */
    private fun onClickSmsButton(adInformationItem: NUIAdInformationItem) {
        // When NXPGooglePlayGamesUtil.isHpePlatform reports true, the phone permission is treated
        // as unavailable and the tap is undone with a toast.
        if (NXPGooglePlayGamesUtil.isHpePlatform(applicationContext)) {
            ToyLog.dd("Not supported permission with GPG platform")
            showToastWithPolicyEnabledError(
                NUILocaleManager.localizedContext(activity)
                    .getString(R.string.npres_runtime_permission_not_supported_env)
            )
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        }

        // Shared by every path that ends in a put or delete request; on success the returned
        // status becomes phoneNumberPolicy.status, so the next tap chooses the opposite request.
        val collectPhoneNumberCompletion: (error: NUIError?, phoneNumberCollectionStatus: Int, previousPhoneNumberCollectionStatus: Int, currentPolicyStatusForTelephony: Int) -> Unit =
            { error, phoneNumberCollectionStatus, _, _ ->
                hideProgress()
                ToyLog.dd("validate policy result : $error")
                if (error != null && error.code != NXToyErrorCode.SUCCESS.code) {
                    showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_sms_error))
                    // revert check status
                    adInformationListAdapter.notifyItemChanged(
                        adInformationItems.indexOf(adInformationItem),
                        adInformationItem.apply {
                            this.isChecked = !this.isChecked
                        }
                    )
                } else {
                    phoneNumberPolicy?.status = phoneNumberCollectionStatus
                    showAlertDialog(
                        makeFormattedMessage(
                            if (phoneNumberCollectionStatus == 1) {
                                R.string.npres_phone_collect_on
                            } else {
                                R.string.npres_phone_collect_off
                            }
                        )
                    )
                }
            }

        val originalLoginTermsList = loginTermsList()
        // The row with view order 3 is only built when a type 1 entry set phoneNumberPolicy, so
        // the non-null assertion holds for taps on that row.
        val policyStatus =
            policyManagerDelegate.getPolicyStatus(originalLoginTermsList, phoneNumberPolicy!!)
        // Up to Android 10 (Q) the phone state permission gives access to the number, and later
        // versions check READ_PHONE_NUMBERS instead.
        val hasCurrentPhoneNumberPermission: Boolean = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            NUIRuntimePermission.checkGrantedPermission(activity, Manifest.permission.READ_PHONE_STATE)
        } else {
            NUIRuntimePermission.checkGrantedPermission(activity, Manifest.permission.READ_PHONE_NUMBERS)
        }

        // Called once the number has been fetched after a grant; on failure it also clears the
        // stored phone number flag for the current user.
        val phoneNumberPermissionCompletion: (error: NUIError?, currentPhoneNumber: String?) -> Unit = { error, currentPhoneNumber ->
            hideProgress()
            if (error != null && error.code != NXToyErrorCode.SUCCESS.code) {
                showToastWithPolicyEnabledError(
                    NUILocaleManager.localizedContext(activity)
                        .getString(R.string.npres_phone_number_not_using_msg)
                )
                adInformationListAdapter.notifyItemChanged(
                    adInformationItems.indexOf(adInformationItem),
                    adInformationItem.apply {
                        this.isChecked = !this.isChecked
                    }
                )
                val toyCommonPref = NXToyCommonPreferenceController.getInstance()
                toyCommonPref.setPhoneNumberFlag(
                    NXToySessionManager.getInstance().session.userId,
                    false
                )
            } else {
                // OK
                if (phoneNumberPolicy?.status == 1) {
                    policyManagerDelegate.deletePhoneNumberPolicy(
                        currentPhoneNumber.orEmpty(),
                        collectPhoneNumberCompletion
                    )
                } else {
                    policyManagerDelegate.putPhoneNumberPolicy(
                        currentPhoneNumber.orEmpty(),
                        collectPhoneNumberCompletion
                    )
                }
                // Progress is shown after the request starts, and collectPhoneNumberCompletion
                // hides it.
                showProgress()
            }
        }

        // A refusal is forwarded with an empty number so it takes the same failure path as a
        // failed number lookup.
        val permissionConfirmCompletion: (NUIError?) -> Unit = { error ->
            if (error != null && error.code != NXToyErrorCode.SUCCESS.code) {
                phoneNumberPermissionCompletion(error, "")
            } else {
                // OK
                showProgress()
                policyManagerDelegate.getPhoneNumberAfterGrantPermission(activity, phoneNumberPermissionCompletion)
            }
        }

        // Policy status 0: terms not usable, 2: terms not yet agreed
        if (policyStatus == 0) {
            showToastWithPolicyEnabledError(
                NUILocaleManager.localizedContext(activity)
                    .getString(R.string.npres_policy_terms_not_using_msg)
            )
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        } else if (policyStatus == 2) {
            // A visible progress bar means another request is still pending, so this tap is undone
            // rather than opening a second terms dialog.
            if (isShowingProgress()) {
                // revert checked status
                adInformationListAdapter.notifyItemChanged(
                    adInformationItems.indexOf(adInformationItem),
                    adInformationItem.apply {
                        this.isChecked = !this.isChecked
                    }
                )
                return
            }
            showProgress()
            // The terms shown in the dialog are the policy's terms as found in the login terms
            // list, stored on the policy before the dialog opens.
            phoneNumberPolicy?.termsList = policyManagerDelegate.getPolicyTermsListFromLoginTermsList(originalLoginTermsList, phoneNumberPolicy)
            termsManagerDelegate.showTermsAgreementFromPolicyDialog(
                activity,
                phoneNumberPolicy?.termsList,
                originalLoginTermsList,
                function = {
                    hideProgress()
                    if (it?.code == NXToyErrorCode.FAILED_GET_PHONE_NUMBER.code) {
                        showToastWithPolicyEnabledError(
                            NUILocaleManager.localizedContext(activity)
                                .getString(R.string.npres_phone_number_not_using_msg)
                        )
                        // checked status clear
                        adInformationListAdapter.notifyItemChanged(
                            adInformationItems.indexOf(adInformationItem),
                            adInformationItem.apply {
                                this.isChecked = !this.isChecked
                            }
                        )
                    } else if (it != null && it.code != NXToyErrorCode.SUCCESS.code) {
                        showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_sms_error))
                        adInformationListAdapter.notifyItemChanged(
                            adInformationItems.indexOf(adInformationItem),
                            adInformationItem.apply {
                                this.isChecked = !this.isChecked
                            }
                        )
                    } else {
                        policyManagerDelegate.showPermissionNoticeDialog(
                            activity,
                            permissionConfirmCompletion
                        )
                    }
                }
            )
            return
        } else if (hasCurrentPhoneNumberPermission.not()) {
            policyManagerDelegate.showPermissionNoticeDialog(
                activity,
                permissionConfirmCompletion
            )
            return
        }

        val currentPhoneNumber = NXPTelephonyUtil.getPhoneNumber(applicationContext)
        // An empty number cannot be registered, so the tap is undone instead of sending a request.
        if (currentPhoneNumber.isEmpty()) {
            showToastWithPolicyEnabledError(
                NUILocaleManager.localizedContext(activity)
                    .getString(R.string.npres_phone_number_not_using_msg)
            )
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        }

        showProgress()
        // Same choice as in phoneNumberPermissionCompletion: an active policy is deleted and an
        // inactive one is put.
        if (phoneNumberPolicy?.status == 1) {
            policyManagerDelegate.deletePhoneNumberPolicy(currentPhoneNumber, collectPhoneNumberCompletion)
        } else {
            policyManagerDelegate.putPhoneNumberPolicy(currentPhoneNumber, collectPhoneNumberCompletion)
        }
    }

    /**
     * Turning email off needs no checks; turning it on requires usable terms and a session email,
     * and agreement first when the status is 2.
     */
    private fun onClickEmailButton(adInformationItem: NUIAdInformationItem) {
        val collectEmailCompletion: (error: NUIError?, emailCollectionStatus: Int, previousEmailCollectionStatus: Int, currentPolicyStatusForTelephony: Int) -> Unit =
            { error, emailCollectionStatus, _, _ ->
                hideProgress()
                ToyLog.dd("validate policy result : $error")
                if (error != null && error.code != NXToyErrorCode.SUCCESS.code) {
                    showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_sms_error))
                    // revert check status
                    adInformationListAdapter.notifyItemChanged(
                        adInformationItems.indexOf(adInformationItem),
                        adInformationItem.apply {
                            this.isChecked = !this.isChecked
                        }
                    )
                } else {
                    // Storing the returned status makes the next tap take the delete branch when
                    // it is 1.
                    emailPolicy?.status = emailCollectionStatus
                    showAlertDialog(
                        makeFormattedMessage(
                            if (emailCollectionStatus == 1) {
                                R.string.npres_email_receive_on
                            } else {
                                R.string.npres_email_receive_off
                            }
                        )
                    )
                }
            }

        val originalLoginTermsList = loginTermsList()
        // Without a session this becomes an empty string, which blocks turning email on below.
        val emailId = NXToySessionManager.getInstance().session?.emailId.orEmpty()
        // Status 1 means email is currently collected, so the tap turns it off with no terms or
        // address checks.
        if (emailPolicy?.status == 1) {
            showProgress()
            policyManagerDelegate.deleteEmailPolicy(emailId, collectEmailCompletion)
            return
        }

        // The row with view order 4 exists only when a type 2 entry set emailPolicy, so the
        // assertion holds for taps on that row.
        val policyStatus = policyManagerDelegate.getPolicyStatus(originalLoginTermsList, emailPolicy!!)
        if (policyStatus == 0) {
            showToastWithPolicyEnabledError(
                NUILocaleManager.localizedContext(activity)
                    .getString(R.string.npres_policy_terms_not_using_msg)
            )
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        }
        if (emailId.isEmpty()) {
            ToyLog.dd("No email to collect.")
            showToastWithPolicyEnabledError(
                NUILocaleManager.localizedContext(activity)
                    .getString(R.string.npres_email_can_not_activated_reception)
            )
            adInformationListAdapter.notifyItemChanged(
                adInformationItems.indexOf(adInformationItem),
                adInformationItem.apply {
                    this.isChecked = !this.isChecked
                }
            )
            return
        }
        // When the terms are not yet agreed, putEmailPolicy runs only after the agreement dialog
        // reports success.
        if (policyStatus == 2) {
            if (isShowingProgress()) {
                // revert checked status
                adInformationListAdapter.notifyItemChanged(
                    adInformationItems.indexOf(adInformationItem),
                    adInformationItem.apply {
                        this.isChecked = !this.isChecked
                    }
                )
                return
            }
            showProgress()
            emailPolicy?.termsList = policyManagerDelegate.getPolicyTermsListFromLoginTermsList(originalLoginTermsList, emailPolicy)
            termsManagerDelegate.showTermsAgreementFromPolicyDialog(
                activity,
                emailPolicy?.termsList,
                originalLoginTermsList,
                function = {
                    hideProgress()
                    if (it != null && it.code != NXToyErrorCode.SUCCESS.code) {
                        showAlertDialog(NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_sms_error))
                        adInformationListAdapter.notifyItemChanged(
                            adInformationItems.indexOf(adInformationItem),
                            adInformationItem.apply {
                                this.isChecked = !this.isChecked
                            }
                        )
                    } else {
                        policyManagerDelegate.putEmailPolicy(emailId, collectEmailCompletion)
                        showProgress()
                    }
                }
            )
            return
        }

        // Reached when getPolicyStatus returns a value other than 0 or 2 and an email ID exists.
        showProgress()
        policyManagerDelegate.putEmailPolicy(emailId, collectEmailCompletion)
    }

    /**
     * NXStringUtil.formatString receives the localized message with the company name and then the
     * date in yyyy.MM.dd form, and the string resource decides where each appears.
     */
    private fun makeFormattedMessage(@StringRes stringResourcesId: Int): String {
        val message = NUILocaleManager.localizedContext(activity).getString(stringResourcesId)
        val date = NXPDateUtil.getCurrentTimeFormat("yyyy.MM.dd")
        // One authentication environment uses a fixed name; any other uses the configured company
        // name, with a localized default passed in.
        val gname =
            if (currentAuthenticationEnvironment == NXPAuthenticationEnvironment.GAMANIA) {
                "Gamania"
            } else {
                NXPApplicationConfigManager.getInstance().getCompanyName(NUILocaleManager.localizedContext(applicationContext).getString(
                    R.string.npres_default_company_name))!!
            }

        return NXStringUtil.formatString(message, gname, date)
    }

    private fun showAlertDialog(
        resultMsg: String,
        onClickListener: View.OnClickListener? = null,
        onCancelListener: DialogInterface.OnCancelListener? = null,
    ) {
        // Without an activity no dialog can be built, so the message is dropped.
        val activity = activity ?: return
        // Launched on the main dispatcher because callers include delegate callbacks whose thread
        // is not fixed here.
        CoroutineScope(Dispatchers.Main).launch {
            AlertDialog.Builder(activity)
                .setMessage(resultMsg)
                .setPositiveButton(android.R.string.ok) { _, _ -> onClickListener?.onClick(null) }
                .setOnCancelListener(onCancelListener)
                .show()
        }
    }

    private fun showToastWithPolicyEnabledError(errorMessage: String) {
        // An empty message shows no toast.
        if (errorMessage.isEmpty()) {
            return
        }
        NUIToastUtil.show(applicationContext, errorMessage, Toast.LENGTH_SHORT)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sortList() {
        adInformationListAdapter.apply {
            if (adInformationItems.size > 1) {
                adInformationItems.sortBy{ it.adInformationViewOrder }
            }
            itemList = adInformationItems
            // The refresh goes through the RecyclerView's adapter, which createView sets to
            // adInformationListAdapter.
            binding.simpleListView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reads the menu options from the arguments; each label falls back to its localized default
     * when it is null or blank, and the title is empty without options.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val options =
            arguments.getParcelable<NUIPushMenuOption>(NUIAdInformationDialog.KEY_OPTIONS)
        title = options?.title ?: ""
        adPushTitle =
            if (options?.pushLabelName.isNullOrBlank()) {
                NUILocaleManager.localizedContext(activity).getString(R.string.npres_push_receive_on_off_setting_title)
            } else {
                options?.pushLabelName
            } ?: ""

        nightPushTitle =
            if (options?.nightPushLabelName.isNullOrBlank()) {
                NUILocaleManager.localizedContext(activity).getString(R.string.npres_night_push_receive_on_off_setting_title)
            } else {
                options?.nightPushLabelName
            } ?: ""

        phoneNumberCollectionTitle =
            if (options?.smsLabelName.isNullOrBlank()) {
                NUILocaleManager.localizedContext(activity).getString(R.string.npres_phone_collect_on_off_setting_title)
            } else {
                options?.smsLabelName
            } ?: ""

        emailCollectionTitle =
            if (options?.emailLabelName.isNullOrBlank()) {
                NUILocaleManager.localizedContext(activity).getString(R.string.npres_email_receive_on_off_setting_title)
            } else {
                options?.emailLabelName
            } ?: ""

        binding.apply {
            topContainer.apply {
                findViewById<TextView>(R.id.title)!!.text = title
                // The back button is hidden, so the close button is the only control in the header
                // that leaves the dialog.
                findViewById<ImageButton>(R.id.backBtn)!!.visibility = View.INVISIBLE
                findViewById<View>(R.id.closeBtn)!!.setOnSwallowClickListener {
                    onBackPressed()
                }
            }
            simpleListView.apply {
                layoutManager = LinearLayoutManager(applicationContext).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = adInformationListAdapter
            }
            (root as ViewGroup).addView(progressView)
        }
        return binding.root
    }

    override fun onBackPressed() {
        // While a request is pending the dialog stays open, so its callback still has a dialog to
        // update.
        if (isShowingProgress()) {
            return
        }
        resultListener?.invoke(NUIError(0, "", ""))
        super.onBackPressed()
    }

    override fun onClickItem(button: CompoundButton?, adInformationItem: NUIAdInformationItem) {
        // Exact-alarm taps always continue; for other rows a button whose state already matches
        // the item means nothing changed, so the tap is ignored.
        if (adInformationItem.adInformationViewOrder != 5) {
            if (button != null && button.isChecked == adInformationItem.isChecked) {
                return
            }
        }
        // The button stays disabled for 1000 ms so quick repeat taps cannot start overlapping
        // requests; the coroutine below enables it again and clears its pressed state.
        button?.isEnabled = false
        adInformationItem.apply {
            // The item takes the requested state before dispatch, and each handler's failure path
            // flips it back.
            this.isChecked = !this.isChecked
        }
        // View order 5 has no handler here; its switch is refreshed from the system setting in
        // onResume.
        when (adInformationItem.adInformationViewOrder) {
            1 -> onClickAdPushButton(adInformationItem)
            2 -> onClickNightPushButton(adInformationItem)
            3 -> onClickSmsButton(adInformationItem)
            4 -> onClickEmailButton(adInformationItem)
        }
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            button?.isEnabled = true
            button?.isPressed = false
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The exact-alarm permission can change in system settings while the dialog is paused, so
        // the row's checked state is read again from canScheduleExactAlarms on resume.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val index =
                adInformationListAdapter.itemList.indexOfFirst { it.adInformationViewOrder == 5 }
            if (index > 0) {
                adInformationListAdapter.itemList[index].isChecked = alarmManager.canScheduleExactAlarms()
                adInformationListAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        const val TAG = "NUIAdInformationDialog"
        /**
         * Bundle key under which newInstance stores the NUIPushMenuOption that createView reads
         * back.
         */
        const val KEY_OPTIONS = "nxp_push_option"
        /**
         * Stores the theme from getToyDefaultTheme under "android:theme" next to the options; the
         * caller still has to assign the delegates before the dialog is shown.
         */
        fun newInstance(activity: Activity, option: NUIPushMenuOption): NUIAdInformationDialog {
            val args = Bundle()
            args.putInt("android:theme", getToyDefaultTheme(activity))
            args.putParcelable(KEY_OPTIONS, option)
            val fragment = NUIAdInformationDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
