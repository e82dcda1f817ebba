/*
 * Pairs a display name with the fragment shown for it.
 */
package com.callalin.tm.ui.model

import androidx.fragment.app.Fragment

data class PagerItem(val name:String, val fragment: Fragment)
