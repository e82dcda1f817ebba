/*
 * Builds the client's login settings from the response JSON object, decoding each key with a
 * fallback so a null object or missing key yields false, zero, null or an empty list. Kotlin runs
 * property initializers and init blocks in declaration order, so each init block sees only the
 * fields declared above it. Along the way it pushes the decoded participant and user id into
 * KmmIdentityManager, which happens on every construction, even when data is null. A value whose
 * JSON shape does not match its type makes the shared json decoder throw, so construction fails
 * instead of skipping that key.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmNetworkManager
import io.lorralor.sharedmodule.manager.TestDataManager
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

data class LogInData(val data: JsonObject?) {
    var quickFeedbacks: List<QuickFeedback> = emptyList()
    var isInternalTester: Boolean = decodeFieldOrDefault(data, "isInternalTester", false)
    /**
     * A non-null result from TestDataManager.getIsVerbose() wins over the JSON hideHoverButton
     * value; only null falls through to the decoded field.
     */
    var hideHoverButton: Boolean = TestDataManager.getIsVerbose() ?: decodeFieldOrDefault(data, "hideHoverButton", false)
    var isScreenCaptureAllowed: Boolean = decodeFieldOrDefault(data, "isScreenCaptureAllowed", false)
    /**
     * A non-null TestDataManager.getIsEnabled() result overrides isScreenStreamAllowed from the
     * JSON in the same way.
     */
    var isScreenStreamAllowed: Boolean = TestDataManager.getIsEnabled() ?: decodeFieldOrDefault(data, "isScreenStreamAllowed", false)
    var isMicrophoneAllowed: Boolean = decodeFieldOrDefault(data, "isMicrophoneAllowed", false)
    var isCameraStreamAllowed: Boolean = decodeFieldOrDefault(data, "isCameraStreamAllowed", false)
    var forceBlockScreenRecording: Boolean = decodeFieldOrDefault(data, "forceBlockScreenRecording", false)
    var allowUserToDeclineRecording: Boolean = decodeFieldOrDefault(data, "allowUserToDeclineRecording", false)
    var blockEmulator: Boolean = decodeFieldOrDefault(data, "blockEmulator", false)
    var isTouchpointAllowed: Boolean = decodeFieldOrDefault(data, "isTouchpointAllowed", false)
    var sessionCount: Long = decodeFieldOrDefault(data, "sessionCount", 0L)
    /**
     * Unlike the other counters, a missing value falls back to 120 rather than 0.
     */
    var defaultStreamLengthMin: Long = decodeFieldOrDefault(data, "defaultStreamLengthMin", 120L)
    var totalSessionTime: Long = decodeFieldOrDefault(data, "totalSessionTime", 0L)
    var minimumIosBuildNumber: Int = 0
    var minimumAndroidBuildNumber: Int = 0

    init {
        // Per-platform minimum build numbers, e.g. {"ios": 12, "android": 34}
        data?.get("minimumTestBuildNumber")?.let {
            val buildNumbers = KmmNetworkManager.json.decodeFromJsonElement<Map<String, Int>>(it)
            // A platform key absent from the map leaves that minimum at 0, e.g. {"ios": 12} gives
            // 12 for iOS and 0 for Android.
            minimumIosBuildNumber = buildNumbers["ios"] ?: 0
            minimumAndroidBuildNumber = buildNumbers["android"] ?: 0
        }
    }

    var mobileUX: MobileUx? = decodeField<MobileUx>(data, "mobileUX")
    var mobileUXCompletion: MatrixItem? = decodeField<MatrixItem>(data, "mobileUXCompletion")
    var updatedParticipant: CampaignParticipant? = decodeField<CampaignParticipant>(data, "updatedParticipant")
    var gateType: String? = decodeField<String>(data, "gateType")

    init {
        // This must stay below the updatedParticipant initializer, or it would read the field
        // before it is assigned; a missing key passes null to updateAccount.
        KmmIdentityManager.updateAccount(updatedParticipant)
    }

    var sessionBasedSurveyPacks: List<SurveyPack>? = decodeList<SurveyPack>(data, "sessionBasedSurveyPacks")
    var timeBasedSurveyPacks: List<SurveyPack>? = decodeList<SurveyPack>(data, "timeBasedSurveyPacks")
    var permissions: List<String>? = decodeList<String>(data, "permissions")
    var participantId: String? = decodeField<String>(data, "participantId")
    var userId: String? = decodeField<String>(data, "userId")

    init {
        // Runs after userId is decoded, and overwrites objectId with null when the key is missing.
        KmmIdentityManager.objectId = userId
    }

    var campaignId: String? = decodeField<String>(data, "campaignId")
    var taskDeepLink: String? = decodeField<String>(data, "taskDeepLink")
    var announcementDeepLink: String? = decodeField<String>(data, "announcementDeepLink")
    var screenName: String? = decodeField<String>(data, "screenName")
    var campaignName: String? = decodeField<String>(data, "campaignName")
    var statusResult: StatusResult? = decodeField<StatusResult>(data, "statusResult")

    init {
        // Replaces the empty default declared first; the result is empty when the key is missing
        // or not an array.
        quickFeedbacks = decodeList<QuickFeedback>(data, "quickFeedbacks")
    }

    val hasQuickFeedbacks: Boolean
        get() = quickFeedbacks.isNotEmpty()


    // Helper functions for JSON decoding
    private inline fun <reified T> decodeField(obj: JsonObject?, key: String): T? {
        val element = obj?.get(key) ?: return null
        return KmmNetworkManager.json.decodeFromJsonElement<T>(element)
    }

    private inline fun <reified T> decodeFieldOrDefault(obj: JsonObject?, key: String, default: T): T {
        // Decodes as nullable T so both a missing key and an explicit JSON null fall back to
        // default.
        return decodeField<T?>(obj, key) ?: default
    }

    private inline fun <reified T> decodeList(obj: JsonObject?, key: String): List<T> {
        // A missing key or a value that is not a JSON array yields an empty list instead of an
        // error.
        val element = obj?.get(key) as? JsonArray ?: return emptyList()
        return element.mapNotNull { json ->
            KmmNetworkManager.json.decodeFromJsonElement<T>(json)
        }
    }
}
