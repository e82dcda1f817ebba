/*
 * Stores values in the private "lorralor" SharedPreferences file, reached through the current
 * activity's application context. Getters seed a missing key with its default, so later reads find
 * it. getProperty turns these getters and setters into property delegates that read and write the
 * file on every access. When no activity is available, getters return the default and putters do
 * nothing.
 */
package io.lorralor.apptest.utility

import android.content.Context
import android.content.SharedPreferences
import io.lorralor.apptest.ActivityProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object SharedPreferenceManager {

    private fun getAppContext(): Context? {
        return ActivityProvider.getActivity()?.applicationContext
    }

    private fun getPreferences(): SharedPreferences? {
        return getAppContext()?.getSharedPreferences("lorralor", Context.MODE_PRIVATE)
    }

    // Returns the stored value; a missing key is written with the default first.
    fun getLong(k: String, default: Long): Long {
        val prefs = getPreferences() ?: return default
        if (prefs.contains(k)) {
            return prefs.getLong(k, default)
        } else {
            putLong(k, default)
            return default
        }
    }

    fun getString(k: String, default: String): String {
        val prefs = getPreferences() ?: return default
        if (prefs.contains(k)) {
            // getString may yield null here, so the default is substituted.
            return prefs.getString(k, default) ?: default
        } else {
            putString(k, default)
            return default
        }
    }

    // Delegate backed by the preferences; only String, Long and Boolean are persisted.
    inline fun <reified T> getProperty(key: String, defaultValue: T): ReadWriteProperty<Any, T> {
        // As a public inline function, this can call only non-private members, which is why the
        // get and put functions are public. defaultValue is captured once per delegate, so a
        // computed default such as a random id stays fixed for the life of the process.
        return object : ReadWriteProperty<Any, T> {

            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                return when (T::class) {
                    String::class -> getString(key, defaultValue as String) as T
                    Long::class -> getLong(key, defaultValue as Long) as T
                    Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
                    else -> defaultValue
                }
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                when (T::class) {
                    String::class -> putString(key, value as String)
                    Long::class -> putLong(key, value as Long)
                    Boolean::class -> putBoolean(key, value as Boolean)
                }
            }
        }
    }

    fun getBoolean(k: String, default: Boolean): Boolean {
        val prefs = getPreferences() ?: return default
        if (prefs.contains(k)) {
            return prefs.getBoolean(k, default)
        } else {
            putBoolean(k, default)
            return default
        }
    }

    fun putLong(key: String, value: Long) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        getPreferences()?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        getPreferences()?.edit()?.putString(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        getPreferences()?.edit()?.putBoolean(key, value)?.apply()
    }

}
