/*
 * Shows one friend list for a widget-setup screen, in the mode passed through the fragment
 * arguments, and lets the user pick a friend for the selected widget slot. onViewCreated collects
 * the activity-scoped view model's list flow for that mode while the view is started, and feeds
 * each emission into the friend adapter. In theme mode the recycler view instead shows a
 * ConcatAdapter of friends, a guide row, a recommendation header and recommendations, with a
 * second flow feeding the recommendations. Picking a friend stores it in the view model and logs
 * it, then reloads the character widget and finishes the activity, either at once or from the view
 * model's random-pick callback.
 */
package com.callalin.tm.ui.fragment.friend.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.FragmentFriendslistBinding
import com.callalin.tm.ui.activity.SearchUserActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.adapter.RecommendeeHeaderRecyclerViewAdapter
import com.callalin.tm.ui.adapter.RecommendeeRecyclerViewAdapter
import com.callalin.tm.ui.adapter.friend.FriendSelectRecyclerViewAdapter
import com.callalin.tm.ui.adapter.friend.ThemeFriendGuideRecyclerViewAdapter
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.FriendProfileDialog
import com.callalin.tm.ui.viewmodel.friend.FriendListMode
import com.callalin.tm.ui.viewmodel.friend.FriendsForWidgetViewModel
import com.callalin.tm.ui.viewmodel.friend.ThemeFriendViewModel
import com.callalin.tm.util.WidgetMaker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FriendListFragment : Hilt_FriendListFragment() {
    /**
     * Used both by the friend adapter and to choose the localized friend name sent in the
     * selection log.
     */
    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * Scoped to the hosting activity, so the slot index, the select mode and the lists are shared
     * with whatever else that activity hosts.
     */
    internal val viewModel: FriendsForWidgetViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; the adapter setters and the flow collectors read it, so they must
     * run only after the view exists.
     */
    internal lateinit var binding: FragmentFriendslistBinding

   /**
    * Read once, on first access, from the argument written by getInstance; it falls back to 0 when
    * there are no arguments.
    */
   internal val mode: Int by lazy {
        arguments?.getInt(IS_FRIEND_LIST_MODE, 0) ?: 0
    }

    /**
     * Built on first access, so it takes slotFriendWidgetList.value and isSlotSelectMode as they
     * are at that moment.
     */
    private val friendAdapter: FriendSelectRecyclerViewAdapter by lazy {
        getFriendListAdapter()
    }

    internal val themeFriendGuideAdapter: ThemeFriendGuideRecyclerViewAdapter by lazy {
        // The activity null check skips the search screen when the fragment is no longer attached.
        ThemeFriendGuideRecyclerViewAdapter {
            activity?.let { SearchUserActivity.startActivity(it, SearchUserActivity.SEARCH_TYPE_THEMENICK) }
        }
    }

    internal val recommendedHeaderAdapter: RecommendeeHeaderRecyclerViewAdapter by lazy {
        RecommendeeHeaderRecyclerViewAdapter()
    }

    internal val recommendedAdapter: RecommendeeRecyclerViewAdapter by lazy {
        getRecommendFriendRecyclerViewAdapter()
    }

    private val concatAdapter: ConcatAdapter by lazy {
        // Rows appear in this order: friends, guide, recommendation header, recommendations; only
        // the theme mode path installs this adapter.
        ConcatAdapter(friendAdapter, themeFriendGuideAdapter, recommendedHeaderAdapter, recommendedAdapter)
    }

    /**
     * Passes three callbacks: profile tap, friend selection, and adding a theme friend.
     */
    private fun getFriendListAdapter(): FriendSelectRecyclerViewAdapter {
        return FriendSelectRecyclerViewAdapter(viewModel.slotFriendWidgetList.value,
            viewModel.isSlotSelectMode,
            localeManager,
            {
                // The dialog marks the user as a friend only for the Following and FollowerBack
                // relations.
                FriendProfileDialog.newInstance(
                    item = it.codiItem,
                    publicId = it.publicId ?: "",
                    nickname = it.themenick,
                    msg = it.codiItem?.texts ?: "",
                    characterUrl = it.imageUrl,
                    isFriend = (it.relationtype == FriendRelationType.Following || it.relationtype == FriendRelationType.FollowerBack),
                    friendSeqId = it.seqid,
                    relationType = it.relationtype
                ).setVisitListener { publicId ->
                    activity?.let { UserRoomActivity.startActivity(it, publicId) }
                }.setDisMissListener {
                }.show(childFragmentManager, "ProfileWidgetDialog")
            }, {
                // The selection is stored first, so randomPick and the log both act on the new
                // slot state.
                viewModel.setNewFriendWidget(it)
                //임의 편성인 경우 임의 편성 실행 후 위젯 반영
                var isRandomThemeFriendSelected = false
                // Each of the three random friend types sets exactly one flag; any other
                // non-General type leaves all three false and takes the immediate reload path
                // below.
                var isRandomFollowerSelected = false
                var isRandomRecommendationFriendSelected = false
                if (it.friendType != FriendType.General) {
                    when (it.friendType) {
                        FriendType.RandomRecommendationFriend -> isRandomRecommendationFriendSelected = true
                        FriendType.RandomFollower -> isRandomFollowerSelected = true
                        FriendType.RandomThemeFriend -> isRandomThemeFriendSelected = true
                        else -> {}//random은 없습니다.
                    }

                    if (isRandomThemeFriendSelected || isRandomFollowerSelected || isRandomRecommendationFriendSelected) {
                        // For random types, the widget reload and finish run only inside this
                        // callback, which is why the block at the end skips them.
                        viewModel.randomPick(
                            isRandomThemeFriendSelected,
                            isRandomFollowerSelected,
                            isRandomRecommendationFriendSelected,
                            viewModel.selectedFriendWidgetIndex
                        ) {
                            // requireActivity throws if the fragment has been detached by the time
                            // the callback runs.
                            WidgetMaker.reloadCharacterWidget(requireActivity())
                            requireActivity().finish()
                        }
                    }
                }
                //로그전달
                val name = when(localeManager.getLocale()) {
                    // Picks the name field that matches the current locale; a null locale falls
                    // back to the English name.
                    LocaleType.Korea -> it.name_ko
                    LocaleType.UnitedStatesOfAmerica -> it.name_en
                    LocaleType.Japan -> it.name_ja
                    LocaleType.China -> it.name_zh_hans
                    LocaleType.Taiwan -> it.name_zh_hant
                    null -> it.name_en
                }
                // Sent on every selection, random ones included, whatever the later random-pick
                // result.
                nxLogManager.playerEventSetFriend(
                    slotNo = viewModel.selectedFriendWidgetIndex.toString(),
                    friendId = name,
                    friendrelationno = it.friendNo.toString()
                )
                // Example: a General friend leaves all flags false, so the widget reloads and the
                // activity closes right away.
                if (!isRandomThemeFriendSelected && !isRandomFollowerSelected && !isRandomRecommendationFriendSelected) {
                    WidgetMaker.reloadCharacterWidget(requireActivity())
                    requireActivity().finish()
                }
            }, {
                // Third callback: requests a theme friend add, passing an empty string when
                // publicId is null.
                viewModel.checkAndAddThemeFriendWithPublicId(
                    it.publicId ?: "",
                    it.themenick,
                    it.relationtype,
                )
            })

    }

    /**
     * Recommendees open the same profile dialog, but always with isFriend false, seq id 0 and
     * relation None.
     */
    private fun getRecommendFriendRecyclerViewAdapter(): RecommendeeRecyclerViewAdapter {
        return RecommendeeRecyclerViewAdapter({
            FriendProfileDialog.newInstance(
                item = it.codiInfo,
                publicId = it.publicId ?: "",
                nickname = it.themeNick ?: "",
                msg = it.codiInfo?.texts ?: "",
                characterUrl = it.codiInfo?.equipments?.avatarImageUrl ?: "",
                isFriend = false,
                friendSeqId = 0L,
                relationType = FriendRelationType.None
            ).setVisitListener { publicId ->
                activity?.let { UserRoomActivity.startActivity(it, publicId) }
            }.setDisMissListener {
            }.show(childFragmentManager, "ProfileWidgetDialog")

        }, { recommendee, _ ->
            val publicId = recommendee.publicId ?: ""
            val themeNick = recommendee.themeNick ?: ""

            // On SUCCESS the recommendee is removed from the view model's list and an add event is
            // logged; INVALID shows the failure dialog; any other result does nothing.
            viewModel.checkAndAddThemeFriendWithPublicId(
                publicId,
                themeNick,
                FriendRelationType.None) {
                if (it == ThemeFriendViewModel.AddFriendResultType.SUCCESS) {
                    viewModel.deleteRecommendedFriend(recommendee)
                    nxLogManager.sendNxLogAddFriendPlayPlayerEvent(
                        "friendlist",
                        "friendlist-themefriend",
                        "friendlist-themefriend-add",
                        "friendlist-themefriend-add",
                        recommendee.publicId ?: ""
                    )
                } else if (it == ThemeFriendViewModel.AddFriendResultType.INVALID) {
                    //show dialog 잘못된 ID
                    activity?.let {
                        DialogUtil.showDialog(it, "", getText(R.string.view_description_add_themefriend_fail_nonick)) {
                        }
                    }
                }
            }
        })
    }

    /**
     * The first call installs the layout manager and the plain friend adapter; later calls only
     * submit. Because it checks for any adapter, a ConcatAdapter that is already installed stays
     * and still receives the list through friendAdapter.
     */
    internal fun setRecyclerViewAdapter(friends: List<Friend>) {
        if (binding.recyclerView.adapter != null) {
            friendAdapter.submitList(friends)
        } else {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = friendAdapter
                friendAdapter.submitList(friends)
            }
        }

    }

    /**
     * Same as above, but installs concatAdapter; whichever setter runs first decides the adapter
     * for this view.
     */
    internal fun setThemeFriendRecyclerViewAdapter(friends: List<Friend>) {
        if (binding.recyclerView.adapter != null) {
            friendAdapter.submitList(friends)
        } else {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = concatAdapter
                friendAdapter.submitList(friends)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, so the layout params come from the layout's own root.
        binding = FragmentFriendslistBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels both collectors on stop and starts them again on start, so
        // each flow is collected anew after every restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.getListFlow(mode).collect {
                        // Theme mode submits every emission, an empty one included, before the
                        // empty and non-empty branches run.
                        if (mode == FriendListMode.THEME.type)
                            setThemeFriendRecyclerViewAdapter(it)
                        if (it.isEmpty()) {
                            when (mode) {

                                // An empty follower list shows the no-friend guide and hides the
                                // account-link button; submitting the empty list also installs the
                                // adapter and clears old rows.
                                FriendListMode.FOLLOWER.type -> {//follow 유저
                                    binding.noFollowerGuideTv.text = getString(R.string.no_friend_guide)
                                    binding.noFollowerLl.visibility = View.VISIBLE
                                    binding.accountLinkBtn.visibility = View.GONE
                                    setRecyclerViewAdapter(it)
                                }

                                // An empty theme list shows the guide row inside the ConcatAdapter
                                // instead of the empty-state layout.
                                FriendListMode.THEME.type -> {//테마 씨앗 친구
                                    themeFriendGuideAdapter.show()
                                    binding.noFollowerLl.visibility = View.GONE
                                }

                                else -> {
                                    // Any other mode only hides the empty-state layout and submits
                                    // nothing.
                                    binding.noFollowerLl.visibility = View.GONE
                                }
                            }
                        } else {
                            binding.noFollowerLl.visibility = View.GONE
                            // Theme mode submitted this list above already, so here it only hides
                            // the guide row.
                            if (mode != FriendListMode.THEME.type)
                                setRecyclerViewAdapter(it)
                            else {
                                themeFriendGuideAdapter.hide()
                            }
                        }
                    }
                }

                // Recommendations are collected only in theme mode, since only concatAdapter
                // contains the recommendation adapters.
                if (mode == FriendListMode.THEME.type) {
                    launch {
                        // The header and list are hidden when the list is null or empty, or when
                        // slot select mode is on.
                        viewModel.recommendedFriends.collect {
                            //추천 친구 목록
                            if (it.isNullOrEmpty() || viewModel.isSlotSelectMode) {
                                recommendedHeaderAdapter.hide()
                                recommendedAdapter.hide()
                            } else {
                                recommendedHeaderAdapter.show()
                                recommendedAdapter.show()
                            }
                            // Submitted in every case, so hidden adapters still hold the latest
                            // list.
                            recommendedAdapter.submitList(it)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val IS_FRIEND_LIST_MODE = "IS_FRIEND_LIST_MODE"
        /**
         * Stores mode.type under the key that the mode property reads lazily.
         */
        fun getInstance(mode: FriendListMode): FriendListFragment {
            return FriendListFragment().apply {
                arguments = Bundle().apply {
                    putInt(IS_FRIEND_LIST_MODE, mode.type)
                }
            }
        }
    }
}
