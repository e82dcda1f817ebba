/*
 * Wraps the in-app account cache held by NUIInAppAccount: it turns cached sessions into
 * NPInAppAccountInfo lists and passes cache changes to registered observers on the main scope.
 * Callers reach one shared instance through getInstance. Running the finalizer drops that
 * instance, so the next getInstance call builds a new one with a fresh NUIInAppAccount and an
 * empty observer list. Switching accounts puts a cached session's credential in place, fetches the
 * terms list by game token, discards the credential again, then reports a result built from the
 * refreshed or cached session. Each removal path deletes cache entries and posts a logout request
 * per removed credential without waiting for any reply.
 */
package kr.co.callalin.npaccount.auth.inappaccount

import android.content.Context
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core.util.NXStringUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.NXPFinalizer
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.inappaccount.NUIInAppAccount
import com.callalin.platform.ui.auth.terms.NXPTermsManager
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.util.NUILocaleManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kr.co.callalin.npaccount.auth.account.NPInAppAccountInfo
import kr.co.callalin.npaccount.auth.request.NXToyLogoutSVCRequest
import kr.co.callalin.npaccount.auth.result.NXPTermsListByGameTokenResult
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult
import kr.co.callalin.npaccount.auth.result.model.NexonUserInfo

@ExcludeFromDocs
class NPInAppAccount {
    private var nuiInAppAccount = NUIInAppAccount()

