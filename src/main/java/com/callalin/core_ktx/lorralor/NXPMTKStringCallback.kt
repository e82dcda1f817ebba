/*
 * Declares a one-method callback that receives a single nullable String result.
 */
package com.callalin.core_ktx.lorralor

interface NXPMTKStringCallback {
    fun op(result: String?)
}
