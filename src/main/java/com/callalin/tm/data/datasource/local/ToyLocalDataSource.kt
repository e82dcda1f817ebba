/*
 * Keeps the current toy user in a StateFlow that starts from a default ToyUser, and each setter
 * also writes the user into ToyUserPref, where the nexon serial number is also stored on its own.
 * The previous-user slot lives only in the preference, and awaitReadyParam suspends until the flow
 * holds a user with a non-negative npsn.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.ToyUser
import com.callalin.tm.data.pref.ToyUserPref
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

@Singleton
class ToyLocalDataSource @Inject constructor(
    private val toyUserPref: ToyUserPref,
    private val localeManager: LocaleManager
) {
    private val _toyUser = MutableStateFlow(ToyUser())
    val toyUser: StateFlow<ToyUser> = _toyUser
    val toyUserValue: ToyUser get() = _toyUser.value

    fun setToyUser(toyUser: ToyUser) {
        _toyUser.value = toyUser
        // Replaces the caller's nexonSn with the stored one, so the serial only changes via
        // setNexonSn.
        _toyUser.value.nexonSn = toyUserPref.getNexonSn()
        toyUserPref.setToyUser(_toyUser.value)
    }

    fun clearToyUser() {
        _toyUser.value = ToyUser()
        // Must run before setNexonSn(""), since setToyUser copies the saved serial back in.
        setToyUser(ToyUser())
        setNexonSn("")
    }

    fun setNexonSn(nexonSn: String) {
        _toyUser.value = _toyUser.value.copy(nexonSn = nexonSn)
        toyUserPref.setToyUser(_toyUser.value)
        toyUserPref.setNexonSn(nexonSn = nexonSn)
    }

    fun getLoadLocatedCountry(): String {
        return localeManager.getLocale()?.nXCountry?.countryCode ?: ""
    }

    val loadLocatedCountry: String
        /**
         * The JVM name avoids a clash with the getLoadLocatedCountry function.
         */
        @JvmName("loadLocatedCountry") get() = getLoadLocatedCountry()

    fun getPreviousToyUser(): ToyUser {
        return toyUserPref.getPreviousToyUser()
    }

    fun setPreviousToyUser() {
        toyUserPref.setPreviousToyUser(toyUserValue)
    }

    fun clearPreviousToyUser() {
        toyUserPref.setPreviousToyUser(null)
    }

    fun hasPreviousToyUser(): Boolean {
        return toyUserPref.hasPreviousToyUser()
    }

    // Waits until the toy user carries a valid npsn, failing after timeoutMs.
    suspend fun awaitReadyParam(timeoutMs: Long = 30_000L): ToyUser =
        withTimeout(timeoutMs) {
            toyUser
                .first { it.npsn > -1L }
        }
}
