/*
 * RankingViewModel publishes a ranking bundle. The first emission builds
 * RankingBundleRecyclerViewAdapter with the view model and two click handlers. Later emissions
 * swap the bundle into that same adapter and redraw every row. A filter tap opens a period bottom
 * sheet for the week or month row. A ranked entry opens that user's room by public id. The
 * progress flag toggles the overlay and the status bar color.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.ui.adapter.RankingBundleRecyclerViewAdapter
import com.callalin.tm.ui.dialog.RankingPeriodBottomSheet
import com.callalin.tm.ui.viewmodel.RankingViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * My-room rankings: this week, a chosen past week and a chosen month. The filter of a row opens
 * the period sheet; a ranked user opens that user's room.
 */
@AndroidEntryPoint
class RankingActivity : Hilt_RankingActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RankingActivity::class.java))
        }
    }

    private val viewModel: RankingViewModel by viewModels()

    /**
     * Null until the first bundle arrives. It is kept so that later bundles reuse this adapter
     * instead of attaching a new one each time.
     */
    private var adapter: RankingBundleRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking)
        applyEdgeToEdgeInsets(findViewById<View>(android.R.id.content)!!)

        findViewById<TextView>(R.id.titleTv)!!.text = getString(R.string.view_title_list_ranking)
        findViewById<View>(R.id.backBtn)!!.setOnClickListener { finish() }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel.rankingBundle.observe(this) { rankingBundle ->
            val currentAdapter = adapter
            if (currentAdapter == null) {
                adapter = RankingBundleRecyclerViewAdapter(
                    this,
                    viewModel,
                    rankingBundle,
                    onFilterClick = { position ->
                        // Row 1 is the week ranking and row 2 the month ranking.
                        when (position) {
                            // Both sheets use the same tag. Any position other than 1 or 2 falls
                            // through the when and does nothing.
                            1 -> RankingPeriodBottomSheet.getFragment(RankingPeriodBottomSheet.Companion.RankingPeriodType.WEEK)
                                .show(supportFragmentManager, "RankingPeriodBottomSheet")

                            2 -> RankingPeriodBottomSheet.getFragment(RankingPeriodBottomSheet.Companion.RankingPeriodType.MONTH)
                                .show(supportFragmentManager, "RankingPeriodBottomSheet")
                        }
                    },
                    onItemClick = { ranking, _, _ ->
                        UserRoomActivity.startActivityFromRanking(this, ranking.user.publicId)
                    }
                )
                recyclerView.adapter = adapter
            } else {
                currentAdapter.rankingBundle = rankingBundle
                // The whole list is redrawn, because the bundle is replaced as a whole and no
                // per-row difference is computed.
                currentAdapter.notifyDataSetChanged()
            }
        }

        viewModel.progressing.observe(this) { isProgressing ->
            findViewById<View>(R.id.progressView)!!.visibility = if (isProgressing) View.VISIBLE else View.GONE
            setStatusBarColor(isProgressing)
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
