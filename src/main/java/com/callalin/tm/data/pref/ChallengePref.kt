/*
 * Caches a list of TMChallenge objects as one Gson JSON string in the private "ChallengePref"
 * preferences. Saving serializes the whole list and replaces the old value. Reading parses the
 * string back. Clearing writes an empty string, so the next read returns null.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.data.model.response.challenge.TMChallenge
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ChallengePref @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun clearMyChallengeSummary() {
        val editor = sharedPreferences.edit()
        editor.putString(MyChallengeSummary, "")
        editor.apply()
    }

    fun getMyChallengeSummary(): List<TMChallenge>? {
        val challenge = sharedPreferences.getString(MyChallengeSummary, "")
        // An empty string (never saved, or cleared) and a saved empty list both give null rather
        // than an empty list; for example, setMyChallengeSummary(emptyList()) stores "[]", and the
        // next read returns null.
        return if (challenge == "" || challenge == "[]") {
            null
        } else {
            Gson().fromJson(
                challenge,
                object : TypeToken<ArrayList<TMChallenge>>() {}.type
            )
        }
    }

    fun setMyChallengeSummary(list: List<TMChallenge>) {
        val editor = sharedPreferences.edit()
        editor.putString(MyChallengeSummary, Gson().toJson(list))
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "ChallengePref"
        private const val MyChallengeSummary = "MyChallengeSummary"
    }
}
