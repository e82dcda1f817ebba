/*
 * Persists ToyUser objects as Gson JSON strings in the toyPref SharedPreferences file, with one
 * slot for the current user and one for a previous user, plus a plain string for the serial
 * number. Each setter serializes with a new Gson and writes through the KTX edit block. Each
 * getter deserializes the stored text, or returns a new ToyUser when nothing usable is stored.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.callalin.tm.data.model.ToyUser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ToyUserPref @Inject constructor(@ApplicationContext context: Context) {
    companion object {
        private const val PREFERENCES_NAME = "toyPref"
        private const val TOY_USER_KEY = "toyUser"
        private const val PREVIOUS_TOY_USER_KEY = "previousToyUser"
        private const val HAS_PREVIOUS_TOY_USER_KEY = "hasPreviousToyUser"
        private const val NEXON_SN_KEY = "nexonSnKey"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getToyUser(): ToyUser {
        val toyUserJson = sharedPreferences.getString(TOY_USER_KEY, "")
        // Gson().toJson(null) yields the text "null", so after setToyUser(null) this branch
        // returns an empty ToyUser rather than null, just as it does when the key was never
        // written.
        return if (toyUserJson == "" || toyUserJson == "null") {
            ToyUser()
        } else {
            Gson().fromJson(toyUserJson, ToyUser::class.java)
        }
    }

    fun setToyUser(toyUser: ToyUser?) {
        sharedPreferences.edit {
            val toyUserJson: String = Gson().toJson(toyUser)
            putString(TOY_USER_KEY, toyUserJson)
        }
    }

    fun getPreviousToyUser(): ToyUser {
        val previousToyUserJson = sharedPreferences.getString(PREVIOUS_TOY_USER_KEY, "")
        return if (previousToyUserJson == "" || previousToyUserJson == "null") {
            ToyUser()
        } else {
            Gson().fromJson(previousToyUserJson, ToyUser::class.java)
        }
    }

    fun hasPreviousToyUser(): Boolean {
        val previousToyUserJson = sharedPreferences.getString(PREVIOUS_TOY_USER_KEY, "")
        // Unlike the getter, this also treats a null read as absent. It is true exactly when
        // getPreviousToyUser would deserialize stored JSON instead of building a default.
        return !(previousToyUserJson == "" || previousToyUserJson == "null" || previousToyUserJson == null)
    }

    fun setPreviousToyUser(toyUser: ToyUser?) {
        sharedPreferences.edit {
            val toyUserJson: String = Gson().toJson(toyUser)
            putString(PREVIOUS_TOY_USER_KEY, toyUserJson)
        }
    }

    fun getNexonSn(): String {
        val nexonSn = sharedPreferences.getString(NEXON_SN_KEY, "")
        return nexonSn ?: ""
    }

    fun setNexonSn(nexonSn: String) {
        sharedPreferences.edit {
            putString(NEXON_SN_KEY, nexonSn)
        }
    }


}
