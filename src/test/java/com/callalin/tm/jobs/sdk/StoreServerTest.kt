/*
 * Drives the SDK's store flow against the test server. Item checks go through `NPStore`. Payments
 * go straight through the SDK's stamp client, by issuing a stamp and then presenting a receipt.
 * The server's paid-stamp count shows which receipts it accepted. A second test checks that
 * `NXPSerialJobManager` keeps a second job waiting while a cancelled caller's job is still
 * running.
 */
package com.callalin.tm.jobs.sdk

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.callalin.core_ktx.core.utils.concurrent.NXPSerialJobManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kr.co.callalin.npaccount.auth.result.NXToyBillingCheckPurchasableItemResult
import kr.co.callalin.npaccount.auth.result.NXToyBillingResult
import kr.co.callalin.npaccount.store.NPStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreServerTest {
    /**
     * NPStore against the store (Stamp) stand-in. Items are checked against its catalog; the
     * server refuses a receipt no store confirmed. Only a payment the test records itself is
     * verified, then finished through NPStore.finish.
     */
    @Test
    fun storeAgreesNothingIsPaid() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        val store = NPStore()
        store.initializeIAP(activity.applicationContext)
        // Server-side record of stamps, used below to count the ones it accepted as paid.
        val stamps = SdkHarness.server.sdk().store

        // `SdkHarness.call` turns the SDK's callback into a blocking return value. An `errorCode`
        // of 0 means the check itself succeeded.
        val onSale = SdkHarness.call<NXToyBillingCheckPurchasableItemResult>("check item") { cb -> store.checkPurchasableItem("tm.gem.100") { cb(it) } }
        assertEquals(0, onSale.errorCode)
        assertTrue(onSale.result.item!!.isPurchasable)
        // The item is still known to the catalog, so it gets a result with an item, but that item
        // is marked not purchasable.
        val retired = SdkHarness.call<NXToyBillingCheckPurchasableItemResult>("check item") { cb -> store.checkPurchasableItem("tm.retired.pack") { cb(it) } }
        assertFalse(retired.result.item!!.isPurchasable)

        // A payment through NPStore.requestPayment waits for Google Play Billing, which has no
        // store under Robolectric (its connection never answers), so the server is asked directly
        // through the SDK's stamp client: it refuses a receipt no store confirmed.
        val user = NXToySessionManager.getInstance().session.userId
        val service = NXPStampApiService()
        // Each call issues a fresh stamp for the same product and user on an IO coroutine.
        // `getOrThrow` fails the test at once if issuing is refused.
        fun issue() = SdkHarness.call<String>("issue") { cb ->
            CoroutineScope(Dispatchers.IO).launch {
                cb(service.issue(NXPStampApi.Sdk(NXPStampApi.SdkApi.Issue("t", "", "app", user, "toy", "gps", "tm.gem.100", "NORMAL",
                    null, null, null, "", "", "", null, null, null, 1, null))).getOrThrow().stampId)
            }
        }
        val stampId = issue()
        // The receipt's purchase token was never recorded, so the server has no store confirmation
        // to match it against.
        val forged = SdkHarness.call<Result<*>>("purchase") { cb ->
            CoroutineScope(Dispatchers.IO).launch {
                cb(service.purchase(NXPStampApi.Sdk(NXPStampApi.SdkApi.Purchase("t", stampId, """{"purchaseToken":"made-up","productId":"tm.gem.100"}""", "NORMAL"))))
            }
        }
        // The failure arrives as the `Result`'s exception, cast to `NXPError` to read its code.
        SdkHarness.assertErrorCode(24100, (forged.exceptionOrNull() as NXPError).errorCode)
        assertEquals(0, stamps.paidStampCount())

        // A payment the test records is verified once, then finished through NPStore.finish.
        stamps.recordPayment("paid-by-test", "tm.gem.100", "ORDER-1")
        val paidStampId = issue()
        val paid = SdkHarness.call<Result<*>>("purchase") { cb ->
            CoroutineScope(Dispatchers.IO).launch {
                cb(service.purchase(NXPStampApi.Sdk(NXPStampApi.SdkApi.Purchase("t", paidStampId, """{"purchaseToken":"paid-by-test","productId":"tm.gem.100"}""", "NORMAL"))))
            }
        }
        // `finish` needs the stamp token returned by a successful purchase, not the stamp id used
        // to issue it.
        val stampToken = (paid.getOrThrow() as com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampPurchaseResponse).stampToken
        assertEquals(1, stamps.paidStampCount())
        val finished = SdkHarness.call<NXToyBillingResult>("finish") { cb -> store.finish(stampToken) { cb(it) } }
        assertEquals(0, finished.errorCode)
        // A second finish is refused (29049). The SDK logs its error as JSON of an NXPError, a
        // Throwable, which needs java.lang opened on JDK 17 (see SdkHarness.errorsReadable).
        if (SdkHarness.errorsReadable) {
            val again = SdkHarness.call<NXToyBillingResult>("finish again") { cb -> store.finish(stampToken) { cb(it) } }
            assertNotEquals(0, again.errorCode)
        }
    }

    /** Store calls run one at a time, even when a caller stops waiting for its call. */
    @Test
    fun storeCallsRunOneAtATime() = runBlocking {
        val jobs = NXPSerialJobManager()
        val running = AtomicBoolean(false)
        // The first job marks itself running for 300 ms. `Thread.sleep` ignores coroutine
        // cancellation, so the block keeps running after its caller is cancelled.
        val first = launch { jobs.submit { running.set(true); Thread.sleep(300); running.set(false) } }
        // Waits until the job has really started, so the cancel below lands mid-job and not before
        // it begins.
        while (!running.get()) delay(5)
        first.cancel()
        // The second job returns whether the first is still marked running. It sees false only if
        // it waited until the first job's block finished.
        assertFalse("a second call ran beside the first", jobs.submit { running.get() })
    }
}
