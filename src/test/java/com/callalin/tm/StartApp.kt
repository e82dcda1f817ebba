/*
 * Runs the app as a launcher would. It starts the server on the configured port, launches
 * SplashActivity, and follows each newly started activity until none starts. It then draws the
 * last window into a PNG and stops the server.
 */
package com.callalin.tm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.callalin.tm.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File

/**
 * README's start command: the host's launcher, not a test. It starts the backend stand-in on the port
 * of the setting, then the app from its manifest (GlobalApplication, then the LAUNCHER activity),
 * follows the screens the app opens, prints each, and saves the last one as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer.startFromSetting()
        println("backend stand-in at ${backend.url()}")
        var screen: Activity = AppRun.launch(SplashActivity::class.java)
        // Each screen gets the default 2 s idle before its started activity is looked up; a screen
        // that starts nothing ends the loop.
        while (true) {
            println("screen: ${screen.javaClass.name}")
            AppRun.idle()
            screen = AppRun.follow(screen) ?: break
        }
        AppRun.idle(500)
        val root = screen.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so a window that has not been laid
        // out still yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        backend.stop()
    }
}
