/*
 * Hosts the type-4 community home screen. It binds to its own inflated children and sets up a
 * vertical list whose adapter reads from one NUICommunityHomeType4ViewModel. Incoming data and
 * callbacks are forwarded into that model, and setters given null keep the model's earlier value.
 * setCommunityInfo supplies home data, while setSubBoardThreads loads one sub board's threads and
 * hides the progress indicator.
 */
package com.callalin.platform.ui.community

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.platform.ui.community.interfaces.NUICommunityContentView
import com.callalin.platform.ui.community.interfaces.NUICommunityHomeViewBase
import com.callalin.platform.ui.community.interfaces.NUICommunityLinkHandler
import com.callalin.platform.ui.community.models.NUICommunityBanner
import com.callalin.platform.ui.community.models.NUICommunityInfo
import com.callalin.platform.ui.community.models.NUICommunityThread
import com.callalin.platform.ui.community.models.NUICommunityThreadsInfo
import com.callalin.platform.ui.databinding.NuiCommunityHomeType4ViewLightBinding

class NUICommunityHomeType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NUICommunityHomeViewBase(
    context,
    attrs,
    defStyleAttr
), NUICommunityContentView {

    /**
     * Created lazily from this view itself, so the child views must already be inflated under it
     * before first access.
     */
    private val binding by lazy {
        NuiCommunityHomeType4ViewLightBinding.bind(this@NUICommunityHomeType4View)
    }

    private val viewModel = NUICommunityHomeType4ViewModel()

    override fun initView() {
        binding.homeRecyclerView.apply {
            // The list's own size is declared independent of how many rows the adapter reports.
            setHasFixedSize(true)
            adapter = NUICommunityHomeType4Adapter(viewModel)
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun setBannerListener(listener: ((NUICommunityBanner) -> Unit)?) {
        listener?.let { viewModel.onBannerClickListener = it }
    }

    override fun setCommunityInfo(communityInfo: NUICommunityInfo?) {
        // Nothing is stored when the info or its communityHome is null, so the model's lateinit
        // communityHome stays unset until a non-null one arrives.
        communityInfo?.communityHome?.let { viewModel.setListWithCommunityHome(it) }
    }

    fun setLinkHandler(handler: NUICommunityLinkHandler?) {
        handler?.let { viewModel.linkHandler = it }
    }

    fun setProgress(visibility: Int) {
        binding.progress.visibility = visibility
    }

    override fun setScreenOrientation(orientation: Int) {
        // Orientation drives the model's main banner count and sub banner span count.
        viewModel.orientation.set(orientation)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSubBoardThreads(subBoardId: Int, threadsResponse: NUICommunityThreadsInfo) {
        viewModel.subBoardTitle = threadsResponse.boardTitle
        viewModel.subBoardId.set(subBoardId)

        viewModel.subBoardThreads.apply {
            // Clearing before adding replaces the previous board's threads instead of appending to
            // them.
            clear()
            addAll(threadsResponse.threads)
        }

        setProgress(GONE)
    }

    override fun setThreadListener(listener: ((NUICommunityThread) -> Unit)?) {
        listener?.let { viewModel.onThreadClickListener = it }
    }
}
