/*
 * Turns an InterviewRequest into an InterviewStatus, then turns that status into the keys the UI
 * needs to show it. parseStatus compares the request's status names, end reason, per-participant
 * status and epoch-second timestamps against the current time to pick a status. buildActionFields
 * maps a status to a fresh map of message keys and button descriptors, stored under the
 * companion-object constants, and calls addBottomFields to fill the bottom section. The remaining
 * methods sort statuses into list filters, labels and flags, so callers usually call parseStatus
 * first and pass its result to the others. No state is kept between calls.
 */
package io.lorralor.sharedmodule

import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.enum_.InterviewListFilter
import io.lorralor.sharedmodule.enum_.InterviewStatus
import io.lorralor.sharedmodule.model.InterviewRequest

class KmmInterviewParser {

    /**
     * Writes into the given map in place. When ready is true, the fuller "get ready" block is
     * written; otherwise only a project-details title, message and action are written. On Android,
     * precall is ignored and the how-to and details pairs fill slots 1 and 2. Elsewhere those
     * pairs move to slots 2 and 3, and slot 1 is filled only when precall adds the pre-call
     * camera/mic test. Example: ready=true, precall=false on a non-Android platform writes
     * bottomTitle, bottomDesc2, bottomSecondAction, bottomDesc3 and bottomThirdAction, with no
     * slot-1 keys.
     */
    private fun addBottomFields(
        map: HashMap<String, Any>,
        ready: Boolean,
        precall: Boolean,
    ) {
        if (ready) {
            map[BOTTOM_TITLE_KEY] = "common_msg_get_ready_for_video_interview"
            if (Platform.isAndroid()) {
                map[BOTTOM_DESC1_KEY] = "common_msg_how_to_interview"
                map[BOTTOM_FIRST_ACTION_KEY] = "common_text_how_to_interview"
                map[BOTTOM_DESC2_KEY] = "common_msg_check_project_details"
                map[BOTTOM_SECOND_ACTION_KEY] = "common_text_check_project_details"
            } else {
                if (precall) {
                    map[BOTTOM_DESC1_KEY] = "common_msg_check_camera_mic_pre_call"
                    map[BOTTOM_FIRST_ACTION_KEY] = "common_text_start_precall_test"
                }
                map[BOTTOM_DESC2_KEY] = "common_msg_how_to_interview"
                map[BOTTOM_SECOND_ACTION_KEY] = "common_text_how_to_interview"
                map[BOTTOM_DESC3_KEY] = "common_msg_check_project_details"
                map[BOTTOM_THIRD_ACTION_KEY] = "common_text_check_project_details"
            }
        } else {
            map[BOTTOM_TITLE_KEY] = "common_text_check_project_details"
            map[BOTTOM_DESC1_KEY] = "common_msg_check_project_details"
            map[BOTTOM_FIRST_ACTION_KEY] = "common_text_check_project_details"
        }
    }

