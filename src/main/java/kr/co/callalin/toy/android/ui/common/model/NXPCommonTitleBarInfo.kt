/*
 * Mutable title-bar settings whose button visibilities take View constants and default to VISIBLE.
 */
package kr.co.callalin.toy.android.ui.common.model

import android.view.View
import com.callalin.platform.ui.base.NUIClickListener

data class NXPCommonTitleBarInfo(
    var title: String = "",
    var backButtonVisibility: Int = View.VISIBLE,
    var closeButtonVisibility: Int = View.VISIBLE,
    var clickListener: NUIClickListener? = null
)
