/*
 * A sign-up screen driven by observables of NUIArenaSignUpViewModel; one callback watches all five
 * and reacts according to which one changed. A click stores the typed email and the password hash
 * and calls createOrGet. An email-verification error opens the verification screen, whose success
 * fetches the user again. A pending user triggers linkAccount with the earlier account's IDs taken
 * from the arguments. A completed migration opens the completion screen, while an existing link
 * ends the flow with a failure. Callbacks are added in onViewCreated and removed in onDestroyView.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.util.NXCrypto.NXCrypto
import com.callalin.npaccount.databinding.SignUpViewBinding
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIFragment
import com.callalin.platform.ui.model.NUIError
import kr.co.callalin.npaccount.NXToyLocaleManager
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIMigrationNoticeInfo
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaSignUpViewModel

/**
 * Creates the Arena account the earlier account is moved to, or finds the one that exists for the
 * email. A new account confirms its email first; then the earlier account is linked to it and the
 * completion screen follows.
 */
class NUIArenaAccountSignUpFragment : NUIFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private var binding: SignUpViewBinding? = null

    private val signUpViewModel = NUIArenaSignUpViewModel()

    /**
     * Kept from the last sign-up click, so the fetch after email verification and the completion
     * screen both use the values that were submitted.
     */
    private var email: String = ""
    private var encryptedPassword: String = ""

    /**
     * The password is sent only as its SHA-512 hash.
     */
    private fun encrypt(password: String): String = NXCrypto.sha512(password.toByteArray(Charsets.UTF_8))

    private val propertyChangeObserver = object : Observable.OnPropertyChangedCallback() {
        // The observables are told apart by identity, since one callback is registered on all of
        // them.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when {
                sender === signUpViewModel.isLoading -> {
                    if ((sender as ObservableBoolean).get()) {
                        getProgressController()?.showProgress()
                    } else {
                        getProgressController()?.hideProgress()
                    }
                }

                sender === signUpViewModel.error -> {
                    val error = (sender as ObservableField<*>).get() as NUIError? ?: return
                    // Only the email-verification code is acted on here; a null error or any other
                    // code does nothing in this callback.
                    if (error.code == AuthErrorCode.ArenaAuthNeedEmailVerification.value) {
                        verifyEmail()
                    }
                }

                sender === signUpViewModel.pendingSignUpUser -> {
                    val user = signUpViewModel.pendingSignUpUser.get() ?: return
                    // Missing arguments become empty IDs rather than failing.
                    val args = arguments ?: Bundle.EMPTY
                    signUpViewModel.linkAccount(user.memberID, args.getString(KEY_PREV_GUID).orEmpty(), args.getString(KEY_PREV_MEMBER_ID).orEmpty())
                }

                sender === signUpViewModel.arenaAccountLinkedGuid -> {
                    // Any non-null linked GUID ends the flow with ArenaAuthAlreadyExistID; the
                    // value itself is not used.
                    signUpViewModel.arenaAccountLinkedGuid.get() ?: return
                    dispatchFailureResult(
                        AuthErrorCode.ArenaAuthAlreadyExistID.value,
                        NXToyLocaleManager.getInstance(applicationContext).getString(R.string.npres_auth_arena_already_linked)
                    )
                }

                sender === signUpViewModel.didCompleteMigration -> {
                    // Only a change to true navigates; a reset to false is ignored.
                    if (!signUpViewModel.didCompleteMigration.get()) return
                    val args = arguments ?: Bundle.EMPTY
                    // The completion screen gets the email typed here plus the current user's
                    // email and provider code; getInt gives 0 if the code is absent.
                    navigationController?.navigate(
                        NUIArenaAccountMigrationCompletionFragment.newInstance(
                            email,
                            args.getString(KEY_CURRENT_EMAIL).orEmpty(),
                            args.getInt(KEY_CURRENT_PROVIDER_CODE)
                        )
                    )
                }
            }
        }
    }

    /**
     * Once the code is confirmed, the account is looked up again and linking follows.
     */
    private fun verifyEmail() {
        // The controller is captured here, but its uuid values are read only when verification
        // completes.
        val preference = NXToyCommonPreferenceController.getInstance()
        navigationController?.navigate(
            NUIArenaAccountEmailVerificationFragment.newInstance(email) {
                signUpViewModel.fetchUserInfo(email, encryptedPassword, preference.uuid, preference.uuid2)
            }
        )
    }

    /**
     * A getter that lists the same observable objects each time, so the removal in onDestroyView
     * matches the addition in onViewCreated.
     */
    private val observedFields: List<Observable>
        get() = listOf(
            signUpViewModel.isLoading,
            signUpViewModel.error,
            signUpViewModel.pendingSignUpUser,
            signUpViewModel.arenaAccountLinkedGuid,
            signUpViewModel.didCompleteMigration
        )

    @Deprecated("Deprecated in Java")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SignUpViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks are added only when the binding exists; each view creation adds them once, and
        // one removal follows when the view goes.
        binding?.let { binding ->
            observedFields.forEach { it.addOnPropertyChangedCallback(propertyChangeObserver) }
            // Gives the layout's data bindings access to the view model.
            binding.viewModel = signUpViewModel

            val localeManager = NXToyLocaleManager.getInstance(applicationContext)
            binding.titleText.text = localeManager.getString(R.string.npres_auth_arena_account_creation_button_text)
            binding.signUpButton.text = localeManager.getString(R.string.npres_auth_arena_account_creation_button_text)
            binding.signUpButton.setOnClickListener {
                val preference = NXToyCommonPreferenceController.getInstance()
                email = binding.emailInput.text.toString()
                // Only the hash is stored, so the typed password is not kept in the fragment.
                encryptedPassword = encrypt(binding.passwordInput.text.toString())
                signUpViewModel.createOrGet(email, encryptedPassword, preference.uuid, preference.uuid2, preference.locale)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Without this, view model changes made after the view is gone would still drive progress
        // and navigation.
        observedFields.forEach { it.removeOnPropertyChangedCallback(propertyChangeObserver) }
    }

    companion object {
        private const val KEY_PREV_GUID = "prevGuid"
        private const val KEY_PREV_MEMBER_ID = "prevMemberID"
        private const val KEY_CURRENT_PROVIDER_CODE = "currentProviderCode"
        private const val KEY_CURRENT_EMAIL = "currentEmail"

        fun newInstance(
            prevGuid: String,
            prevMemberID: String,
            currentUser: NUIMigrationNoticeInfo.NUICurrentUser
        ): NUIArenaAccountSignUpFragment = NUIArenaAccountSignUpFragment().apply {
            // The previous account IDs and the current user's email and provider code travel in
            // the arguments, so they survive fragment recreation.
            arguments = Bundle().apply {
                putString(KEY_PREV_GUID, prevGuid)
                putString(KEY_PREV_MEMBER_ID, prevMemberID)
                putInt(KEY_CURRENT_PROVIDER_CODE, currentUser.providerCode)
                putString(KEY_CURRENT_EMAIL, currentUser.email)
            }
        }
    }
}
