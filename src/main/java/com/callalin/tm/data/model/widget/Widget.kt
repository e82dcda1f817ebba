/*
 * Plain widget descriptor whose fields both default to -1.
 */
package com.callalin.tm.data.model.widget

data class Widget(
    val id: Long=-1L,
    val widgetPreviewDrawableId: Int=-1
)