    /**
     * Returns a new map on every call. Keys that a branch doesn't set are simply absent, so
     * readers must treat every key as optional. A null interview only means deviceType and
     * interviewType are null, so the desktop and focus-group variants are never chosen. Each
     * action entry is a map of title, enabled, bgColor and textColor, all given as resource or
     * color key strings.
     */
    fun buildActionFields(
        interview: InterviewRequest?,
        status: InterviewStatus?
    ): HashMap<String, Any> {
        val actionData = HashMap<String, Any>()
        val deviceType = interview?.deviceType
        val interviewType = interview?.interviewType

        when (status) {
            InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW -> {
                if (deviceType == "desktop") {
                    actionData[ACTION_STRING_KEY] = "common_msg_join_interview_using_desktop"
                } else {
                    actionData[ACTION_STRING_KEY] = "common_msg_you_can_join_interview_now"
                }
                // This is the only status whose primary button is an enabled join button; its
                // bottom block has no pre-call test.
                actionData[FIRST_ACTION_KEY] = mapOf(
                    "title" to "common_text_join_interview",
                    "enabled" to true,
                    "bgColor" to "primaryColor",
                    "textColor" to "whiteColor",
                )
                addBottomFields(actionData, true, false)
            }

            // Focus-group invites get no reschedule button, so firstAction is absent and only the
            // accept button in the second slot and the reject flag remain.
            InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT -> {
                if (interviewType == "focus group") {
                    actionData[ACTION_STRING_KEY] = "common_msg_invited_to_focus_group"
                } else {
                    actionData[ACTION_STRING_KEY] = "common_msg_invited_to_interview"
                    actionData[FIRST_ACTION_KEY] = mapOf(
                        "title" to "common_text_reschedule",
                        "enabled" to true,
                        "bgColor" to "baseTextColor",
                        "textColor" to "reverseTextColor",
                    )
                }
                actionData[SECOND_ACTION_KEY] = mapOf(
                    "title" to "common_text_accept",
                    "enabled" to true,
                    "bgColor" to "primaryColor",
                    "textColor" to "whiteColor"
                )
                actionData[HAS_REJECT_ACTION_KEY] = true
                addBottomFields(actionData, true, false)
            }

            InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT -> {
                actionData[ACTION_STRING_KEY] = "common_msg_confirm_revised_schedule"
                // The reschedule button is left out only for the "focus group" type; a null or
                // empty type still gets it.
                if (interviewType.isNullOrEmpty() || interviewType != "focus group") {
                    actionData[FIRST_ACTION_KEY] = mapOf(
                        "title" to "common_text_reschedule",
                        "enabled" to true,
                        "bgColor" to "baseTextColor",
                        "textColor" to "reverseTextColor"
                    )
                }
                actionData[SECOND_ACTION_KEY] = mapOf(
                    "title" to "common_text_accept",
                    "enabled" to true,
                    "bgColor" to "primaryColor",
                    "textColor" to "whiteColor",
                )
                actionData[HAS_REJECT_ACTION_KEY] = true
                // The pre-call bottom entry is requested for the negotiation,
                // waiting-for-confirmation and plain upcoming statuses, but not for join or
                // need-accept.
                addBottomFields(actionData, true, true)
            }

            InterviewStatus.INTERVIEW_UNRATED -> {
                actionData[ACTION_STRING_KEY] = "common_msg_interview_ended"
                actionData[FIRST_ACTION_KEY] = mapOf(
                    "title" to "common_text_rate_your_experience",
                    "enabled" to true,
                    "bgColor" to "baseTextColor",
                    "textColor" to "reverseTextColor"
                )
                addBottomFields(actionData, false, false)
            }

            InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION -> {
                actionData[ACTION_STRING_KEY] = "common_msg_waiting_for_reschedule_request"
                actionData[FIRST_ACTION_KEY] = mapOf(
                    "title" to "common_text_reschedule",
                    "enabled" to true,
                    "bgColor" to "baseTextColor",
                    "textColor" to "reverseTextColor"
                )
                actionData[HAS_REJECT_ACTION_KEY] = true
                addBottomFields(actionData, true, true)
            }

            InterviewStatus.INTERVIEW_UPCOMING -> {
                if (deviceType == "desktop") {
                    actionData[ACTION_STRING_KEY] = "common_msg_join_interview_using_desktop"
                } else {
                    actionData[ACTION_STRING_KEY] = "common_msg_waiting_for_interview_start"
                }
                // A disabled, gray countdown-style button; its title comes from
                // Platform.androidCode rather than a plain key string.
                actionData[FIRST_ACTION_KEY] = mapOf(
                    "title" to Platform.androidCode("text_starts_in"),
                    "enabled" to false,
                    "bgColor" to "base2GrayColor",
                    "textColor" to "baseTextColor",
                )
                actionData[HAS_REJECT_ACTION_KEY] = true
                addBottomFields(actionData, true, true)
            }

            InterviewStatus.INTERVIEW_EXPIRED -> {
                // Expired and past statuses get only a message plus the non-ready bottom block,
                // with no buttons and no reject flag.
                actionData[ACTION_STRING_KEY] = "common_msg_interview_invitation_expired"
                addBottomFields(actionData, false, false)
            }

            InterviewStatus.INTERVIEW_PAST -> {
                actionData[ACTION_STRING_KEY] = "common_msg_interview_ended"
                addBottomFields(actionData, false, false)
            }

            else -> {
                // Reached for a null status and for any status not listed above, such as
                // INTERVIEW_UNKNOWN_STATUS returned by parseStatus for a null interview.
                actionData[ACTION_STRING_KEY] = "common_msg_invited_to_interview"
                actionData[FIRST_ACTION_KEY] = mapOf(
                    "title" to "common_text_select_schedule",
                    "enabled" to true,
                    "bgColor" to "primaryColor",
                    "textColor" to "whiteColor",
                )
                actionData[HAS_REJECT_ACTION_KEY] = true
                addBottomFields(actionData, true, false)
            }
        }
        return actionData
    }

