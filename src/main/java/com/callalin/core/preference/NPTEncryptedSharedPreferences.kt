package com.callalin.core.preference

/**
 * The SDK's encrypted SharedPreferences file is SecureSharedPreference under its older name.
 */
typealias NPTEncryptedSharedPreferences = SecureSharedPreference
