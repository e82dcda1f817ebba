/*
 * Shows the widget list from an activity-scoped view model in a grid and hands a tapped widget to
 * WidgetMaker for pinning, with an intent for MainActivity. onViewCreated observes the list with
 * the view's lifecycle. Each emission goes to setWidgetRecyclerViewAdapter, which sets the span
 * and adapter on the first emission and later only swaps the items.
 */
package com.callalin.tm.ui.fragment.main

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callalin.tm.data.model.widget.Widget
import com.callalin.tm.databinding.FragmentMainWidgetBinding
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.adapter.MainWidgetRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.WidgetViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.RecyclerViewUtil
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.setTopMargin
import dagger.hilt.android.AndroidEntryPoint

/**
 * The widget list as a page of its own: a grid of the app's home-screen widgets, and a tap asks
 * the launcher to pin the chosen one.
 */
@AndroidEntryPoint
class MainWidgetFragment : Hilt_MainWidgetFragment() {

    private lateinit var binding: FragmentMainWidgetBinding

    /**
     * Scoped to the activity, like the catalog's widget page, so both show the same list.
     */
    private val viewModel: WidgetViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMainWidgetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            binding.topLayout.setTopMargin(activity)
        }

        // viewLifecycleOwner removes this observer when the view is destroyed. A recreated view
        // observes again and receives the current list at once.
        viewModel.widgets.observe(viewLifecycleOwner) {
            setWidgetRecyclerViewAdapter(it)
        }
    }

    private fun setWidgetRecyclerViewAdapter(widgets: List<Widget>) {
        // The adapter is built once per view; later emissions only redraw it.
        binding.recyclerView.adapter?.let {
            // An adapter of any other type is left unchanged, and the return still skips the setup
            // below.
            if (it is MainWidgetRecyclerViewAdapter) {
                it.items = widgets
                // This redraws every row, because no diff of the old and new lists is made.
                it.notifyDataSetChanged()
            }
            return
        }

        // This runs only while the view has no adapter, so the span count chosen here stays fixed
        // for the life of this view.
        RecyclerViewUtil.setRecyclerViewSpanAndDecoration(
            binding.recyclerView,
            DeviceScreenSizeUtil.getDefaultSpanCount_2_4(requireActivity())
        )

        binding.recyclerView.adapter = MainWidgetRecyclerViewAdapter(widgets) {
            // requireActivity throws if a tap arrives after the fragment has been detached.
            val widgetComponent: ComponentName = WidgetMaker.getComponentName(requireActivity(), it.id.toInt())
            val intent = Intent(requireActivity(), MainActivity::class.java)
            WidgetMaker.requestToPinWidget(requireActivity(), widgetComponent, intent)
        }
    }
}
