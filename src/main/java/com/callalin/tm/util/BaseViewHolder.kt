/*
 * Generic view holder base whose subclasses bind one item of type T.
 */
package com.callalin.tm.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
