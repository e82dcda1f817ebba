/*
 * Shows one theme screenshot: getFragment puts the URL into the arguments, and onViewCreated loads
 * it into centerDisplayIv through ImageManager with the BG_GRADATION placeholder.
 */
package com.callalin.tm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.callalin.tm.databinding.FragmentKakaotalkThemeImageBinding
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * One screenshot page of a messenger theme (KaKaoThemeViewPagerAdapter): shows the image at the
 * URL it was built with.
 */
@AndroidEntryPoint
class KaKaoThemeImageFragment : Hilt_KaKaoThemeImageFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentKakaotalkThemeImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentKakaotalkThemeImageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both turn into an empty string, and an empty URL
        // skips ImageManager entirely, so not even the placeholder is applied.
        val imageUrl = arguments?.getString(KEY_IMAGE_URL).orEmpty()
        if (imageUrl.isNotEmpty()) {
            ImageManager.setImage(
                view.context,
                imageUrl,
                binding.centerDisplayIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
        }
    }

    companion object {
        private const val KEY_IMAGE_URL = "imageUrl"

        /**
         * Arguments, unlike constructor parameters, survive the framework recreating this
         * fragment.
         */
        fun getFragment(imageUrl: String) = KaKaoThemeImageFragment().apply {
            arguments = bundleOf(KEY_IMAGE_URL to imageUrl)
        }
    }
}
