/*
 * Shows the friend list in four tabs, each a FriendListFragment for one FriendListMode, plus a
 * title and an add-friend button. The slot select flag from the intent reaches
 * FriendsForWidgetViewModel through its factory. In slot mode a valid slot position is passed to
 * the view model with setSelectedFriendWidget. A tab selection replaces the fragment, and the
 * first create adds the ALL list directly.
 */
package com.callalin.tm.ui.activity.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.ActivityFriendsForWidgetBinding
import com.callalin.tm.ui.activity.SearchUserActivity
import com.callalin.tm.ui.fragment.friend.widget.FriendListFragment
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.friend.FriendListMode
import com.callalin.tm.ui.viewmodel.friend.FriendsForWidgetViewModel
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Friend list of the my room. Opened for a widget slot (slot select mode), picking a friend puts
 * that friend on the slot; otherwise it lists the friends by tab (all, theme, follower, NPC).
 */
@AndroidEntryPoint
class FriendsForWidgetActivity : Hilt_FriendsForWidgetActivity() {
    companion object {
        private const val SLOT_POSITION = "SLOT_POSITION"
        private const val IS_SLOT_SELECT_MODE = "IS_SLOT_SELECT_MODE"

        /**
         * The defaults open the plain list: position -1 and no slot mode.
         */
        fun startActivity(context: Context, position: Int = -1, isSlotSelectMode: Boolean = false) {
            val intent = Intent(context, FriendsForWidgetActivity::class.java)
            intent.putExtra(SLOT_POSITION, position)
            intent.putExtra(IS_SLOT_SELECT_MODE, isSlotSelectMode)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var factory: FriendsForWidgetViewModel.Factory

    private lateinit var binding: ActivityFriendsForWidgetBinding

    /**
     * The flag is read only when the view model is first created, which goes through the injected
     * factory.
     */
    private val viewModel: FriendsForWidgetViewModel by viewModels {
        FriendsForWidgetViewModel.provideViewModelFactory(
            factory,
            intent.getBooleanExtra(IS_SLOT_SELECT_MODE, false)
        )
    }

    /**
     * The order must match the titles in initTabs, because a tab's position is used as the index
     * into this list.
     */
    private val tabModes = listOf(
        FriendListMode.ALL,
        FriendListMode.THEME,
        FriendListMode.FOLLOWER,
        FriendListMode.NPC
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendsForWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // Slot mode also needs a position of 0 or more. Slot mode with the default -1 falls back
        // to the plain title and selects no slot.
        val position = intent.getIntExtra(SLOT_POSITION, -1)
        if (viewModel.isSlotSelectMode && position >= 0) {
            viewModel.setSelectedFriendWidget(position)
            binding.titleTv.text = getString(R.string.view_title_select_friend)
        } else {
            binding.titleTv.text = getString(R.string.view_title_friend_list)
        }

        binding.backBtn.setOnClickListener { finish() }
        binding.friendAddBtn.setOnClickListener {
            // Opens the user search by theme nickname for adding a friend.
            SearchUserActivity.startActivity(this, SearchUserActivity.SEARCH_TYPE_THEMENICK)
        }

        viewModel.progressing.observe(this) { isProgressing ->
            if (isProgressing) {
                binding.progressView.root.visibility = View.VISIBLE
                setStatusBarColor(true)
            } else {
                binding.progressView.root.visibility = View.GONE
                setStatusBarColor(false)
            }
        }

        initTabs()
        // TabLayout selects the first tab as it is added, before the listener exists, so no
        // callback loads ALL; that is why it is added here. After recreation the restored fragment
        // is kept.
        if (savedInstanceState == null) {
            replaceFragment(FriendListMode.ALL)
        }
    }

    private fun initTabs() {
        val titles = listOf(
            R.string.view_menu_friend_all,
            R.string.view_menu_friend_theme,
            R.string.view_title_follower,
            R.string.view_menu_friend_npc
        )
        titles.forEach { title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        }
        // Only a newly selected tab replaces the fragment; reselecting the open tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                replaceFragment(tabModes[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Each call builds a new fragment for the mode instead of reusing an earlier one.
     */
    private fun replaceFragment(mode: FriendListMode) {
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentLayout.id, FriendListFragment.getInstance(mode))
            .commit()
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
