/*
 * Every member returns Unit, so results reach the caller only when an implementation invokes the
 * callback lambdas of showMediaDialog and askPermissions. Until then the caller gets nothing back,
 * and if no callback is ever invoked it never does.
 */
package io.lorralor.sdk.sectionsurvey.listener

import android.content.Context
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import java.io.File

/**
 * What a survey item asks its screen to do: play or record media, open the full-screen grid, or
 * request permissions.
 */
interface QuestionActionListener {
    fun openVideo(videoFile: File?)

    fun openGridQuestion(question: KmmSurveyQuestion, position: Int)

    /**
     * Opens the recording dialog for mediaType ("video" or "voice"); callback gets the upload's
     * name, path and url and the duration in seconds.
     */
    fun showMediaDialog(
        context: Context?,
        mediaType: String,
        dependentId: String?,
        fileName: String?,
        videoFile: File?,
        surveyVoiceTime: Int,
        callback: (String?, String?, String?, Double?) -> Unit
    )

    fun askPermissions(requestCode: Int, permissions: Array<String>?, resultCallback: (Boolean) -> Unit)
}
