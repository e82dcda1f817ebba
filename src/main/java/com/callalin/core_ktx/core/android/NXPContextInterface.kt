/*
 * Gives SDK code an application and a base context, either possibly null.
 */
package com.callalin.core_ktx.core.android

import android.content.Context

interface NXPContextInterface {
    val applicationContext: Context?
    val baseContext: Context?
}
