/*
 * Wraps a challenge, its progress and an optional ranker list in a Serializable value mapped by
 * Gson, and turns the progress into display strings. Each formatting method counts the entries of
 * progress.checks equal to 1 as finished steps and sets that count against progress.stepTotal. The
 * active check instead compares progress.stepCurrent with the total.
 */
package com.callalin.tm.data

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.annotations.SerializedName
import com.callalin.tm.R
import com.callalin.tm.data.model.response.challenge.TMChallenge
import java.io.Serializable

data class TMChallengeInfo(
    @SerializedName("challenge")
    val challenge: TMChallenge = TMChallenge(),
    @SerializedName("progress")
    val progress: ChallengeProgress = ChallengeProgress(),
    @SerializedName("rankers")
    val rankers: List<ChallengeRanker>? = null,
) : Serializable {

    /**
     * Fills challenge_progress_percent with finished steps, the total and a rate to one decimal;
     * for example, 3 of 4 checks at 1 gives 3, 4, "75.0". A zero count passes "0" instead of a
     * formatted rate, and any exception falls back to zero finished steps.
     */
    @SuppressLint("DefaultLocale")
    fun getProgressPercent(context: Context): String {
        try {
            var stepCurrent = 0
            progress.checks.forEach { if (it.toInt() == 1) stepCurrent++ }

            if (stepCurrent == 0) return context.getString(R.string.challenge_progress_percent).format(stepCurrent, progress.stepTotal, "0")

            // Because %.1f follows the default locale, the decimal separator can be a comma on
            // some devices.
            val achievementRate: String = String.format("%.1f", ((stepCurrent.toFloat() / progress.stepTotal.toFloat()) * 100))
            return context.getString(R.string.challenge_progress_percent).format(stepCurrent, progress.stepTotal, achievementRate)
        } catch (e: Exception) {
            e.printStackTrace()
            return context.getString(R.string.challenge_progress_percent).format(0, progress.stepTotal, "0")
        }
    }

    /**
     * Gives the bare count against the total, such as "3 / 4", with no rate and no resource
     * lookup.
     */
    fun getProgressPercent2(): String {
        var stepCurrent = 0
        progress.checks.forEach { if (it.toInt() == 1) stepCurrent++ }

        return String.format("%d / %d", stepCurrent, progress.stepTotal)
    }

    /**
     * Returns a literal "0%" when no step is done or on failure; otherwise the rate goes into
     * progress_percent_string, so 1 of 3 gives "33.3".
     */
    fun getProgressPercent3(context: Context): String {
        try {
            var stepCurrent = 0
            progress.checks.forEach { if (it.toInt() == 1) stepCurrent++ }

            if (stepCurrent == 0) return "0%"

            val achievementRate: String = String.format("%.1f", (stepCurrent.toFloat() / progress.stepTotal.toFloat()) * 100)

            return context.resources.getString(R.string.progress_percent_string).format(achievementRate)
        } catch (e: Exception) {
            e.printStackTrace()
            return "0%"
        }
    }

    fun isChallengeActive(): Boolean = progress.stepCurrent < progress.stepTotal
}
