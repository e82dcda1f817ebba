/*
 * Builds preset model objects with no shared state, so each call returns a fresh instance; only
 * the record builder can return null.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.utils.KmmStrings

object ModelFactory {
  fun createOpenEnd(text: String): KmmSurveyQuestion {
    val surveyQuestion = SurveyQuestion(type = "openEnd", text = text)
    return KmmSurveyQuestion(
        question = surveyQuestion,
        gridQuestions = null
    )
  }

  fun createFromPair(studentId: String?, timeText: String?): TimedRecord? {
    // Both values must be non-null, or the result is null; empty strings still pass.
    if (studentId != null && timeText != null) {
      val objectData = User2()
      objectData.setNameAndLabel(studentId, timeText)
      return objectData
    }
    return null
  }

  /**
   * Level is 0 for profiles, 10 otherwise.
   */
  fun createBusinessText(context: Any, isProfile: Boolean): User2 {
    return User2(
        name = KmmStrings.getString(context, "common_text_admin"),
        type = "business",
        level = if (isProfile) 0 else 10
    )
  }

  fun createEmpty(): KmmChatObject {
    return KmmChatObject(
        text = "",
    )
  }
}
