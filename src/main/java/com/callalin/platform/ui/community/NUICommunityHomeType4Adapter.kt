/*
 * Lays out the type-4 community home as exactly four rows: main banner, sub banner, thread title
 * and thread list, each with its own holder and binding. The row position decides the view type,
 * and that type code picks the holder that onCreateViewHolder builds. Every holder gets the shared
 * view model and the context when it is created.
 */
package com.callalin.platform.ui.community

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.platform.ui.databinding.NuiCommunityMainBannerViewLightBinding
import com.callalin.platform.ui.databinding.NuiCommunitySubBannerViewLightBinding
import com.callalin.platform.ui.databinding.NuiCommunityThreadListViewType4LightBinding
import com.callalin.platform.ui.databinding.NuiCommunityThreadTitleViewLightBinding

internal class NUICommunityHomeType4Adapter(
    private val viewModel: NUICommunityHomeType4ViewModel
) : RecyclerView.Adapter<NUIHomeType4ViewHolder>() {

    /**
     * The code values double as RecyclerView view types, so they must stay distinct.
     */
    private enum class NUIType(val code: Int) {
        MAIN_BANNER(0),
        SUB_BANNER(1),
        THREAD_TITLE(2),
        THREAD_LIST(3);

        companion object {
            /**
             * Returns null for an unknown code; onCreateViewHolder then falls back to THREAD_LIST.
             */
            fun valueOrNullOf(code: Int): NUIType? {
                return values().firstOrNull { it.code == code }
            }
        }
    }

    /**
     * Any position from 3 on maps to THREAD_LIST, though getItemCount limits positions to 0
     * through 3.
     */
    override fun getItemViewType(position: Int): Int {
        val type = when (position) {
            0    -> NUIType.MAIN_BANNER
            1    -> NUIType.SUB_BANNER
            2    -> NUIType.THREAD_TITLE
            else -> NUIType.THREAD_LIST
        }
        return type.code
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NUIHomeType4ViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val type = NUIType.valueOrNullOf(viewType) ?: NUIType.THREAD_LIST

        return when (type) {
            NUIType.MAIN_BANNER  -> NUIMainBannerViewHolder(
                context,
                viewModel,
                NuiCommunityMainBannerViewLightBinding.inflate(inflater, parent, false)
            )
            NUIType.SUB_BANNER   -> NUISubBannerViewHolder(context,
                viewModel,NuiCommunitySubBannerViewLightBinding.inflate(inflater, parent, false))
            NUIType.THREAD_TITLE -> NUIThreadTitleViewHolder(context, viewModel
                ,NuiCommunityThreadTitleViewLightBinding.inflate(inflater, parent, false))
            NUIType.THREAD_LIST  -> NUIThreadListViewHolder(
                context, viewModel, NuiCommunityThreadListViewType4LightBinding.inflate(
                    inflater, parent, false
                )
            )
        }
    }

    /**
     * Nothing is bound per position here; holders receive only context, view model and binding
     * when they are created.
     */
    override fun onBindViewHolder(holder: NUIHomeType4ViewHolder, position: Int) {

    }
}
