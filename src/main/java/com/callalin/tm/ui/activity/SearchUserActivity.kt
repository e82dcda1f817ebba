/*
 * Lets the user search other users by theme id or by theme nick, picked by an Intent extra, and
 * also lists recommended friends. A text watcher enables searching only for input of allowed
 * length, and the search button asks the view model for results. Results and recommendations
 * arrive through view-model flows collected while the screen is started, and each feeds its own
 * lazily attached adapter. Tapping a row opens a profile dialog, and adding a friend reports back
 * through small callback classes that hold this activity.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.R
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.data.model.SearchUser
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.ActivitySearchUserBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.adapter.RecommendeeRecyclerViewAdapter
import com.callalin.tm.ui.adapter.SearchRecyclerViewAdapter
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.FriendProfileDialog
import com.callalin.tm.ui.viewmodel.SearchUserViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.friend.ThemeFriendViewModel.AddFriendResultType
import com.callalin.tm.util.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SearchUserActivity : Hilt_SearchUserActivity() {

    /**
     * Assigned in onCreate before any listener or callback reads it; lateinit throws if touched
     * earlier.
     */
    private lateinit var binding: ActivitySearchUserBinding

    private val viewModel: SearchUserViewModel by viewModels()

    /**
     * Read once on first access. A missing extra means theme-id search, and any value other than
     * SEARCH_TYPE_THEMEID takes the nick branches.
     */
    private val searchType: Int by lazy { intent.getIntExtra(SEARCH_TYPE, SEARCH_TYPE_THEMEID) }

    /**
     * One instance is kept for the life of the activity, so later searches and load-more pages go
     * into the same adapter, and SearchUserFriendCallback updates rows through it.
     */
    private val searchAdapter by lazy {
        getSearchUserAdapter()
    }

    private val recommendedAdapter by lazy {
        getAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEdgeToEdgeInsets(binding.root)
        setDefaultSearchStateText()
        // The search icon starts disabled and is enabled only by the text watcher once the length
        // rule is met.
        binding.searchIv.isEnabled = false

        binding.searchBtn.setOnClickListener {
            // The list is hidden before each request, and SearchThemeNickCallback shows it again
            // only when the response holds users, so an empty answer leaves it invisible.
            binding.recyclerView.visibility = View.INVISIBLE
            if (searchType == SEARCH_TYPE_THEMEID) {
                viewModel.searchThemeId(binding.inputEt.text.toString(), SearchThemeNickCallback(this))
            } else {
                viewModel.searchThemeNick(
                    binding.inputEt.text.toString(),
                    SearchThemeNickCallback(this)
                )
            }
            binding.inputEt.isCursorVisible = false
            binding.inputEt.hideKeyboard(this)
            // Recommendations disappear once a search runs and return only when recommendedFriends
            // emits a non-empty list.
            binding.recommendFriendLayout.visibility = View.GONE
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.inputEt.setOnClickListener {
            binding.inputEt.isCursorVisible = true
        }

        binding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if (binding.inputEt.text.toString().isNotEmpty()) {
                    binding.editClearBtn.visibility = View.VISIBLE
                    binding.editVisibleImg.visibility = View.VISIBLE
                    // The range is inclusive: "abc" (3) or "abcdefgh" (8) enables search, while
                    // "ab" (2) or "abcdefghi" (9) disables it.
                    if (binding.inputEt.text.toString().length in MIN_SEARCH_LENGTH..MAX_SEARCH_LENGTH) {
                        binding.searchIv.isEnabled = true
                        binding.searchBtn.isEnabled = true
                    } else {
                        binding.searchIv.isEnabled = false
                        binding.searchBtn.isEnabled = false
                    }
                } else {
                    binding.editClearBtn.visibility = View.GONE
                    binding.editVisibleImg.visibility = View.GONE
                    binding.searchIv.isEnabled = false
                    binding.searchBtn.isEnabled = false
                }
            }
        })

        binding.inputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.searchBtn.isEnabled) {
                    // The click runs 50 ms later on the main thread, after the editor action
                    // returns. It goes through the button only while that button is enabled, so
                    // the length rule still applies.
                    Handler(Looper.getMainLooper()).postDelayed({ binding.searchBtn.performClick() }, 50)
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }

        binding.editClearBtn.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the clear controls and
            // disables search.
            binding.inputEt.setText("")
            binding.inputEt.isCursorVisible = false
            binding.inputEt.hideKeyboard(this)
        }

        // Runs 50 ms after onCreate and overrides whatever the text watcher set by then. This
        // leaves the clear controls hidden and search disabled even if the field already holds
        // text.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.editClearBtn.visibility = View.GONE
            binding.editVisibleImg.visibility = View.GONE
            binding.searchIv.isEnabled = false
            binding.searchBtn.isEnabled = false
        }, 50)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts at STARTED. collectLatest drops the
            // handling of an older list when a newer one arrives, and an empty list changes
            // nothing on screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendedFriends.collectLatest { recommendees ->
                    if (recommendees.isNotEmpty()) {
                        binding.recommendFriendLayout.visibility = View.VISIBLE
                        setRecommendFriendRecyclerViewAdapter(recommendees)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null list counts as empty and is ignored, so earlier rows stay. The response's
                // more flag is passed on as isLoadMore.
                viewModel.searchUserResponse.collect { response ->
                    val list = response.searchUserList ?: listOf()
                    if (list.isNotEmpty()) {
                        setRecyclerViewAdapter(list, response.more)
                    }
                }
            }
        }

        // The no-result text is shown whenever progress ends, and hidden while the spinner is up.
        viewModel.progressing.observe(this) { active ->
            if (active) {
                binding.progressView.root.visibility = View.VISIBLE
                binding.noSearchResultTv.visibility = View.GONE
                setStatusBarColor(true)
            } else {
                binding.progressView.root.visibility = View.GONE
                binding.noSearchResultTv.visibility = View.VISIBLE
                setStatusBarColor(false)
            }
        }
    }

    /**
     * Hands this screen's view model to the base class for its error handling.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }

    private fun setDefaultSearchStateText(){
        if (searchType == SEARCH_TYPE_THEMEID) {
            setSearchStateText(R.string.search_theme_id_desc)
        } else {
            setSearchStateText(R.string.search_theme_nick_desc)
        }
    }

    /**
     * Recommendee taps open the profile with null fields turned into "", no friend flag, seqid 0
     * and relation None. The second lambda adds the friend by public id, and
     * RecommendeeFriendCallback drops them from the list on success.
     */
    private fun getAdapter(): RecommendeeRecyclerViewAdapter =
        RecommendeeRecyclerViewAdapter(
            { data ->
                val codiTitle = data.codiInfo?.equipments?.avatarImageUrl ?: ""
                val theme_id = data.publicId ?: ""
                val theme_nick = data.themeNick ?: ""
                val codi_text = data.codiInfo?.texts ?: ""

                supportFragmentManager?.let {
                    FriendProfileDialog.newInstance(
                        data.codiInfo,
                        theme_id,
                        theme_nick,
                        codi_text,
                        codiTitle,
                        false,
                        0L,
                        FriendRelationType.None
                    ).setVisitListener(ProfileVisitListener(this))
                        .setDisMissListener(ProfileDismissListener)
                        .show(it, "ProfileWidgetDialog")
                }
            },
            { data, _ ->
                viewModel.checkAndAddThemeFriendWithPublicId(
                    data.publicId ?: "",
                    data.themeNick ?: "",
                    RecommendeeFriendCallback(this, data)
                )
            }
        )

    private fun clearRecyclerView() {
        (binding.recyclerView.adapter as? SearchRecyclerViewAdapter)?.clear()
    }

    /**
     * The three lambdas handle a row tap, the add-friend button with the row position, and the
     * request for more results.
     */
    private fun getSearchUserAdapter() = SearchRecyclerViewAdapter(
        { data ->
            val searchUserInfo = data.searchUserInfo
            // A followed or followed-back user is shown as a friend
            val isFriend = searchUserInfo.friendRelationType == FriendRelationType.Following ||
                    searchUserInfo.friendRelationType == FriendRelationType.FollowerBack
            // The dialog's relation comes from the raw relation field via fromType, while isFriend
            // above is read from friendRelationType.
            val friendRelationType = FriendRelationType.fromType(searchUserInfo.relation)

            supportFragmentManager?.let {
                FriendProfileDialog.newInstance(
                    searchUserInfo.codiitem,
                    searchUserInfo.themeid ?: "",
                    searchUserInfo.themenick,
                    searchUserInfo.codiitem?.texts ?: "",
                    searchUserInfo.codiitem?.equipments?.avatarImageUrl ?: "",
                    isFriend,
                    searchUserInfo.seqid,
                    friendRelationType
                ).setVisitListener(ProfileVisitListener(this))
                    .setDisMissListener(ProfileDismissListener)
                    .show(it, "ProfileWidgetDialog")
            }
        },
        { data, position ->
            viewModel.checkAndAddThemeFriendWithPublicId(
                data.searchUserInfo.themeid,
                data.searchUserInfo.themenick,
                SearchUserFriendCallback(this, position, data)
            )
        },
        {
            // The next page is asked for with whatever text is in the field at that moment, not
            // the text of the first search.
            if(searchType == SEARCH_TYPE_THEMEID) {
                viewModel.searchThemeIdMore(binding.inputEt.text.toString())
            } else {
                viewModel.searchThemeNickMore(binding.inputEt.text.toString())
            }
            binding.inputEt.hideKeyboard(this)
        }
    )

    override fun onNetworkConnected() {}

    override fun onNetworkDisconnected() {}

    private fun setSearchStateText(resId: Int) {
        binding.guideTv.text = getString(resId)
    }

    /**
     * Logs each row's profile background, then attaches the adapter with a vertical
     * LinearLayoutManager on the first non-empty result. After that it only submits lists, and
     * isLoadMore tells the adapter how to treat the new page.
     */
    private fun setRecyclerViewAdapter(searchUser: List<SearchUser>, isLoadMore: Boolean) {
        searchUser.forEach { data ->
            Timber.d("setRecyclerViewAdapter test ${data.searchUserInfo.profileBackground}")
        }

        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            searchAdapter.submitList(isLoadMore, searchUser)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = searchAdapter
            searchAdapter.submitList(isLoadMore, searchUser)
        }
    }

    /**
     * Attaches the recommendation adapter on first use in the same way; later emissions only
     * resubmit the list.
     */
    private fun setRecommendFriendRecyclerViewAdapter(recommendees: List<Recommendee>) {
        val adapter = binding.recommendFriendRecyclerView.adapter
        if (adapter != null) {
            recommendedAdapter.submitList(recommendees)
        } else {
            binding.recommendFriendRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.recommendFriendRecyclerView.adapter = recommendedAdapter
            recommendedAdapter.submitList(recommendees)
        }
    }

    /**
     * Shows the result list again once the search has answered with results; an empty
     * answer leaves it hidden.
     */
    private class SearchThemeNickCallback(private val activity: SearchUserActivity) : () -> Unit {
        override fun invoke() {
            // Reads the flow's current value when the search call invokes it, rather than a value
            // handed to the callback.
            if (!activity.viewModel.searchUserResponse.value.searchUserList.isNullOrEmpty()) {
                activity.binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Visiting from a profile card opens that user's room.
     */
    private class ProfileVisitListener(private val activity: SearchUserActivity) : (String) -> Unit {
        override fun invoke(publicId: String) {
            // Starts the user room screen for the public id the dialog passes in.
            UserRoomActivity.startActivity(activity, publicId)
        }
    }

    /**
     * Nothing happens when a profile card closes.
     */
    private object ProfileDismissListener : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * A recommended user who was added leaves the recommendations; an invalid id is told by a
     * dialog.
     */
    private class RecommendeeFriendCallback(
        private val activity: SearchUserActivity,
        private val recommendee: Recommendee
    ) : (AddFriendResultType) -> Unit {
        override fun invoke(result: AddFriendResultType) {
            // Results other than SUCCESS and INVALID are ignored without feedback.
            if (result == AddFriendResultType.SUCCESS) {
                activity.viewModel.deleteRecommendedFriend(recommendee)
            } else if (result == AddFriendResultType.INVALID) {
                DialogUtil.showDialog(activity, "", activity.getText(R.string.view_description_add_themefriend_fail_nonick))
            }
        }
    }

    /**
     * A searched user who was added is shown as a friend in the row at position.
     */
    private class SearchUserFriendCallback(
        private val activity: SearchUserActivity,
        private val position: Int,
        private val searchUser: SearchUser
    ) : (AddFriendResultType) -> Unit {
        override fun invoke(result: AddFriendResultType) {
            if (result == AddFriendResultType.SUCCESS) {
                // Uses the row position captured when the add button was tapped.
                activity.searchAdapter.successFriend(position)
            } else if (result == AddFriendResultType.INVALID) {
                DialogUtil.showDialog(activity, "", activity.getText(R.string.view_description_add_themefriend_fail_nonick))
            }
        }
    }

    companion object {
        /**
         * Inclusive bounds on input length, checked by the text watcher before search is enabled.
         */
        private const val MIN_SEARCH_LENGTH = 3
        private const val MAX_SEARCH_LENGTH = 8

        /**
         * Values for the SEARCH_TYPE extra; 0 selects theme-id search and 1 selects nick search.
         */
        const val SEARCH_TYPE_THEMEID = 0
        const val SEARCH_TYPE_THEMENICK = 1
        const val SEARCH_TYPE = "SEARCH_TYPE"

        /**
         * Starts this screen with the given search type stored under SEARCH_TYPE for the lazy
         * searchType read.
         */
        fun startActivity(context: Context, searchType: Int) {
            context.startActivity(Intent(context, SearchUserActivity::class.java).apply {
                putExtra(SEARCH_TYPE, searchType)
            })
        }
    }
}
