/*
 * Callback that NUIPollingHandler calls with each fetch Result, including its exceed-retry
 * failure.
 */
package com.callalin.platform.ui.store.billing.delivery

import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampResponseBase

fun interface NUIPollingReceiver<T: NXPStampResponseBase> {
    fun onReceiveEvent(result: Result<NXPStampResponseBase>)
}
