/*
 * Holds product ids under the JSON key pids; empty when the key is absent.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

data class NXPStampMarketProductsResponse(
    var pids: List<String> = emptyList()
) : NXPStampResponseBase()
