/*
 * Holds the product count returned for a cart, defaulting to 0.
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.response

data class NXPGetCartProductCountResponse(
    val count: Int = 0
): NXPIncartResponseBase()
