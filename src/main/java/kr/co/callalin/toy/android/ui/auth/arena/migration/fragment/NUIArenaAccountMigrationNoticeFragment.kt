/*
 * Shows the notice screen for moving an arena account, loads its notice data and hands the user on
 * to sign-up or to a guide web page. The arguments written by newInstance are read twice: when the
 * view state is restored, to fetch the notice info through the view model, and on the
 * create-account click, to build the sign-up fragment. One callback watches the view model's
 * loading and error observables. It drives the progress indicator or dispatches a failure result.
 * The callback is added in onViewCreated and removed in onDestroyView.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.callalin.core.toylog.ToyLog
import com.callalin.npaccount.NpAccountResources
import com.callalin.npaccount.databinding.ArenaAccountMigrationNoticeBinding
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIFragment
import com.callalin.platform.ui.model.NUIError

import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.NXToyLocaleManager
import kr.co.callalin.npaccount.board.NXBoardManager
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountMigrationNoticeViewModel

class NUIArenaAccountMigrationNoticeFragment : NUIFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view is held after it is destroyed;
     * onViewCreated skips all setup when it is null.
     */
    private var binding: ArenaAccountMigrationNoticeBinding? = null

    companion object {
        /**
         * The bundle keys must match the literal keys read in the click handler and in
         * onViewStateRestored. The token is stored under "migrationToken", and prevMemberID is
         * read only on the create-account click.
         */
        fun newInstance(
            prevGuid: String,
            prevMemberID: String,
            token: String,
            prevMemberType: Int,
            currentProviderCode: Int
        ): NUIArenaAccountMigrationNoticeFragment {
            val fragment = NUIArenaAccountMigrationNoticeFragment()
            val args = Bundle().apply {
                putString("prevGuid", prevGuid)
                putInt("prevMemberType", prevMemberType)
                putInt("currentProviderCode", currentProviderCode)
                putString("migrationToken", token)
                putString("prevMemberID", prevMemberID)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created with the fragment object, not with its view, so loaded notice info outlives a view
     * rebuild; onViewStateRestored relies on this to skip a second fetch.
     */
    private val migrationViewModel = NUIArenaAccountMigrationNoticeViewModel()

    private val clickHandler = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            when (view.id) {
                NpAccountResources.Id.createAccountButton -> {
                    // A missing guid or member ID becomes an empty string rather than stopping
                    // navigation.
                    val args = arguments
                    val prevGuid = args.getString("prevGuid") ?: ""
                    val prevMemberID = args.getString("prevMemberID") ?: ""
                    val migrationNoticeInfo = migrationViewModel.migrationNoticeInfo.get()
                    // Until the fetch has stored notice info, the create-account button only logs
                    // and stays on this screen.
                    if (migrationNoticeInfo == null) {
                        ToyLog.e("migrationNoticeInfo is null")
                        return
                    }

                    val nextFragment = NUIArenaAccountSignUpFragment.newInstance(
                        prevGuid,
                        prevMemberID,
                        migrationNoticeInfo.currentUser
                    )

                    navigationController?.navigate(nextFragment)
                }
                // Clicks on the guide link are ignored while notice info has not loaded.
                NpAccountResources.Id.guideLink -> {
                    migrationViewModel.migrationNoticeInfo.get()?.let {
                        showWeb(it.migrationNoticeLinkUrlString)
                    }
                }
            }
        }
    }

    /**
     * Shared by both observables; which one fired is told apart by comparing the sender with each
     * field.
     */
    private val propertyChangeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == migrationViewModel.isLoading) {
                // If no progress controller is available, loading changes have no visible effect.
                getProgressController()?.let { progressController ->
                    if ((sender as ObservableBoolean).get()) {
                        progressController.showProgress()
                    } else {
                        progressController.hideProgress()
                    }
                }
            } else if (sender == migrationViewModel.error) {
                (sender as ObservableField<*>).get()?.let {
                    it as NUIError
                    dispatchFailureResult(it.code, it.message, it.detail)
                }
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            NpAccountResources.Layout.arenaAccountMigrationNotice,
            container,
            false
        )
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Removing the callbacks here matches the adds in onViewCreated, so a rebuilt view does
        // not register the same observer twice.
        migrationViewModel.isLoading.removeOnPropertyChangedCallback(propertyChangeObserver)
        migrationViewModel.error.removeOnPropertyChangedCallback(propertyChangeObserver)
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callbacks, the view model link and click listeners are set up only when inflation
        // produced a binding.
        binding?.let { binding ->
            migrationViewModel.isLoading.addOnPropertyChangedCallback(propertyChangeObserver)
            migrationViewModel.error.addOnPropertyChangedCallback(propertyChangeObserver)

            binding.viewModel = migrationViewModel
            binding.createAccountButton.setOnClickListener(clickHandler)
            binding.guideLink.setOnClickListener(clickHandler)

            val localeManager = NXToyLocaleManager.getInstance(applicationContext)

            binding.createAccountButton.text =
                localeManager.getString(R.string.npres_auth_arena_account_creation_button_text)
            binding.titleText.text =
                localeManager.getString(R.string.npres_auth_arena_account_migration_notice_title_text)

            val guideText =
                localeManager.getString(R.string.npres_auth_arena_account_migration_guide_link_text)

            // The underline span covers the whole localized text, from index 0 to its length.
            binding.guideLink.apply {
                val spannableString = SpannableString(guideText)
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = spannableString
            }

        }


    }

    @Deprecated("Deprecated in Java")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Notice info that is already loaded, for example after the view was rebuilt while this
        // fragment object was kept, is not fetched again.
        if (migrationViewModel.migrationNoticeInfo.get() != null) return


        arguments.let { arguments ->
            val prevGuid = arguments.getString("prevGuid") ?: ""
            // Bundle.getInt returns 0 when a key is missing, so absent codes reach the fetch as 0.
            val prevMemberType = arguments.getInt("prevMemberType")
            val currentProviderCode = arguments.getInt("currentProviderCode")
            val migrationToken = arguments.getString("migrationToken") ?: ""

            migrationViewModel.fetchMigrationNoticeInfo(
                prevGuid,
                prevMemberType,
                currentProviderCode,
                migrationToken
            )
        }
    }


    /**
     * Opens the URL through the board manager with the title bar hidden, using the current
     * activity as host.
     */
    fun showWeb(urlString: String) {
        val webInfo = NXPWebInfo(urlString)
        webInfo.setTitleBar(false)

        NXBoardManager.getInstance().showWeb(
            activity, webInfo,
            true,
            null
        )
    }
}
