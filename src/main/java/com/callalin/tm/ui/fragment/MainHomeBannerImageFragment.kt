/*
 * Shows one home-screen banner. getFragment packs a Banner's image URL, its id and the whole
 * serializable Banner into the fragment arguments, and onViewCreated reads them back once the view
 * exists. The image goes into bannerImageIv, and the banner's layout value picks which of three
 * text views shows its name at its font size. A tap on bannerImageBtn turns targetPage into an
 * Intent through CheckScheme and starts it, so the fragment should be created through getFragment,
 * because item is only filled from those arguments.
 */
package com.callalin.tm.ui.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.home.Banner
import com.callalin.tm.databinding.FragmentBannerImageBinding
import com.callalin.tm.util.CheckScheme
import com.callalin.tm.util.image.ImageManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MainHomeBannerImageFragment: Hilt_MainHomeBannerImageFragment() {

    @Inject
    lateinit var localeManager: LocaleManager
    /**
     * Set in onCreateView and read in onViewCreated, so inflation must come first.
     */
    private lateinit var binding: FragmentBannerImageBinding
    /**
     * Read from the arguments in onViewCreated; getLong gives 0 when the key is absent.
     */
    private var setId: Long = 0
    /**
     * Assigned only inside the arguments block; both the layout switch and the click listener read
     * it.
     */
    private lateinit var item: Banner

    companion object{

        private const val INTENT_KEY_SET_ID = "INTENT_KEY_SET_ID"
        private const val KEY_IMG_URL = "imgUrl"
        private const val KEY_ITEM = "KEY_ITEM"
        /**
         * Puts the URL and id in the bundle next to the full Banner, which must be Serializable
         * for putSerializable to take it.
         */
        fun getFragment(item: Banner): MainHomeBannerImageFragment {
            val fragment = MainHomeBannerImageFragment()
            val args = Bundle()
            args.putString(KEY_IMG_URL, item.bannerImageUrl)
            args.putLong(INTENT_KEY_SET_ID, item.id)
            args.putSerializable(KEY_ITEM, item)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBannerImageBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.apply {

            arguments?.let {
                val imgUrl = it.getString(KEY_IMG_URL)
                // The typed getSerializable exists only from API 33 (TIRAMISU) on, so older
                // versions use the untyped call and cast the result.
                item  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(KEY_ITEM, Banner::class.java)!!
                } else {
                    it.getSerializable(KEY_ITEM) as Banner
                }
                setId = it.getLong(INTENT_KEY_SET_ID)
                // The image is requested only when a URL was stored, with the BG_GRADATION
                // placeholder type.
                imgUrl?.let { url ->
                    ImageManager.setImage(requireContext(), url, bannerImageIv, ImageManager.PlaceHolderType.BG_GRADATION)
                }

                // Only the text view matching the banner's layout is shown
                when(item.layout){
                    // For example, layout 1 with fontSize 18 puts the name in layout1Tv at 18 dp
                    // and hides the other two text views.
                    1L -> {
                        layout1Tv.text = item.name
                        layout1Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.fontSize.toFloat())
                        layout2Tv.visibility = View.GONE
                        layout3Tv.visibility = View.GONE
                    }
                    2L -> {
                        layout1Tv.visibility = View.GONE
                        layout2Tv.text = item.name
                        layout2Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.fontSize.toFloat())
                        layout3Tv.visibility = View.GONE
                    }
                    3L -> {
                        layout1Tv.visibility = View.GONE
                        layout2Tv.visibility = View.GONE
                        layout3Tv.text = item.name
                        layout3Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.fontSize.toFloat())
                    }
                    else -> {
                        // Any other layout value, such as 0 or 4, hides all three text views, so
                        // only the image shows.
                        layout1Tv.visibility = View.GONE
                        layout2Tv.visibility = View.GONE
                        layout3Tv.visibility = View.GONE
                    }
                }
            }


            // targetPage is parsed when the button is clicked, and the null check on activity
            // skips the click while the fragment is detached.
            binding.bannerImageBtn.setOnClickListener {
                activity?.let {
                    startActivity(CheckScheme().getIntent(it, Uri.parse(item.targetPage), false))
                }
            }
        }
    }
}
