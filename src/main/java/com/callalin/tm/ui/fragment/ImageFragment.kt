/*
 * Shows a single image: getFragment stores the URL in the fragment's arguments, and once the view
 * exists onViewCreated reads it back and hands it to ImageManager with the inflated image view.
 */
package com.callalin.tm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.callalin.tm.databinding.FragmentImageBinding
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * One page of the onboarding image pager (ViewPagerImageAdapter): shows the image at the URL it
 * was built with.
 */
@AndroidEntryPoint
class ImageFragment : Hilt_ImageFragment() {

    /**
     * Set in onCreateView, so only usable from then on; reading it earlier throws.
     */
    private lateinit var binding: FragmentImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentImageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty URL, as OnboardingImage gives for a language without an image, loads nothing.
        val resourceUrl = arguments?.getString(KEY_RESOURCE_URL).orEmpty()
        if (resourceUrl.isNotEmpty()) {
            ImageManager.setImage(view.context, resourceUrl, binding.imageView)
        }
    }

    companion object {
        private const val KEY_RESOURCE_URL = "resourceUrl"

        /**
         * The URL lives in arguments, not a constructor parameter, so it is restored when the
         * framework recreates the fragment with its no-argument constructor.
         */
        fun getFragment(resourceUrl: String) = ImageFragment().apply {
            arguments = bundleOf(KEY_RESOURCE_URL to resourceUrl)
        }
    }
}
