/*
 * Keeps the signed-in user in the local data source and a few flags in preferences, and wraps the
 * remote login calls. Most calls that return a user follow one pattern: call the remote source,
 * store the user locally on success, do nothing on error, and return the result unchanged so
 * callers handle failures. isLogin and the linked-account check read the stored user, so they
 * reflect only the last successful call.
 */
package com.callalin.tm.data.repository.auth

import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.datasource.local.UserLocalDatasource
import com.callalin.tm.data.datasource.remote.LoginRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.User
import com.callalin.tm.data.pref.TMPrefManager
import com.callalin.tm.data.type.FirstContactType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserRepository @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val tmPrefManager: TMPrefManager,
    private val toyLocalDataSource: ToyLocalDataSource,
    private val userLocalDatasource: UserLocalDatasource
) {
    /**
     * Observable form of the stored user; getUser and getUserFromLocal each read its current value
     * once.
     */
    val user: Flow<User?> = userLocalDatasource.user

    fun getUser(): User? = userLocalDatasource.userValue

    /**
     * Reads false until the setter below has stored a value.
     */
    val isShowTodoGuide: Boolean
        get() = tmPrefManager.getBoolean(TMPrefManager.Key.PREF_SHOW_TODO_GUIDE, false)


    fun isShowTodoGuide(isShow: Boolean) {
        tmPrefManager.set(TMPrefManager.Key.PREF_SHOW_TODO_GUIDE, isShow)
    }

    private fun saveUserToLocal(user: User) {
        userLocalDatasource.setUser(user)
    }

    //Login
    suspend fun checkTmUid(tmUid: String): NetworkResult<*> =
        loginRemoteDataSource.checkTmUid(tmUid)

    //Logout
    fun clearUser() {
        userLocalDatasource.clearUser()
    }

    //Get
    fun getTempTutorialNickName(): String? {
        return tmPrefManager.getString("tempNickName", "")
    }

    fun getUserFromLocal(): User? {
        return userLocalDatasource.userValue
    }

    /**
     * True only when a stored user has a linked account whose linkType is 310 or 311. No stored
     * user or no linked accounts gives false.
     */
    fun isLinkedWithMapleStoryAccount(): Boolean {
        return getUserFromLocal()?.linkedAccounts?.any {
            (it.linkType == 310L || it.linkType == 311L)
        } ?: false
    }

    fun isLogin(): Boolean {
        // Elvis binds tighter than !=, so this is true only for a stored user whose tmUid is
        // neither null nor empty; a tmUid of "" or null returns false.
        if (getUserFromLocal() != null && getUserFromLocal()?.tmUid ?: null != "" && getUserFromLocal()?.tmUid ?: null != null) {
            return true
        } else {
            return false
        }
    }

    suspend fun linkAccountWithMapleStoryId(mapleStoryId: String, mapleStoryPassword: String): NetworkResult<User> {
        val response = loginRemoteDataSource.linkAccountWithMapleStoryId(mapleStoryId, mapleStoryPassword)
        // Error results pass through untouched, leaving any previously stored user in place.
        when (response) {
            is NetworkResult.Error -> {

            }
            is NetworkResult.Success -> {

                saveUserToLocal(response.data)
            }
        }
        return response
    }

    suspend fun linkAccountWithToy() :NetworkResult<User> {
        val response =loginRemoteDataSource.linkAccountWithToy()
        when (response) {
            is NetworkResult.Error -> {

            }

            is NetworkResult.Success -> {
                saveUserToLocal(response.data)
            }


        }
        return response
    }

    suspend fun linkNewToyInfo() :NetworkResult<User> {
        val toyInfo = toyLocalDataSource.getPreviousToyUser()
        // Sends the previous toy user's npsn as a string along with its token. Unlike the other
        // calls that return a user, this result is not saved locally.
        return loginRemoteDataSource.linkNewToyInfo(toyInfo.npsn.toString(),toyInfo.npToken)
    }

    suspend fun logInToGuestMode(
        firstContactType: FirstContactType,
        isPreviousToyUser: Boolean = false
    ) : NetworkResult<User> {
        val response = loginRemoteDataSource.logInToGuestMode(firstContactType,isPreviousToyUser)
        when (response) {
            is NetworkResult.Error -> {


            }
            is NetworkResult.Success -> {
                saveUserToLocal(response.data)
            }
        }
        return response
    }

    suspend fun loginWithOpenPass(tmUid: String) : NetworkResult<User> {
        val response = loginRemoteDataSource.loginWithOpenPass(tmUid)
        when (response) {
            is NetworkResult.Error -> {

            }
            is NetworkResult.Success -> {
                saveUserToLocal(response.data)
            }
        }
        return response
    }

    suspend fun logout() = loginRemoteDataSource.logout()

    suspend fun refreshUserData() : NetworkResult<User> {
        // Refreshes by repeating the guest login with isPreviousToyUser false, so a success
        // replaces the stored user.
        return logInToGuestMode(firstContactType = FirstContactType.TRUE_OR_FALSE)
    }


    fun setGoogleADID(id: String) {
        tmPrefManager.set(TMPrefManager.Key.ADID, id)
    }

    fun setTempTutorialNickName(name: String) {
        tmPrefManager.set("tempNickName", name)
    }

}
