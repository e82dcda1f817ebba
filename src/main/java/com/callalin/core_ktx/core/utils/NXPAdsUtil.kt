/*
 * Declares an internal singleton object with no members or state.
 */
package com.callalin.core_ktx.core.utils

internal object NXPAdsUtil
