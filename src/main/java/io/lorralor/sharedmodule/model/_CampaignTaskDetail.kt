/*
 * Holds one campaign task's type, interview settings and text, and turns the type string into
 * localized text through KmmStrings. Both methods match `type` exactly and case-sensitively, and
 * return an empty string for null or unknown types without calling KmmStrings. Neither method
 * reads `interviewDuration` or `text`.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.utils.KmmStrings
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the serialized input decode as null.
 */
@Serializable
data class _CampaignTaskDetail(
    val type: String? = null,
    val interviewType: String? = null,
    val interviewDuration: String? = null,
    val text: String? = null) {
    /**
     * The "other" case uses the plain label key rather than a task description key.
     */
    fun getDescription(context: Any): String = when (type) {
        "other" -> KmmStrings.getString(context,"common_text_other")
        "interview" -> KmmStrings.getString(context,"common_msg_task_desc_interview")
        "videoDiary" -> KmmStrings.getString(context,"common_msg_task_desc_videoDiary")
        "survey" -> KmmStrings.getString(context,"common_msg_task_desc_survey")
        "appTest" -> KmmStrings.getString(context,"common_msg_task_desc_appTest")
        "birdsEye" -> KmmStrings.getString(context,"common_msg_task_desc_birdsEye")
        "pdfMarkup" -> KmmStrings.getString(context,"common_msg_task_desc_pdfMarkup")
        "pcViewPlus" -> KmmStrings.getString(context,"common_msg_task_desc_pcViewPlus")
        "mobileUX" -> KmmStrings.getString(context,"common_msg_task_desc_mobileUX")
        else -> ""
    }
    /**
     * Any `interviewType` besides "focus group" gets the video interview label, so "phone" or null
     * yield common_text_video_interview. A "videoDiary" task falls to else and returns "", though
     * getDescription has text for it.
     */
    fun getTypeLabel(context: Any?): String = when (type) {
        "other" -> KmmStrings.getString(context,"common_text_other")
        "interview" -> when (interviewType) {
            "focus group" -> KmmStrings.getString(context,"common_text_focus_group")
            "video" -> KmmStrings.getString(context,"common_text_video_interview")
            else -> KmmStrings.getString(context,"common_text_video_interview")
        }
        "birdsEye" -> KmmStrings.getString(context,"common_text_birds_eye")
        "pdfMarkup" -> KmmStrings.getString(context,"common_text_pdf_markup")
        "survey" -> KmmStrings.getString(context,"common_text_survey")
        "appTest" -> KmmStrings.getString(context,"common_text_app_test")
        "pcViewPlus" -> KmmStrings.getString(context,"common_text_pc_view_plus")
        "mobileUX" -> KmmStrings.getString(context,"common_text_mobile_ux")
        else -> ""
    }
}
