/*
 * Pairs a scheme with the listener for it. The scheme is fixed at construction, but the listener
 * can be replaced later.
 */
package com.callalin.platform.ui.web

import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener

class NUISchemeAction(scheme: String, schemeActionListener: NUIWebSchemeActionListener) {
    val scheme: String
    var schemeActionListener: NUIWebSchemeActionListener

    init {
        this.scheme = scheme
        this.schemeActionListener = schemeActionListener
    }
}
