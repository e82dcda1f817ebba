/*
 * Constructor accepts a context and file name; neither is kept as a property.
 */
package com.callalin.core_ktx.core.utils.preference

import android.content.Context

class SecureSharedPreference(context: Context, fileName: String) {
}
