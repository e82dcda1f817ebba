/*
 * Answers whether a campaign participant or an info item qualifies for an app test. Participants
 * need the appTest tag, no "asked" status and an appTest choice or option.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.model.CampaignParticipant
import io.lorralor.sharedmodule.model.InfoItem

object KmmAppTestManager {

    fun hasAppTestChoice(ca: CampaignParticipant?): Boolean {
        if (ca == null) return false
        if( ca.status == "asked" ) return false
        if (ca.tags?.contains("appTest") != true) return false

        val choiceSet = ca.campaign?.choiceSet
        if (choiceSet?.choices?.any { it.typeCopy == "appTest" } == true) {
            return true
        }

        if (choiceSet?.options?.any { it.typeCopy == "appTest" } == true) {
            return true
        }

        return false
    }

    @Suppress("unused")
    fun isInAppTestWindow(item: InfoItem?): Boolean {
        if(item == null) return false

        if(!isAppTestEnabled(item)) return false

        val info = item.requiredSessionInfo ?: return false
        // endTime and startTime are compared as milliseconds divided into seconds; start 1000000
        // and end 5000000 give an open window between 1000 and 5000 seconds.
        return if(info.endTime > 0L) {
            val nowEpoch: Long = DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds
            nowEpoch < info.endTime / 1000L && nowEpoch > info.startTime / 1000L
        } else {
            false
        }
    }

    fun isAppTestEnabled(item: InfoItem?): Boolean {
        if (item == null) return false
        return item.isEnabled
    }

}
