/*
 * Wraps a singleton account SDK, fetched per Activity, and keeps a cached user in a local data
 * source. Startup runs country lookup, then SDK setup, then user-info loading. Login, guest login
 * and the serial-number lookups all feed that same store. Every SDK callback error code is mapped
 * to a ToyResultType or ToyUnregisterResultType for callers. The stored user's npsn acts as the
 * logged-in marker: enterToy and isToyLogin treat -1 as "no user". Logout and unregister reset or
 * clear the store, and one unregister path keeps a copy of the previous user.
 */
package com.callalin.tm.data.manager

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.callalin.core.locale.NXLocale
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.model.ToyUser
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.callalin.mdev.android.permission.NPRequestPermissionInfo
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.result.NXToyCountryResult
import kr.co.callalin.npaccount.auth.result.NXToyUserInfoResult
import kr.co.callalin.npaccount.auth.result.model.NXPToyAccountState
import kr.co.callalin.npaccount.maintenance.NXPToyServiceMaintenanceData
import kr.co.callalin.npaccount.push.NPPushInitializeListener
import kr.co.callalin.npaccount.push.NPPushInitializeResult
import kr.co.callalin.npaccount.push.NPPushPolicies
import kr.co.callalin.npaccount.security.ngsm.result.NXPGetNgsmTokenResult
import kr.co.callalin.npaccount.setting.NPOptions
import org.json.JSONObject
import timber.log.Timber

/**
 * Callers get results through callbacks run from SDK callbacks, and one enterToy overload is a
 * suspending function; no method here switches threads itself.
 */
