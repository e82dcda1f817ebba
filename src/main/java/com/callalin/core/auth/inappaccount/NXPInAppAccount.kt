/*
 * Keeps a list of signed-in accounts as JSON in encrypted preferences, so the app can switch
 * between them, and trims that list when session and token events arrive. Call initialize before
 * anything else: it opens the preferences, reads the configured count and registers one session
 * observer and one token listener. Every list write reads the whole stored list, edits a copy,
 * commits it synchronously and then hands the new list to each registered observer. The finalizer
 * unregisters both listeners and resets the in-memory state, but it leaves the stored accounts in
 * place.
 */
package com.callalin.core.auth.inappaccount

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.callalin.core.preference.NPTEncryptedSharedPreferences
import com.callalin.core.requestpostman.interfaces.NXPToyTokenUpdateEvent
import com.callalin.core.session.NXPToySessionObserver
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXJsonUtil
import com.callalin.core.util.NXToyApplicationInfoUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPToyTokenEventPublisherImpl
import com.callalin.core_ktx.core.networking.interfaces.NXPToyTokenEventPublisher
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.NXPFinalizer
import java.util.concurrent.CopyOnWriteArrayList

object NXPInAppAccount {

    private const val INAPP_ACCOUNT_INFO_LIST = "InAppAccountInfoList"
    private const val INAPP_ACCOUNT_ALREADY_MIGRATED = "InAppAccountAlreadyMigrated"

    /**
     * Any method that reads or edits preferences before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    private var toySessionObserver: NXPToySessionObserver? = null
    private var toyTokenUpdateObserver: NXPToyTokenUpdateEvent? = null
    private var maxCacheableCount: Int = 0

    /**
     * Unregisters each listener before nulling its field, because the add methods skip
     * registration while the field is non-null; a later initialize can then register fresh ones.
     */
    val finalizer: NXPFinalizer = NXPFinalizer {
        toySessionObserver?.let { NXToySessionManager.getInstance().removeToySessionObserver(it) }
        toySessionObserver = null

        toyTokenUpdateObserver?.let { toyTokenUpdatePublisher.removeToyTokenUpdateEventListener(it)}
        toyTokenUpdateObserver = null

        maxCacheableCount = 0
        cachedCurrentUserId = ""
        didSendClearUserEvent = false
        tokenRefreshedSession = null
        inAppAccountObserverList.clear()
    }
    private val toyTokenUpdatePublisher: NXPToyTokenEventPublisher = NXPToyTokenEventPublisherImpl

    /**
     * The userId of the last non-null session the observer saw, or empty when there is none.
     */
    private var cachedCurrentUserId = ""
    /**
     * Set by clearCurrentSession so that the next null session counts as a deliberate sign-out and
     * the matching cached account is kept.
     */
    internal var didSendClearUserEvent = false
    /**
     * The refreshed copy of a cached account that is not the current one, held until
     * tokenRefreshedAccount reads it.
     */
    internal var tokenRefreshedSession: NXToySession? = null

    /**
     * Copy-on-write iteration lets observers add or remove themselves during a notification
     * without a ConcurrentModificationException.
     */
    private val inAppAccountObserverList: MutableList<NXPInAppAccountObserver> = CopyOnWriteArrayList()

    fun initialize(applicationContext: Context) {
        preferences = NPTEncryptedSharedPreferences(
            context = applicationContext,
            fileName = "encryptedInAppAccountInfoPref"
        )
        maxCacheableCount = NXToyApplicationInfoUtil.getInAppChangeAccountCount(applicationContext)
        addToySessionObserver()
        addToyTokenUpdateObserver()
    }

    fun clearCurrentSession() {
        // The flag is set before the null update so the session observer finds it when the null
        // session arrives.
        didSendClearUserEvent = true
        NXToySessionManager.getInstance().onUpdateUser(null)
    }

    private fun addToySessionObserver() {
        if (toySessionObserver != null) return
        val newObserver = object : NXPToySessionObserver {
            private fun clearCacheIfNeeded(session: NXToySession?) {
                // Example: session "a" only records "a". A later null session without the flag
                // removes cached account "a". With the flag set, it clears the flag and keeps "a".
                // In both cases the recorded id then resets to empty.
                session?.let { cachedCurrentUserId = it.userId } ?: run {
                    if (didSendClearUserEvent) {
                        didSendClearUserEvent = false
                    } else {
                        getCachedAccount(cachedCurrentUserId)?.let {
                            removeCachedAccount(it)
                        }
                    }
                    cachedCurrentUserId = ""
                }
            }

            override fun onChange(session: NXToySession?) {
                clearCacheIfNeeded(session)
            }

            override fun onUpdate(session: NXToySession) {
                clearCacheIfNeeded(session)
            }
        }
        NXToySessionManager.getInstance().addToySessionObserver(newObserver)
        toySessionObserver = newObserver
    }

