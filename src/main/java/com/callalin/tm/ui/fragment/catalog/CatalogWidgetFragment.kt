/*
 * Shows the widget catalog as a grid and lets the user pin a tapped widget to the home screen.
 * onViewCreated observes the shared WidgetViewModel list, and each emission reaches
 * setStandByRecyclerViewAdapter. That method builds the grid and adapter on the first emission and
 * only refreshes the adapter afterwards. A tap looks up the widget's component name and hands it,
 * with an intent for MainActivity, to WidgetMaker's pin request.
 */
package com.callalin.tm.ui.fragment.catalog

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.data.model.widget.Widget
import com.callalin.tm.databinding.FragmentRecyclerviewBinding
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.adapter.MainWidgetRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.WidgetViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.EndlessRecyclerViewScrollListener
import com.callalin.tm.util.RecyclerViewUtil
import com.callalin.tm.util.WidgetMaker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatalogWidgetFragment : Hilt_CatalogWidgetFragment() {
    private lateinit var binding: FragmentRecyclerviewBinding
    /**
     * Scoped to the host activity, so this fragment sees the same widget list as that activity and
     * any other fragment using activityViewModels.
     */
    private val viewModel: WidgetViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Must run before onViewCreated, which reads this lateinit binding.
        binding = FragmentRecyclerviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again if the view is recreated.
        viewModel.widgets.observe(viewLifecycleOwner){
            setStandByRecyclerViewAdapter(it)
        }
    }

    private fun setStandByRecyclerViewAdapter(widgets: List<Widget>) {
        // Once an adapter exists, a MainWidgetRecyclerViewAdapter is only told to redraw and the
        // new list is not passed to it. Any other adapter is left as is, and both cases return
        // early.
        binding.recyclerView.adapter?.let {
            if(it is MainWidgetRecyclerViewAdapter){
                it.notifyDataSetChanged()
            }
            return
        }

        // The layout manager returned here is reused by the scroll listener below.
        val manager = RecyclerViewUtil.setRecyclerViewSpanAndDecoration(
            binding.recyclerView,
            DeviceScreenSizeUtil.getDefaultSpanCount_2_4(requireActivity())
        )

        binding.recyclerView.adapter = MainWidgetRecyclerViewAdapter(
            widgets, onClickItem = {
                val widgetComponent: ComponentName = WidgetMaker.getComponentName(requireActivity(), it.id.toInt())
                val intent: Intent = Intent(requireActivity(), MainActivity::class.java)
                WidgetMaker.requestToPinWidget(requireActivity(), widgetComponent, intent)
            }
        )

        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            }
        })
    }
}
