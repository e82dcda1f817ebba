/*
 * Shows a dialog listing the terms that need consent and reports whether the user agreed or
 * refused through Callback, then dismisses itself. newInstance stores the theme in the arguments
 * and the two term lists in fields; onViewCreated registers one observer on the view model's
 * observable fields, initializes the view model with those lists, and builds a list of a
 * description header followed by the terms. The buttons and back press either ask the view model
 * to record agreement or fail at once with a cancel error. The observer then turns list updates,
 * progress changes, errors, agreement results and link clicks into adapter updates, progress
 * display, web pages or a final dispatch.
 */
package com.callalin.platform.ui.auth.terms.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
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
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.terms.view.adapter.NUISimpleListHeaderAdapter
import com.callalin.platform.ui.auth.terms.view.adapter.NUITermsAdapter
import com.callalin.platform.ui.auth.terms.viewmodel.NUIObservableTermsItem
import com.callalin.platform.ui.auth.terms.viewmodel.NUITermsAgreementViewModel
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.board.NUIWeb
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.common.model.NUICommonTitleBarInfo
import com.callalin.platform.ui.databinding.NuiRichContentTermsAgreementViewBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebInfo
import kotlin.Pair

/**
 * Implementing NUIProgressView with progressView lets showProgress, hideProgress and
 * isShowingProgress act on the overlay that createView adds to the layout.
 */
class NUITermsOfPolicyDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar> {
    /**
     * Each dispatch calls exactly one of these methods and then clears callback, so a second
     * result after that reaches nobody unless a new callback is set.
     */
    interface Callback {
        fun onComplete(signUpTermsList: List<NXToyTerm>)
        fun onFailure(error: NUIError)
    }

    companion object {
        const val TAG: String = "NUITermsOfPolicyDialog"

        fun newInstance(
            activity: Activity,
            signupTermsList: List<NXToyTerm>,
            termsOfPolicyList: List<NXToyTerm>
        ): NUITermsOfPolicyDialog {
            val dialog = NUITermsOfPolicyDialog()

            val arguments = Bundle()
            // The theme comes from NUIDialogBase.getToyDefaultTheme for the given activity and is
            // passed through the arguments Bundle under the "android:theme" key.
            arguments.putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
            dialog.arguments = arguments

            // The lists are assigned straight to fields and not put in the Bundle; they must be
            // set before onViewCreated, which hands them to the view model.
            dialog.signupTermsList = signupTermsList
            dialog.termsOfPolicyList = termsOfPolicyList

            return dialog
        }
    }

    var callback: Callback? = null

    /* ############################ binding ############################ */
    private var binding: NuiRichContentTermsAgreementViewBinding? = null

    /* ############################ localize ############################ */
    private val localizedContext: Context by lazy {
        // Every string this dialog shows is read from this context, so the text follows
        // NUILocaleManager's locale rather than the activity's.
        NUILocaleManager.localizedContext(applicationContext)
    }

    /* ############################ progressBar ############################ */
    override val progressView: NUIProgressBar by lazy {
        // Created lazily at full size and hidden; because createView appends it to the root after
        // the content, it is drawn on top when shown.
        NUIProgressBar(activity).apply {
            layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            visibility = View.GONE
        }
    }

    /* ############################ error ############################ */

    private val cancelError: NUIError by lazy {
        // Shared by the disagree button and back press; the same localized text is used as both
        // message and detail under LOGIN_USER_CANCELED.
        val errorMessage = localizedContext.getString(R.string.npres_logincancel)
        NUIError(
            code = NXToyErrorCode.LOGIN_USER_CANCELED.code,
            message = errorMessage,
            detail = errorMessage
        )
    }

    /* ############################ signup terms ############################ */
    private var signupTermsList: List<NXToyTerm> = emptyList()

    /* ############################ terms of policy ############################ */
    private var termsOfPolicyList: List<NXToyTerm> = emptyList()