class ToyManager @Inject constructor(
    private val toyLocalDataSource: ToyLocalDataSource,
    private val localeManager: LocaleManager,
) {
    /**
     * A one-shot flag: initIsThroughLoginProcess sets it, and the first isThroughLoginProcess read
     * after that consumes it.
     */
    private var throughLoginProcess: Boolean = false
    /**
     * This is the data source's own flow, so setToyUser and clearToyUser calls made here show up
     * to collectors without any copying.
     */
    val toyUser: StateFlow<ToyUser> = toyLocalDataSource.toyUser

    /**
     * Callback form of startup: it resolves the locale first, so the private overload always gets
     * a non-null locale.
     */
    fun enterToy(
        activity: Activity,
        isCallGetUserInfo: Boolean = true,
        onResult: (ToyResultType) -> Unit,
    ) {
        loadLocatedCountry(activity) {
            enterToy(activity, isCallGetUserInfo, it.nxLocale, onResult)
        }
    }

    /**
     * Suspending form of the same startup path; it suspends until the private overload reports a
     * result.
     */
    suspend fun enterToy(
        activity: Activity,
        isCallGetUserInfo: Boolean = true
    ): ToyResultType = suspendCancellableCoroutine { continuation ->
        Timber.d("ToyManager enterToy() 71")

        loadLocatedCountry(activity) {
            enterToy(activity, isCallGetUserInfo, it.nxLocale) { result ->
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * Does the SDK setup only when no user is cached; a cached user skips the SDK entirely and
     * reports SUCCESS at once.
     */
    private fun enterToy(
        activity: Activity,
        isCallGetUserInfo: Boolean = true,
        locale: NXLocale.LOCALE,
        onResult: (ToyResultType) -> Unit,
    ) {
        Timber.d("ToyManager enterToy() 91")

        if (toyLocalDataSource.toyUserValue.npsn == -1L) {
            val npAccount = getNPAccount(activity)

            // The NGSM option and the locale are applied before pushInit and initialize, so they
            // are already in place when initialize and the later getNgsmToken call run.
            enableNgsm(activity)

            npAccount.setLocale(locale)
            npAccount.pushInit(activity, object : NPPushInitializeListener {
                override fun onResult(result: NPPushInitializeResult) {
                    // Initialization continues whatever the push result is, so a push setup
                    // failure never blocks startup.
                    npAccountInit(activity, isCallGetUserInfo, onResult)
                }
            })
        } else {
            onResult(ToyResultType.SUCCESS)
        }
    }

    /**
     * Every call sets a fresh NPOptions with only isNgsmEnabled set to true.
     */
    private fun enableNgsm(activity: Activity) {
        val options = NPOptions()
        options.isNgsmEnabled = true
        getNPAccount(activity).setOptions(options)
    }

    /**
     * NPAccount.getInstance is called on each use rather than cached, so every method works with
     * whatever instance the SDK returns for the Activity passed in.
     */
    internal fun getNPAccount(activity: Activity): NPAccount = NPAccount.getInstance(activity)

    fun clearToyInfo() {
        toyLocalDataSource.clearToyUser()
    }

    fun clearPreviousToyInfo() {
        toyLocalDataSource.clearPreviousToyUser()
    }

    fun getUUID(activity: Activity): String {
        return getNPAccount(activity).uuid
    }

    /**
     * The country result is cached in localeManager. Only the first call, when no locale is
     * stored, asks the SDK; later calls answer synchronously from the cache.
     */
    fun loadLocatedCountry(
        activity: Activity,
        onNXToyCountryResult: (LocaleType) -> Unit
    ) {
        val locale = localeManager.locale

        if (locale == null) {
            // The callback result is cast to NXToyCountryResult without a check, so any other
            // result type here throws ClassCastException.
            getNPAccount(activity).loadLocatedCountry { result ->
                val country = (result as NXToyCountryResult).result.country
                localeManager.setLocale(LocaleType.fromLocale(country))
                onNXToyCountryResult(LocaleType.fromLocale(country))
            }
        } else {
            onNXToyCountryResult(locale)
        }
    }

    /**
     * Looks up a serial number from an id and password. The value is saved to the local store only
     * when the SDK reports success and the payload has a real value.
     */
    fun getNexonSN(
        activity: Activity,
        id: String,
        password: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        getNPAccount(activity).getNexonSN(id, password
        ) { nxToyResult ->

            if (nxToyResult.errorCode == NXToyErrorCode.SUCCESS.code) {
                try {
                    // The result entry of the result map is turned into a string and parsed as
                    // JSON. A missing key or malformed text throws, and the catch below sends that
                    // to onFailure.
                    val nexonSn = JSONObject(nxToyResult.toMap()["result"].toString())
                        .getString("nexonSNString")

                    // JSONObject.getString returns the text "null" for a JSON null value, so that
                    // literal string is treated as "no serial number".
                    if (nexonSn != "null") {
                        toyLocalDataSource.setNexonSn(nexonSn)
                        onSuccess.invoke()
                    } else {
                        onFailure.invoke()
                    }
                } catch (e: Exception) {
                    onFailure.invoke()
                }
            } else {
                onFailure.invoke()
            }
        }
    }

    /**
     * Variant with empty credentials and a false flag; it has a separate cancel outcome.
     */
    fun getNexonSN(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        getNPAccount(activity).getNexonSN(
            activity,
            "",
            "",
            false
        ) { nxToyResult ->
            try {
                // The payload is parsed before the cancel check, so the cancel result carries the
                // same serial-number payload (NXToyNexonSNResult) as the others.
                val nexonSn = JSONObject(nxToyResult.toMap()["result"].toString()).getString("nexonSNString")
                // A canceled result reaches onCanceled only if the parse above succeeded. A cancel
                // result whose payload fails to parse goes to onFailure through the catch.
                when(nxToyResult.errorCode){
                    NXToyErrorCode.LOGIN_USER_CANCELED.code -> { onCanceled.invoke() }
                    else -> {
                        if (nexonSn != "null") {
                            toyLocalDataSource.setNexonSn(nexonSn)
                            onSuccess()
                        } else onFailure()
                    }
                }
            } catch (e: Exception){
                onFailure()
            }
        }
    }

    /**
     * Runs SDK initialize and maps its error code. On success it either goes on to load user info
     * or reports SUCCESS straight away, depending on isCallGetUserInfo.
     */
    private fun npAccountInit(
        activity: Activity,
        isCallGetUserInfo: Boolean = true,
        onResult: (ToyResultType) -> Unit,
    ) {
        Timber.d("ToyManager npAccountInit()")
        val npAccount = getNPAccount(activity)
        npAccount.initialize(activity) { result ->

            when {
                result.errorCode == NXToyErrorCode.SUCCESS.code -> {
                    if(isCallGetUserInfo){
                        getUserInfo(activity) {
                            onResult(it)
                        }
                    } else {
                        onResult(ToyResultType.SUCCESS)
                    }
                }
                // This check comes before the maintenance check, so a code the SDK classes as an
                // auth crash gives AUTH_ERROR even if it also matched a later branch.
                npAccount.isAuthCrashError(result.errorCode) -> {
                    onResult(ToyResultType.AUTH_ERROR)
                }
                // The maintenance code is narrowed by category. For example, a CountryBlock
                // category gives COUNTRY_BLOCK_ERROR, while missing data or an unknown category
                // falls back to MAINTENANCE_ERROR.
                result.errorCode == NXToyErrorCode.TOYSERVER_CONSOLE_MAINTENANCE.code -> {
                    val maintenance = result.result.maintenanceData

                    if(maintenance == null){
                        onResult(ToyResultType.MAINTENANCE_ERROR)
                    } else {
                        when(maintenance.category) {
                            NXPToyServiceMaintenanceData.Category.Maintenance -> {
                                onResult(ToyResultType.MAINTENANCE_ERROR)
                            }

                            NXPToyServiceMaintenanceData.Category.CountryBlock -> {
                                onResult(ToyResultType.COUNTRY_BLOCK_ERROR)
                            }

                            NXPToyServiceMaintenanceData.Category.ArenaCountryBlock -> {
                                onResult(ToyResultType.ARENA_COUNTRY_BLOCK_ERROR)
                            }

                            else -> {
                                onResult(ToyResultType.MAINTENANCE_ERROR)
                            }
                        }
                    }
                }
                result.errorCode == NXToyErrorCode.NEED_OTP_AUTHENTICATION.code -> {
                    onResult(ToyResultType.OTP_ERROR)
                }
                else -> {
                    onResult(ToyResultType.NETWORK_ETC_ERROR)
                }
            }
        }
    }

    /**
     * Forwards the Activity's permission callback so the SDK can finish requests it started; the
     * host Activity has to route its own override here.
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        getNPAccount(activity).onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * Despite its name, this sends the permission request and reduces the per-permission results
     * to one Boolean.
     */
    private fun onRequestPermissionsResult(
        currentActivity: Activity,
        permissionInfo: NPRequestPermissionInfo,
        requestCode: Int,
        callback: (Boolean) -> Unit,
    ) {
        getNPAccount(currentActivity).requestPermissions(
            currentActivity,
            permissionInfo,
            requestCode
        ) { _, _, grantResults ->
            callback(grantResults.isNotEmpty() && grantResults.all { grantResult ->
                grantResult == PackageManager.PERMISSION_GRANTED
            })
        }
    }

    fun canDeleteAccount(activity: Activity) =
        getNPAccount(activity).canDeleteAccount()

    fun hasPreviousToyUser(): Boolean {
        return toyLocalDataSource.hasPreviousToyUser()
    }

    /**
     * Guest login treats ALREADY_LOGIN like SUCCESS, so an existing session still refreshes the
     * stored user through getUserInfo.
     */
    fun guestLogin(
        activity: Activity,
        onResult: (ToyResultType) -> Unit
    ) {
        getNPAccount(activity).login(
            activity,
            NPAccount.LoginTypeGuest
        ) { result: NXToyResult ->
            when(result.errorCode) {
                NXToyErrorCode.SUCCESS.code,
                NXToyErrorCode.ALREADY_LOGIN.code -> {
                    getUserInfo(activity) {
                        onResult(it)
                    }
                }

                NXToyErrorCode.LOGIN_USER_CANCELED.code -> {
                    onResult(ToyResultType.LOGIN_USER_CANCELED)
                }

                else -> {
                    onResult(ToyResultType.LOGIN_ERROR)
                }
            }
        }
    }

    /**
     * Compares the SDK's current login type with the guest constant; this reads the SDK state, not
     * the cached user's isGuest field.
     */
    fun isGuestUser(activity: Activity) =
        getNPAccount(activity).loginType == NPAccount.LoginTypeGuest

    /**
     * Unlike guestLogin, this has no separate cancel outcome: any code other than SUCCESS or
     * ALREADY_LOGIN gives LOGIN_ERROR.
     */
    fun login(
        activity: Activity,
        onResult: (ToyResultType) -> Unit,
    ) {
        getNPAccount(activity).login(activity) { result: NXToyResult ->
            when(result.errorCode) {
                NXToyErrorCode.SUCCESS.code,
                NXToyErrorCode.ALREADY_LOGIN.code -> {
                    getUserInfo(activity) { onResult(it) }
                }

                else -> { onResult(ToyResultType.LOGIN_ERROR) }
            }
        }
    }

    fun logout(
        activity: Activity,
        listener: () -> Unit,
    ) {
        // The stored user is replaced with a default ToyUser inside the sign-out callback, without
        // checking the sign-out result.
        getNPAccount(activity).signOut(activity) {
            toyLocalDataSource.setToyUser(ToyUser())
            listener.invoke()
        }
    }

    /**
     * Must be forwarded from the host Activity so SDK screens started for a result can complete.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        getNPAccount(activity).onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onNewIntent(activity: Activity, intent: Intent) {
        getNPAccount(activity).onNewIntent(intent)
    }

    /**
     * Copies the permission names in order into an SDK request object and sends it through the
     * private request helper.
     */
    fun requestPermissions(
        currentActivity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        callback: (Boolean) -> Unit
    ) {
        val builder = NPRequestPermissionInfo.Builder()
        for (i in permissions.indices) {
            builder.addPermission(permissions[i])
        }
        val permissionInfo = builder.build()
        onRequestPermissionsResult(
            currentActivity,
            permissionInfo,
            requestCode,
            callback,
        )
    }

    /**
     * The callback only reads requestTag and discards it, so callers get no result from this call.
     */
    fun showPlate(
        activity: Activity,
        group: Int,
        params: Map<String, Any>,
    ) {
        getNPAccount(activity).showPlate(activity, group, params) { r: NXToyResult ->
            r.requestTag
        }
    }

    fun showToyPushMenu(activity: Activity) {
        // Gets the SDK instance directly and passes an empty callback, so the menu's outcome is
        // ignored.
        NPAccount.getInstance(activity).showPushMenu(activity) { }
    }

    /**
     * All account states are handled the same way after sign-out, and unlike logout this leaves
     * the local user store untouched.
     */
    fun signOutWithGuest(activity: Activity) {
        getNPAccount(activity).signOut(activity) {
            when (it.result.accountState) {
                NXPToyAccountState.SignOut -> {}

                NXPToyAccountState.Unknown -> {}

                NXPToyAccountState.Linked -> {}

                NXPToyAccountState.Login -> {}

                NXPToyAccountState.Changed -> {}

                else -> {}
            }
        }
    }

    /**
     * Also signs out without touching the local store.
     */
    fun signOutWithPlayNow(activity: Activity) {
        getNPAccount(activity).signOut(activity) {
            when (it.result.accountState) {
                NXPToyAccountState.Unknown -> {
                    NXToyErrorCode.USER_CANCEL.value
                }

                NXPToyAccountState.SignOut -> {}

                NXPToyAccountState.Linked -> {}

                NXPToyAccountState.Login -> {}

                NXPToyAccountState.Changed -> {}

                else -> {}
            }
        }
    }

    /**
     * The local user is cleared only after the SDK confirms the unregister succeeded; on failure
     * both the SDK and the local state stay as they were.
     */
    fun unregisterService(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        getNPAccount(activity).unregisterService { result ->
            if (result.errorCode == NXToyErrorCode.SUCCESS.code) {
                toyLocalDataSource.clearToyUser()
                onSuccess.invoke()
            } else {
                onFailure.invoke()
            }
        }
    }

    fun unregisterWithSavedOldTempToyInfo(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        getNPAccount(activity).unregisterService { result ->
            if (result.errorCode == NXToyErrorCode.SUCCESS.code) {
                // setPreviousToyUser is called before clearToyUser, while the current user is
                // still in the store; hasPreviousToyUser and clearPreviousToyInfo work with that
                // copy.
                toyLocalDataSource.setPreviousToyUser()
                toyLocalDataSource.clearToyUser()

                onSuccess.invoke()
            } else {
                onFailure.invoke()
            }
        }
    }

    /**
     * Turns on both the ad and night push policies; the result callback does nothing either way.
     */
    fun toyPushOnOffTest(activity: Activity) {
        val npAccount = getNPAccount(activity)
        val policies = NPPushPolicies()
        policies.setEnableAdPolicy(true)
        policies.setEnableNightPolicy(true)
        npAccount.setPushPolicy(policies) {

        if (NXToyErrorCode.SUCCESS.code == it.errorCode) {
        } else {
        }
        }
    }

    /**
     * Maps the SDK's membership-unregister codes one to one onto ToyUnregisterResultType. Any
     * unlisted code becomes ETC, and the local store is not changed here.
     */
    fun unregisterNexonMembership(
        activity: Activity,
        onUnregisterResult: (ToyUnregisterResultType) -> Unit
    ) {
        getNPAccount(activity).unregisterNexonMembership(activity) { NXToyResult ->
            when (NXToyResult.errorCode) {
                NXToyErrorCode.SUCCESS.code -> {
                    onUnregisterResult(ToyUnregisterResultType.SUCCESS)
                }

                NXToyErrorCode.NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER.code -> {
                    onUnregisterResult(ToyUnregisterResultType.NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER)
                }

                NXToyErrorCode.ARENA_CS_PAGE_CLOSED.code -> {
                    onUnregisterResult(ToyUnregisterResultType.ARENA_CS_PAGE_CLOSED)
                }

                else -> {
                    onUnregisterResult(ToyUnregisterResultType.ETC)
                }
            }
        }
    }

    /**
     * Chains three SDK calls: user info, then the app-set id, then the NGSM token. The user is
     * stored and SUCCESS reported only when the last one succeeds. A token failure reports the
     * specific NGSM type and leaves the stored user unchanged.
     */
    private fun getUserInfo(
        activity: Activity,
        onResult: (ToyResultType) -> Unit
    ) {
        getNPAccount(activity).getUserInfo(activity) { result: NXToyResult ->

            when {
                result.errorCode == NXToyErrorCode.SUCCESS.code -> {
                    // The success result is cast to NXToyUserInfoResult without a check; any other
                    // type throws ClassCastException.
                    val userInfo =
                        (result as NXToyUserInfoResult).result
                    val npsnUserInfo = userInfo.npsnUserInfo
                    getNPAccount(activity).getAppSetID { idfvResult ->
                        getNgsmToken(
                            activity = activity,
                            onSuccess = { ngsmToken ->
                                val toyUser = ToyUser(
                                    npsn = userInfo.npsn,
                                    guid = userInfo.guid,
                                    npToken = userInfo.npToken,
                                    nexonSn = userInfo.npsnUserInfo.memID,
                                    email = npsnUserInfo?.email ?: "",
                                    uuid = getUUID(activity),
                                    npaCode = userInfo.npaCode,
                                    isGuest = getNPAccount(activity).loginType == NPAccount.LoginTypeGuest,
                                    appSetId = idfvResult.result.idfv,
                                    toycountrycode = toyLocalDataSource.loadLocatedCountry,
                                    storeType = getStoreType(activity).type,
                                    ngsmToken = ngsmToken
                                )

                                toyLocalDataSource.setToyUser(toyUser)
                                onResult(ToyResultType.SUCCESS)
                                Timber.d("getUserInfo toyUser : $toyUser")
                            },
                            onFail = { exceptionError ->
                                Timber.d("ngsm token 획득 실패, 원인 -> $exceptionError")
                                onResult(exceptionError)
                            }
                        )
                    }
                }

                // Here an auth-crash code maps to LOGOUT_AUTH_TERMS_ERROR, not the AUTH_ERROR that
                // npAccountInit uses for the same check.
                getNPAccount(activity).isAuthCrashError(result.errorCode) -> {
                    onResult(ToyResultType.LOGOUT_AUTH_TERMS_ERROR)
                }

                result.errorCode == NXToyErrorCode.TOYSERVER_CONSOLE_MAINTENANCE.code -> {
                    onResult(ToyResultType.MAINTENANCE_ERROR)
                }

                // Account deletion in progress has its own outcome here; npAccountInit has no
                // matching branch, so that code would fall to NETWORK_ETC_ERROR there.
                result.errorCode == NXToyErrorCode.ACCOUNT_DELETION_IN_PROGRESS.code -> {
                    onResult(ToyResultType.WITHDRAWAL_ERROR)
                }

                else -> {
                    onResult(ToyResultType.NETWORK_ETC_ERROR)
                }
            }
        }
    }

    /**
     * Turns the token call into either the token string or a ToyResultType. The five listed NGSM
     * codes map by name, and any other failure gives NETWORK_ETC_ERROR.
     */
    private fun getNgsmToken(
        activity: Activity,
        onSuccess: (String) -> Unit,
        onFail: (ToyResultType) -> Unit
    ) {
        getNPAccount(activity).getNgsmToken { nxpGetNgsmTokenResult: NXPGetNgsmTokenResult ->
            when(nxpGetNgsmTokenResult.errorCode) {
                NXToyErrorCode.SUCCESS.code -> {
                    val ngsmToken = nxpGetNgsmTokenResult.result.ngsmToken

                    onSuccess(ngsmToken)
                }

                NXToyErrorCode.NGSM_INVALID_USER.code -> {
                    onFail(ToyResultType.NGSM_INVALID_USER)
                }

                NXToyErrorCode.NGSM_TOKEN_NOT_EXIST.code -> {
                    onFail(ToyResultType.NGSM_TOKEN_NOT_EXIST)
                }

                NXToyErrorCode.NGSM_TOKEN_VERIFY_NOT_COMPLETED.code -> {
                    onFail(ToyResultType.NGSM_TOKEN_VERIFY_NOT_COMPLETED)
                }

                NXToyErrorCode.NGSM_NOT_ENABLED.code -> {
                    onFail(ToyResultType.NGSM_NOT_ENABLED)
                }

                NXToyErrorCode.NGSM_FEATURE_NOT_SUPPORTED.code -> {
                    onFail(ToyResultType.NGSM_FEATURE_NOT_SUPPORTED)
                }

                else -> {
                    onFail(ToyResultType.NETWORK_ETC_ERROR)
                }
            }
        }
    }

    /**
     * Maps the SDK's store string to a StoreType, whose Int ends up in ToyUser.storeType. It
     * yields only ONE_STORE, GALAXY_STORE or GOOGLE_PLAY_STORE, and any unrecognised or empty
     * string also gives GOOGLE_PLAY_STORE (1).
     */
    internal fun getStoreType(activity: Activity) = when (getNPAccount(activity).storeType) {
        "one" -> StoreType.ONE_STORE
        "samsung" -> StoreType.GALAXY_STORE
        "google" -> StoreType.GOOGLE_PLAY_STORE
        else -> StoreType.GOOGLE_PLAY_STORE
    }

    /**
     * Call this just before starting a login flow so the next isThroughLoginProcess check sees it
     * once.
     */
    fun initIsThroughLoginProcess() {
        throughLoginProcess = true
    }

    /**
     * Read-and-reset: after one initIsThroughLoginProcess, the first call returns true and any
     * later calls return false until the flag is set again.
     */
    fun isThroughLoginProcess(): Boolean {
        return if (throughLoginProcess) {
            throughLoginProcess = false
            true
        } else {
            false
        }
    }

    /**
     * Uses the same npsn -1 sentinel as the private enterToy, read straight from the StateFlow's
     * current value.
     */
    fun isToyLogin() = toyLocalDataSource.toyUser.value.npsn != -1L

    /**
     * Callback outcomes for startup, login and guest login; only getUserInfo and getNgsmToken
     * produce the NGSM and withdrawal values.
     */
    enum class ToyResultType {
        SUCCESS,
        LOGOUT_AUTH_TERMS_ERROR,
        WITHDRAWAL_ERROR,
        MAINTENANCE_ERROR,
        COUNTRY_BLOCK_ERROR,
        ARENA_COUNTRY_BLOCK_ERROR,
        OTP_ERROR,
        NETWORK_ETC_ERROR,
        AUTH_ERROR,
        LOGIN_ERROR,
        LOGIN_USER_CANCELED,
        NGSM_INVALID_USER,
        NGSM_TOKEN_NOT_EXIST,
        NGSM_TOKEN_VERIFY_NOT_COMPLETED,
        NGSM_NOT_ENABLED,
        NGSM_FEATURE_NOT_SUPPORTED,
    }

    /**
     * The Int values are what gets stored in the user; getStoreType never returns DEFAULT,
     * APPLE_APP_STORE or KRPC.
     */
    internal enum class StoreType(val type: Int) {
        DEFAULT(0), GOOGLE_PLAY_STORE(1), APPLE_APP_STORE(2), ONE_STORE(3), GALAXY_STORE(4), KRPC(5)
    }

    /**
     * Outcomes of unregisterNexonMembership; ETC covers every code the mapping does not list.
     */
    enum class ToyUnregisterResultType{
        SUCCESS,
        NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER,
        ARENA_CS_PAGE_CLOSED,
        ETC,
    }
}
