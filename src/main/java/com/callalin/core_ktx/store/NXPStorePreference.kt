/*
 * Stores two strings, a store UUID and a license key, in a private SharedPreferences file.
 * initialize must run first: until then the nested wrapper is null, so getters return an empty
 * string and setters return false. Writes use commit, which blocks until the write finishes and
 * returns whether it succeeded.
 */
package com.callalin.core_ktx.store

import android.content.Context
import android.content.SharedPreferences

object NXPStorePreference {

    private const val UUID_KEY = "com.callalin.platform.store.internal.uuid"
    private const val ONESTORE_LICENSE_KEY = "com.callalin.platform.store.internal.ONESTORE_LICENSE"

    private var preference: StorePreference? = null

    fun getUuid(): String = preference?.getString(UUID_KEY, "") ?: ""

    fun setUUID(uuid: String): Boolean = preference?.putString(UUID_KEY, uuid) ?: false

    fun getLicenseKeyForOneStore(): String = preference?.getString(ONESTORE_LICENSE_KEY, "") ?: ""

    fun setLicenseKeyForOneStore(licenseKey: String): Boolean = preference?.putString(ONESTORE_LICENSE_KEY, licenseKey) ?: false

    fun initialize(context: Context) {
        // Calling this again replaces the wrapper with a new one over the same preferences file
        // name.
        preference = StorePreference(context)
    }

    private class StorePreference(context: Context) {
        private val preference: SharedPreferences = context.getSharedPreferences("com.callalin.platform.store.internal.preferences.APP_SETTINGS", Context.MODE_PRIVATE)

        fun getString(key: String, defaultValue: String? = null): String? {
            return preference.getString(key, defaultValue)
        }

        /**
         * Null or empty values are refused with false and leave the stored entry untouched, so
         * these setters cannot clear a key.
         */
        fun putString(key: String, value: String?): Boolean {
            value?.let {
                if (value.isNotEmpty()) {
                    return preference.edit().putString(key, value).commit()
                }
            }
            return false
        }
    }
}
