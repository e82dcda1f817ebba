/*
 * Stores Int, Long, Double and String values in the private "Livestream" SharedPreferences file.
 * initialize must be called first. Until then every getter returns its default and every setter
 * does nothing. SharedPreferences has no Double type, so doubles are stored as the raw bits of a
 * Long under the same key, and reads convert the Long back.
 */
package com.callalin.platform.inface.livestream

import android.content.Context
import android.content.SharedPreferences

object NXPUserPreference {
    private lateinit var preference: SharedPreferences

    fun initialize(context: Context) {
        preference = context.getSharedPreferences(
            "Livestream",
            Context.MODE_PRIVATE
        )
    }

    fun getValue(key: String, default: Int): Int {
        if (!::preference.isInitialized) return default
        return preference.getInt(key, default)
    }

    fun setValue(key: String, value: Int) {
        setPreference(key, value)
    }

    fun getValue(key: String, default: Long): Long {
        if (!::preference.isInitialized) return default
        return preference.getLong(key, default)
    }

    fun setValue(key: String, value: Long) {
        setPreference(key, value)
    }

    fun getValue(key: String, default: Double): Double {
        if (!::preference.isInitialized) return default
        // The default is converted to bits as well, so a missing key returns exactly the given
        // default. For example, 1.5 goes to its Long bit pattern and comes back unchanged.
        return java.lang.Double.longBitsToDouble(preference.getLong(key, java.lang.Double.doubleToRawLongBits(default)))
    }

    fun setValue(key: String, value: Double) {
        setPreference(key, value)
    }

    fun getValue(key: String, default: String): String {
        if (!::preference.isInitialized) return default
        return preference.getString(key, default)!!
    }

    fun setValue(key: String, value: String) {
        setPreference(key, value)
    }

    @Synchronized
    private fun <T> setPreference(key: String, value: T) {
        // 초기화 전에는 저장하지 않음
        if (!::preference.isInitialized) return
        val prefs: SharedPreferences = preference
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        if (value is String) {
            prefsEditor.putString(key, value)
        } else if (value is Int) {
            prefsEditor.putInt(key, value)
        } else if (value is Long) {
            prefsEditor.putLong(key, value)
        } else if (value is Float) {
            prefsEditor.putFloat(key, value)
        } else if (value is Boolean) {
            prefsEditor.putBoolean(key, value)
        } else if (value is Double) {
            prefsEditor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
        } else {
            return
        }
        prefsEditor.commit()
        prefsEditor.apply()
    }
}
