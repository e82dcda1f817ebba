/*
 * Shows a bottom sheet that lists ranking periods, either weeks or months, and lets the user pick
 * one. The caller builds it with getFragment, which stores the period type in the arguments.
 * onCreateView reads that type back before onViewCreated uses it to choose the title and the list,
 * which comes from the activity-scoped RankingViewModel. Picking an item records it in that view
 * model, starts a ranking search for its year and ordinal, and closes the sheet.
 */
package com.callalin.tm.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.callalin.tm.R
import com.callalin.tm.data.model.PeriodItem
import com.callalin.tm.data.type.SelectRankingType
import com.callalin.tm.databinding.DialogBottomSheetDefaultBinding
import com.callalin.tm.ui.adapter.RankingPeriodRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.RankingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankingPeriodBottomSheet : Hilt_RankingPeriodBottomSheet() {
    companion object {
        enum class RankingPeriodType {
            WEEK,
            MONTH
        }

        private const val RANKING_PERIOD_TYPE_KEY = "rankingPeriodTypeKey"

        /**
         * Only this factory sets the arguments that onCreateView reads. A sheet built with the
         * bare constructor leaves rankingPeriodType unset, and onViewCreated then throws when it
         * reads the lateinit field.
         */
        fun getFragment(rankingPeriodType: RankingPeriodType): RankingPeriodBottomSheet {
            return RankingPeriodBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(RANKING_PERIOD_TYPE_KEY, rankingPeriodType)
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Opens the sheet fully expanded rather than at its peek height, using the theme returned
        // by getTheme.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            // API 33 added the typed getSerializable overload, so older versions use the untyped
            // call and rely on the cast below. In both branches a missing key throws here rather
            // than leaving the field unset.
            rankingPeriodType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    RANKING_PERIOD_TYPE_KEY,
                    RankingPeriodType::class.java
                )!!
            } else {
                it.getSerializable(
                    RANKING_PERIOD_TYPE_KEY
                )
            } as RankingPeriodType
        }

        binding = DialogBottomSheetDefaultBinding.inflate(
            layoutInflater
        )

        return binding.root
    }

    private lateinit var rankingPeriodType: RankingPeriodType

    /**
     * Scoped to the host activity, so the period lists read here and the selection made here are
     * the same view model instance that other fragments of that activity use.
     */
    private val viewModel: RankingViewModel by activityViewModels()

    private lateinit var binding: DialogBottomSheetDefaultBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener { dismiss() }

        binding.recyclerView.apply {
            setBackgroundResource(R.color.png_background_color)
        }

        when (rankingPeriodType) {
            RankingPeriodType.WEEK -> {
                binding.titleTv.text = binding.titleTv.context.getString(R.string.week)

                setRecyclerViewAdapter(viewModel.weekPeriodItems)
            }

            RankingPeriodType.MONTH -> {
                binding.titleTv.text = binding.titleTv.context.getString(R.string.month)

                setRecyclerViewAdapter(viewModel.monthPeriodItems)
            }
        }
    }

    /**
     * Builds the list the first time it runs for this RecyclerView, with a vertical
     * LinearLayoutManager and an adapter given the type, the view model and the items. If an
     * adapter is already attached, it swaps in the new items instead of creating a second adapter.
     * An attached adapter of any other class is left untouched.
     */
    private fun setRecyclerViewAdapter(periodItems: List<PeriodItem>) {
        val adapter = binding.recyclerView.adapter

        if (adapter == null) {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)

                // The click callback records the tapped item and searches with its year and
                // ordinal. The search type follows rankingPeriodType, so a week item always
                // searches WEEKLY and a month item MONTHLY.
                this.adapter = RankingPeriodRecyclerViewAdapter(
                    rankingPeriodType,
                    viewModel,
                    periodItems
                ) { selectedItem ->
                    when (rankingPeriodType) {
                        RankingPeriodType.WEEK -> {
                            viewModel.selectWeek(week = selectedItem)

                            viewModel.searchRanking(
                                selectType = SelectRankingType.WEEKLY,
                                selectYear = selectedItem.year,
                                selectOrdinal = selectedItem.ordinal
                            )
                        }

                        RankingPeriodType.MONTH -> {
                            viewModel.selectMonth(month = selectedItem)

                            viewModel.searchRanking(
                                selectType = SelectRankingType.MONTHLY,
                                selectYear = selectedItem.year,
                                selectOrdinal = selectedItem.ordinal
                            )
                        }
                    }

                    // Closes after every selection, so each opening of the sheet yields at most
                    // one search.
                    dismiss()
                }
            }
        } else {
            if (adapter is RankingPeriodRecyclerViewAdapter) {
                adapter.periodItems = periodItems

                // The new list may differ in size and content from the old one, so the whole list
                // is redrawn rather than single rows.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
