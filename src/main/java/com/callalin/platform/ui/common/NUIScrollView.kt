package com.callalin.platform.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scroll view of the platform's alert dialogs, holding their message text.
 */
class NUIScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
