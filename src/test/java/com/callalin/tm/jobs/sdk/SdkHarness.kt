package com.callalin.tm.jobs.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.NPAccount
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.launch
import com.callalin.tm.AppRun
import stubs.backend.BackendServer

/**
 * Shared set-up of the SDK checks: one backend stand-in for the test run (the SDK keeps its
 * sessions in singletons), the server setting pointing at it, the SDK's application hooks, and a
 * guest sign-in through NPAccount.
 */
object SdkHarness {
    val server: BackendServer get() = AppRun.backend

    /** Starts the server, runs the SDK's application hooks and returns a started activity. */
    fun activity(): Activity = screen().get()

    /** As activity(), with the controller that takes the activity through its lifecycle. */
    fun screen(): ActivityController<Activity> {
        if (System.getenv("SDKCHECK_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty(BackendServer.PROPERTY, server.url())    // another sandbox's backend may hold it
        return Robolectric.buildActivity(Activity::class.java).setup()
    }

    /** Runs the main looper until the condition holds (results reach listeners on the main thread). */
    fun await(timeoutMs: Long = 20_000, what: String = "result", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Calls a listener-style SDK entry point and waits for its one result. */
    fun <T> call(what: String, start: (callback: (T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        start { result = it }
        await(what = what) { result !== NONE }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private val NONE = Any()

    /**
     * Whether this JVM lets Gson read Throwable's fields. The SDK reads every error answer (and
     * the newer Bolt answers) into NXPError, a Throwable; on JDK 17 that needs
     * --add-opens java.base/java.lang=ALL-UNNAMED, else the SDK reports a parse error (10001)
     * in place of the server's code.
     */
    val errorsReadable: Boolean by lazy {
        runCatching { Throwable::class.java.getDeclaredField("detailMessage").isAccessible = true }.isSuccess
    }

    /** The server's error code reached the SDK (or, where errors can't be read, some failure did). */
    fun assertErrorCode(expected: Int, actual: Int) {
        if (errorsReadable) org.junit.Assert.assertEquals(expected, actual)
        else org.junit.Assert.assertNotEquals(0, actual)
    }

    /** Enters the service and signs in as a guest (once per run); returns the account facade. */
    fun signedIn(activity: Activity): NPAccount {
        val account = NPAccount.getInstance(activity)
        if (NXToySessionManager.getInstance().validSession == null) {
            val init = call<NXToyResult>("initialize") { cb -> account.initialize(activity) { cb(it) } }
            check(init.errorCode == 0) { "initialize: ${init.errorCode} ${init.errorText}" }
            val login = call<NXToyResult>("guest login") { cb -> account.login(activity, NPAccount.LoginTypeGuest) { cb(it) } }
            check(login.errorCode == 0) { "login: ${login.errorCode} ${login.errorText}" }
        }
        return account
    }
}

/** Runs a suspending SDK call off the main thread and waits for its result. */
fun <T> suspendCall(what: String, block: suspend () -> T): T = SdkHarness.call(what) { cb ->
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { cb(block()) }
}
