/*
 * Models one profiling question for kotlinx serialization, keeping both plain and localized text
 * and choices.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any field still decodes, getting null, zero or
 * false.
 */
@Serializable
data class KmmProfilingQuestion(
    val localizedChoices: LocalizedChoices? = null,
    val localizedText: LocalizedStrings? = null,
    val text: String? = null,
    val profilingQuestionPack: KmmProfilingQuestionPack? = null,
    val sequence: Int = 0,
    val isSkippable: Boolean = false,
    val questionType: String? = null,
    val choices: List<String>? = null
): TimedRecord()
