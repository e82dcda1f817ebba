package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.Campaign
import io.lorralor.sharedmodule.model.KmmProfilingQuestionPack
import io.lorralor.sharedmodule.model.SurveyPack
import io.lorralor.sharedmodule.model.TimedRecord

object KmmProfileSurveyManager {
    /**
     * Find a survey by pack ID
     */
    fun findSurveyByPackId(packId: String) : SurveyPack? {
        // packId is matched against the record's name, not its packName.
        return (ErrorResolver.surveys?.firstOrNull { it.name == packId } as? SurveyPack?)
    }

    /**
     * Get available surveys for a campaign
     * Returns surveys that are listed in the campaign's surveys field
     * and have not been completed by the current user
     */
    fun getAvailableSurveys(campaign: Campaign?) : List<Any> {
        val campaignSurveyPackIds = campaign?.surveys ?: return listOf()
        val allSurveys = ErrorResolver.surveys ?: return listOf()
        
        // Campaign membership is checked on packName, while completion is checked on name.
        return allSurveys
            .filter { it is SurveyPack && campaignSurveyPackIds.contains(it.packName) }
            .filter { survey ->
                val name = survey.name!!
                // A null completed list means nothing is completed, so every matching survey stays
                // available.
                ErrorResolver.completedSurveyNames?.let { !it.contains(name) } ?: true
            }
    }

    /**
     * Check if a survey is completed (exists in completedSurveys collection)
     */
    fun isSurveyCompleted(survey: SurveyPack?) : Boolean =
        ErrorResolver.completedSurveyNames?.contains(survey?.name) ?: false

    /**
     * Check if a survey record is a CoreProfile or GamePreference (required surveys)
     */
    fun isCoreProfileSurvey(survey: TimedRecord?, includeGamePreference: Boolean) : Boolean {
        // Both the spaced and unspaced spellings are accepted.
        val coreProfileNames = listOf("Core Profile", "CoreProfile")
        val coreProfileNamesWithGamePreference = listOf("Core Profile", "Game Preference", "CoreProfile", "GamePreference")
        val names = if (includeGamePreference) coreProfileNamesWithGamePreference else coreProfileNames
        return when (survey) {
            is SurveyPack -> names.contains(survey.packName)
            is KmmProfilingQuestionPack -> names.contains(survey.rawName)
            else -> false
        }
    }

    /**
     * Check if all required surveys (CoreProfile and GamePreference) are completed
     * This is used to determine if the profile survey should be shown
     */
    fun isAllRequiredSurveysCompleted(includeGamePreference: Boolean) : Boolean {
        // No survey data at all counts as complete, so the profile survey is not forced.
        val allSurveys = ErrorResolver.surveys ?: return true
        if (allSurveys.isEmpty())
            return true

        // Surveys exist but completion is unknown, so this is treated as incomplete.
        val completedNames = ErrorResolver.completedSurveyNames ?: return false
        val requiredSurveys = allSurveys.filter { isCoreProfileSurvey(it, includeGamePreference) }
        // Returns true when no required survey is in the list, since all() on an empty list is
        // true. A null name throws.
        return requiredSurveys.all { completedNames.contains(it.name!!) }
    }

    /**
     * Check if profile survey should be shown
     * Returns true if:
     * 1. Campaign exists and not dismissed - always show, OR
     * 2. All required surveys (CoreProfile, GamePreference) are completed
     */
    fun shouldShowSurvey(
        campaign: Campaign?,
        includeGamePreference: Boolean
    ) : Boolean
            = if (campaign != null && !campaign.isDismissed) true
            else isAllRequiredSurveysCompleted(includeGamePreference)
}
