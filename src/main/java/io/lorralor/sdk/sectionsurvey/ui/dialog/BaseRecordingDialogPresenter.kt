/*
 * Provides a presenter base whose coroutines run on the main dispatcher under a supervisor job,
 * and which turns a recorded media file into a stored recording object and returns that object's
 * name. The context given to setContext is read when the test user code is loaded, so it should be
 * set before createRecordingObject runs.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog

import android.content.Context
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class BaseRecordingDialogPresenter : CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    private var context: Context? = null

    // Returns null when there is no file path or when creating the record fails.
    suspend fun createRecordingObject(recordKey: String, mediaType: String, filePath: String?, duration: Double, transcription: String?): String? {
        if (filePath == null)
            return null
        return try {
            // The user code sent along is the encrypted form of the test user code loaded with the
            // stored context, and the progress callback only prints the current and total counts.
            val recordingObject = KmmSurveyDataManager.makeRecordingObject(
                recordKey,
                mediaType,
                filePath,
                duration,
                "android",
                transcription,
                KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(context))
            ) { current, total ->
                println("progress: $current / $total")
            }
            // A null object from makeRecordingObject also gives null here.
            recordingObject?.name
        } catch (e: Throwable) {
            null
        }
    }

    fun setContext(context: Context?) {
        this.context = context
    }
}
