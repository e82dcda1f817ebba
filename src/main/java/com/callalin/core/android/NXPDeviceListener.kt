/*
 * Receives the outcome of an app set ID lookup, success or failure.
 */
package com.callalin.core.android

interface NXPDeviceListener {
    fun onSuccessGetAppSetId(scope: Int, idValue: String)
    fun onFailureGetAppSetId(errorCode: Int, errorMessage: String)
}
