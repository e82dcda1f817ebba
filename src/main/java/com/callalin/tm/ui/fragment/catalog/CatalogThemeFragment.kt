/*
 * Shows the catalog's theme packages in a RecyclerView, fed by a CatalogViewModel shared with the
 * host activity. Once the view exists, the fragment asks the view model to load package contents
 * and observes the resulting list. The first list builds the layout manager, adapter and spacing.
 * Later lists only swap the adapter's items. Tapping an item opens MekkuPackageActivity for that
 * item's setId.
 */
package com.callalin.tm.ui.fragment.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.databinding.FragmentThemePackageRecyclerviewBinding
import com.callalin.tm.ui.activity.MekkuPackageActivity
import com.callalin.tm.ui.adapter.ThemeVerticalPreviewAdapter
import com.callalin.tm.ui.adapter.decoration.CatalogThemePackageGridItemDecoration
import com.callalin.tm.ui.adapter.decoration.CatalogThemePackageVerticalItemDecoration
import com.callalin.tm.ui.viewmodel.CatalogViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.RecyclerViewUtil
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CatalogThemeFragment : Hilt_CatalogThemeFragment() {

    private lateinit var binding: FragmentThemePackageRecyclerviewBinding

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Scoped to the activity, so sibling fragments share this instance and it outlives this
     * fragment's view.
     */
    private val viewModel by activityViewModels<CatalogViewModel>()

    /**
     * Setup runs only while the RecyclerView has no adapter, so a view recreated after
     * onCreateView builds everything again. If an adapter of another type is present, the when
     * does nothing and run is skipped.
     */
    private fun setRecyclerViewAdapter(items: List<PackageContent>) {
        binding.recyclerView.adapter
            ?.let {
                when (it) {
                    is ThemeVerticalPreviewAdapter -> {
                        // toList hands the adapter its own copy, so later changes to the observed
                        // list do not leak in.
                        it.items = items.toList()
                        it.notifyDataSetChanged()
                    }
                }
            }
            ?: run {
                // Decorations are added only on this first pass; running it again would stack
                // them.
                with(binding.recyclerView) {
                    layoutManager =
                        RecyclerViewUtil.setRecyclerViewSpanAndDecoration(
                            this,
                            DeviceScreenSizeUtil.getDefaultSpanCount_1_2(requireActivity())
                        )
                    adapter =
                        ThemeVerticalPreviewAdapter(
                            items,
                            localeManager
                        ) {
                            MekkuPackageActivity.startActivity(
                                context,
                                it.setId
                            )
                        }
                    // Tablets get 10dp side padding and the grid decoration; other devices get the
                    // vertical decoration.
                    if (DeviceScreenSizeUtil.getDeviceType(this.context) == DeviceScreenSizeUtil.DeviceType.TABLET) {
                        binding.recyclerView.setPadding(
                            UnitUtil.dpToPx(this.context, 10f).toInt(),
                            0,
                            UnitUtil.dpToPx(this.context, 10f).toInt(),
                            0
                        )
                        addItemDecoration(CatalogThemePackageGridItemDecoration(2))
                    } else {
                        addItemDecoration(CatalogThemePackageVerticalItemDecoration(1))
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentThemePackageRecyclerviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getPackageListContents()
        viewModel.packageListContent.observe(viewLifecycleOwner) {
            setRecyclerViewAdapter(it)
        }
    }
}
