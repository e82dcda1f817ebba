/*
 * Checks the account service's terms and the user's agreement. Terms are listed, one is agreed to,
 * and the agreement is read back through the game-token query. It also covers the newer core_ktx
 * requests for the open-API policy and the batch notice, ending with the batch-notice dialog shown
 * on screen. The `legacy` adapter turns the SDK's old listener interface into the callback that
 * `SdkHarness.call` expects.
 */
package com.callalin.tm.jobs.sdk

import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.operate.batchnotice.NXPBatchNotice
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.operate.response.NXPExistBatchNoticeResponse
import com.callalin.platform.ui.auth.terms.NXPTermsManager
import com.callalin.platform.ui.board.NUIOperate
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import kr.co.callalin.npaccount.auth.result.NXPTermsListByGameTokenResult
import kr.co.callalin.npaccount.auth.result.NXToyTermsListResult
import kr.co.callalin.npaccount.policy.NPNexonOpenApiPolicy
import kr.co.callalin.npaccount.policy.result.NPNexonOpenApiPolicyResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsAndPolicyServerTest {
    /** The service's terms and the user's answers (account service). */
    @Test
    fun termsAndAnswers() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        val terms = NXPTermsManager.getInstance()
        // The result type is only known after the call, so it is cast to the terms-list result. A
        // different type fails here with a ClassCastException.
        val list = SdkHarness.call<NXToyResult>("terms") { cb -> terms.getTermsList(legacy(cb)) } as NXToyTermsListResult
        assertEquals(3, list.result.terms.size)
        val marketing = list.result.terms.first { it.termID == 3 }
        // Term 3 starts out not agreed (0), so the value read back later proves the agreement
        // changed it.
        assertEquals(0, marketing.isAgree)
        // Only term 3 is sent, with `isAgree = 1`.
        val agreed = SdkHarness.call<NXToyResult>("agree") { cb ->
            terms.agreeTermsWithoutUpdateToyToken(listOf(NXToyTerm(termID = 3, isAgree = 1)), legacy(cb))
        }
        assertEquals(0, agreed.errorCode)
        val credential = NXToySessionManager.getInstance().authRequestCredential
        // A separate query, keyed by the session's credential, reads the stored agreements back
        // from the server.
        val byToken = SdkHarness.call<NXToyResult>("terms by token") { cb -> terms.getTermsListByGameToken(credential, legacy(cb)) }
            as NXPTermsListByGameTokenResult
        assertEquals(1, byToken.result.termsAgree.first { it.termID == 3 }.isAgree)
    }

    /** The open-API policy and the batch-notice check (newer Bolt requests of core_ktx). */
    @Test
    fun openApiPolicyAndBatchNotice() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        // The newer Bolt answers are read into NXPError subclasses (see SdkHarness.errorsReadable).
        org.junit.Assume.assumeTrue("needs --add-opens java.base/java.lang=ALL-UNNAMED", SdkHarness.errorsReadable)
        // The server reads the COMMON key from the same setting as the SDK (default: the SDK's
        // unset value), so it checks the token inside npparams.
        val keySet = System.getProperty("tm.crypto.common") != null
        if (!keySet) System.setProperty("tm.crypto.common", "YOUR_COMMON_AES_KEY_HEX")
        try {
            policyAndNotice(activity)
        } finally {
            if (!keySet) System.clearProperty("tm.crypto.common")
        }
    }

    /**
     * Policy first, then notice. The session is checked between them, so the policy calls must not
     * drop it.
     */
    private fun policyAndNotice(activity: android.app.Activity) {
        val policy = NPNexonOpenApiPolicy()
        // a new user: the policy applies and is not agreed yet, so setting it from the policy UI enables it
        val set = SdkHarness.call<NXToyResult>("set policy") { cb -> policy.setPolicy(activity, true) { cb(it) } }
        // `errorText` is the assertion message, so a failure shows the server's reason.
        assertEquals(set.errorText, 0, set.errorCode)
        val got = SdkHarness.call<NPNexonOpenApiPolicyResult>("get policy") { cb -> policy.getPolicy(activity, object : kr.co.callalin.npaccount.listener.NPGetNexonOpenApiPolicyListener { override fun onResult(result: NPNexonOpenApiPolicyResult) = cb(result) }) }
        assertEquals(got.errorText, 0, got.errorCode)
        assertTrue(got.result!!.enable)
        assertNotNull(NXToySessionManager.getInstance().validSession)

        // The callback gets either the response or the `NXPError`, so the result is typed `Any`.
        // The cast below fails if an error arrived.
        val notice = SdkHarness.call<Any>("batch notice") { cb ->
            NXPBatchNotice.fetchBatchNotice(0, object : NXPNetworkCallback<NXPExistBatchNoticeResponse> {
                override fun onSuccess(response: NXPExistBatchNoticeResponse) = cb(response)
                override fun onFailure(nxpError: NXPError) = cb(nxpError)
            })
        }
        assertTrue((notice as NXPExistBatchNoticeResponse).result.isExist)
        NUIOperate.showBatchNotice(activity) { _, _ -> }
        // Waits until the notice dialog is actually showing under its tag.
        SdkUi.shown(activity, NUIOperate.BATCH_NOTICE_TAG)
    }
}

/**
 * Passes every `NXToyResult` straight to the test's callback.
 */
private fun legacy(cb: (NXToyResult) -> Unit) = object : NUILegacyListener {
    override fun onResult(result: NXToyResult) = cb(result)
}
