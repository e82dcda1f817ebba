/*
 * Callback that receives a web response, which may be null.
 */
package com.callalin.platform.ui.web

interface NUIWebListener {
    fun onResult(result: NUIWebResponse?)
}
