/*
 * A process-wide holder for the user info and extra fields that log headers read. Setters replace
 * or add values, getters hand out copies, and clearUserInfo resets both.
 */
package com.callalin.datasdk.core

import com.callalin.datasdk.NXDUserInfo
import com.callalin.datasdk.util.NXDErrorUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * The signed-in user's info and extra info, which go into the header of every log.
 */
internal object NPAUserManager {
    @Volatile
    private var userInfo: NXDUserInfo? = null
    /**
     * Being a ConcurrentHashMap, the copy taken in getUserExtraInfo does not throw while
     * setUserExtraInfo writes to it at the same time.
     */
    private val userExtraInfo = ConcurrentHashMap<String, Any>()

    fun getInstance(): NPAUserManager = this

    fun getUserInfo(): NXDUserInfo? = userInfo

    /**
     * Extra user fields; null while there are none.
     */
    fun getUserExtraInfo(): Map<String, Any>? = if (userExtraInfo.isEmpty()) null else HashMap(userExtraInfo)

    /**
     * Keeps a copy, so later changes to the caller's object are not logged.
     */
    fun setUserInfo(info: NXDUserInfo) {
        userInfo = NXDUserInfo(info)
    }

    /**
     * Drops the user info and extra info, as on sign-out.
     */
    fun clearUserInfo() {
        userInfo = null
        userExtraInfo.clear()
    }

    /**
     * Sets one extra field; the callback is told SUCCESS.
     */
    fun setUserExtraInfo(key: String, value: String, callback: NXDCallbackManager.Callback?) {
        // A repeated key overwrites the earlier value. The callback is told SUCCESS without any
        // check on the key or the value.
        userExtraInfo[key] = value
        NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.SUCCESS)
    }
}