    private fun addToyTokenUpdateObserver() {
        if (toyTokenUpdateObserver != null) return
        val newObserver = object : NXPToyTokenUpdateEvent {
            override fun onDeleteToken(guid: String?, npToken: String) {
                com.callalin.core.toylog.ToyLog.dd("newToyTokenUpdateObserver onDeleteToken guid = $guid")
                // A null guid or the current session's guid is ignored, so only other cached
                // accounts are dropped.
                guid ?: return
                NXToySessionManager.getInstance().getValidSession()?.let {
                    if (guid == it.userId) {
                        return
                    }
                }
                getCachedAccount(guid)?.let {
                    removeCachedAccount(it)
                }
            }

            override fun onUpdateToken(guid: String?, npToken: String) {
                com.callalin.core.toylog.ToyLog.dd("newToyTokenUpdateObserver onUpdateToken guid = $guid")
                guid ?: return
                NXToySessionManager.getInstance().getValidSession()?.let {
                    if (guid == it.userId) {
                        return
                    }
                }
                getCachedAccount(guid)?.let {
                    // The new copy is not written back to storage; it waits until
                    // tokenRefreshedAccount reads it.
                    tokenRefreshedSession = it.copyWith(npToken)
                }
            }
        }

        toyTokenUpdatePublisher.addToyTokenUpdateEventListener(newObserver)
        toyTokenUpdateObserver = newObserver
    }

    fun getCachedAccount(guid: String): NXToySession? {
        return getCachedAccountList().firstOrNull { it.userId == guid }
    }

    fun isCachedAccount(guid: String): Boolean {
        return getCachedAccountList().any { it.userId == guid }
    }

    fun getCachedAccountList(): List<NXToySession> {
        // A missing key is read as an empty JSON array, and a parse failure or null result also
        // gives an empty list.
        val jsonStr = preferences.getString(INAPP_ACCOUNT_INFO_LIST, null) ?: "[]"
        val type = object : TypeToken<List<NXToySession>>() {}.type
        val cachedAccountList: List<NXToySession>? = try {
            NXPJsonUtil.serializeNullsGson.fromJson(jsonStr, type)
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $e\n originalJsonString:$jsonStr")
            null
        }
        return cachedAccountList ?: emptyList()
    }

    val cachedCount: Int
        get() = getCachedAccountList().size

    fun maxCacheableCount(): Int {
        return maxCacheableCount
    }

    fun removeAllCachedAccount() {
        getEditor().remove(INAPP_ACCOUNT_INFO_LIST).commit()
        notifyToObserver(emptyList())
    }

    fun removeCachedAccount(session: NXToySession) {
        val newList = getCachedAccountList().toMutableList()
        // This removes by equals, while getCachedAccount matches on userId alone.
        newList.remove(session)
        // If serialization returns null, "[]" is stored and the cache is emptied. commit finishes
        // before observers are notified.
        getEditor().putString(INAPP_ACCOUNT_INFO_LIST, NXJsonUtil.toJsonString(newList) ?: "[]").commit()
        notifyToObserver(newList.toList())
    }

    fun saveInAppAccountCache(session: NXToySession) {
        val newList = getCachedAccountList().toMutableList()
        // Moves the session to the front: saving a into [b, a] gives [a, b], and a new session is
        // simply prepended.
        newList.remove(session)
        newList.add(0, session)
        getEditor().putString(INAPP_ACCOUNT_INFO_LIST, NXJsonUtil.toJsonString(newList) ?: "[]").commit()
        notifyToObserver(newList.toList())
    }

    fun updateInAppAccountCache(session: NXToySession) {
        val newList = getCachedAccountList().toMutableList()
        // Replaces the entry by userId and keeps its position. If no entry matches, the unchanged
        // list is rewritten and observers are still notified.
        val index = newList.indexOfFirst { it.userId == session.userId }
        if (index != -1) {
            newList[index] = session
        }
        getEditor().putString(INAPP_ACCOUNT_INFO_LIST, NXJsonUtil.toJsonString(newList) ?: "[]").commit()
        notifyToObserver(newList.toList())
    }

    val tokenRefreshedAccount: NXToySession?
        get() = tokenRefreshedSession.also {
            tokenRefreshedSession = null
        }

    fun addObserver(observer: NXPInAppAccountObserver) {
        inAppAccountObserverList.add(observer)
    }

    fun removerObserver(observer: NXPInAppAccountObserver) {
        inAppAccountObserverList.remove(observer)
    }

    private fun notifyToObserver(cachedAccountList: List<NXToySession>) {
        // Observers run on the caller's thread and all receive the same snapshot.
        inAppAccountObserverList.forEach {
            it.onChange(cachedAccountList)
        }
    }

    private fun getEditor(): SharedPreferences.Editor {
        return preferences.edit()
    }

    fun alreadyMigrated(): Boolean {
        return preferences.getBoolean(INAPP_ACCOUNT_ALREADY_MIGRATED, false)
    }

    fun migrateInAppAccountCache(session: NXToySession) {
        // The migrated flag is set only after the session is stored; alreadyMigrated returns false
        // until then.
        saveInAppAccountCache(session)
        getEditor().putBoolean(INAPP_ACCOUNT_ALREADY_MIGRATED, true).commit()
    }
}
