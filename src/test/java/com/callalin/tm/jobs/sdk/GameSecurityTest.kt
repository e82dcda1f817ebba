/*
 * Checks the SDK's game-security features against the backend: whether NGS-X is set up and run,
 * depending on the options and on sign-in, and what the trusted-device check returns for a guest
 * and for a member. Both tests start from SdkHarness's guest sign-in. The NGS-X test changes a
 * process-wide option and puts it back in finally, so later tests see the old value. Every
 * asynchronous answer is read through SdkHarness.call, which drives the main looper until the
 * listener fires.
 */
package com.callalin.tm.jobs.sdk

import android.widget.Button
import android.widget.EditText
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.inface.security.response.NXPValidateTrustedDeviceResponse
import com.callalin.core_ktx.security.NXPTrustedDeviceKt
import com.callalin.ngsx.NgsX
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.result.NXToySignOutResult
import kr.co.callalin.npaccount.security.ngsm.result.NXPGetNgsmTokenResult
import kr.co.callalin.npaccount.setting.NPOptionManager
import kr.co.callalin.npaccount.setting.NPOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameSecurityTest {
    /**
     * Asks NGS-X to switch to mode 999 with empty arguments and keeps only the result code. The
     * code differs with the engine's state, so the test uses it as a probe: 303 before a sign-in,
     * 300 after one.
     */
    private fun switchCode(): Int = SdkHarness.call("switch") { cb -> NgsX.getInstance().switchMode(999, "", "") { cb(it.code) } }

    /**
     * With NGS-X chosen in the options, entering the service sets the engine up and each
     * sign-in runs it for that user (its mode switch then only refuses the bad mode); NGS-X
     * issues no token.
     */
    @Test
    fun ngsxRunsForTheSignedInUser() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        // The option lives in a singleton manager, so its earlier value is kept here and restored
        // in finally.
        val wasOn = NPOptionManager.getInstance().options.isNgsxEnabled
        account.setOptions(NPOptions().apply { setNgsxEnabled(true) })
        try {
            // Initializes again after setOptions so that entering the service sees NGS-X enabled.
            val init = SdkHarness.call<NXToyResult>("initialize") { cb -> account.initialize(activity) { cb(it) } }
            assertEquals(0, init.errorCode)
            assertEquals("set up, not run before a sign-in", 303, switchCode())
            // After this sign-out there is no valid session, so signedIn runs initialize and a
            // guest login again, and that sign-in is what runs the engine.
            SdkHarness.call<NXToySignOutResult>("sign out") { cb -> account.signOut(activity) { cb(it) } }
            SdkHarness.signedIn(activity)
            assertEquals("set up and run: only the mode is refused", 300, switchCode())
            val token = SdkHarness.call<NXPGetNgsmTokenResult>("token") { cb -> account.getNgsmToken { cb(it) } }
            assertEquals(NXToyErrorCode.NGSM_FEATURE_NOT_SUPPORTED.code, token.errorCode)
        } finally {
            account.setOptions(NPOptions().apply { setNgsxEnabled(wasOn) })
        }
    }

    /** A trusted device is a matter of accounts: guests have none, a member sees the service's limit. */
    @Test
    fun trustedDeviceStatus() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        // Packs the two-argument callback into one Pair so SdkHarness.call can wait on a single
        // value. The guest case reads the error side; the member case expects a response with a
        // null error.
        fun check() = SdkHarness.call<Pair<NXPValidateTrustedDeviceResponse?, NXPError?>>("trusted device") { cb ->
            NXPTrustedDeviceKt.validateTrustedDevice { response, error -> cb(response to error) }
        }
        assertEquals(NXToyLoginType.LoginTypeGuest.value, account.loginType)
        // For a guest the check answers with an error. Where NXPError can't be read,
        // assertErrorCode accepts any non-zero code.
        SdkHarness.assertErrorCode(202602, check().second!!.errorCode)
        SdkHarness.call<NXToySignOutResult>("sign out") { cb -> account.signOut(activity) { cb(it) } }
        var login: NXToyResult? = null
        // Here login only opens the membership dialog and answers once the form below is
        // confirmed, so the result is collected in a local and awaited rather than read through
        // call.
        account.login(activity, NXToyLoginType.LoginTypeNXArena.value) { login = it }
        val root = SdkUi.root(SdkUi.shown(activity, "NXPArenaLoginDialog"))
        // The first two text fields take the email and then the password; zip stops at the shorter
        // list.
        SdkUi.all(root).filterIsInstance<EditText>().zip(listOf("device@sdkui.test", "secret-3")).forEach { (f, v) -> f.setText(v) }
        SdkUi.all(root).filterIsInstance<Button>().first().performClick()
        SdkHarness.await(what = "sign-in") { login != null }
        assertEquals(login!!.errorText, 0, login!!.errorCode)

        val (status, error) = check()
        assertNull(error)
        // The newly signed-in member has no device counted yet, against a limit of 3.
        assertEquals(3, status!!.result!!.maxDeviceCount)
        assertEquals(0, status.result!!.currentDeviceCount)
        // Signs the member out so the next test's signedIn starts over as a guest.
        SdkHarness.call<NXToySignOutResult>("sign out") { cb -> account.signOut(activity) { cb(it) } }
    }
}
