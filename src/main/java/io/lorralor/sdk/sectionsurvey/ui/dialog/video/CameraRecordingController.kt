/*
 * Manages a camera preview surface and a recorder built on it inside a given frame layout, and
 * starts and stops recording to a path set beforehand. attachPreview adds a new surface view and
 * builds the recorder on it, and releaseRecorder pauses that view, stops and releases the recorder
 * and removes the view. The two are meant to run as a pair, and setPreviewVisible runs them in
 * that order to rebuild the preview. Every public action except setOutputPath returns at once when
 * the recorder class could not be loaded at construction.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.video

import android.app.Activity
import android.opengl.GLSurfaceView
import android.view.View
import android.widget.FrameLayout
import com.daasuu.camerarecorder.CameraRecordListener
import com.daasuu.camerarecorder.CameraRecorder
import com.daasuu.camerarecorder.CameraRecorderBuilder
import com.daasuu.camerarecorder.LensFacing
import io.lorralor.sdk.sectionsurvey.widget.TouchableGLSurfaceView

/**
 * Wraps CameraRecorder and its preview surface inside the given frame layout.
 * Does nothing when the CameraRecorder library is not on the class path.
 */
internal class CameraRecordingController(
    private val activity: Activity,
    private val useFrontCamera: Boolean,
    private val frameLayout: FrameLayout
) {
    // Ignores all recorder callbacks.
    class NoOpRecordListener : CameraRecordListener {
        override fun a() {}
        override fun b(exception: Exception) {}
        override fun c(recording: Boolean) {}
        override fun d() {}
        override fun e() {}
    }

    /**
     * Class.forName with initialize set to false only checks that the class can be loaded, and
     * runCatching turns any thrown error into false.
     */
    private val cameraAvailable: Boolean = runCatching {
        val loader = activity.applicationContext?.classLoader
        Class.forName("com.daasuu.camerarecorder.CameraRecorder", false, loader)
        true
    }.getOrDefault(false)

    private var glSurfaceView: GLSurfaceView? = null
    private var recorder: CameraRecorder? = null
    private var outputPath: String? = null

    /**
     * The camera size and the output video size are both 360 by 480, and attachPreview passes both
     * to the builder.
     */
    private val cameraWidth = 360
    private val cameraHeight = 480
    private val videoWidth = 360
    private val videoHeight = 480

    // lifecycle hooks
    fun attachPreview(show: Boolean = true) {
        if (!cameraAvailable)
            return
        frameLayout.visibility = if (show) View.VISIBLE else View.GONE
        // The view is built from the application context and stored in glSurfaceView so that
        // releaseRecorder can remove it later, and it is added to the layout before the recorder
        // is built on it.
        val glView = TouchableGLSurfaceView(activity.applicationContext).also {
            glSurfaceView = it
            frameLayout.addView(it)
        }

        recorder = CameraRecorderBuilder(activity, glView)
            .videoSize(videoWidth, videoHeight)
            .cameraSize(cameraWidth, cameraHeight)
            .lensFacing(if (useFrontCamera) LensFacing.FRONT else LensFacing.BACK)
            .cameraRecordListener(NoOpRecordListener())
            .build()
    }

    fun releaseRecorder() {
        if (!cameraAvailable)
            return
        glSurfaceView?.onPause()
        recorder?.apply {
            stop()
            release()
        }
        // Clearing the recorder means a second call finds nothing to stop or release.
        recorder = null
        frameLayout.removeView(glSurfaceView)
        glSurfaceView = null
    }

    fun dispose() {
        releaseRecorder()
    }

    // camera controls
    fun setPreviewVisible(visible: Boolean) {
        // Creates a new preview with the given visibility.
        releaseRecorder()
        attachPreview(visible)
    }

    fun setOutputPath(path: String) {
        outputPath = path
    }

    fun startRecording() {
        if (!cameraAvailable)
            return
        // Nothing starts without a path from setOutputPath, and nothing starts without an earlier
        // attachPreview, because recorder is still null.
        val path = outputPath ?: return
        recorder?.start(path)
    }

    fun stopRecording() {
        if (!cameraAvailable)
            return
        recorder?.stop()
        glSurfaceView?.onPause()
        // Only the layout is hidden; the recorder and the surface view stay in place until
        // releaseRecorder frees them.
        frameLayout.visibility = View.GONE
    }
}
