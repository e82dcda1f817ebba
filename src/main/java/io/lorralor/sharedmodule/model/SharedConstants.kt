/*
 * Gathers the string and number constants shared across the module in one companion object, so
 * callers read them as SharedConstants.X without creating an instance. All but baseUrl are const
 * and inlined at compile time into callers. baseUrl is computed from a system property on every
 * read. The groups cover map keys, text resource keys, and reference, question, header and action
 * type names.
 */
package io.lorralor.sharedmodule.model

/**
 * Shared Constants for KMM Module
 */
class SharedConstants {
    
    companion object {
        /**
         * A getter rather than const, so it is read on each access and never copied into callers.
         * The survey server is reached under /lorralor of the tm.server.url setting.
         */
        val baseUrl: String get() = System.getProperty("tm.server.url", "http://127.0.0.1:18080").trimEnd('/') + "/lorralor"

        // Keys
        const val TITLE_KEY = "title"
        const val ENABLED_KEY = "enabled"
        const val TEXT_COLOR_KEY = "textColor"
        const val BG_COLOR_KEY = "bgColor"
        const val STATUS_STRING_KEY = "statusString"
        const val THEME_COLOR_KEY = "themeColor"
        const val IMPORTANCE_KEY = "importance"
        
        // Common text resource keys
        const val COMMON_TEXT_ACTION_REQUIRED = "common_text_action_required"
        /**
         * These keys name text resources, not the text itself, and each value is its constant's
         * name in lowercase.
         */
        const val COMMON_TEXT_JOIN_INTERVIEW_NOW = "common_text_join_interview_now"
        const val COMMON_TEXT_PROJECT_INVITATION = "common_text_project_invitation"
        const val COMMON_TEXT_UPCOMING_INTERVIEWS = "common_text_upcoming_interviews"
        const val COMMON_TEXT_NEW_ANNOUNCEMENT = "common_text_new_announcement"
        const val COMMON_TEXT_RATE_YOUR_EXPERIENCE = "common_text_rate_your_experience"
        const val COMMON_TEXT_APP_TEST = "common_text_app_test"
        const val COMMON_TEXT_SUSPENDED = "common_text_suspended"
        const val COMMON_TEXT_NO_EVENT = "common_text_no_event"
        const val COMMON_TEXT_NEW_SURVEY = "common_text_new_survey"

        // Reference types
        const val INTERVIEW_TYPE = "interview"
        const val SURVEY_TYPE = "survey"
        const val APP_TEST_TYPE = "appTest"
        const val BIRDS_EYE_TYPE = "birdsEye"
        const val PC_VIEW_PLUS_TYPE = "pcViewPlus"
        const val MOBILE_UX_TYPE = "mobileUX"
        const val VIDEO_DIARY_TYPE = "videoDiary"
        const val PDF_MARKUP_TYPE = "pdfMarkup"
        const val OTHER_TYPE = "other"
        
        // Question types
        const val MULTIPLE_CHOICE_TYPE = "multipleChoice"
        const val OPEN_END_TYPE = "openEnd"
        const val RANK_ORDER_TYPE = "rankOrder"
        const val IMAGE_RANK_ORDER_TYPE = "imageRankOrder"
        const val RANGE_TYPE = "range"
        const val LIKERT_TYPE = "likert"
        const val SMILEY_TYPE = "smiley"
        const val GRID_TYPE = "grid"
        const val IMAGE_UPLOAD_TYPE = "imageUpload"
        const val VIDEO_TYPE = "video"
        const val VOICE_TYPE = "voice"
        const val FILL_BLANK_TYPE = "fillBlank"
        const val INFO_TYPE = "info"
        
        /**
         * Unlike the names above, these four are Int constants named after their own values, so
         * changing a value means renaming the constant too.
         */
        const val CODE_99921 = 99921
        const val CODE_99922 = 99922
        const val CODE_99923 = 99923
        const val CODE_23456 = 23456
        
        // Header types
        const val BYOU_PUBLIC_TYPE = "byouPublic"
        const val APPLICATION_INVITATION_TYPE = "applicationInvitation"
        const val PARTICIPATION_INVITATION_TYPE = "participationInvitation"
        const val INTERVIEW_INVITATION_TYPE = "interviewInvitation"
        const val PARTICIPATION_INVITATION_ALL_TYPE = "participationInvitationAll"
        const val SHARED_TASK_TYPE = "sharedTask"
        const val ADMIN_SHARED_GIG_TYPE = "adminSharedGig"
        const val REFERRAL_CODE_TYPE = "referralCode"

        // Action types
        const val ACCEPT_ACTION = "accept"
        const val APPLY_ACTION = "apply"
        const val PUBLIC_ACCEPT_ACTION = "publicAccept"
        /**
         * This has the same value as INTERVIEW_TYPE, so the string interview alone does not show
         * whether it came from the reference types or the actions.
         */
        const val INTERVIEW_ACTION = "interview"
    }
}
