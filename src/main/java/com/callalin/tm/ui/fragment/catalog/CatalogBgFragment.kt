/*
 * Shows the background catalog as a paged grid. Each list from the shared view model goes to
 * setRecyclerViewAdapter. On the first list for a view, that method builds the grid and its
 * endless scroll listener; on later lists it only appends, and the listener asks for further
 * pages. Unlike its sibling pages, this fragment keeps its adapter in a field, so a rebuilt view
 * shows the pages already loaded. onDestroyView detaches that adapter from the old view.
 */
package com.callalin.tm.ui.fragment.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.type.HomeViewType
import com.callalin.tm.databinding.FragmentRecyclerviewBinding
import com.callalin.tm.ui.activity.CatalogDetailActivity
import com.callalin.tm.ui.adapter.BgAdapter
import com.callalin.tm.ui.viewmodel.CatalogViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.EndlessRecyclerViewScrollListener
import com.callalin.tm.util.RecyclerViewUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Background images (catalog chip THEME_CATALOG_BG): a grid of wallpapers; a tap opens the item's
 * detail screen, where it can be saved or shared.
 */
@AndroidEntryPoint
class CatalogBgFragment : Hilt_CatalogBgFragment() {

    /**
     * Reassigned in every onCreateView, so it always refers to the current view's layout.
     */
    private lateinit var binding: FragmentRecyclerviewBinding

    /**
     * Scoped to the catalog activity, like the other catalog pages.
     */
    private val viewModel: CatalogViewModel by activityViewModels()

    /**
     * Kept across view re-creation so a re-created list shows every page loaded so far.
     */
    private var bgAdapter: BgAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRecyclerviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's list holds only the last page it fetched.
        viewModel.bgContent.observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it goes away with the view and is not
            // registered twice when the view is rebuilt.
            setRecyclerViewAdapter(it)
        }

        // Called with only the list type to start loading; later, paged calls come from the scroll
        // listener below.
        viewModel.getImageContents(HomeViewType.BG_LIST)
    }

    override fun onDestroyView() {
        // The kept adapter outlives this view, and clearing it here unregisters the destroyed
        // RecyclerView from that adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setRecyclerViewAdapter(items: List<ImageContent>) {
        // Later pages are appended; addList skips a page whose first item is already shown, so a
        // list re-delivered on view re-creation is not added twice.
        binding.recyclerView.adapter?.let {
            // An empty list, or an adapter of another type, is ignored. The return still applies
            // either way, so the setup below runs once per view.
            if (it is BgAdapter && items.isNotEmpty()) {
                it.addList(items)
            }
            return
        }

        val manager = RecyclerViewUtil.setRecyclerViewSpanAndDecoration(
            binding.recyclerView,
            DeviceScreenSizeUtil.getDefaultSpanCount_2_4(requireActivity())
        )

        // On a rebuilt view the kept adapter is reused and the delivered items go unused. Only the
        // first build copies them into a new ArrayList that the adapter can grow.
        val adapter = bgAdapter ?: BgAdapter(ArrayList(items), 1) { imageContent ->
            CatalogDetailActivity.startActivity(requireActivity(), imageContent)
        }.also { bgAdapter = it }
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Passes the adapter's current list and the page number the listener asks for.
                viewModel.getImageContents(HomeViewType.BG_LIST, adapter.bgItems, page)
            }
        })
    }
}
