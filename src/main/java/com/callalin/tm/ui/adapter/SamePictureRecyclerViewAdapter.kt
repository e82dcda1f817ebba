/*
 * Shows memory-game cards from a shared, mutable list of SamePicture items and animates each card
 * between its back image and its front image. Every bind reads the item's flags. When
 * isFrontVisibleNoAnimaiton is set, the front is shown statically. Otherwise flipCard plays the
 * flip toward isFrontVisible. A tap on a face-down card marks it face-up, flips it and reports it
 * through onClick. Callers hide or reveal cards through the public setters, which change the flags
 * and request a rebind, and setLockState blocks taps for a given time.
 */
package com.callalin.tm.ui.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.R
import com.callalin.tm.data.repository.minigame.SamePicture
import com.callalin.tm.databinding.ItemSamePictureImageviewBinding

class SamePictureRecyclerViewAdapter(
    var  values: MutableList<SamePicture>, private var isLockState:Boolean = false,
    private val onClick: (position: Int, cardInfo: SamePicture) -> Unit
) : RecyclerView.Adapter<SamePictureRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSamePictureImageviewBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardFront:ImageView = binding.cardFront
        val cardBack:ImageView = binding.cardBack
        val cardBtn:Button = binding.cardBtn

        /**
         * Loads a fresh pair of animators on each call and starts them together: the out animator
         * runs on the face being hidden and the in animator on the face being shown. The shown
         * face is made visible before the animators start, and the hidden face is set to GONE
         * right after they start.
         */
        fun flipCard(isFrontVisible:Boolean) {
            binding.root.let { card ->
                val scale = cardFront.getResources().getDisplayMetrics().density
                val newDist = scale * 8000
                cardFront.setCameraDistance(newDist)
                cardBack.setCameraDistance(newDist)

                val outAnimator =
                    AnimatorInflater.loadAnimator(
                        card.context, R.animator.card_flip_out
                    ) as AnimatorSet
                val inAnimator =
                    AnimatorInflater.loadAnimator(
                        card.context, R.animator.card_flip_in
                    ) as AnimatorSet

                if (isFrontVisible) {
                    outAnimator.setTarget(cardBack)
                    inAnimator.setTarget(cardFront)
                    cardFront.setVisibility(View.VISIBLE)
                    outAnimator.start()
                    inAnimator.start()
                    cardBack.setVisibility(View.GONE)
                } else {
                    outAnimator.setTarget(cardFront)
                    inAnimator.setTarget(cardBack)
                    cardBack.setVisibility(View.VISIBLE)
                    outAnimator.start()
                    inAnimator.start()
                    cardFront.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSamePictureImageviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    /**
     * Marks every card face-down and rebinds all rows, so every card without the static flag plays
     * its flip toward the back.
     */
    fun allFrontInVisible() {
        values.forEachIndexed{ i , item ->
            item.isFrontVisible = false
        }
        notifyDataSetChanged()//그냥 갱신
    }

    fun allFrontVisible() {
        values.forEachIndexed{ i , item ->
            item.isFrontVisible = true
        }
        notifyDataSetChanged()//그냥 갱신
    }
    /**
     * Flips a single card back to its back image. The position must be a valid index into values.
     */
    fun frontInVisible(position: Int) {
        values.get(position).isFrontVisible = false
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values.get(position)

        holder.cardFront.setImageResource(item.imageResource)
        holder.cardBack.setImageResource(item.defaultImageResource)

        // The static reveal takes precedence: the front is shown without animation, and no click
        // listener is set in this branch.
        if(item.isFrontVisibleNoAnimaiton) {
            holder.cardFront.visibility = View.VISIBLE
            holder.cardBack.visibility = View.GONE
        } else {
            // Runs on every bind, so notifyItemChanged and notifyDataSetChanged replay the flip
            // toward the item's current side.
            holder.flipCard(item.isFrontVisible)
            holder.cardBtn.setOnClickListener {
                // Taps are ignored while the adapter is locked and on cards already face-up, so
                // onClick fires once per reveal. The position reported is the one captured at bind
                // time.
                if(isLockState) return@setOnClickListener
                if(item.isFrontVisible == false) {
                    item.isFrontVisible = !item.isFrontVisible  //이게 무조건 true 이여야함
                    holder.flipCard(item.isFrontVisible)//카드 뒤집기
                    onClick.invoke(position, item)
                }
            }
        }
    }

    /**
     * Shows the card front permanently, with no animation; nothing in this adapter clears the flag
     * again.
     */
    fun setFrontVisibleNoAnimaiton(position:Int) {
        values[position].isFrontVisibleNoAnimaiton = true
        notifyItemChanged(position)
    }

    //time 동안 입력을 막음
    fun setLockState(time: Long = 100) {
        // Each call posts its own reset on the main looper, so when calls overlap, the earliest
        // scheduled reset unlocks taps.
        isLockState = true
        Handler(Looper.getMainLooper()).postDelayed({
            isLockState = false
        }, time)
    }

}
