/*
 * Models a serializable push notification payload whose fields are all optional. When the object
 * is built, the init block maps the type string to pushType, setting noDestination when the type
 * is missing or unrecognised. It then copies alert and badge from aps over the values passed to
 * the constructor.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmPushNotification(
    // 공통
    val type: String? = null,
    val aps: _APS? = null,

    // Chat 관련
    val chatSessionId: String? = null,

    // Project & Gig 관련
    val gigId: String? = null,
    // Campaign 관련
    val campaignId: String? = null,
    // Interview(Request) 에서의 Id 관련
    val interviewId: String? = null,
    val inviteSettingId: String? = null,
    val campaignItemId: String? = null,

    // MobileUx 관련
    val mobileuxId: String? = null,

    // Survey 관련
    val surveyPackId: String? = null,

    // Forum 관련
    val postId: String? = null,
    val commentId: String? = null,

    // 공통
    val whoAmI: String? = null,
    val uid: String? = null,
    val fromUserId: String? = null,

    val title: String? = null,
    // 아래는 외부에서 설정할 수 있도록 기본 값만 설정하여 둠
    var alert: String? = null,
    var badge: Int = 0
) {
    /**
     * Stays null whenever init sets noDestination.
     */
    var pushType: PushNotificationType? = null
    var noDestination: Boolean = false

    /**
     * True when whoAmI is null, empty or exactly "customer"; any other value gives false.
     */
    val isCustomer: Boolean
        get() = this.whoAmI.isNullOrEmpty() || this.whoAmI == "customer"

    init {
        // "campaign" maps to PROJECT, and an unrecognised value such as "foo" leaves pushType
        // null.
        if (type != null) {
            // type 에 따라 pushType 구분
            when (type) {
                "suspend" -> pushType = PushNotificationType.SUSPEND
                "mobileux" -> pushType = PushNotificationType.MOBILE_UX
                "gig" -> pushType = PushNotificationType.GIG
                "campaign" -> pushType = PushNotificationType.PROJECT
                "survey" -> pushType = PushNotificationType.SURVEY
                "chat" -> pushType = PushNotificationType.CHAT
                "forum" -> pushType = PushNotificationType.FORUM
                "announcement" -> pushType = PushNotificationType.ANNOUNCEMENT
                "request" -> pushType = PushNotificationType.INTERVIEW
                else -> noDestination = true
            }
        } else {
            noDestination = true
        }

        // aps 의 값을 초기 설정으로
        this.aps?.alert?.let {
            // A non-null aps alert replaces any alert passed to the constructor.
            alert = it
        }
        this.aps?.let {
            // Whenever aps is present its badge wins, even if it is 0 and the constructor got 5.
            badge = it.badge
        }
    }
}
