/*
 * Shows a three-tab grid of image contents from an activity-scoped CatalogViewModel, with one tab
 * each for the horizontal, vertical and sticker lists. onViewCreated asks the view model to load
 * all three lists and observes each one. A list is drawn only when its index matches selectedTab,
 * or the view model's selectedGoodNoteCategoryId while no tab has been picked here. Each set*Data
 * method recolors the tab labels, redraws from the list's current value if it is loaded, and sets
 * the view model's helpUrl. setRecyclerViewAdapter builds the GoodNoteGridAdapter once and
 * afterwards swaps its items and view type in place.
 */
package com.callalin.tm.ui.fragment.catalog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.type.HomeViewType
import com.callalin.tm.databinding.FragmentCatalogGoodnoteBinding
import com.callalin.tm.ui.activity.CatalogDetailActivity
import com.callalin.tm.ui.adapter.GoodNoteGridAdapter
import com.callalin.tm.ui.viewmodel.CatalogViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.RecyclerViewUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatalogGoodNoteFragment : Hilt_CatalogGoodNoteFragment() {

    /**
     * Scoped to the host activity, so the selected category, the loaded lists and helpUrl are
     * shared with it rather than owned by this fragment.
     */
    private val viewModel: CatalogViewModel by activityViewModels()

    private lateinit var binding: FragmentCatalogGoodnoteBinding
    /**
     * Tab index 0, 1 or 2 picked in this fragment. It stays null until a set*Data method runs, and
     * until then the observers fall back to the view model's category id.
     */
    private var selectedTab: Int? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCatalogGoodnoteBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab clicks only redraw the tab. They leave selectedGoodNoteCategoryId unchanged, and the
        // list observers compare against the tab shown in this fragment.
        binding.type1Tv.setOnClickListener {
            setHorizontalData()
        }

        binding.type2Tv.setOnClickListener {
            setVerticalData()
        }

        binding.type3Tv.setOnClickListener {
            setStickerData()
        }

        // Maps the category id to a tab: 0 is horizontal, 1 is vertical, and any other value, such
        // as 2 or 7, is stickers. LiveData replays its current value to a new observer, so an id
        // that is already set selects its tab as soon as the view exists.
        viewModel.selectedGoodNoteCategoryId.observe(viewLifecycleOwner) { value ->
            when(value) {
                0 -> setHorizontalData()
                1 -> setVerticalData()
                else -> setStickerData()
            }
        }

        // All three lists are requested up front, so later tab switches redraw from the values
        // already held without making another request.
        viewModel.getImageContents(HomeViewType.GOODNOTE_HORIZONTAL_LIST)
        viewModel.getImageContents(HomeViewType.GOODNOTE_VERTICAL_LIST)
        viewModel.getImageContents(HomeViewType.GOODNOTE_STICKER_LIST)
        // Example: with selectedTab null and category id 1, this observer ignores the horizontal
        // list. After a tap on type1Tv sets selectedTab to 0, a new value is drawn. If both values
        // are null, the comparison with 0 is false and nothing is drawn.
        viewModel.goodnoteHorizontalContent.observe(viewLifecycleOwner) { value ->
            if((selectedTab ?: viewModel.selectedGoodNoteCategoryId.value)  == 0){
                setRecyclerViewAdapter(value, 0)
            }
        }
        viewModel.goodnoteVerticalContent.observe(viewLifecycleOwner) { value ->
            if((selectedTab ?: viewModel.selectedGoodNoteCategoryId.value)  == 1){
                setRecyclerViewAdapter(value, 1)
            }
        }

        viewModel.goodnoteStickerContent.observe(viewLifecycleOwner) { value ->
            if((selectedTab ?: viewModel.selectedGoodNoteCategoryId.value)  == 2){
                setRecyclerViewAdapter(value, 2)
            }
        }

    }

    private fun setHorizontalData() {
        selectedTab = 0
        activity?.let {
            binding.type2Tv.setTextColor(it.getColor(R.color.tab_unselected))
            binding.type3Tv.setTextColor(it.getColor(R.color.tab_unselected))
            binding.type1Tv.setTextColor(it.getColor(R.color.tab_selected))
        }

        // If the list has not arrived yet, nothing is drawn here. The observer draws it when it
        // arrives, because selectedTab is already 0.
        viewModel.goodnoteHorizontalContent.value?.let {
            setAdapter(it, HomeViewType.GOODNOTE_HORIZONTAL_LIST)
        }

        viewModel.helpUrl = getString(R.string.url_faq_goodnote)
    }

    private fun setVerticalData() {
        selectedTab = 1
        activity?.let {
            binding.type1Tv.setTextColor(it.getColor(R.color.tab_unselected))
            binding.type3Tv.setTextColor(it.getColor(R.color.tab_unselected))
            binding.type2Tv.setTextColor(it.getColor(R.color.tab_selected))
        }

        viewModel.goodnoteVerticalContent.value?.let {
            setAdapter(it, HomeViewType.GOODNOTE_VERTICAL_LIST)
        }

        viewModel.helpUrl = getString(R.string.url_faq_goodnote)
    }

    private fun setStickerData() {
        selectedTab = 2
        activity?.let {
            binding.type1Tv.setTextColor(it.getColor(R.color.tab_unselected))
            binding.type2Tv.setTextColor(it.getColor(R.color.tab_unselected))
            binding.type3Tv.setTextColor(it.getColor(R.color.tab_selected))
        }
        
        viewModel.goodnoteStickerContent.value?.let {
            setAdapter(it,  HomeViewType.GOODNOTE_STICKER_LIST)
        }

        // Only the sticker tab uses its own help URL; the horizontal and vertical tabs share one.
        viewModel.helpUrl = getString(R.string.url_faq_goodnote_sticker)
        
    }

    /**
     * Converts the HomeViewType to the adapter's integer view type, which matches the tab indices.
     * Any type other than horizontal or vertical becomes 2.
     */
    private fun setAdapter(list: List<ImageContent>, viewType: HomeViewType) {
        val newViewType = when(viewType) {
            HomeViewType.GOODNOTE_HORIZONTAL_LIST -> 0
            HomeViewType.GOODNOTE_VERTICAL_LIST -> 1
            else -> 2
        }
        setRecyclerViewAdapter(list, newViewType)
    }

    private fun setRecyclerViewAdapter(items: List<ImageContent>, viewType: Int = 0) {
        // An existing adapter is reused: the list is copied with toList, the view type is
        // replaced, and the whole grid is rebound. If the adapter is some other type, let still
        // returns a non-null Unit, so run is skipped and nothing changes.
        binding.recyclerView.adapter?.let {
            if (it is GoodNoteGridAdapter) {
                it.bgItems = items.toList()
                it.viewType = viewType
                it.notifyDataSetChanged()
            }
        } ?: run {
            with(binding.recyclerView) {
                // Span count and decoration are applied only while no adapter exists, so later
                // swaps do not add them again.
                RecyclerViewUtil.setRecyclerViewSpanAndDecoration(binding.recyclerView, DeviceScreenSizeUtil.getDefaultSpanCount_2_4(requireActivity()))
                // Tapping an item opens CatalogDetailActivity for that ImageContent.
                adapter = GoodNoteGridAdapter(items, viewType) { imageContent ->
                    CatalogDetailActivity.startActivity(requireActivity(), imageContent)
                }
            }
        }
    }

}