    init {
        // Each instance registers this callback once, in init. On every cache change, a coroutine
        // on the main scope rebuilds the full info list and hands it to each observer in turn.
        nuiInAppAccount.addInAppAccountObserver {
            MainScope().launch {
                observerList.forEach { observer ->
                    observer.didChangeCache(getInAppAccountInfoList())
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: NPInAppAccount? = null

        val finalizer = NXPFinalizer {
            instance = null
        }

        /**
         * NPInAppAccount의 인스턴스를 반환하는 클래스 메서드입니다.
         * 반환된 인스턴스의 메서드를 호출하여 사용합니다.
         */
        @JvmStatic
        fun getInstance(): NPInAppAccount = instance ?: synchronized(this) {
            // The second null check inside synchronized stops two threads that both saw null from
            // each creating an instance. @Volatile makes the stored reference visible across
            // threads.
            instance ?: NPInAppAccount().also { instance = it }
        }
    }

    /**
     * CopyOnWriteArrayList lets observers be added or removed while the main-scope loop iterates
     * over them, because each write copies the backing array.
     */
    private val observerList: MutableList<NPInAppAccountObserver> = CopyOnWriteArrayList()

    /**
     * The serial is returned as decimal text only when it is positive. For example, 12345 gives
     * "12345", while 0 or a negative value gives an empty string.
     */
    private fun findPlatformUserId(session: NXToySession): String {
        return session.nexonSn.let { nexonSn ->
            if (nexonSn > 0) {
                nexonSn.toString()
            } else {
                ""
            }
        }
    }

    private fun getCachedAccount(guid: String): NXToySession? = nuiInAppAccount.getCachedAccount(guid)

    private fun inAppAccountInfoListWithSession(sessions: List<NXToySession>): List<NPInAppAccountInfo> {
        val ret = mutableListOf<NPInAppAccountInfo>()

        sessions.forEach { session ->
            val email = session.emailId ?: ""
            val guid = session.userId
            val npToken = session.nptoken
            val maskedEmail = NXStringUtil.getMaskedEmail(email)
            val loginType = session.type

            val accountInfo = NPInAppAccountInfo(
                guid = guid,
                npToken = npToken,
                email = email,
                maskedEmail = maskedEmail,
                loginType = loginType,
                platformUserID = findPlatformUserId(session)
            )
            ret.add(accountInfo)
        }
        // Returns a read-only copy, so callers cannot alter the list being built here.
        return ret.toList()
    }

    fun addInAppAccountChangeObserver(observer: NPInAppAccountObserver): Boolean {
        // Returns false for an observer that is already registered, so the same observer is never
        // added twice. Otherwise it returns the result of add.
        return if (observerList.contains(observer)) false
        else observerList.add(observer)
    }

    /**
     * The listener gets one of four outcomes: ALREADY_LOGIN when guid matches the current valid
     * session, INVALID_NPSN when guid is not cached, the server's error when the terms request
     * fails, or on success a filled result plus provider authentication info.
     */
    fun changeInAppAccount(context: Context, guid: String, listener: (ToyLoginResult, NXPProviderAuthenticationInfo?) -> Unit) {
        getCachedAccount(guid)?.let {
            val validSession = NXToySessionManager.getInstance().validSession
            // Only userId is compared, so a cached copy of the signed-in account counts as already
            // logged in even if it is a different object.
            if (validSession != null && validSession.userId == it.userId) {
                listener.invoke(
                    ToyLoginResult(
                        NXToyErrorCode.ALREADY_LOGIN.value,
                        NUILocaleManager.localizedContext(context)
                            .getString(R.string.npres_already_login),
                        "",
                        0
                    ),
                    null
                )
                return
            }

            val requestCredential = NXPAuthRequestCredential(it.userId, it.nptoken)
            // The target account's credential is installed before the terms request so that the
            // request is made as that account. onResult discards it first, whatever the outcome.
            NXToySessionManager.getInstance().onUpdateCredential(requestCredential)
            NXPTermsManager.getInstance().getTermsListByGameToken(requestCredential, object : NUILegacyListener {
                private fun createToyLoginResult(session: NXToySession, termsList: List<NXToyTerm>): ToyLoginResult {
                    return ToyLoginResult().apply {
                        result.guid = session.userId
                        result.termsAgree = termsList
                        result.sessionToken = session.sessionToken
                        result.npaCode = session.npaCode
                        result.umKey = session.umKey
                        result.loginResultType = session.signInResultType.value
                        result.npToken = session.nptoken
                        result.nkUserInfo = NexonUserInfo().apply {
                            NexonSN = session.nexonSn
                            MainAuthLevel = session.nexonAuthLevel
                            NickName = session.nexonNickName
                        }
                    }
                }

                override fun onResult(result: NXToyResult) {
                    NXToySessionManager.getInstance().onDiscardCredential()

                    var errorCode = result.errorCode
                    if (NXToyErrorCode.SUCCESS.value != errorCode) {
                        listener.invoke(ToyLoginResult(errorCode, result.errorText, result.errorDetail, 0), null)
                        return
                    }
                    // A session refreshed during the request takes precedence; without one, the
                    // cached session found for guid is used unchanged.
                    val session = nuiInAppAccount.getTokenRefreshedAccount() ?: it
                    val externalAuthenticationInfo = NXPProviderAuthenticationInfo(
                        session.type,
                        session.externalAuthId,
                        null,
                        session.emailId
                    )
                    // On success the result is cast to NXPTermsListByGameTokenResult. A result of
                    // any other type throws ClassCastException here, after the credential has
                    // already been discarded.
                    val termsList = (result as NXPTermsListByGameTokenResult).result.termsAgree
                    val toyResult = createToyLoginResult(session, termsList)
                    listener.invoke(toyResult, externalAuthenticationInfo)
                }
            })
        } ?: run {
            listener.invoke(
                ToyLoginResult(
                    NXToyErrorCode.INVALID_NPSN.value,
                    NUILocaleManager.localizedContext(context)
                        .getString(R.string.npres_inapp_change_account_invalid_npsn),
                    "",
                    0
                ),
                null
            )
        }
    }

    fun checkCacheable(): Boolean = nuiInAppAccount.checkCacheable()

    fun clearCurrentUser() = nuiInAppAccount.clearCurrentUser()

    fun getInAppAccountInfoList(): List<NPInAppAccountInfo> = inAppAccountInfoListWithSession(nuiInAppAccount.getCachedAccountList())

    fun isCachedAccount(guid: String): Boolean = nuiInAppAccount.isCachedAccount(guid)

    fun migrateCurrentUserToInAppAccountCache() = nuiInAppAccount.migrateCurrentUserToInAppAccountCache()

    /**
     * Posts a logout for every cached session with a null callback, so replies and failures are
     * not observed. The whole cache is then cleared regardless.
     */
    fun removeAllInAppAccountInfo() {
        nuiInAppAccount.getCachedAccountList().forEach {
            val credential = NXPAuthRequestCredential(it.userId, it.nptoken)
            val request = NXToyLogoutSVCRequest(credential, null)
            NXToyRequestPostman.getInstance().postRequest(request, null)
        }

        nuiInAppAccount.removeAllCachedAccount()
    }

    fun removeInAppAccountChangeObserver(observer: NPInAppAccountObserver): Boolean = observerList.remove(observer)

    fun removeInAppAccountInfo(guid: String): Boolean {
        getCachedAccount(guid)?.let {
            // If the cache refuses the removal, this returns false before any logout is posted. A
            // logout is sent only after the entry is gone.
            if (false == nuiInAppAccount.removeCachedAccount(guid)) {
                return false
            }
            val credential = NXPAuthRequestCredential(it.userId, it.nptoken)
            val request = NXToyLogoutSVCRequest(credential, null)
            NXToyRequestPostman.getInstance().postRequest(request, null)
        } ?: run {
            // An unknown guid is only logged at debug level and reported as false.
            ToyLog.dd("Not found session to guid : $guid")
            return false
        }

        return true
    }

    /**
     * The session manager's current validSession, which may be null, is handed to the cache to
     * save.
     */
    fun saveInAppAccountCache() = nuiInAppAccount.saveInAppAccountCache(NXToySessionManager.getInstance().validSession)
}
