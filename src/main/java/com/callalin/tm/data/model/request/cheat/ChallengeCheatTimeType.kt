/*
 * Defines three time modes for a challenge request, each constructed with a number.
 */
package com.callalin.tm.data.model.request.cheat

enum class ChallengeCheatTimeType(type: Int) {
    CurrentTime(0), ChangeTime(1), RestoreTime(2);
}
