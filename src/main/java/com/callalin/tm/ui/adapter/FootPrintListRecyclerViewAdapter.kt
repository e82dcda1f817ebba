/*
 * Shows a list of footprint entries in a RecyclerView and forwards every user action on a row to
 * callbacks given to the constructor. ListAdapter uses DIFF_CALLBACK to work out which rows
 * changed when a new list is submitted. ItemViewHolder binds each entry and picks one display
 * state: an error row, a report warning, a block warning, a follow note, or the entry's own
 * message with report or delete controls. Holders are recycled, so each bind sets the visibility
 * of every view that state uses.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.callalin.tm.R
import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.databinding.ItemFootprintListBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.UnitUtil

/**
 * myThemeId is compared with each entry's themeId to decide whether the row offers delete (own
 * entry) or report (anyone else's).
 */
class FootPrintListRecyclerViewAdapter(
    val myThemeId: String,
    private val reportClickListener: (FootprintData) -> Unit,
    private val deleteClickListener: (FootprintData) -> Unit,
    private val emojiClickListener: (FootprintData) -> Unit,
    private val fastEmojiClickListener: (FootprintData, Int) -> Unit,
    private val longClickListener: (FootprintData) -> Unit,
    private val emojiMoreListener: (FootprintData) -> Unit,
    private val onSelectProfile: (FootprintData) -> Unit
) :
    ListAdapter<FootprintData, FootPrintListRecyclerViewAdapter.ItemViewHolder>(
        DIFF_CALLBACK
    ) {
    init {
        // With stable ids off, row identity and change animations come only from DIFF_CALLBACK.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemFootprintListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val friendItem = getItem(position)
        holder.bind(friendItem)
    }

    inner class ItemViewHolder(private val itemBinding: ItemFootprintListBinding) : BaseViewHolder<FootprintData>(
        itemBinding.root
    ) {
        /**
         * Makes visibility choices before calling dateTvUI, because dateTvUI reads them to set the
         * date margin.
         */
        override fun bind(item: FootprintData) {
            // 비정상적인 팔로워 정보인 경우
            if (item.themeId.isNullOrEmpty()) {

                with(itemBinding) {
                    friendIconIv.initPreview()
                    friendMsgTv.isVisible = false
                    warningTv.isVisible = true
                    warningTv.text = root.context.getString(R.string.util_error)
                    dateTv.isVisible = false
                    friendIv.isVisible = false
                    reportBtn.isVisible = false
                    reportIv.isVisible = false
                    deleteIv.isVisible = false
                    deleteBtn.isVisible = false
                    friendThemenickTv.isVisible = false
                    friendThemeidTv.isVisible = false
                }

                return
            }

            with(itemBinding) {
                friendThemenickTv.isVisible = true
                friendThemenickTv.text = item.themeNick
                friendThemeidTv.isVisible = true
                friendThemeidTv.text = item.themeId
                deleteIv.isVisible = false
                deleteBtn.isVisible = false

                // The branches are checked in order, so a complained entry shows the report
                // warning even if it is also blocked or liked.
                if (item.complain != 0L) {
                    friendMsgTv.isVisible = false
                    warningTv.isVisible = true
                    warningTv.text = root.context.getString(R.string.report_warning_text)
                    reportBtn.isVisible = false
                    reportIv.isVisible = false
                } else if (item.relation == FriendRelationType.Block.type) {
                    friendMsgTv.isVisible = false
                    warningTv.isVisible = true
                    warningTv.text = warningTv.context.getString(R.string.block_blind_warning_text)
                    reportBtn.isVisible = false
                    reportIv.isVisible = false
                } else if (item.like) {
                    friendMsgTv.text = root.context.getString(R.string.footprint_follow_comment)
                    friendMsgTv.isVisible = true
                    warningTv.isVisible = false
                    reportBtn.isVisible = false
                    reportIv.isVisible = false
                } else {
                    warningTv.isVisible = false
                    // This branch is reached only when the entry is not complained, not blocked
                    // and not liked, so delete can appear only on the viewer's own plain message.
                    if(item.themeId == myThemeId) {
                        reportBtn.isVisible = false
                        reportIv.isVisible = false
                        deleteIv.isVisible = true
                        deleteBtn.isVisible = true
                    } else {
                        reportBtn.isVisible = true
                        reportIv.isVisible = true
                    }

                    friendMsgTv.text = item.message
                    friendMsgTv.isVisible = true
                }

                // isVisible = false sets the view to GONE, so the isGone checks in dateTvUI see
                // the state chosen just above.
                dateTvUI(item)
                setEmojiUI(item)

                // 팔로워 여부에 따라 UI결정
                friendIv.isVisible = item.relation == FriendRelationType.Following.type ||
                        item.relation == FriendRelationType.FollowerBack.type
                friendIconIv.preview(
                    item.characterImgUrl,
                    item.codiItem?.profile ?: Profile("10001001", "11001001", "12001001"),
                    item.profileBackground,
                    item.profileOutline
                ) {
                    onSelectProfile(item)
                }

                root.setOnClickListener {
                    onSelectProfile(item)
                }
                reportBtn.setOnClickListener {
                    reportClickListener(item)
                }
                deleteBtn.setOnClickListener {
                    deleteClickListener(item)
                }
            }
        }

        private fun dateTvUI(item: FootprintData) {
            itemBinding.dateTv.isVisible = true
            itemBinding.dateTv.text =
                EtcUtil.calculationTime(itemBinding.dateTv.context, item.createDate)
            // 신고, 삭제 없으면 margin조절
            val margin = if (itemBinding.reportIv.isGone && itemBinding.deleteIv.isGone) {
                UnitUtil.dpToPx(itemBinding.root.context, 16F).toInt()
            } else {
                UnitUtil.dpToPx(itemBinding.root.context, 37F).toInt()
            }
            itemBinding.dateTv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                rightMargin = margin
            }
        }

        /**
         * Gives true for the same two cases that the first two branches of bind treat as warnings:
         * a non-zero complain value or a Block relation.
         */
        private fun isWarningMessage(item: FootprintData): Boolean {
            return when {
                item.complain != 0L -> true
                item.relation == FriendRelationType.Block.type -> true
                else -> false
            }
        }

        private fun setEmojiUI(item: FootprintData) {
            // Clearing first stops a recycled row from keeping the previous entry's emoji views;
            // when reactions is null, the area stays empty.
            itemBinding.emojiLl.removeAllViews()
            item.reactions?.let {
                // Each of the three lambdas captures this row's item, so the callbacks always
                // receive the entry that was bound here.
                itemBinding.emojiLl.addEmoji(
                    it,
                    { idx -> fastEmojiClickListener.invoke(item, idx) },
                    { longClickListener.invoke(item) },
                    { emojiMoreListener.invoke(item) }
                )
            }
            // The emoji button listener is set even when reactions is null.
            itemBinding.ripleEmojiBtn.setOnClickListener { emojiClickListener.invoke(item) }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FootprintData>() {
            override fun areItemsTheSame(
                oldItem: FootprintData,
                newItem: FootprintData
            ): Boolean {
                // Because reactions are part of identity, a reaction change makes DiffUtil treat
                // the row as a removed item and a new one, not as a changed item.
                return oldItem.commentId == newItem.commentId &&
                        oldItem.historyno == newItem.historyno &&
                        oldItem.reactions == newItem.reactions
            }

            override fun areContentsTheSame(
                oldItem: FootprintData,
                newItem: FootprintData
            ): Boolean {
                // Compares with FootprintData's equals, so the row is rebound when any field that
                // equals checks has changed.
                return oldItem == newItem
            }
        }
    }
}
