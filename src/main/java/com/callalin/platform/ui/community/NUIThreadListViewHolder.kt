/*
 * Shows the community thread list together with an empty-state icon and text, and keeps them in
 * step with the view model. One adapter is made in init and the callbacks below share it. Changes
 * to the page, the sub-board or the length of the thread list each re-read the empty flag and
 * redraw the whole list. Changes to orientation only move the empty-state icon and text. The board
 * switch also picks which empty message is shown. The callbacks are added once, in init, and stay
 * registered for as long as the observables hold them.
 */
package com.callalin.platform.ui.community

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.platform.ui.R
import com.callalin.platform.ui.community.models.NUICommunityThread
import com.callalin.platform.ui.databinding.NuiCommunityThreadListViewType4LightBinding
import com.callalin.platform.ui.util.NUILocaleManager
import kotlin.math.roundToInt

class NUIThreadListViewHolder(
    context: Context,
    viewModel: NUICommunityHomeType4ViewModel,
    binding: NuiCommunityThreadListViewType4LightBinding
) : NUIHomeType4ViewHolder(
    context,
    viewModel,
    binding.root
) {
    init {
        // The binding gets the value as it is at this moment, so every callback below reads
        // viewModel.isThreadEmpty again before it redraws.
        binding.isThreadEmpty = viewModel.isThreadEmpty

        // This single adapter takes all list refreshes, and each refresh is a full
        // notifyDataSetChanged, not a ranged update.
        val adapter = NUICommunityThreadListAdapter(context, viewModel)

        //비어있음 안내 문구
        binding.emptyThreadText.text =
            NUILocaleManager.getString(context, R.string.npres_community_no_main_news_type4)

        // Vertical and not reversed, so the first thread is at the top.
        binding.threadListRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.threadListRecyclerview.adapter = adapter

        //화면 방향에 따라 빈 목록 안내 위치 조정
        updateEmptyThreadViewPosition(binding, viewModel)

        // The direct call just above sets the first margins, and this callback sets them again on
        // every later orientation change.
        viewModel.orientation.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateEmptyThreadViewPosition(binding, viewModel)
            }
        })

        viewModel.apply {
            //페이지 전환에 따라 게시글 목록 갱신
            currentPage.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                @SuppressLint("NotifyDataSetChanged") // 게시글 목록 전체 갱신
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.isThreadEmpty = viewModel.isThreadEmpty
                    // A page switch can replace every visible item, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            })

            //게시판 전환에 따라 빈 게시글 목록 안내 문구 전환
            subBoardId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                @SuppressLint("NotifyDataSetChanged") // 게시글 목록 전체 갱신
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.isThreadEmpty = viewModel.isThreadEmpty
                    // A subBoardId above 0 gets the sub-board "no posts" text. A value of 0 or
                    // below gets the main-news text again, the same one set when the holder is
                    // built.
                    binding.emptyThreadText.text = NUILocaleManager.getString(
                        context,
                        if (viewModel.subBoardId.get() > 0) {
                            R.string.npres_community_no_posts
                        } else {
                            R.string.npres_community_no_main_news_type4
                        }
                    )
                    adapter.notifyDataSetChanged()
                }
            })

            //게시글 목록 길이 변화를 반영하여 빈 목록 안내 문구 노출 여부 전환
            subBoardThreads.addOnListChangedCallback(object :
                ObservableList.OnListChangedCallback<ObservableList<NUICommunityThread>>() {
                // onChanged and onItemRangeChanged do nothing, because only inserts and removals
                // can change whether the list is empty.
                @SuppressLint("NotifyDataSetChanged")
                override fun onChanged(sender: ObservableList<NUICommunityThread>?) {
                    // Do Nothing
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onItemRangeChanged(
                    sender: ObservableList<NUICommunityThread>?,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    // Do Nothing
                }

                // Inserts and removals both check emptiness again and redraw the whole list,
                // ignoring positionStart and itemCount.
                @SuppressLint("NotifyDataSetChanged") // 게시글 목록 전체 갱신
                override fun onItemRangeInserted(
                    sender: ObservableList<NUICommunityThread>?,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    binding.isThreadEmpty = viewModel.isThreadEmpty
                    adapter.notifyDataSetChanged()
                }

                override fun onItemRangeMoved(
                    sender: ObservableList<NUICommunityThread>?,
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int
                ) {
                    // Do Nothing
                }

                @SuppressLint("NotifyDataSetChanged") // 게시글 목록 전체 갱신
                override fun onItemRangeRemoved(
                    sender: ObservableList<NUICommunityThread>?,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    binding.isThreadEmpty = viewModel.isThreadEmpty
                    adapter.notifyDataSetChanged()
                }
            })

        }
    }

    /**
     * Only the landscape orientation counts as landscape; portrait or any other value uses the
     * larger margins. The margins are in dp, turned into pixels and rounded, for example 30dp for
     * the icon top and 27dp for the text bottom in landscape, and 97dp and 125dp in portrait. The
     * cast needs both views to be direct children of a ConstraintLayout, or it throws
     * ClassCastException.
     */
    private fun updateEmptyThreadViewPosition(
        binding: NuiCommunityThreadListViewType4LightBinding,
        viewModel: NUICommunityHomeType4ViewModel
    ) {
        binding.emptyThreadIcon.apply {
            val metrics = layoutParams as ConstraintLayout.LayoutParams
            metrics.topMargin = if (viewModel.orientation.get() == Configuration.ORIENTATION_LANDSCAPE) {
                30f.dpToPx().roundToInt()
            } else {
                97f.dpToPx().roundToInt()
            }

            // Setting layoutParams back on the view asks for a new layout, so the new margin is
            // applied; changing the margin field alone does not ask for one.
            layoutParams = metrics
        }

        binding.emptyThreadText.apply {
            val metrics = layoutParams as ConstraintLayout.LayoutParams
            metrics.bottomMargin = if (viewModel.orientation.get() == Configuration.ORIENTATION_LANDSCAPE) {
                27f.dpToPx().roundToInt()
            } else {
                125f.dpToPx().roundToInt()
            }

            layoutParams = metrics
        }
    }
}
