/*
 * Shows a sign-in terms agreement dialog whose state lives in a NUITermsAgreementViewModel and
 * reaches the UI through one property-change observer. newInstance stores the terms and options.
 * createView inflates the binding and adds a progress overlay. onViewCreated registers the
 * observer on each view-model field, initializes the view model and wires the list and buttons.
 * Button clicks call agree(), and the view model answers through agreementResult or error, which
 * report once to Callback and dismiss. Observers are removed in onDestroyView and the view model
 * is cleared in onDestroy.
 */
package com.callalin.platform.ui.auth.terms.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core.util.NXToastUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Policy
import com.callalin.core_ktx.core.utils.NXPNetworkUtil
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.iiv.NUIInsignIdentityVerification
import com.callalin.platform.ui.auth.terms.view.adapter.NUISimpleListHeaderAdapter
import com.callalin.platform.ui.auth.terms.view.adapter.NUITermsAdapter
import com.callalin.platform.ui.auth.terms.viewmodel.NUIObservableTermsItem
import com.callalin.platform.ui.auth.terms.viewmodel.NUITermsAgreementViewModel
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.board.NUIWeb
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.common.model.NUICommonTitleBarInfo
import com.callalin.platform.ui.databinding.NuiRichContentTermsAgreementViewBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebInfo
import kotlin.jvm.JvmStatic

/**
 * The observer casts each generic ObservableField sender back to its element type, which needs
 * this unchecked-cast suppression.
 */
@Suppress("UNCHECKED_CAST")
class NUIRichContentTermsAgreementDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar> {

    /**
     * Created with the dialog and kept for its whole life; it is initialized in onViewCreated and
     * cleared in onDestroy.
     */
    private val termsViewModel = NUITermsAgreementViewModel()
    /**
     * Set by newInstance before the dialog is shown and passed to the view model during
     * onViewCreated.
     */
    private var termsList: List<NXToyTerm> = emptyList()

    /**
     * The list shows the header descriptions first and the terms items after them, joined by the
     * ConcatAdapter in onViewCreated.
     */
    private val simpleHeaderAdapter = NUISimpleListHeaderAdapter()
    private val termsAdapter = NUITermsAdapter()

    /**
     * Read from the arguments in onViewCreated; when true, cancelling asks for confirmation before
     * failing.
     */
    private var alertWhenCancel: Boolean = false

    /**
     * Every user-facing string is read through this context so it follows the locale given by
     * NUILocaleManager.
     */
    private val localizedContext by lazy {
        NUILocaleManager.localizedContext(applicationContext)
    }

    /**
     * One cancel error shared by the back button and the cancel-confirm alert, carrying
     * LOGIN_USER_CANCELED and the same localized text as message and detail.
     */
    private val cancelError by lazy {
        val errorMessage = localizedContext.getString(R.string.npres_logincancel)
        NUIError(
            code = NXToyErrorCode.LOGIN_USER_CANCELED.code,
            message = errorMessage,
            detail = errorMessage
        )
    }

