/*
 * Picks one of four cover background drawables per calendar day and remembers the pick in the
 * private "FortunePref" preferences. The date and the index are stored together, so later calls on
 * the same day return the same drawable, and the first call on a new day draws again.
 */
package com.callalin.tm.data.pref

import android.content.Context
import com.callalin.tm.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject

class FortunePref @Inject constructor(
    @ApplicationContext context: Context
) {
    private val sharedPreferences =
        context.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

    fun getDailyRandomDrawable(): Int {
        // Gives a yyyy-MM-dd string in the device's default time zone, so the pick changes at
        // local midnight.
        val today = LocalDate.now().toString()

        val savedDate = sharedPreferences.getString(KEY_LAST_DATE, null)
        // -1 marks that no index has been stored, and the check below treats it as no pick.
        val savedIndex = sharedPreferences.getInt(KEY_LAST_INDEX, -1)

        // Reuse today's pick if one was already made, otherwise draw and store a new one
        val newIndex = if (savedDate == today && savedIndex >= 0) {
            savedIndex
        } else {
            // The range includes both ends and gives 0 to 3, one index for each of the four bgList
            // entries; adding a drawable also requires widening this range.
            val random = (0..3).random()
            sharedPreferences.edit()
                .putString(KEY_LAST_DATE, today)
                .putInt(KEY_LAST_INDEX, random)
                .apply()
            random
        }

        return bgList[newIndex]
    }

    companion object {
        private const val PREFERENCES_NAME = "FortunePref"
        private const val KEY_LAST_DATE = "last_date"
        private const val KEY_LAST_INDEX = "last_index"

        private val bgList: ArrayList<Int> = arrayListOf(
            R.drawable.d_coverbg_01,
            R.drawable.d_coverbg_02,
            R.drawable.d_coverbg_03,
            R.drawable.d_coverbg_04,
        )
    }
}
