/*
 * Keeps small app-state flags and counters in the private "appStatePref" SharedPreferences file,
 * which Hilt builds from the application context. Each value has a getter that falls back to a
 * fixed default when nothing is stored, and a setter that writes through apply. Apply updates the
 * in-memory copy at once and writes to disk in the background, so a read that follows a write in
 * the same process already sees the new value.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppStatePref @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(APP_STATE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * This overload stores the flag, under the key IS_FIRST; the overload without arguments reads
     * it back.
     */
    fun isShowPermissionGuide(isFirst: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(IS_SHOW_PERMISSION_GUIDE, isFirst)
        editor.apply()
    }

    fun isShowPermissionGuide(): Boolean {
        // Returns true when the key has never been written.
        return sharedPreferences.getBoolean(IS_SHOW_PERMISSION_GUIDE, true)
    }

    fun getLocatedCountry(): Int {
        // -1 means that no country has been stored yet.
        return sharedPreferences.getInt(LOCATED_COUNTRY, -1)
    }

    fun getTutorialOpenPass(): Boolean {
        return sharedPreferences.getBoolean(IS_TUTORIAL_OPENPASS_STEP, false)
    }

    fun getTutorialState(): Int {
        // Returns step 0 when no tutorial step has been saved.
        return sharedPreferences.getInt(TUTORIAL_STEP, 0)
    }

    fun setLocatedCountry(locale : Int) {
        // The core-ktx edit block applies the change asynchronously by default, just as the
        // explicit editor calls above do.
        sharedPreferences.edit {
            putInt(LOCATED_COUNTRY, locale)
        }
    }

    fun setTutorialOpenPass(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IS_TUTORIAL_OPENPASS_STEP, value)
        }
    }

    fun setTutorialState(step: Int) {
        sharedPreferences.edit {
            putInt(TUTORIAL_STEP, step)
        }
    }

    companion object {
        private const val APP_STATE_PREFERENCES_NAME = "appStatePref"
        private const val IS_SHOW_PERMISSION_GUIDE = "IS_FIRST"
        private const val TUTORIAL_STEP = "TUTORIAL_STEP"
        private const val IS_TUTORIAL_OPENPASS_STEP = "IS_TUTORIAL_OPENPASS_STEP"
        private const val LOCATED_COUNTRY = "LOCATED_COUNTRY"
    }
}
