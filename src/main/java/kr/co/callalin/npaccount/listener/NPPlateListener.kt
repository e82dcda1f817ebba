/*
 * Single-method callback that takes the general NXToyResult, so the base plate can pass a close,
 * an error or a recipe result.
 */
package kr.co.callalin.npaccount.listener

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Callback that receives what happened on the base plate: a dismiss, an error or a clicked recipe.
 */
public fun interface NPPlateListener {
    public fun onResult(result: NXToyResult)
}