    /* ############################ view model ############################ */
    private val termsViewModel = NUITermsAgreementViewModel()

    /* ############################ list & adapter ############################ */
    private val simpleHeaderAdapter = NUISimpleListHeaderAdapter()
    /**
     * Filled only by the observer when listOfRequiringConsent changes; the header adapter sits in
     * front of it in the ConcatAdapter.
     */
    private val termsAdapter = NUITermsAdapter()

    /* ############################ click listener ############################ */
    private val clickHandler: NUIClickListener = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            when (view.id) {
                R.id.outlinedButton -> dispatchFailureResult(cancelError)
                R.id.filledButton -> {
                    // validate(false) gates the request; on success input is disabled until
                    // isInProgress turns false, and the outcome arrives later through
                    // agreementResult or error rather than as a return value.
                    if (termsViewModel.validate(false)) {
                        setUserInteractionEnabled(false)
                        termsViewModel.agreeWithoutTokenUpdate()
                    } else {
                        // When validation fails the dialog stays open and only a toast is shown.
                        showToast(localizedContext.getString(R.string.need_terms_agree))
                    }
                }
            }
        }
    }

    /* ############################ property changed callback ############################ */
    private val propertyChangeObserver: Observable.OnPropertyChangedCallback = object :
        Observable.OnPropertyChangedCallback() {
        // One callback serves every observed field, so the branch is chosen by comparing sender to
        // each field by identity.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when(sender) {
                termsViewModel.listOfRequiringConsent -> {
                    // A null list is submitted as an empty list, which clears the terms shown.
                    termsAdapter.submitList((sender as ObservableField<*>).get() as List<NUIObservableTermsItem>? ?: emptyList())
                }
                termsViewModel.isInProgress -> {
                    // Turning progress off also re-enables the layout that the agree button
                    // disabled.
                    if ((sender as ObservableBoolean).get()) {
                        showProgress()
                    } else {
                        hideProgress()
                        setUserInteractionEnabled(true)
                    }
                }
                termsViewModel.error -> {
                    // A null error is ignored, so only a set error ends the dialog.
                    val error = (sender as ObservableField<*>).get() as NUIError? ?: return
                    dispatchFailureResult(error)
                }
                termsViewModel.agreementResult -> {
                    // Only the pair's first element is used, cast to the list of terms passed to
                    // onComplete.
                    val successWithoutToken = (sender as ObservableField<*>).get() as Pair<*, *>? ?: return
                    dispatchSuccessResult(
                        termsList = successWithoutToken.first as List<NXToyTerm>
                    )
                }
                termsViewModel.clickedLinkUrl -> {
                    // A null URL is ignored; any other value opens a web page through NUIWeb.
                    val url = (sender as ObservableField<*>).get() as String? ?: return
                    showWeb(url)
                }
            }
        }
    }

    /* ############################ override ############################ */

    @SuppressLint("InflateParams")
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with attachToRoot false; the binding is kept so later methods can reach the
        // views until onDestroyView clears it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.nui_rich_content_terms_agreement_view,
            container,
            false
        ) as NuiRichContentTermsAgreementViewBinding

        // The progress overlay is added only when the root is a ViewGroup.
        binding?.root?.let {
            (it as? ViewGroup)?.addView(progressView)
        }

        return binding?.root!!
    }

    override fun onBackPressed() {
        // While progress is showing, back press does nothing, so a pending agreement cannot be
        // turned into a cancel.
        if (isShowingProgress()) {
            // prevent user interaction
            return
        }

        dispatchFailureResult(cancelError)
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before initialize, so values that initialize sets on these
        // fields are delivered to the adapter and progress handling.
        binding?.let { binding ->
            termsViewModel.listOfRequiringConsent.addOnPropertyChangedCallback(propertyChangeObserver)
            termsViewModel.isInProgress.addOnPropertyChangedCallback(propertyChangeObserver)
            termsViewModel.error.addOnPropertyChangedCallback(propertyChangeObserver)
            termsViewModel.agreementResult.addOnPropertyChangedCallback(propertyChangeObserver)
            termsViewModel.clickedTermsID.addOnPropertyChangedCallback(propertyChangeObserver)
            termsViewModel.clickedLinkUrl.addOnPropertyChangedCallback(propertyChangeObserver)

            // FILTER_FOR_POLICY selects the filter for this policy dialog; the sign-up terms and
            // the terms needing consent are passed separately.
            termsViewModel.initialize(
                applicationContext = applicationContext,
                authenticationEnvironment = NXPService.getAuthenticationEnvironment(),
                country = NUILocaleManager.getCountry(),
                signUpTermsList = signupTermsList,
                subListOfRequiringConsent = termsOfPolicyList,
                termsFilter = NUITermsAgreementViewModel.FILTER_FOR_POLICY
            )

            // Setting viewModel lets the layout's own binding expressions read the view model.
            binding.viewModel = termsViewModel

            binding.headerView.setCommonTitleBarInfo(
                NUICommonTitleBarInfo(
                    title = localizedContext.getString(R.string.npterms_terms_header),
                    backButtonVisibility = 4,
                    closeButtonVisibility = 4
                )
            )

            // The ConcatAdapter shows the description header above the terms in a single vertical
            // list.
            binding.termsRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.termsRecyclerView.adapter = ConcatAdapter(
                simpleHeaderAdapter,
                termsAdapter
            )

            // The header adapter gets a one-item list holding the localized description text.
            simpleHeaderAdapter.submitList(listOf(localizedContext.getString(R.string.npres_terms_description_text)))

            binding.outlinedButton.text = localizedContext.getString(R.string.npterms_disagree_btn)
            binding.outlinedButton.setOnClickListener(clickHandler)

            binding.filledButton.text = localizedContext.getString(R.string.npterms_agree_btn)
            binding.filledButton.setOnClickListener(clickHandler)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing binding makes setUserInteractionEnabled do nothing after the view is gone.
        binding = null

        // The same observer is removed from each field it was added to, so later view model
        // changes do not touch this dialog's destroyed views.
        termsViewModel?.listOfRequiringConsent?.removeOnPropertyChangedCallback(propertyChangeObserver)
        termsViewModel?.isInProgress?.removeOnPropertyChangedCallback(propertyChangeObserver)
        termsViewModel?.error?.removeOnPropertyChangedCallback(propertyChangeObserver)
        termsViewModel?.agreementResult?.removeOnPropertyChangedCallback(propertyChangeObserver)
        termsViewModel?.clickedTermsID?.removeOnPropertyChangedCallback(propertyChangeObserver)
        termsViewModel?.clickedLinkUrl?.removeOnPropertyChangedCallback(propertyChangeObserver)
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        super.onDestroy()

        // The view model is cleared here, after the view's observers were already removed in
        // onDestroyView.
        termsViewModel.onCleared()
    }

    /* ############################ view control ############################ */
    private fun dispatchFailureResult(error: NUIError) {
        // The callback runs before it is cleared and the dialog dismissed, so the caller learns
        // the result before the dialog goes away.
        callback?.onFailure(error)
        callback = null
        dismiss()
    }

    private fun dispatchSuccessResult(termsList: List<NXToyTerm>) {
        callback?.onComplete(termsList)
        callback = null
        dismiss()
    }

    private fun setUserInteractionEnabled(enabled: Boolean) {
        // Only termsVisibleLayout's enabled flag is toggled; with no binding the call is skipped.
        binding?.termsVisibleLayout?.isEnabled = enabled
    }

    private fun showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
        // The toast is shown through NXToastUtil on the application context and lasts
        // Toast.LENGTH_LONG unless another duration is passed.
        NXToastUtil.show(applicationContext, message, duration)
    }

    private fun showWeb(urlString: String) {
        NUIWeb.showWeb(activity, NUIWebInfo(urlString), true, null)
    }
}
