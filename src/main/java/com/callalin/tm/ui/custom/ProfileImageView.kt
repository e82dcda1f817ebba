/*
 * Shows a profile character in layered views: a tinted background circle, the character image and
 * an outlined stroke ring, all inflated from one binding and added as this view's child. preview
 * defers its work with post, so it reads this view's width and height after layout. It sizes the
 * layers to match, then setPosition enlarges, shifts and possibly mirrors the character image
 * according to a position code. initPreview undoes that state. Every resize goes through
 * handleViewSizeForConstraintLayout, so each layer must carry ConstraintLayout.LayoutParams.
 */
package com.callalin.tm.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.callalin.tm.R
import com.callalin.tm.data.model.Profile
import com.callalin.tm.databinding.CustomViewProfileImageBinding
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileImageView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
    
    private lateinit var binding : CustomViewProfileImageBinding
    
    init {
        initView(attrs) 
    }
    
    /**
     * Writes the size into the view's existing ConstraintLayout params and assigns them back, so
     * the new size applies on the next layout pass. The cast throws ClassCastException if the
     * params are of another type. Translation defaults to 0, so callers that omit it also clear
     * any earlier offset.
     */
    private fun handleViewSizeForConstraintLayout(view: View, viewWidth: Int, viewHeight: Int, tranFormX: Float = 0f, tranFormY: Float = 0f) {
        (view.layoutParams as LayoutParams).apply {
            width = viewWidth
            height = viewHeight
        }.run {
            view.layoutParams = this
            view.translationX = tranFormX
            view.translationY = tranFormY
        }
    }
    
    private fun initView(attrs: AttributeSet) {
        binding = CustomViewProfileImageBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }
    
    fun getImageView(): ImageView {
        return binding.characterIv
    }
    
    fun initCharacterPreview() {
        binding.characterStrokeIv.visibility = View.VISIBLE
        binding.characterBgIv.visibility = View.VISIBLE
    }
    
    /**
     * Returns the view to an empty state: no click handling, no image or background, and hidden
     * layers. The resize is posted so it uses this view's size after layout. scaleX is reset
     * because setPosition may have mirrored the image with -1.
     */
    fun initPreview(){
        setOnClickListener(null)
        
        binding.characterIv.setImageDrawable(null)
        binding.characterIv.setBackgroundResource(0)
        
        binding.characterStrokeIv.visibility = View.INVISIBLE
        binding.characterBgIv.visibility = View.INVISIBLE
        
        this.post {
            with(binding.characterIv){
                handleViewSizeForConstraintLayout(this, this@ProfileImageView.width, this@ProfileImageView.height, 0f, 0f)
                scaleX = 1f
            }
        }
    }
    
    /**
     * The colour strings go to Color.parseColor, which throws IllegalArgumentException on text it
     * cannot parse. A null onClick leaves any earlier click listener in place; initPreview is what
     * clears it.
     */
    fun preview(characterUrl: String, profile: Profile?, backgroundColor: String, outlineColor: String, onClick: Function0<Unit>?) {
        val self = this
        self.post {
            
            with(binding.widgetLayout) {
                handleViewSizeForConstraintLayout(this, this@ProfileImageView.width, this@ProfileImageView.height)
            }
            
            with(binding.characterBgIv) {
                handleViewSizeForConstraintLayout(this, this@ProfileImageView.width, this@ProfileImageView.height)
            }
    
            // 포지션 정의
            val position = profile?.position ?: "12001001"
            setPosition(position)
            
            with(binding.characterStrokeIv) {
                handleViewSizeForConstraintLayout(this, this@ProfileImageView.width, this@ProfileImageView.height)
            }
    
            ImageManager.setOriginalImage(context = context, imageUrl = EtcUtil.updateUrlAction(
                characterUrl, "A00"),
                target = binding.characterIv)
            
            val backgroundDrawable =
                AppCompatResources.getDrawable(context, R.drawable.ic_seat_background_circle)
            backgroundDrawable?.setTint(Color.parseColor(backgroundColor))
            binding.characterBgIv.setImageDrawable(backgroundDrawable)
            
            // The stroke ring's background must already be a GradientDrawable or this cast throws.
            // Only its stroke changes, set to 2 dp converted to pixels.
            val shapeDrawable = binding.characterStrokeIv.background as GradientDrawable
            shapeDrawable.setStroke(UnitUtil.dpToPx(context, 2f).toInt(), Color.parseColor(outlineColor))
            onClick?.let { callback ->
                setOnClickListener {
                    callback()
                }
            }
        }
    }
    
    
    /**
     * Reads this view's current width and height, so it needs a laid-out view; preview ensures
     * this by calling it inside post. Every case scales the character by 1.5625, and some add a
     * further 1.674 and shift it by a tenth of the 1.5625-scaled size. With a 100 x 100 view,
     * 12001002 gives (100 * 1.5625 * 1.674).toInt() = 261 px per side, shifted 15.625 px right and
     * down, while 12001005 shifts left and down. The last three cases mirror with scaleX -1. An
     * unmatched code leaves the size at 0 x 0 and scaleX unchanged.
     */
    fun setPosition(position: String) {
        // 포지션 정의
        var viewWidth = 0
        var viewHeight = 0
        var tranFormX = 0f
        var tranFormY = 0f
        
        when (position) {
            "12001001" -> {
                viewWidth = (width * 1.5625f).toInt()
                viewHeight  = (height * 1.5625f).toInt()
                tranFormY = 0f
                tranFormX = 0f
                binding.characterIv.scaleX = 1f
            }
            "12001002" -> {
                viewWidth = (width * 1.5625f * 1.674).toInt()
                viewHeight = (height * 1.5625f * 1.674).toInt()
                tranFormX = width * 1.5625f / 10
                tranFormY = height * 1.5625f / 10
                binding.characterIv.scaleX = 1f
            }
            "12001003" -> {
                viewWidth = (width * 1.5625f * 1.674).toInt()
                viewHeight = (height * 1.5625f * 1.674).toInt()
                tranFormY = height * 1.5625f / 10
                tranFormX = 0f
                binding.characterIv.scaleX = 1f
            }
            
            "12001004" -> {
                viewWidth = (width * 1.5625f).toInt()
                viewHeight  = (height * 1.5625f).toInt()
                tranFormY = 0f
                tranFormX = 0f
                binding.characterIv.scaleX = -1f
            }
            "12001005" -> {
                viewWidth = (width * 1.5625f * 1.674).toInt()
                viewHeight = (height * 1.5625f * 1.674).toInt()
                tranFormX = -(width * 1.5625f / 10)
                tranFormY = height * 1.5625f / 10
                binding.characterIv.scaleX = -1f
            }
            "12001006" -> {
                viewWidth = (width * 1.5625f * 1.674).toInt()
                viewHeight = (height * 1.5625f * 1.674).toInt()
                tranFormY = height * 1.5625f / 10
                tranFormX = 0f
                binding.characterIv.scaleX = -1f
            }
        }
        
        with(binding.characterIv) {
            handleViewSizeForConstraintLayout(this, viewWidth, viewHeight, tranFormX, tranFormY)
        }
        
    }
                
}
