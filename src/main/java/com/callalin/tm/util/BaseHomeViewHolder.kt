/*
 * Base view holder for home-list rows that bind without an item argument.
 */
package com.callalin.tm.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind()
}
