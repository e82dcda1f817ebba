/*
 * Shows an email code verification screen for the account given at creation. It lets the user
 * submit or resend a code, and runs a one-time callback once the view model reports a successful
 * check. Every button click goes through one shared click handler. That handler reads the email
 * from the arguments and passes it to the view model, along with the uuid and locale from the
 * common preference controller. The view model answers through three observable booleans. One
 * property observer, attached in onViewCreated and detached in onDestroyView, tells them apart by
 * identity and drives the progress indicator, the callback and the resend alert.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.toylog.ToyLog
import com.callalin.npaccount.NpAccountResources
import com.callalin.npaccount.databinding.ArenaAccountEmailVerificationBinding
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIFragment
import com.callalin.platform.ui.common.NUIAlertDialog
import kr.co.callalin.npaccount.NXToyLocaleManager
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountEmailVerificationViewModel

class NUIArenaAccountEmailVerificationFragment : NUIFragment() {

    private var binding: ArenaAccountEmailVerificationBinding? = null

    /**
     * Set only by newInstance, not kept in the arguments bundle. It is invoked at most once, then
     * cleared, when verifyResult turns true.
     */
    private var completionBlock: (() -> Unit)? = null

    // 메일코드인증 vm
    private val verificationViewModel = NUIArenaAccountEmailVerificationViewModel()

    companion object {
        // The email goes into the arguments under "accountEmail", the same key the click handler
        // reads back. The callback is stored directly on the instance.
        fun newInstance(email: String, completionBlock: () -> Unit): NUIArenaAccountEmailVerificationFragment {
            val fragment = NUIArenaAccountEmailVerificationFragment()
            val bundle = Bundle().apply {
                putString("accountEmail", email)
            }

            fragment.arguments = bundle
            fragment.completionBlock = completionBlock

            return fragment
        }
    }

    private val clickHandler = object : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            // A missing argument yields an empty string, which is still passed on to the view
            // model.
            val email = arguments.getString("accountEmail").orEmpty()

            when (v.id) {
                NpAccountResources.Id.verifyButton -> {
                    binding?.let {
                        val code = it.codeInput.text.toString()
                        verificationViewModel.verifyCode(email, code, NXToyCommonPreferenceController.getInstance().uuid)
                        // The field is cleared right after verifyCode is called, whatever the
                        // outcome, so the user types a fresh code for each attempt.
                        it.codeInput.text?.clear()
                    }
                }

                NpAccountResources.Id.resendButton -> {
                    val preferenceController = NXToyCommonPreferenceController.getInstance()
                    ToyLog.dd("locale:${preferenceController.locale},  uuid:${preferenceController.uuid} ")
                    // Resend also passes the stored locale, while verify sends only the email,
                    // code and uuid.
                    verificationViewModel.resendCode(email, preferenceController.locale, preferenceController.uuid)
                }

                NpAccountResources.Id.cancelButton -> {
                    navigationController?.close(this@NUIArenaAccountEmailVerificationFragment)
                }

                else -> {}
            }
        }
    }

    /**
     * One callback serves all three observables, so each branch matches the sender by reference
     * before casting it to ObservableBoolean. Any other sender falls through every branch and is
     * ignored.
     */
    private val propertyChangeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when {
                sender === verificationViewModel.isLoading -> {
                    if ((sender as ObservableBoolean).get()) {
                        getProgressController()?.showProgress()
                    } else {
                        getProgressController()?.hideProgress()
                    }
                }

                sender === verificationViewModel.verifyResult -> {
                    if ((sender as ObservableBoolean).get()) {
                        // Nulling the callback after invoking it keeps a later true notification
                        // from running the completion a second time.
                        completionBlock?.invoke()
                        completionBlock = null
                    }
                }

                sender === verificationViewModel.didResendCode -> {
                    if ((sender as ObservableBoolean).get()) {
                        showAlertMessage(NXToyLocaleManager.getInstance(applicationContext).getString(R.string.npres_auth_arena_send_verification_code_success))
                    }
                }
            }
        }
    }

    /**
     * The optional completion runs both on the positive button and on cancel, so either way of
     * dismissing leads to the same follow-up. The resend alert passes none.
     */
    private fun showAlertMessage(message: String, completion: (() -> Unit)? = null) {
        NXToyLocaleManager.getInstance(applicationContext).let { localeManager ->
            NUIAlertDialog(activity).apply {
                setMessage(message)
                setPositiveButton(localeManager.getString(R.string.confirm)) {
                    completion?.invoke()
                }

                setOnCancelListener {
                    completion?.invoke()
                }

            }.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate<ArenaAccountEmailVerificationBinding>(inflater, NpAccountResources.Layout.emailVerificationLayout, container, false)

        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the binding and detaching the observer pairs with the attach in onViewCreated.
        // This way, later view model changes no longer reach this fragment's progress, callback or
        // alert handling once the view is gone.
        binding = null
        verificationViewModel.isLoading.removeOnPropertyChangedCallback(propertyChangeObserver)
        verificationViewModel.verifyResult.removeOnPropertyChangedCallback(propertyChangeObserver)
        verificationViewModel.didResendCode.removeOnPropertyChangedCallback(propertyChangeObserver)
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired if inflation produced no binding. The observers are attached before the
        // view model is bound to the layout.
        binding?.let {
            verificationViewModel.isLoading.addOnPropertyChangedCallback(propertyChangeObserver)
            verificationViewModel.verifyResult.addOnPropertyChangedCallback(propertyChangeObserver)
            verificationViewModel.didResendCode.addOnPropertyChangedCallback(propertyChangeObserver)

            it.viewModel = verificationViewModel

            val localeManager = NXToyLocaleManager.getInstance(applicationContext)

            it.descriptionTextView.text = localeManager.getString(R.string.npres_auth_arena_reset_password_verify_description)

            it.codeInput.hint = localeManager.getString(R.string.npres_auth_arena_verify_code_hint)

            it.resendButton.run {
                setOnClickListener(clickHandler)
                text = localeManager.getString(R.string.npres_auth_arena_reset_password_resend)
            }

            it.verifyButton.run {
                setOnClickListener(clickHandler)
                text = localeManager.getString(R.string.npres_auth_arena_email_verify)
            }

            it.cancelButton.run {
                setOnClickListener(clickHandler)
                text = localeManager.getString(R.string.npres_auth_arena_cancel)
            }
        }
    }
}
