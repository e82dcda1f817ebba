/*
 * Shows a widget preview inside this layout. The binding is inflated once at construction, and
 * setLayout later fills it from a MyWidget. The work in setLayout is posted so it runs after this
 * layout has been measured. It copies this layout's size onto the inflated root, then loads the
 * background image and, if present, the character image. It then shows exactly one of the two logo
 * views. The two injected fields are read only inside that posted block.
 */
package com.callalin.tm.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.databinding.MainHomeMyWidgetImageBinding
import com.callalin.tm.util.WidgetImageProvider
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainHomeWidgetImageLayout(context: Context, attrs: AttributeSet) : Hilt_MainHomeWidgetImageLayout(context, attrs, 0) {

    @Inject
    lateinit var widgetImageProvider: WidgetImageProvider

    @Inject
    lateinit var widgetRepository: WidgetRepository

    private lateinit var binding: MainHomeMyWidgetImageBinding

    init {
        initView()
    }

    private fun initView() {
        // The binding is inflated without a parent. addView gives the root default layout params,
        // which setLayout later overwrites with this view's own width and height.
        binding = MainHomeMyWidgetImageBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setLayout(widget: MyWidget) {
        // Posting defers the block until after layout, so width and height are the measured
        // values. If they were read before measurement, both would be 0.
        post {
            binding.root.layoutParams.width = width
            binding.root.layoutParams.height = height
            binding.root.requestLayout()

            // The widget's backgroundUrl is appended directly to MapperUtil's base URL, with no
            // separator inserted between them.
            ImageManager.setWidgetBackground(widgetImageProvider, binding.bgIv, "${MapperUtil.getImageBaseUrl()}${widget.backgroundUrl}", true)

            val characterImageUrl = widget.characterImageUrl
            // When there is no character URL, characterIv is not touched, so it keeps whatever it
            // showed before.
            if (characterImageUrl != null) {
                ImageManager.setCharacterImage(
                    widgetImageProvider,
                    binding.root.context,
                    binding.characterIv,
                    true,
                    widgetRepository.isEnabledMyRoomAnimation(),
                    characterImageUrl,
                    false
                )
            }

            // 코디 스타일 116이면 메이플스토리 로고 노출
            if (widget.codistyle == 116L) {
                // Each call sets both visibilities, so exactly one logo view ends up visible.
                binding.tmLogoIv.visibility = GONE
                binding.maplestoryLogoIv.visibility = VISIBLE
            } else {
                binding.tmLogoIv.visibility = VISIBLE
                binding.maplestoryLogoIv.visibility = GONE
            }
        }
    }
}
