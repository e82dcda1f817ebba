/*
 * Shows the blocked accounts and lets each one be unblocked. BlockUserViewModel supplies blockList
 * and progressing. This screen renders them, passes a row tap to removeBlock and switches between
 * the list and an empty-state text.
 */
package com.callalin.tm.ui.activity.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.databinding.ActivityBlockUserListBinding
import com.callalin.tm.ui.adapter.BlockUserListRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.BlockUserViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Blocked users, opened from the settings. Each row's button lifts the block; the list then
 * reloads from the server.
 */
@AndroidEntryPoint
class BlockUserListActivity : Hilt_BlockUserListActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BlockUserListActivity::class.java))
        }
    }

    private lateinit var binding: ActivityBlockUserListBinding
    private val viewModel: BlockUserViewModel by viewModels()

    /**
     * Starts empty, and the blockList observer fills it. A row tap passes the friend's publicId.
     * The completion callback is empty, so the list changes only through blockList.
     */
    private val adapter by lazy {
        BlockUserListRecyclerViewAdapter(listOf()) { friend ->
            viewModel.removeBlock(friend.publicId) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        binding.backBtn.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Each emission replaces the whole list and redraws it. An empty list hides the
        // RecyclerView and shows the no-blocklist text.
        viewModel.blockList.observe(this) { blockList ->
            adapter.friends = blockList
            adapter.notifyDataSetChanged()
            binding.noBlocklistTv.visibility = if (blockList.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (blockList.isEmpty()) View.GONE else View.VISIBLE
        }

        // The status bar colour switches together with the progress overlay.
        viewModel.progressing.observe(this) { isProgressing ->
            if (isProgressing) {
                binding.progressView.root.visibility = View.VISIBLE
                setStatusBarColor(true)
            } else {
                binding.progressView.root.visibility = View.GONE
                setStatusBarColor(false)
            }
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