    /**
     * The key constants are the contract between buildActionFields/addBottomFields and whoever
     * reads the returned map.
     */
    companion object {
        const val ACTION_STRING_KEY = "actionString"
        const val FIRST_ACTION_KEY = "firstAction"
        const val SECOND_ACTION_KEY = "secondAction"
        const val HAS_REJECT_ACTION_KEY = "hasRejectAction"
        const val BOTTOM_TITLE_KEY = "bottomTitle"
        const val BOTTOM_DESC1_KEY = "bottomDesc1"
        const val BOTTOM_DESC2_KEY = "bottomDesc2"
        const val BOTTOM_DESC3_KEY = "bottomDesc3"
        const val BOTTOM_FIRST_ACTION_KEY = "bottomFirstAction"
        const val BOTTOM_SECOND_ACTION_KEY = "bottomSecondAction"
        const val BOTTOM_THIRD_ACTION_KEY = "bottomThirdAction"
        const val NOT_AVAILABLE_SLOT = "NotAvailableSlot"
        const val DECLINE_SLOT_KEY = "common_msg_interview_decline_slot"

        /**
         * DECLINE_REASONS and DECLINE_REASON_MESSAGES are parallel lists matched by index. For
         * example, "FaceShows" at index 2 pairs with common_msg_interview_decline_face. Any new
         * reason must be added at the same index in both lists.
         */
        val DECLINE_REASONS = listOf(
            "ScheduleNotWork",
            "CompensationNotEnough",
            "FaceShows",
            "LongSession",
            "Other",
        )

        val DECLINE_REASON_MESSAGES = listOf(
            "common_msg_interview_decline_schedule",
            "common_msg_interview_decline_compensation",
            "common_msg_interview_decline_face",
            "common_msg_interview_decline_long",
            "common_msg_interview_decline_other",
        )
    }

    /**
     * All five UPCOMING_* statuses collapse into the upcoming list. Any status not named here,
     * including unknown, is filed under expired.
     */
    fun toListFilter(status: InterviewStatus): InterviewListFilter = when (status) {
        InterviewStatus.INTERVIEW_UPCOMING,
        InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION,
        InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT,
        InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT,
        InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW ->
            InterviewListFilter.INTERVIEW_UPCOMING

        InterviewStatus.INTERVIEW_UNRATED ->
            InterviewListFilter.INTERVIEW_UNRATED

        InterviewStatus.INTERVIEW_EXPIRED ->
            InterviewListFilter.INTERVIEW_EXPIRED

        InterviewStatus.INTERVIEW_PAST ->
            InterviewListFilter.INTERVIEW_PAST

        else -> InterviewListFilter.INTERVIEW_EXPIRED
    }

    /**
     * Only join, need-accept and negotiation-need-accept count. Waiting-for-confirmation and plain
     * upcoming are pending (see isPending) but not actionable.
     */
    fun isActionable(status: InterviewStatus): Boolean {
        val actionableStates = listOf(
            InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW,
            InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT,
            InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT
        )
        return status in actionableStates
    }

    fun isUnrated(status: InterviewStatus): Boolean {
        return status == InterviewStatus.INTERVIEW_UNRATED
    }

    /**
     * The same five statuses that toListFilter sends to the upcoming list.
     */
    fun isPending(status: InterviewStatus): Boolean {
        val pendingStates = listOf(
            InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION,
            InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW,
            InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT,
            InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT,
            InterviewStatus.INTERVIEW_UPCOMING
        )
        return status in pendingStates
    }

