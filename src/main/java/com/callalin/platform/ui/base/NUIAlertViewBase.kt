/*
 * Abstract alert view combining the NUILinearLayout base with NUIAlertViewInterface; JvmOverloads
 * generates the standard view constructors for Java callers and XML inflation.
 */
package com.callalin.platform.ui.base

import android.content.Context
import android.util.AttributeSet
import com.callalin.platform.ui.interfaces.NUIAlertViewInterface

abstract class NUIAlertViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NUILinearLayout(context, attrs, defStyleAttr) , NUIAlertViewInterface
