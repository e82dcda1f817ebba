package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.utils.KmmStrings
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that leaves out any of these keys still decodes.
 */
@Serializable
data class _CampaignTaskDetail(
    val type: String? = null,
    val interviewType: String? = null,
    val interviewDuration: String? = null,
    val text: String? = null) {
    /**
     * Maps the task type to a localized description key. A null or unrecognised type returns an
     * empty string instead of failing.
     */
    fun getDescription(context: Any): String = when (type) {
        "other" -> KmmStrings.instance.getString(context,"common_text_other")
        "interview" -> KmmStrings.instance.getString(context,"common_msg_task_desc_interview")
        "videoDiary" -> KmmStrings.instance.getString(context,"common_msg_task_desc_videoDiary")
        "survey" -> KmmStrings.instance.getString(context,"common_msg_task_desc_survey")
        "appTest" -> KmmStrings.instance.getString(context,"common_msg_task_desc_appTest")
        "birdsEye" -> KmmStrings.instance.getString(context,"common_msg_task_desc_birdsEye")
        "pdfMarkup" -> KmmStrings.instance.getString(context,"common_msg_task_desc_pdfMarkup")
        "pcViewPlus" -> KmmStrings.instance.getString(context,"common_msg_task_desc_pcViewPlus")
        "mobileUX" -> KmmStrings.instance.getString(context,"common_msg_task_desc_mobileUX")
        else -> ""
    }
    /**
     * Any interview type other than "focus group", including null, gets the video interview label.
     * An unrecognised or null task type gets an empty string.
     */
    fun getTypeLabel(context: Any?): String = when (type) {
        "other" -> KmmStrings.instance.getString(context,"common_text_other")
        "interview" -> when (interviewType) {
            "focus group" -> KmmStrings.instance.getString(context,"common_text_focus_group")
            "video" -> KmmStrings.instance.getString(context,"common_text_video_interview")
            else -> KmmStrings.instance.getString(context,"common_text_video_interview")
        }
        "birdsEye" -> KmmStrings.instance.getString(context,"common_text_birds_eye")
        "pdfMarkup" -> KmmStrings.instance.getString(context,"common_text_pdf_markup")
        "survey" -> KmmStrings.instance.getString(context,"common_text_survey")
        "appTest" -> KmmStrings.instance.getString(context,"common_text_app_test")
        "pcViewPlus" -> KmmStrings.instance.getString(context,"common_text_pc_view_plus")
        "mobileUX" -> KmmStrings.instance.getString(context,"common_text_mobile_ux")
        else -> ""
    }
}
