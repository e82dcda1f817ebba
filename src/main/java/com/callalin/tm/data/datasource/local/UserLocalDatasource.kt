/*
 * Keeps a nullable User in a StateFlow seeded from UserPref at construction; both setters write
 * the preference before updating the flow, so the preference already holds a value when collectors
 * receive it.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.model.User
import com.callalin.tm.data.pref.UserPref
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class UserLocalDatasource @Inject constructor(private val userPref: UserPref) {
    private val _user = MutableStateFlow(userPref.getUser())
    val user: StateFlow<User?> = _user
    val userValue: User? get() = _user.value

    fun setUser(user: User) {
        userPref.setUser(user)
        _user.value = user
    }

    fun clearUser() {
        userPref.setUser(null)
        _user.value = null
    }
}
