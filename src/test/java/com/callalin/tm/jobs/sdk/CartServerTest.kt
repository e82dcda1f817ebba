package com.callalin.tm.jobs.sdk

import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.cart.NPCart
import kr.co.callalin.npaccount.cart.NPCartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartServerTest {
    /** J69: NPCart opens the user's cart (with the SDK API's cart key), adds items and counts them. */
    @Test
    fun cartKeepsItems() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        val cart = NPCart()
        val init = SdkHarness.call<kr.co.callalin.npaccount.auth.result.NPInitCartResult>("init cart") { cb -> cart.initCart(activity, "1") { cb(it); null } }
        assertEquals(0, init.errorCode)
        val cartId = init.result.cartId
        assertTrue(cartId.isNotEmpty())
        val added = SdkHarness.call<NXToyResult>("add") { cb ->
            cart.addCartItem(activity, cartId, listOf(NPCartItem("tm.gem.100", 2), NPCartItem("tm.gem.500", 1))) { cb(it); null }
        }
        assertEquals(0, added.errorCode)
        SdkHarness.call<NXToyResult>("add again") { cb -> cart.addCartItem(activity, cartId, listOf(NPCartItem("tm.gem.100", 1))) { cb(it); null } }
        val count = SdkHarness.call<kr.co.callalin.npaccount.auth.result.NPGetCartProductCountResult>("count") { cb -> cart.getCartProductCount(activity, cartId) { cb(it); null } }
        assertEquals(0, count.errorCode)
        assertEquals(2, count.result.count)
        assertEquals(3, SdkHarness.server.sdk().cart.quantity(cartId, "tm.gem.100"))
        val reopened = SdkHarness.call<kr.co.callalin.npaccount.auth.result.NPInitCartResult>("init again") { cb -> cart.initCart(activity, "1") { cb(it); null } }
        assertEquals(cartId, reopened.result.cartId)
    }
}
