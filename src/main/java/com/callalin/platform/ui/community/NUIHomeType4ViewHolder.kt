/*
 * Common base holding the context and the shared home-type-4 view model for the banner view
 * holders.
 */
package com.callalin.platform.ui.community

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class NUIHomeType4ViewHolder(
    protected val context: Context,
    protected val viewModel: NUICommunityHomeType4ViewModel,
    itemView: View
) : RecyclerView.ViewHolder(itemView)
