/*
 * Wraps a single Result URL, delivered through NUIWebListener.onResult.
 */
package com.callalin.platform.ui.web

class NUIWebResponse (
    val result : Result
){
    data class Result(
        var url: String = ""
    )
}
