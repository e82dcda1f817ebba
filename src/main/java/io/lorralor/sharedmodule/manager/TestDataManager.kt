/*
 * Keeps one process-wide set of mutable fields around a parsed LogInData payload and chooses the
 * next SurveyPack to show. loadFromJson stores the payload and records the load time.
 * takeNextEntry then tries the event slot first, then the session-based list, then the time-based
 * list. A pack taken from either list is removed from it. addEntry and removeEntry edit those
 * lists or the event slot by trigger type, so every caller reads and changes the same state.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.enum_.IdentifierType
import io.lorralor.sharedmodule.model.KmmJanusRoomInfo
import io.lorralor.sharedmodule.model.LogInData
import io.lorralor.sharedmodule.model.SurveyPack
import kotlinx.serialization.json.JsonObject

object TestDataManager {
    private var testData: LogInData? = null
    /**
     * Starts as USER_CODE rather than null until setDataOrigin replaces it.
     */
    private var dataOrigin: IdentifierType? = IdentifierType.USER_CODE
    private var label: String? = null
    private var retryCount = 0
    private var loadTime = 0L
    
    private var eventEntry: SurveyPack? = null
    private var isVerbose: Boolean? = null
    private var isEnabled: Boolean? = null
    private var config: KmmJanusRoomInfo? = null
    private var token: String? = null
    
    fun getDataOrigin(): IdentifierType? = dataOrigin
    fun getLabel(): String? = label
    fun getRetryCount(): Int = retryCount
    fun getEventEntry(): SurveyPack? = eventEntry
    fun getIsVerbose(): Boolean? = isVerbose
    fun getIsEnabled(): Boolean? = isEnabled
    fun getConfig(): KmmJanusRoomInfo? = config
    fun getToken(): String? = token
    fun getTestData(): LogInData? = testData
    /**
     * A null hideHoverButton counts as not hidden, so any loaded payload qualifies unless that
     * flag is exactly true.
     */
    val hasPendingData: Boolean get() = testData != null && testData?.hideHoverButton != true
    fun isDataReady(): Boolean = testData?.isTouchpointAllowed ?: false
    /**
     * The elvis binds tighter than &&, so a missing hasQuickFeedbacks reads as false.
     */
    val needsRefresh: Boolean get() = !hasPendingData && testData?.hasQuickFeedbacks ?: false

    fun setDataOrigin(value: IdentifierType?) { dataOrigin = value }
    fun setLabel(value: String?) { label = value }
    fun setRetryCount(value: Int) { retryCount = value }
    fun setEventEntry(value: SurveyPack?) { eventEntry = value }
    fun setIsVerbose(value: Boolean?) { this.isVerbose = value }
    fun setIsEnabled(value: Boolean?) { this.isEnabled = value }
    fun setConfig(value: KmmJanusRoomInfo?) { this.config = value }
    fun setToken(value: String?) { this.token = value }

    /**
     * Only the payload and load time are cleared; the event slot, label, token and other fields
     * are kept.
     */
    fun reset() {
        testData = null
        loadTime = 0L
    }

    fun loadFromJson(json: JsonObject?) {
        this.testData = LogInData(json)
        // Epoch seconds; takeNextEntry measures elapsed minutes from this stamp.
        this.loadTime = DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds
    }

    val isLoaded: Boolean get() = testData != null

    fun takeNextEntry(): SurveyPack? {
        // The event entry is returned without being cleared, so it keeps winning until removeEntry
        // drops it.
        if (eventEntry != null) return eventEntry

        val currentSessionCount = testData?.sessionCount ?: 1L
        val sessionEntry = testData?.sessionBasedSurveyPacks?.find { pack ->
            val rule = pack.triggerRule
            // List order decides the pick: with sessionCount 3, the first pack whose
            // activationSession is 3 or more wins.
            rule != null && rule.type == "session" && rule.activationSession >= currentSessionCount
        }

        // Remove the picked session entry from the pending list
        testData?.sessionBasedSurveyPacks = testData?.sessionBasedSurveyPacks?.filter { it.id != sessionEntry?.id }

        if (sessionEntry != null) {
            return sessionEntry
        }

        // Integer division truncates, so 150 seconds since loading counts as 2 minutes.
        val elapsedTimeInMinutes = ((DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds - loadTime) / 60).toInt()
        // With totalSessionTime 10 and 2 elapsed minutes this is 12, so a time pack needs
        // activationTime 12 or more.
        val currentTime = (testData?.totalSessionTime ?: 0L) + elapsedTimeInMinutes

        val timeEntry = testData?.timeBasedSurveyPacks?.find { pack ->
            val rule = pack.triggerRule
            rule != null && rule.type == "time" && rule.activationTime >= currentTime
        }

        testData?.timeBasedSurveyPacks = testData?.timeBasedSurveyPacks?.filter { it.id != timeEntry?.id }

        if (timeEntry != null) {
            return timeEntry
        }

        return null
    }

    fun addEntry(surveyPack: SurveyPack?) {
        if (surveyPack == null) return
        val rule = surveyPack.triggerRule ?: return
        when (rule.type) {
            "time" -> {
                // Inserting at index 0 makes takeNextEntry test this pack first, and distinct
                // keeps that first copy. With no payload the assignment is skipped, so the pack is
                // dropped.
                val list = testData?.timeBasedSurveyPacks?.toMutableList() ?: mutableListOf()
                list.add(0, surveyPack)
                testData?.timeBasedSurveyPacks = list.distinct()
            }
            "session" -> {
                val list = testData?.sessionBasedSurveyPacks?.toMutableList() ?: mutableListOf()
                list.add(0, surveyPack)
                testData?.sessionBasedSurveyPacks = list.distinct()
            }
            "event" -> {
                // A new event pack replaces any earlier one; trigger types other than these three
                // are ignored.
                this.eventEntry = surveyPack
            }
        }
    }

    fun removeEntry(surveyPack: SurveyPack?) {
        if (surveyPack == null) return
        val key = surveyPack.id
        // A match on the event slot clears only that slot and leaves both lists untouched.
        if (key == eventEntry?.id) {
            eventEntry = null
        } else {
            testData?.let { data ->
                data.timeBasedSurveyPacks = data.timeBasedSurveyPacks?.filter { it.id != surveyPack.id }
                data.sessionBasedSurveyPacks = data.sessionBasedSurveyPacks?.filter { it.id != surveyPack.id }
            }
        }
    }
}
