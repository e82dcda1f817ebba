/*
 * Holds an item id and its color string; neither value may be null.
 */
package com.callalin.tm.data.model

data class TmItemColorRow(
    val id: String,
    val color: String
)
