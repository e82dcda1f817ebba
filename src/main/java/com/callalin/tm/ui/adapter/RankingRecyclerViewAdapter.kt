/*
 * Shows a fixed ten-row ranking list: rows that have a matching entry get a badge, rank number,
 * cropped avatar image and nickname, and rows past the end of rankings get a placeholder.
 * onBindViewHolder chooses bind or bindDefaultViewHolder by comparing the position with
 * rankings.size. A release on a filled row passes the entry and the touch's screen coordinates to
 * onItemClick. Replacing rankings redraws rows only after the adapter is notified.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.Ranking
import com.callalin.tm.databinding.ItemRankingBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.image.ImageManager

class RankingRecyclerViewAdapter(
    var rankings: List<Ranking>,
    private val onItemClick: (Ranking, Float, Float) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is RankingHolder -> {
                // With 3 entries, positions 0–2 show data and 3–9 show placeholders; entries past
                // index 9 never appear.
                if(position < rankings.size)
                    holder.bind(rankings[position])
                else
                    holder.bindDefaultViewHolder()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankingHolder(binding)
    }

    // 순위가 없는 칸은 기본 항목으로 채워 항상 10개를 표시
    override fun getItemCount(): Int {
        return 10
    }

    private inner class RankingHolder(private val itemBinding: ItemRankingBinding) :
        BaseViewHolder<Ranking>(itemBinding.root) {
        override fun bind(item: Ranking) {
            // 순위별 배지
            when(item.ranking) {
                // Ranks 0 and 1 share the first badge, 2 to 4 the second, and any other value the
                // plain one.
                1, 0 -> itemBinding.rankIv.setImageResource(R.drawable.bg_ranking_1st)
                2, 3, 4 -> itemBinding.rankIv.setImageResource(R.drawable.bg_ranking_2nd)
                else -> itemBinding.rankIv.setImageResource(R.drawable.bg_ranking)
            }

            // 순위
            itemBinding.rankTv.text = item.ranking.toString()

            // The !! throws when equipments or its avatar URL is null, and the catch then loads
            // the placeholder, so a recycled row never keeps an old avatar.
            try {
                ImageManager.setCropImage(
                    itemBinding.root.context,
                    item.user.codiItem.equipments?.avatarImageUrl!!,
                    itemBinding.characterIv,
                    ImageManager.PlaceHolderType.CHARACTER
                )
            } catch (e: Exception) {
                ImageManager.setCropImage(
                    itemBinding.root.context,
                    "",
                    itemBinding.characterIv,
                    ImageManager.PlaceHolderType.CHARACTER
                )
            }

            itemBinding.nameTv.text = item.user.themeNick

            // Returning false leaves the touch unconsumed; the callback fires only on ACTION_UP,
            // using raw screen coordinates.
            itemBinding.itemBtn.setOnTouchListener { v, event ->
                when(event.action){
                    MotionEvent.ACTION_UP -> {
                        onItemClick(item, event.rawX, event.rawY)
                    }
                }
                false
            }
        }

        fun bindDefaultViewHolder(){
            itemBinding.rankIv.setImageResource(R.drawable.bg_ranking)
            itemBinding.rankTv.text = "-"

            ImageManager.setCropImage(
                itemBinding.root.context,
                "",
                itemBinding.characterIv,
                ImageManager.PlaceHolderType.CHARACTER
            )

            itemBinding.nameTv.text = ""

            // Holders are recycled, so the listener is replaced to keep a placeholder row from
            // reusing an earlier entry's handler.
            itemBinding.itemBtn.setOnTouchListener { v, event ->
                false
            }
        }
    }
}
