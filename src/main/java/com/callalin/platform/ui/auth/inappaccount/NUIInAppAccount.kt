/*
 * Applies session-aware rules on top of the NXPInAppAccount cache of signed-in accounts, taking
 * the valid session from NXToySessionManager as the current user. Guest sessions are never
 * migrated into the cache. The current user's entry cannot be removed through removeCachedAccount,
 * and the current session is cleared only when that user is cached. Most other methods pass
 * straight through to NXPInAppAccount.
 */
package com.callalin.platform.ui.auth.inappaccount

import com.callalin.core.auth.inappaccount.NXPInAppAccount
import com.callalin.core.auth.inappaccount.NXPInAppAccountObserver
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication

internal class NUIInAppAccount {

    /**
     * Returns true while cachedCount is below maxCacheableCount. With a maximum of 3 and 3 cached,
     * it returns false and logs the cached user IDs in the form "[a, b, c, ]".
     */
    fun checkCacheable(): Boolean {
        val cachePossible = NXPInAppAccount.cachedCount < NXPInAppAccount.maxCacheableCount()
        if (!cachePossible) {
            val userIDStrBuilder = StringBuilder("[")
            for (session in getCachedAccountList()) {
                userIDStrBuilder.append(session.userId)
                userIDStrBuilder.append(", ")
            }
            userIDStrBuilder.append("]")
            val logMsg = "maxCacheableCount:" + NXPInAppAccount.maxCacheableCount() + ", cachedUserCount:" + NXPInAppAccount.cachedCount + ", userInfos:" + userIDStrBuilder.toString()
            ToyLog.i(Authentication.IN_APP_ACCOUNT, logMsg)
        }
        return cachePossible
    }

    fun migrateCurrentUserToInAppAccountCache() {
        // Runs only until alreadyMigrated reports true; with no valid session, nothing is
        // migrated.
        if (NXPInAppAccount.alreadyMigrated()) return
        val currentSession: NXToySession? = NXToySessionManager.getInstance().validSession
        // The return inside let exits the whole function, skipping migration for guest sessions.
        currentSession?.let { session ->
            if (NXToyLoginType.LoginTypeGuest.value == session.type) {
                // 게스트 계정은 migration 하지 않는다.
                return
            }
            NXPInAppAccount.migrateInAppAccountCache(session)
        }
    }

    fun clearCurrentUser() {
        val currentSession: NXToySession? = NXToySessionManager.getInstance().validSession
        currentSession?.let { session ->
            val isCachedUser = NXPInAppAccount.isCachedAccount(session.userId)
            // A valid session whose user is not in the cache is left as it is.
            if (isCachedUser) {
                NXPInAppAccount.clearCurrentSession()
            }
        }
    }

    fun addInAppAccountObserver(observer: NXPInAppAccountObserver) {
        NXPInAppAccount.addObserver(observer)
    }

    fun removeInAppAccountObserver(observer: NXPInAppAccountObserver) {
        NXPInAppAccount.removerObserver(observer)
    }

    fun saveInAppAccountCache(session: NXToySession?) {
        // A null session is ignored and nothing is saved.
        session?.let {
            NXPInAppAccount.saveInAppAccountCache(session)
        }
    }

    fun getCachedAccount(guid: String): NXToySession? {
        return NXPInAppAccount.getCachedAccount(guid)
    }

    fun getCachedAccountList(): List<NXToySession> {
        return NXPInAppAccount.getCachedAccountList()
    }

    fun isCachedAccount(guid: String): Boolean {
        return NXPInAppAccount.isCachedAccount(guid)
    }

    /**
     * Returns true only when an entry was actually removed. A null guid, the current user's guid
     * or an unknown guid all yield false.
     */
    fun removeCachedAccount(guid: String?): Boolean {
        if(guid.isNullOrEmpty()) return false
        val currentSession: NXToySession? = NXToySessionManager.getInstance().validSession
        // With no valid session, the right side is null and never equals the non-empty guid, so
        // removal goes ahead.
        if (guid == currentSession?.userId) {
            // 현재사용자 캐시는 삭제 불가
            return false
        }
        val cachedSession = NXPInAppAccount.getCachedAccount(guid)
        cachedSession ?: return false
        NXPInAppAccount.removeCachedAccount(cachedSession)
        return true
    }

    fun removeAllCachedAccount() {
        NXPInAppAccount.removeAllCachedAccount()
    }

    fun getTokenRefreshedAccount(): NXToySession? {
        // When a refreshed session exists, it is written back into the cache before being
        // returned; null is returned without touching the cache.
        val refreshedSession = NXPInAppAccount.tokenRefreshedAccount
        if (refreshedSession != null) {
            ToyLog.dd("RefreshedSession = $refreshedSession.toString()")
            NXPInAppAccount.updateInAppAccountCache(refreshedSession)
        }
        return refreshedSession
    }

}
