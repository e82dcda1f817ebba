/*
 * Test helpers that drive the app end to end. backend starts one local server and points the app's
 * setting at it, and fresh clears state carried over between tests. launch and follow start
 * activities the way the system would, and idle advances the main looper while giving background
 * threads real time. toMain, signInAsGuest and tutorialAfter chain these into the sign-in paths
 * that tests start from, and api lets a test act as another client of the same server.
 */
package com.callalin.tm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaSession
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kr.co.callalin.npaccount.auth.NXToyAuthManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Runs the app as Android would under Robolectric: the backend stand-in, then activities as they start each other. */
object AppRun {
    /** The backend stand-in for this test JVM, on a free port; the app reaches it through the setting. */
    val backend: BackendServer by lazy {
        // The property is written as soon as the server starts, so any reference to backend before
        // the app's first request routes that request here.
        BackendServer.start(0).also { System.setProperty(BackendServer.PROPERTY, it.url()) }
    }

    /**
     * What a new process would start from: the test JVM keeps the SDK's signed-in session (a
     * process-wide singleton), DefaultDialog's one-at-a-time flag and media sessions (BGMService's
     * is never released) from the previous test; all are dropped, the session by the SDK's own
     * local sign-out, which keeps the session listeners the app registered at its start. A test
     * class in another Robolectric sandbox (other shadows, native graphics) has its own backend
     * and moved the setting to it: the setting points at this sandbox's backend again.
     */
    fun fresh() {
        System.setProperty(BackendServer.PROPERTY, backend.url())
        // isShow is a static field, hence the null receiver; if it stayed true, the next test's
        // dialogs would not show.
        DefaultDialog::class.java.getDeclaredField("isShow").apply { isAccessible = true }.setBoolean(null, false)
        NXToyAuthManager.getInstance().deleteLocalCredential(RuntimeEnvironment.getApplication())
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Lets the main looper and the app's background work run for about [millis] of clock time. */
    fun idle(millis: Long = 2000) {
        // Looper time advances in 50 ms steps, with a 10 ms real sleep after each. The default
        // 2000 gives 40 steps: 2 s of looper time but about 0.4 s of wall time. A remainder under
        // 50 ms is dropped, so 120 runs only 2 steps.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    /** The activity that [from] started last, launched from its intent; null if none was started. */
    fun follow(from: Activity): Activity? {
        val next = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return launch(type, next)
    }

    fun click(activity: Activity, id: Int) {
        // The view must exist in the current layout. After the click the looper runs for 500 ms so
        // the click's handlers complete.
        activity.findViewById<View>(id)!!.performClick()
        idle(500)
    }

    /**
     * A new guest at MainActivity: signs in through the tutorial, then marks the tutorial END
     * through the app's TutorialViewModel and starts MainActivity, as the tutorial's complete step
     * does (the onboarding tests go through the steps between).
     */
    fun toMain(): MainActivity {
        val tutorial = signInAsGuest()
        // ViewModelProvider on the tutorial activity returns the same TutorialViewModel instance
        // its screens use, so the app sees the state change.
        ViewModelProvider(tutorial)[TutorialViewModel::class.java].setTutorialState(TutorialFragmentType.END)
        MainActivity.startActivity(tutorial)
        val main = follow(tutorial) as MainActivity
        idle(1000)
        return main
    }

    /** POSTs [body] to the backend stand-in's app API (/api + [path]), as another phone would; returns its whole answer. */
    fun api(path: String, body: JsonObject): JsonObject {
        val c = URL(backend.url() + "/api" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // A non-2xx reply makes getInputStream throw an IOException, so only successful answers
        // reach the parser.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * A fresh install signed in as a new guest the way users do it: launcher (Splash) → tutorial →
     * "new start" → permission "OK". Returns the tutorial, now at its nickname step.
     */
    fun signInAsGuest(): TutorialActivity {
        fresh()
        return tutorialAfter(R.id.newStartBtn)
    }

    /** Launcher (Splash) → tutorial → [button] of its first screen → permission "OK"; returns the tutorial. */
    fun tutorialAfter(button: Int): TutorialActivity {
        val splash = launch(SplashActivity::class.java)
        idle()
        val tutorial = follow(splash) as TutorialActivity
        idle(500)
        click(tutorial, button)
        click(tutorial, R.id.ok_btn)
        idle(3000)
        return tutorial
    }
}
