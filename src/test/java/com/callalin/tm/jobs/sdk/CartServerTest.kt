/*
 * Runs NPCart against the test server. initCart gives a cart id. addCartItem adds one product
 * twice and another once, and getCartProductCount counts distinct products while the server sums
 * quantities. showCart fails until NXPGames receives the game identifiers, then loads a sign-on
 * URL whose redirect leads to the cart page. SdkHarness.call turns each callback API into a
 * blocking call, and the trailing null in the lambdas is only their return value.
 */
package com.callalin.tm.jobs.sdk

import android.net.Uri
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.service.games.NXPGames
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.cart.NPCart
import kr.co.callalin.npaccount.cart.NPCartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CartServerTest {
    /** NPCart opens the user's cart (with the SDK API's cart key), adds items and counts them; once the game hands in its identifiers, its page lists them. */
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
        // count is the number of distinct products, 2, while the server holds tm.gem.100 at 2 + 1
        // = 3.
        assertEquals(2, count.result.count)
        assertEquals(3, SdkHarness.server.sdk().cart.quantity(cartId, "tm.gem.100"))
        // the cart page needs the game's identifiers: before the game hands them in it fails, after it opens
        val failed = SdkHarness.call<NXToyCloseResult>("show cart") { cb -> cart.showCart(activity, cartId) { cb(it) } }
        assertEquals(37000, failed.errorCode)
        assertEquals("invalid gsid.", failed.errorDetail)
        NXPGames.setGameIdentifiers(nXCMDServerID = "gs-3", characterID = "char-9", channelID = "ch-1", worldID = "world-2")
        // Waits until the identifiers appear in a TOY_NXCommandInfo log before showCart is tried
        // again.
        SdkHarness.await(what = "NX command info") { SdkHarness.server.nxLogs().any { it.contains("TOY_NXCommandInfo") && it.contains("gs-3") && it.contains("char-9") && it.contains("world-2") } }
        var closed: NXToyCloseResult? = null
        cart.showCart(activity, cartId) { closed = it }
        val dialog = SdkUi.shown(activity, "ShowCart")
        val url = shadowOf(SdkUi.webView(SdkUi.root(dialog))).lastLoadedUrl
        // The web view loads a sign-on URL. The cart page is its redirect_uri, which carries the
        // cart id and the game identifiers as gsid, gcid and worldId.
        val cartPage = Uri.parse(url).getQueryParameter("redirect_uri")!!
        assertTrue(cartPage, cartPage.contains("/cart?cartId=$cartId&") && cartPage.contains("&gsid=gs-3&gcid=char-9&worldId=world-2&"))
        val page = URL(url).readText()    // the sign-on goes on to the cart page
        assertTrue(page, page.contains("tm.gem.100 &times; 3") && page.contains("tm.gem.500 &times; 1"))
        dialog.dismiss()
        SdkHarness.await(what = "cart closed") { closed != null }
        assertEquals(0, closed!!.errorCode)
        // Initializing again for the same user and argument must return the same cart id, so the
        // cart and its items persist on the server.
        val reopened = SdkHarness.call<kr.co.callalin.npaccount.auth.result.NPInitCartResult>("init again") { cb -> cart.initCart(activity, "1") { cb(it); null } }
        assertEquals(cartId, reopened.result.cartId)
    }
}