    private val clickHandler = object : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            when (v.id) {
                // Closing goes through the same path as the back key, so the progress check and
                // the optional confirm alert apply.
                R.id.closeBtn -> onBackPressed()

                R.id.outlinedButton -> {
                    // Input is disabled while the agreement runs and is enabled again when
                    // isInProgress turns false.
                    setUserInteractionEnabled(false)
                    termsViewModel.agree()
                }

                R.id.filledButton -> {
                    // With no list published yet, the click does nothing.
                    val listOfRequiringConsent =
                        termsViewModel.listOfRequiringConsent.get() ?: return

                    // Marks every required item as checked, then relies on the view model's flag
                    // to confirm that all required terms now count as agreed.
                    listOfRequiringConsent.forEach {
                        it.checked = true
                    }

                    if (termsViewModel.didAgreeAllRequiringTerms.get()) {
                        setUserInteractionEnabled(false)
                        termsViewModel.agree()
                    } else {
                        // When the flag is still false, the dialog stays open and the user only
                        // sees a toast.
                        showToast(localizedContext.getString(R.string.need_terms_agree))
                    }
                }
            }
        }

    }

    /**
     * Exactly one of these is called per dialog, because the dispatch methods clear the callback
     * after the first call.
     */
    interface Callback {
        fun onComplete(agreedTermsList: List<NXToyTerm>, accessToken: String?)
        fun onFailure(error: NUIError)
    }

    // region communicate with callback
    var callback: Callback? = null

    /**
     * The callback is nulled before dismiss, so a later error or result cannot report a second
     * outcome.
     */
    private fun dispatchFailureResult(error: NUIError) {
        callback?.onFailure(error)
        callback = null
        dismiss()
    }

    private fun dispatchSuccessResult(termsList: List<NXToyTerm>, accessToken: String?) {
        callback?.onComplete(termsList, accessToken)
        callback = null
        dismiss()
    }
    // endregion

    // region View Properties
    private var binding: NuiRichContentTermsAgreementViewBinding? = null

    /**
     * Full-screen overlay that starts hidden; createView adds it as the last child of the root so
     * it draws above the content.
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
    // endregion

    // region Setup Views

    private fun setUserInteractionEnabled(boolean: Boolean) {
        // Only the enabled flag of the terms container is changed, and nothing happens once the
        // binding is gone.
        binding?.run {
            termsVisibleLayout.isEnabled = boolean
        }
    }

    // endregion

    private val propertyChangeObserver = object : Observable.OnPropertyChangedCallback() {
        // One observer serves every view-model field and tells them apart by comparing the sender
        // with each field instance.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (sender) {
                // The start button is enabled only while every required term counts as agreed.
                termsViewModel.didAgreeAllRequiringTerms -> {
                    binding?.run {
                        outlinedButton.isEnabled =
                            (sender as ObservableBoolean).get()
                    }
                }

                termsViewModel.headerDescriptionList -> {
                    simpleHeaderAdapter.submitList(
                        (sender as ObservableField<List<String>>).get() ?: emptyList()
                    )
                }

                termsViewModel.listOfRequiringConsent -> {
                    termsAdapter.submitList(
                        ((sender as ObservableField<List<NUIObservableTermsItem>>).get()
                            ?: emptyList())
                    )
                }

                // Hiding progress also re-enables input, which undoes the disabling done by the
                // button clicks.
                termsViewModel.isInProgress -> {
                    if ((sender as ObservableBoolean).get()) {
                        showProgress()
                    } else {
                        hideProgress()
                        setUserInteractionEnabled(true)
                    }
                }

                // Network errors only show a toast and leave the dialog open for a retry; any
                // other error ends the dialog through onFailure.
                termsViewModel.error -> {
                    (sender as ObservableField<NUIError>).get()?.let { error ->
                        if (NXPNetworkUtil.isNetworkError(error.code)) {
                            showToast(localizedContext.getString(R.string.npres_check_network))
                        } else {
                            dispatchFailureResult(error)
                        }
                    }
                }

                // The pair holds the agreed terms and an optional access token, and both are
                // handed to onComplete.
                termsViewModel.agreementResult -> {
                    (sender as ObservableField<Pair<List<NXToyTerm>, String?>>).get()
                        ?.let { (termsList, accessToken) ->
                            dispatchSuccessResult(termsList, accessToken)
                        }
                }

                termsViewModel.clickedLinkUrl -> {
                    (sender as ObservableField<String>).get()
                        ?.let {
                            showWeb(it)
                        }
                }

                // The pair is destructured as web token and state for parental identity
                // verification; a returned key goes back to the view model, and a failure ends the
                // dialog.
                termsViewModel.iivRequestParameter -> {
                    (sender as ObservableField<Pair<String, String>>).get()
                        ?.let { (webToken, state) ->
                            verifyParentalIdentity(webToken, state)
                        }
                }

                // The terms layout is hidden in onViewCreated and becomes visible only when the
                // view model sets this flag.
                termsViewModel.termsViewVisible -> {
                    binding?.let {
                        if ((sender as ObservableBoolean).get()) {
                            it.termsVisibleLayout.visibility = View.VISIBLE
                        } else {
                            it.termsVisibleLayout.visibility = View.GONE
                        }
                    }
                }

                // Confirm reports true, while the negative button and cancelling the alert both
                // report false, so each of these three ways out answers the event.
                termsViewModel.parentalIVConfirmDialogEvent -> {
                    val event = (sender as ObservableField<NUITermsAgreementViewModel.ViewModelEvent<Boolean>>).get()
                        ?: return

                    NUIAlertDialog(activity).apply {
                        setMessage(localizedContext.getString(R.string.npres_guardian_verification_alert_message))
                        setPositiveButton(localizedContext.getString(R.string.confirm)) { _ ->
                            event.onResult(true)
                        }
                        setNegativeButton(localizedContext.getString(R.string.npres_cancel)) { _ ->
                            event.onResult(false)
                        }
                        setOnCancelListener {
                            event.onResult(false)
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * Confirm fails the dialog with the cancel error; the negative button has no listener, so it
     * only closes the alert and the dialog stays.
     */
    private fun showCancelConfirmAlert() {
        val alert = NUIAlertDialog(activity)
        alert.setMessage(localizedContext.getString(R.string.npres_term_cancel_confirm_msg))

        val positiveClickListener = object : NUIClickListener() {
            override fun onSwallowClick(v: View) {
                dispatchFailureResult(cancelError)
            }
        }

        alert.setPositiveButton(localizedContext.getString(R.string.confirm), positiveClickListener)
        alert.setNegativeButton(localizedContext.getString(R.string.npres_cancel), null)
        alert.show()
    }

    private fun showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
        NXToastUtil.show(applicationContext, message, duration)
    }

    private fun showWeb(urlString: String) {
        NUIWeb.showWeb(activity, NUIWebInfo(urlString, false), true, null)
    }

    /**
     * The PARENT target is passed with the state and web token from iivRequestParameter.
     */
    private fun verifyParentalIdentity(webToken: String, state: String) {
        NUIInsignIdentityVerification()
            .showPage(
                activity,
                NUIInsignIdentityVerification.Target.PARENT,
                state,
                webToken,
                { iivKey -> termsViewModel.setIIVKey(iivKey) },
                { error -> dispatchFailureResult(error!!) })
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val binding: NuiRichContentTermsAgreementViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.nui_rich_content_terms_agreement_view,
            container,
            false
        )
        // Kept in a field so later callbacks can reach the views; it is nulled in onDestroyView.
        this.binding = binding

        (binding.root as? ViewGroup)?.run {
            // The overlay is added only when the root is a ViewGroup.
            addView(progressView)
        }

        return binding.root
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments come from newInstance, and a missing key reads as false.
        alertWhenCancel = arguments.getBoolean(KEY_ALERT_WHEN_CANCEL, false)

        binding?.run {
            //region set view model and related listener
            with(termsViewModel) {
                // The same observer is added to each field here and removed from the same fields
                // in onDestroyView, so the two lists must stay in step.
                didAgreeAllRequiringTerms.addOnPropertyChangedCallback(propertyChangeObserver)
                headerDescriptionList.addOnPropertyChangedCallback(propertyChangeObserver)
                listOfRequiringConsent.addOnPropertyChangedCallback(propertyChangeObserver)
                isInProgress.addOnPropertyChangedCallback(propertyChangeObserver)
                error.addOnPropertyChangedCallback(propertyChangeObserver)
                agreementResult.addOnPropertyChangedCallback(propertyChangeObserver)
                clickedTermsID.addOnPropertyChangedCallback(propertyChangeObserver)
                clickedLinkUrl.addOnPropertyChangedCallback(propertyChangeObserver)
                iivRequestParameter.addOnPropertyChangedCallback(propertyChangeObserver)
                termsViewVisible.addOnPropertyChangedCallback(propertyChangeObserver)
                parentalIVConfirmDialogEvent.addOnPropertyChangedCallback(propertyChangeObserver)

                // Stays hidden until the view model sets termsViewVisible to true.
                termsVisibleLayout.visibility = View.GONE

                // The stored terms list is passed for both list parameters, with the sign-in
                // filter.
                initialize(
                    applicationContext,
                    NXPService.getAuthenticationEnvironment(),
                    NUILocaleManager.getCountry(),
                    this@NUIRichContentTermsAgreementDialog.termsList,
                    this@NUIRichContentTermsAgreementDialog.termsList,
                    NUITermsAgreementViewModel.FILTER_FOR_SIGN_IN,
                )
            }
            // Exposes the view model to the layout's binding expressions.
            viewModel = termsViewModel
            //endregion

            //region title header
            headerView.commonTitleBarInfo = NUICommonTitleBarInfo(
                localizedContext.getString(R.string.npterms_terms_header),
                4,
                clickListener = clickHandler
            )
            //endregion

            //region Terms Layout
            termsRecyclerView.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )

            // Header rows come before terms rows in one vertical list.
            termsRecyclerView.adapter = ConcatAdapter(
                simpleHeaderAdapter,
                termsAdapter
            )
            //endregion

            //region Action Buttons
            outlinedButton.run {
                text = localizedContext.getString(R.string.npterms_start_btn)
                setOnClickListener(clickHandler)
            }

            filledButton.run {
                text = localizedContext.getString(R.string.npterms_agree_all_and_start_btn)
                setOnClickListener(clickHandler)
                // Autosize runs from 3sp to 14sp in 1sp steps; if the call throws, the error is
                // only logged and the button keeps its default text size.
                runCatching {
                    setAutoSizeTextTypeUniformWithConfiguration(
                        3,
                        14,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                }.onFailure {
                    ToyLog.e(
                        Policy.TERMS,
                        "setAutoSizeTextTypeUniformWithConfiguration failed. error:${it.message}"
                    )
                }
            }
            //endregion
        }
    }

    override fun onBackPressed() {
        // Back is ignored while progress shows, so a cancel cannot race an agreement that is still
        // running.
        if (isShowingProgress()) { //Transaction in progress
            return
        }

        // With the option set, the user must confirm in an alert; otherwise the dialog fails at
        // once with the cancel error.
        if (alertWhenCancel) {
            showCancelConfirmAlert()
        } else {
            dispatchFailureResult(cancelError)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        // The view model is cleared before the base class finishes destroying the dialog.
        termsViewModel.onCleared()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding makes the later binding?.run and binding?.let calls do nothing once
        // the view is gone.
        binding = null

        // Unregistering stops the view model from calling into a view that no longer exists.
        with(termsViewModel) {
            didAgreeAllRequiringTerms.removeOnPropertyChangedCallback(propertyChangeObserver)
            headerDescriptionList.removeOnPropertyChangedCallback(propertyChangeObserver)
            listOfRequiringConsent.removeOnPropertyChangedCallback(propertyChangeObserver)
            isInProgress.removeOnPropertyChangedCallback(propertyChangeObserver)
            error.removeOnPropertyChangedCallback(propertyChangeObserver)
            agreementResult.removeOnPropertyChangedCallback(propertyChangeObserver)
            clickedTermsID.removeOnPropertyChangedCallback(propertyChangeObserver)
            clickedLinkUrl.removeOnPropertyChangedCallback(propertyChangeObserver)
            iivRequestParameter.removeOnPropertyChangedCallback(propertyChangeObserver)
            termsViewVisible.removeOnPropertyChangedCallback(propertyChangeObserver)
            parentalIVConfirmDialogEvent.removeOnPropertyChangedCallback(propertyChangeObserver)
        }
    }

    companion object {
        const val TAG = "NUIRichContentTermsAgreementDialog"

        private const val KEY_ALERT_WHEN_CANCEL = "nxpAlertWhenCancel"
        /**
         * Stored by newInstance as an argument, with a null ticket saved as an empty string.
         */
        private const val KEY_TICKET = "nxpTicketKey"

        /**
         * Builds the dialog with the theme from NUIDialogBase.getToyDefaultTheme stored under the
         * "android:theme" key, plus the cancel option and ticket.
         */
        @JvmStatic
        fun newInstance(
            activity: Activity,
            termsList: List<NXToyTerm>,
            alertWhenCancel: Boolean,
            ticket: String?
        ): NUIRichContentTermsAgreementDialog {
            return NUIRichContentTermsAgreementDialog().apply {
                arguments = Bundle().apply {
                    putInt(
                        "android:theme",
                        NUIDialogBase.getToyDefaultTheme(activity)
                    )
                    putBoolean(KEY_ALERT_WHEN_CANCEL, alertWhenCancel)
                    putString(KEY_TICKET, ticket ?: "")
                }
                // The terms list is held in a field rather than in the arguments bundle, and
                // onViewCreated reads it from there.
                this.termsList = termsList
            }
        }
    }
}
