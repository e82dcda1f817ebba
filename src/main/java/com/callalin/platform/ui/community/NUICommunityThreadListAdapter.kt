/*
 * Supplies thread rows for the type-4 home list from a shared NUICommunityHomeType4ViewModel. The
 * row count comes from currentPageThreadSize and each row's thread from getThread, so paging
 * offsets and the home or sub board choice are settled in the model. Row taps go back to the
 * model's onThreadClick.
 */
package com.callalin.platform.ui.community

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.platform.ui.community.models.NUICommunityThread
import com.callalin.platform.ui.databinding.NuiCommunityThreadItemType4LightBinding

class NUICommunityThreadListAdapter(
    private val context: Context,
    private val viewModel: NUICommunityHomeType4ViewModel
) : RecyclerView.Adapter<NUICommunityThreadListAdapter.NUIThreadItemViewHolder>() {

    override fun onBindViewHolder(holder: NUIThreadItemViewHolder, position: Int) {
        holder.bind(viewModel.getThread(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NUIThreadItemViewHolder {
        return NUIThreadItemViewHolder(
            NuiCommunityThreadItemType4LightBinding.inflate(LayoutInflater.from(context), parent, false),
            viewModel
        )
    }

    override fun getItemCount(): Int = viewModel.currentPageThreadSize

    inner class NUIThreadItemViewHolder(
        private val binding: NuiCommunityThreadItemType4LightBinding,
        private val viewModel: NUICommunityHomeType4ViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Reads binding.thread at tap time, so the listener follows whichever thread the
                // holder was last bound to.
                binding.thread?.let { viewModel.onThreadClick(it) }
            }
        }

        fun bind(thread: NUICommunityThread) {
            binding.thread = thread
            // With no sub board threads loaded a row shows the thread's board title, otherwise the
            // author's nickname.
            binding.threadAuthor = if(viewModel.subBoardThreads.isEmpty()) thread.boardTitle
            else thread.user?.nickname

            // Applies bindings immediately so a recycled row does not briefly show its previous
            // thread.
            binding.executePendingBindings()
        }
    }
}
