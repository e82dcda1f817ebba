/*
 * Picks the hint text for a survey question from the question's kind and its option limits. Every
 * text comes from KmmStrings, so keys without a matching resource, or a non-Context source, come
 * back as the raw key. Number limits are turned into strings and passed as format arguments.
 * hasUserContactInfo reads the current section held by KmmSurveyDataManager, so its answer depends
 * on what that manager holds when it is called.
 */
package io.lorralor.sharedmodule.utils

import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.utils.KmmStrings.getString

object QuestionPlaceholderProvider {
    /**
     * Gets the placeholder text for a question based on its type
     *
     * @param source The context used for string lookup
     * @param question The question to get placeholder text for
     * @return String The appropriate placeholder text
     */
    fun getPlaceholderText(source: Any?, question: KmmSurveyQuestion?): String {
        // The kind is taken from title. question must not be null, and a null title gives an empty
        // string.
        val type = question!!.title ?: return ""
        return when (type) {
            "openEnd" -> {
                val options = question.question?.openEndOptions
                // Without options, or when hasValidation is false, only the generic "type your
                // answer" hint is shown.
                if (options != null && options.hasValidation()) {
                    // Missing answer counts are treated as 0, which sends them to the multi-answer
                    // branch below.
                    val minAnswers = options.minAnswers ?: 0
                    val maxAnswers = options.maxAnswers ?: 0
                    val maxValue = options.maxValue
                    val minValue = options.minValue
                    val validationType = options.validationType

                    // The single-answer hint applies only when both counts are exactly 1. A number
                    // range takes priority over email. For example, minValue 0 and maxValue 10
                    // format the range key with "0" and "10".
                    var text = if (minAnswers == 1 && maxAnswers == 1) {
                        if (maxValue != null && minValue != null) {
                            KmmStrings.getFormattedString(source,
                                "android_msg_single_line_answer_number_between",
                                listOf(minValue.toString(), maxValue.toString())
                            )
                        } else if (validationType == "email") {
                            getString(source, "common_msg_enter_valid_email")
                        } else {
                            getString(source, "common_msg_single_line_answer")
                        }
                    } else {
                        // Example: minAnswers 3 with no range and no email validation gives the
                        // "at least" key with "3".
                        if (maxValue != null && minValue != null) {
                            KmmStrings.getFormattedString(
                                source,
                                "android_msg_single_line_answers_numbers_between",
                                listOf(minValue.toString(), maxValue.toString())
                            )
                        } else if (minAnswers > 1) {
                            if (validationType == "email") {
                                getString(source, "common_msg_enter_valid_email")
                            } else {
                                KmmStrings.getFormattedString(
                                    source,
                                    "android_msg_enter_at_least_answers",
                                    listOf(minAnswers.toString())
                                )
                            }
                        } else {
                            if (validationType == "email") {
                                getString(source, "common_msg_enter_valid_email")
                            } else {
                                KmmStrings.getFormattedString(
                                    source,
                                    "android_msg_enter_at_least_answer",
                                    listOf("1")
                                )
                            }
                        }
                    }
                    // The no-duplicates note goes on its own line, and only when more than one
                    // answer is allowed.
                    if (!options.allowsDuplicates() && maxAnswers > 1) {
                        text += "\n" + getString(source, "common_msg_no_duplicate_allowed")
                    }
                    text
                } else {
                    getString(source, "common_msg_type_your_answer")
                }
            }

            "multipleChoice" -> {
                val multipleChoiceOptions = question.question?.multipleChoiceOptions
                // Without multiple selection, the single-choice hint is used.
                if (multipleChoiceOptions != null && multipleChoiceOptions.allowsMultiple()) {
                    val limits = multipleChoiceOptions.limits
                    print(limits)
                    // Limits come from the "at least" and "up to" map keys, and a missing key
                    // counts as 0.
                    val minValue = limits?.get("at least") ?: 0
                    val maxValue = limits?.get("up to") ?: 0
                    // Both limits must be positive. For example, 2 and 2 give the exact-count key
                    // with "2", 1 and 3 give the range key, and a zero on either side gives
                    // "select all that apply".
                    val text = if (minValue > 0 && maxValue > 0) {
                        if (minValue == maxValue) {
                            KmmStrings.getFormattedString(
                                source,
                                "android_msg_select_exact_num_answers",
                                listOf(minValue.toString())
                            )
                        } else {
                            KmmStrings.getFormattedString(
                                source,
                                "android_msg_select_atleast_upto_answers",
                                listOf(minValue.toString(), maxValue.toString())
                            )
                        }
                    } else {
                        getString(source, "common_msg_select_all_that_apply")
                    }
                    print(text)
                    text
                } else {
                    getString(source, "common_text_select_one_answer")
                }
            }

            "fillBlank" -> {
                val inputType = question.question?.fillBlankOptions?.inputType
                // Matching "decimal" means fillBlankOptions is non-null here. A sumValue of 100 is
                // shown as "100.0" in this branch and as "100" in the integer branch below. A
                // missing sum shows as 0.
                if (inputType == "decimal") {
                    val maxRank = question.question!!.fillBlankOptions!!.sumValue?.toDouble() ?: 0.0
                    KmmStrings.getFormattedString(
                        source,
                        "common_aos_msg_constant_sum",
                        listOf(maxRank.toString())
                    )
                } else {
                    val maxRank = question.question?.fillBlankOptions?.sumValue?.toInt() ?: 0
                    KmmStrings.getFormattedString(
                        source,
                        "common_aos_msg_constant_sum",
                        listOf(maxRank.toString())
                    )
                }
            }

            "imageUpload" -> getString(source,"common_msg_upload_from_device")
            "imageRankOrder", "rankOrder" -> {
                // Both rank bounds must be present: 1 and 3 give the range key, and 3 and 3 give
                // the exact key with "3". A missing bound or missing rankOptions falls back to the
                // tap-in-order hint.
                val rankOptions = question.question?.rankOptions
                rankOptions?.let {
                    val maxRank = rankOptions.maxRank
                    val minRank = rankOptions.minRank
                    if (maxRank != null && minRank != null) {
                        if (maxRank != minRank)
                            KmmStrings.getFormattedString(
                                source,
                                "android_msg_rank_atleast_upto",
                                listOf(minRank.toString(), maxRank.toString())
                            )
                        else
                            KmmStrings.getFormattedString(
                                source,
                                "android_msg_rank_exact_num",
                                listOf(maxRank.toString())
                            )
                    } else {
                        getString(source, "common_msg_tap_in_order")
                    }
                } ?: run {
                    getString(source, "common_msg_tap_in_order")
                }
            }

            "video" -> {
                // maxDuration is converted to Int, for example 60 becomes "60". When there is no
                // duration, "30" is used instead.
                val mediaOptions = question.question?.mediaOptions
                val maxTime = mediaOptions?.let {
                    mediaOptions.maxDuration
                }?.toInt()

                maxTime?.let {
                    KmmStrings.getFormattedString(
                        source,
                        "common_msg_video_record_response",
                        listOf(maxTime.toString())
                    )
                } ?: run {
                    KmmStrings.getFormattedString(
                        source,
                        "common_msg_video_record_response",
                        listOf("30")
                    )
                }
            }
            "voice" -> {
                // Same rule as video, but with the audio recording key.
                val mediaOptions = question.question?.mediaOptions
                val maxTime = mediaOptions?.let {
                    mediaOptions.maxDuration
                }?.toInt()

                maxTime?.let {
                    KmmStrings.getFormattedString(
                        source,
                        "common_msg_audio_record_response",
                        listOf(maxTime.toString())
                    )
                } ?: run {
                    KmmStrings.getFormattedString(
                        source,
                        "common_msg_audio_record_response",
                        listOf("30")
                    )
                }
            }
            "grid" -> {
                // The row hint follows allowsMultiple on question.logic, and a null logic means
                // one selection per row.
                if (question.logic != null && question.logic!!.allowsMultiple()) {
                    getString(source, "common_msg_select_all_per_row")
                } else {
                    getString(source, "common_msg_select_1_per_row")
                }
            }
            "range" -> {
                getString(source, "common_msg_move_head_to_rate")
            }

            "likert" -> {
                getString(source, "common_msg_tap_to_select")
            }
            "smiley" -> {
                getString(source, "common_msg_tap_to_select")
            }

            else -> ""
        }
    }

    /**
     * Checks if the user has provided contact information
     *
     * @return Boolean True if the user has provided any contact information
     */
    fun hasUserContactInfo(): Boolean {
        // Without a current section there is no contact info.
        val currentSection = KmmSurveyDataManager.currentSection ?: return false
        // Name and email must be non-empty and must not be the literal text "null".
        val hasName = currentSection.userName.let { it != null && it.isNotEmpty() && it != "null" }
        val hasEmail = currentSection.userEmail.let { it != null && it.isNotEmpty() && it != "null" }
        // A phone or address counts as soon as it is non-null, even if it is empty.
        val hasPhone = currentSection.userPhone != null || currentSection.userAddress != null
        return hasName || hasEmail || hasPhone
    }
}
