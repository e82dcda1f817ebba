/*
 * Declares only a read-only name property for implementing types.
 */
package com.callalin.platform.ui.web.jsinterface

interface NUIWebJavascriptInterface {
    val name: String
}
