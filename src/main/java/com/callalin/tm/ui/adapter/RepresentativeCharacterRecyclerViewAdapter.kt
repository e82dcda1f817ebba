/*
 * Shows the user's characters with image, world icon, name and level, and marks the one whose gcId
 * equals selectedGcId. customNotifyDataSetChanged, also run from init, finds that character's
 * index and redraws every row; callers that replace mapleAvatars should call it so
 * selectedItemPosition matches. Tapping a character with an image moves the selection and calls
 * onAvatarSelected; tapping one without an image calls onNoAvatarInfo and leaves the selection
 * unchanged.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.MapleAvatar
import com.callalin.tm.databinding.ItemRepresentativeCharacterBinding
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.WorldIconUtil
import com.callalin.tm.util.image.ImageManager

class RepresentativeCharacterRecyclerViewAdapter(
    var mapleAvatars: List<MapleAvatar>,
    private var selectedGcId: String,
    private val onAvatarSelected: (MapleAvatar) -> Unit,
    private val onNoAvatarInfo: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Starts at -1 for no match; customNotifyDataSetChanged only overwrites it on a match, so it
     * keeps its old value otherwise.
     */
    private var selectedItemPosition: Int = -1

    init {
        customNotifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.bind(mapleAvatars[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemRepresentativeCharacterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun customNotifyDataSetChanged(){
        // 선택된 캐릭터의 위치 찾기
        mapleAvatars.forEachIndexed { i, mapleAvatar ->
            if(mapleAvatar.gcId == selectedGcId) {
                // With duplicate gcIds the last matching index wins, because the loop does not
                // stop.
                selectedItemPosition = i
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mapleAvatars.size
    }

    private inner class ItemViewHolder(private val itemBinding: ItemRepresentativeCharacterBinding) : BaseViewHolder<MapleAvatar>(itemBinding.root) {
        override fun bind(item: MapleAvatar) {
            // Clearing both first keeps a recycled row from showing the previous character when
            // the new one has no image.
            itemBinding.characterIv.setBackgroundResource(0)
            itemBinding.characterIv.setImageDrawable(null)
            if(item.imageUrl != null && item.imageUrl != ""){
                ImageManager.mapleCharacterImage(
                    itemBinding.root.context,
                    item.imageUrl,
                    itemBinding.characterIv,
                    ImageManager.PlaceHolderType.NONE
                )
                itemBinding.placeHolderCharacterIv.visibility = View.GONE
            }
            else{
                itemBinding.placeHolderCharacterIv.visibility = View.VISIBLE
            }

            ImageManager.setImage(
                itemBinding.root.context,
                WorldIconUtil.getWorldIconResource(item.worldId.toLongOrNull()?: -1L),
                itemBinding.worldIv,
                ImageManager.PlaceHolderType.NONE
            )

            itemBinding.nameTv.text = item.gcName

            itemBinding.levelTv.text = itemBinding.root.context.getString(R.string.level_str) + " " + item.gcLevel

            // Captured at bind time, so the click handler uses this index rather than the position
            // at click time.
            val thisAdapterPosition = adapterPosition
            if (selectedGcId == item.gcId){
                itemBinding.selectLayout.visibility = View.VISIBLE
            }
            else{
                itemBinding.selectLayout.visibility = View.GONE
            }

            itemBinding.itemBtn.setOnClickListener {
                if(item.imageUrl != null && item.imageUrl != ""){
                    if (selectedGcId != item.gcId) {
                        // 기존 선택한 포지션 갱신
                        notifyItemChanged(selectedItemPosition)

                        // 새롭게 선택한 포지션
                        selectedItemPosition = thisAdapterPosition
                        selectedGcId = item.gcId

                        notifyItemChanged(selectedItemPosition)
                    }
                    onAvatarSelected(item)
                }
                else{
                    onNoAvatarInfo()
                }
            }
        }
    }
}
