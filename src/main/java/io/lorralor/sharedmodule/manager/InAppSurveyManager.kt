/*
 * Turns a JSON array of in-app survey parts into a list of section-and-questions structures.
 * KmmSurveyDataManager parses each part; it is reset once, and its state carries from one part to
 * the next. The result is kept in structures, which the lookup, answer collection and question
 * replacement methods all read or rebuild.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.SurveySection
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

object InAppSurveyManager {

    data class InAppStructure(
        val section: SurveySection? = null,
        val questions: List<KmmSurveyQuestion>? = null
    ) {
        override fun toString(): String = "_inAppStructure(section=$section, questions=$questions)"
    }

    var structures: List<InAppStructure>? = null

    fun parseStructures(list: JsonArray?) {
        // The reset runs before the empty check, so a null or empty array also clears the shared
        // parser state.
        KmmSurveyDataManager.reset()

        if (list.isNullOrEmpty()) {
            structures = null; return
        }

        val parsed = list.mapNotNull { part ->
            val obj = part as? JsonObject ?: return@mapNotNull null
            obj["section"]?.let { KmmSurveyDataManager.loadSection(it) }
            KmmSurveyDataManager.let { s ->
                val sec = s.currentSection
                val qs = obj["questions"] as? JsonArray
                val assets = obj["assets"] as? JsonArray
                // If a part has no questions array, surveyItems is not reloaded, and the items
                // from the previous part are used again.
                if (qs != null) s.loadQuestionsAndAssets(qs, assets)
                InAppStructure(sec, s.surveyItems?.filterIsInstance<KmmSurveyQuestion>())
            }
        }
        structures = parsed
    }

    /**
     * A null name returns the first structure and does no search.
     */
    fun findStructure(name: String?): InAppStructure? =
        if (name != null) structures?.firstOrNull { it.section?.name == name } else structures?.get(0)

    /**
     * Builds a map of section name to question name to values. Questions with no values are left
     * out, as are sections with no name or no answers, and an empty result becomes null.
     */
    fun collectAnswers(): Map<String, Map<String, List<Any>>>? {
        val root = mutableMapOf<String, Map<String, List<Any>>>()
        structures?.forEach { s ->
            val sName = s.section?.name
            val qMap = mutableMapOf<String, List<Any>>()
            s.questions?.forEach { q ->
                val vals = q.rawValues
                if (!vals.isNullOrEmpty()) qMap[q.name!!] = vals
            }
            if (qMap.isNotEmpty() && sName != null) root[sName] = qMap
        }
        return root.ifEmpty { null }
    }

    fun clear() {
        structures = null
    }

    fun replaceQuestion(updated: KmmSurveyQuestion?)
    {
        if (updated == null) return
        structures = structures?.map { s ->
            InAppStructure(
                s.section,
                s.questions?.map { q -> if (q.name == updated.name) updated else q }
            )
        }
    }
}