    /**
     * Returns null for statuses outside the listed ones, so callers must handle the case of no
     * label.
     */
    fun statusLabel(status: InterviewStatus): String? = when (status) {
        InterviewStatus.INTERVIEW_UPCOMING,
        InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION -> "common_text_upcoming"

        InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT,
        InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT -> "common_text_action_required"

        InterviewStatus.INTERVIEW_UNRATED -> "common_text_rate_your_experience"

        InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW -> "common_text_join_interview_now"

        InterviewStatus.INTERVIEW_EXPIRED -> "common_text_expired"

        InterviewStatus.INTERVIEW_PAST -> "common_text_finished"

        else -> null
    }

    /**
     * All times are epoch seconds. A missing start or end date becomes 0, which reads as long
     * past. For example, a confirmed non-focus interview with no endDate gives 0+1800 < now, so it
     * is EXPIRED. Focus groups are decided first from the per-participant status. Everything else
     * goes by the overall statusName, and unmatched names fall through to PAST.
     */
    fun parseStatus(
        interview: InterviewRequest?,
        participantId: String?,
        userId: String
    ): InterviewStatus {
        if (interview == null) return InterviewStatus.INTERVIEW_UNKNOWN_STATUS

        // False when participantIds is null. In every ended-interview branch a true value returns
        // EXPIRED before any other check.
        val userExists = interview.participantIds
            ?.contains(userId) == true

        // Checks participantId, not userId, against the excluded list.
        val excluded = interview.excludedUserIds?.contains(participantId) == true

        val startDate = interview.startDate?.epoch ?: 0L
        val endDate = interview.endDate?.epoch ?: 0L
        // Kept nullable so the "asked" branches can tell a missing expiry apart from a real
        // timestamp.
        val expiresAt = interview.expiresAt?.epoch

        val expiresAtTimestamp = expiresAt ?: 0L
        val expiryRequired = interview.isExpiryRequired

        // Integer division drops the milliseconds so the result can be compared with the
        // epoch-second fields.
        val referenceDate = DateTimeSource.DefaultDateTimeSource.createDateTime().epochMillis / 1000
        // Used as startDate < now + 600. A start at now+540 gives JOIN_INTERVIEW; a start at
        // now+900 gives UPCOMING.
        val joinableThreshold = 10 * 60  // 10 minutes in seconds

        if (interview.interviewType == "focus group") {
            val status = interview.statusName
            // A business-cancelled focus group is EXPIRED if it has no end reason and PAST if it
            // has any end reason.
            if (status == "businessCancelled") {
                return if (interview.endReason == null) InterviewStatus.INTERVIEW_EXPIRED
                    else InterviewStatus.INTERVIEW_PAST
            }
            // A null participantId or a missing map entry gives a null userStatus, which is
            // treated as EXPIRED.
            val userStatus = participantId?.let { interview.userStatuses?.get(participantId) }
            when(userStatus) {
                "businessCancelled",
                "declined",
                null -> return InterviewStatus.INTERVIEW_EXPIRED
                "confirmed" -> {
                    val reason = interview.endReason
                    // Ended order of checks: listed in participantIds gives EXPIRED; excluded
                    // gives PAST; no session gives EXPIRED; a session without a startTime gives
                    // PAST; otherwise UNRATED.
                    if (reason == "ended" || reason == "explicitly ended by business") {
                        if (userExists) return InterviewStatus.INTERVIEW_EXPIRED
                        return if (excluded) InterviewStatus.INTERVIEW_PAST
                        else if (interview.session == null) InterviewStatus.INTERVIEW_EXPIRED
                        else if (interview.session?.startTime == null) InterviewStatus.INTERVIEW_PAST
                        else InterviewStatus.INTERVIEW_UNRATED
                    }

                    if (userExists) return InterviewStatus.INTERVIEW_EXPIRED
                    // Focus groups get a 3600 s grace after endDate and then return PAST, whereas
                    // non-focus confirmed interviews use 1800 s and return EXPIRED. Example:
                    // endDate = now-3000 gives now+600, which is not < now, so the start check
                    // runs next.
                    if ((endDate + 3600) < referenceDate) {
                        return InterviewStatus.INTERVIEW_PAST
                    } else if (startDate < (referenceDate + joinableThreshold)) {
                        return InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW
                    } else {
                        return InterviewStatus.INTERVIEW_UPCOMING
                    }
                }
                "asked" -> {
                    // Expiry applies only when expiresAt is present, already passed and
                    // isExpiryRequired is set. Separately, the invite also expires 900 s after
                    // start: with start = now-1000, start+900 = now-100 < now, so the result is
                    // EXPIRED.
                    return if (expiresAt != null && (expiresAtTimestamp < referenceDate && expiryRequired)) {
                        InterviewStatus.INTERVIEW_EXPIRED
                    } else if ((startDate + 15 * 60) < referenceDate) {
                        InterviewStatus.INTERVIEW_EXPIRED
                    } else InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT
                }
                "confirmRevision" -> {
                    return if ((startDate + 15 * 60) < referenceDate) {
                        InterviewStatus.INTERVIEW_EXPIRED
                    } else InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT
                }
                else -> return InterviewStatus.INTERVIEW_EXPIRED
            }
        }

        // Non-focus-group requests are decided by the overall status name alone.
        when (interview.statusName) {
            "businessCancelled" -> {
                val reason = interview.endReason
                if (reason == "ended" || reason == "explicitly ended by business") {
                    if (userExists) return InterviewStatus.INTERVIEW_EXPIRED
                    return if (excluded) InterviewStatus.INTERVIEW_PAST
                    else if (interview.session == null) InterviewStatus.INTERVIEW_EXPIRED
                    else if (interview.session?.startTime == null) InterviewStatus.INTERVIEW_PAST
                    else InterviewStatus.INTERVIEW_UNRATED
                }
                return InterviewStatus.INTERVIEW_EXPIRED
            }
            "customerCancelled" -> {
                return InterviewStatus.INTERVIEW_EXPIRED
            }
            "negotiating" -> {
                // negotiating and confirmRevision behave the same way. Past end+3600 they are
                // EXPIRED. Otherwise, a "biz" initiator means waiting for confirmation, and any
                // other initiator, including null, means the participant must accept.
                return if ((endDate + 3600) < referenceDate) {
                    InterviewStatus.INTERVIEW_EXPIRED
                } else {
                    if (interview.initiatorRole == "biz") {
                        InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION
                    } else {
                        InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT
                    }
                }
            }
            "confirmRevision" -> {
                return if ((endDate + 3600) < referenceDate) {
                    InterviewStatus.INTERVIEW_EXPIRED
                } else {
                    if (interview.initiatorRole == "biz") {
                        InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION
                    } else {
                        InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT
                    }
                }
            }
            "confirmed" -> {
                val reason = interview.endReason
                // Unlike the businessCancelled branch, an end by the customer also counts here,
                // and the session is not checked, so a non-excluded, unlisted user is always
                // UNRATED.
                if (reason == "explicitly ended by business" || reason == "ended" || reason == "explicitly ended by customer") {
                    if (userExists) return InterviewStatus.INTERVIEW_EXPIRED
                    return if (excluded) InterviewStatus.INTERVIEW_PAST
                    else InterviewStatus.INTERVIEW_UNRATED
                }

                return if ((endDate + 1800) < referenceDate) {
                    InterviewStatus.INTERVIEW_EXPIRED
                } else if (startDate < (referenceDate + joinableThreshold)) {
                    InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW
                } else {
                    InterviewStatus.INTERVIEW_UPCOMING
                }
            }
            "asked" -> {
                return if (expiresAt != null && (expiresAtTimestamp < referenceDate && expiryRequired)) {
                    InterviewStatus.INTERVIEW_EXPIRED
                } else if ((startDate + 15 * 60) < referenceDate) {
                    InterviewStatus.INTERVIEW_EXPIRED
                } else InterviewStatus.INTERVIEW_UPCOMING_NEED_ACCEPT
            }
        }

        // Reached by any other status name, including null.
        return InterviewStatus.INTERVIEW_PAST
    }

    /**
     * Only four statuses count here: need-accept is left out, unlike in isPending and
     * toListFilter.
     */
    fun isUpcomingStatus(status: InterviewStatus): Boolean {
        return when (status) {
            InterviewStatus.INTERVIEW_UPCOMING,
            InterviewStatus.INTERVIEW_UPCOMING_WAITING_FOR_CONFIRMATION,
            InterviewStatus.INTERVIEW_UPCOMING_NEGOTIATION_NEED_ACCEPT,
            InterviewStatus.INTERVIEW_UPCOMING_JOIN_INTERVIEW -> true

            else -> false
        }
    }
}
