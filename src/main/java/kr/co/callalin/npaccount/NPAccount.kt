/*
 * The app talks to this class, and its public methods check local state where needed and then
 * delegate to a manager singleton (NXToyAuthManager, NUIPush, NXToyRequestPostman,
 * NUILocaleManager and others). They adapt those callbacks into NPListener or typed results. The
 * instance is created from the first Activity, but only its application context is kept.
 * onApplicationCreated binds NXPService to the core service and sets up the locale manager, in-app
 * account and MTKSDK, and the instance methods read NXPService and the locale manager afterwards.
 * Activity and permission results from the host are passed to every SDK part that may have started
 * the request.
 */
package kr.co.callalin.npaccount

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationLifeCycleManager
import com.callalin.core.android.NXPApplicationManager
import com.callalin.core.android.NXPDevice
import com.callalin.core.auth.inappaccount.NXPInAppAccount
import com.callalin.core.locale.NXLocale
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.android.NXPActivityResultManager
import com.callalin.core_ktx.core.utils.NXPTelephonyUtil
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.policy.permission.NUIRequestPermissionInfo
import com.callalin.platform.ui.policy.permission.NUIRuntimePermission
import com.callalin.platform.ui.push.NUIFcmUtil
import com.callalin.platform.ui.push.NUIPush
import com.callalin.platform.ui.push.NUIPushPolicies
import com.callalin.platform.ui.push.NUIPushPolicy
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.mdev.android.activity.NPActivityResultManager
import kr.co.callalin.mdev.android.permission.NPRequestPermissionInfo
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.auth.NXToyAuthManager
import kr.co.callalin.npaccount.auth.request.NXToyEnterToyRequest
import kr.co.callalin.npaccount.auth.result.NXToyAppSetIdResult
import kr.co.callalin.npaccount.auth.result.NXToyCountryResult
import kr.co.callalin.npaccount.auth.result.NXToyInitResult
import kr.co.callalin.npaccount.auth.result.NXToySignOutResult
import kr.co.callalin.npaccount.board.NXBoardManager
import kr.co.callalin.npaccount.listener.NPLivestreamEventListener
import kr.co.callalin.npaccount.listener.NPPlateListener
import kr.co.callalin.npaccount.listener.NXPGetNgsmTokenListener
import kr.co.callalin.npaccount.livestream.NXPLivestream
import kr.co.callalin.npaccount.lorralor.MTKSDK
import kr.co.callalin.npaccount.plate.showPlate as showBasePlate
import kr.co.callalin.npaccount.policy.NXPPolicyManager
import kr.co.callalin.npaccount.push.NPPushInitializeListener
import kr.co.callalin.npaccount.push.NPPushInitializeResult
import kr.co.callalin.npaccount.push.NPPushPolicies
import kr.co.callalin.npaccount.push.NPPushPolicy
import kr.co.callalin.npaccount.security.NPNgsFactory
import kr.co.callalin.npaccount.security.ngsm.result.NXPGetNgsmTokenResult
import kr.co.callalin.npaccount.services.NXPService
import kr.co.callalin.npaccount.setting.NPOptionManager
import kr.co.callalin.npaccount.setting.NPOptions
import kr.co.callalin.npaccount.stats.NPNXLogForMTK
import kr.co.callalin.toy.listener.NPListener
import com.callalin.core_ktx.service.NXPService as CoreService

/**
 * The app's entry to the SDK: set-up, sign-in, the signed-in user, push, permissions and the SDK
 * screens. The application calls onApplicationAttachBaseContext and onApplicationCreated from its
 * own callbacks; every other call goes through the instance from getInstance. Results reach the
 * listeners on the main thread.
 */
class NPAccount private constructor(context: Context) {

    /**
     * Only the application context is kept, so the instance does not hold the Activity given to
     * getInstance.
     */
    private val applicationContext: Context = context.applicationContext

    /**
     * The login type of the current session, LoginTypeNotLogined (-1) when no one is signed in.
     */
    val loginType: Int
        get() = NXToySessionManager.getInstance().session.type

    /**
     * The store the app was installed for, as the application config names it ("google", "one",
     * "samsung").
     */
    val storeType: String
        get() = NXPApplicationConfigManager.getInstance().getStoreType()

    /**
     * The device id the SDK sends with every request.
     */
    val uuid: String
        get() = NXToyCommonPreferenceController.getInstance().uuid

    /**
     * Replaces the SDK-wide options held by NPOptionManager.
     */
    fun setOptions(options: NPOptions) {
        NPOptionManager.getInstance().setOptions(options)
    }

    /**
     * The locale the SDK's screens and requests use.
     */
    fun setLocale(locale: NXLocale.LOCALE) {
        // Converts the NXLocale value to NXPLocale and stores it through NXToyLocaleManager, which
        // writes it to NUILocaleManager, where NXPArenaUtil and the localized strings read it.
        NXToyLocaleManager.getInstance().setLocale(locale.toNXPLocale())
    }

    /**
     * Sets up push: asks for the notification permission where needed, gets the push token and
     * registers it with the push server. The listener is called once in every case; without a
     * token its result carries the error and an empty token.
     */
    fun pushInit(activity: Activity, listener: NPPushInitializeListener) {
        // One NUIFcmUtil both initializes messaging and, in its callback, reads the token, so the
        // token comes from the same instance that did the set-up.
        val fcmUtil = NUIFcmUtil()
        fcmUtil.initializeFCM(activity, true) { code, message ->
            if (code != NXToyErrorCode.SUCCESS.code) {
                listener.onResult(NPPushInitializeResult().apply {
                    errorCode = code
                    errorText = message
                })
                return@initializeFCM
            }
            val token = fcmUtil.getRegistrationToken(applicationContext)
            // The registration callback always reports the token; a null error means success and
            // becomes code 0 with empty texts.
            NUIPush.getInstance().registerPush(applicationContext, token) { error ->
                listener.onResult(NPPushInitializeResult(NPPushInitializeResult.ResultSet(token)).apply {
                    errorCode = error?.code ?: 0
                    errorText = error?.message.orEmpty()
                    errorDetail = error?.detail.orEmpty()
                })
            }
        }
    }

    /**
     * Enters the service. The server answers with the user's country and the service settings,
     * or with TOYSERVER_CONSOLE_MAINTENANCE and the maintenance data while the service is closed
     * to this user (maintenance, or a blocked country). The anti-cheat module is started first
     * when the options enable one.
     */
    fun initialize(activity: Activity, listener: (NXToyInitResult) -> Unit) {
        // A missing or non-numeric service id becomes 0 rather than failing.
        val serviceId = NXPApplicationConfigManager.getInstance().serviceId.toIntOrNull() ?: 0
        // The anti-cheat start does not block anything: its callback is ignored and the enter
        // request does not wait for it.
        NPNgsFactory.createNexonGameSecurity()?.initialize(activity, serviceId) { _, _, _ -> }

        // A null or non-numeric MCC or MNC becomes 0, so the request is still sent.
        val mcc = NXPTelephonyUtil.getMcc(applicationContext)?.toIntOrNull() ?: 0
        val mnc = NXPTelephonyUtil.getMnc(applicationContext)?.toIntOrNull() ?: 0
        NXToyRequestPostman.getInstance().postRequest(NXToyEnterToyRequest(mcc, mnc)) { result ->
            val initResult = result as? NXToyInitResult
                ?: NXToyInitResult(result.errorCode, result.errorText, result.errorDetail)
            // Local state changes only on success: the service settings are stored, the country is
            // set when the server sent one, and livestream is set up before the listener runs.
            if (initResult.errorCode == NXToyErrorCode.SUCCESS.code) {
                initResult.result.serviceInfo?.let { NXPService.getInstance().update(it) }
                // An empty country leaves the stored country unchanged.
                if (initResult.result.country.isNotEmpty()) {
                    NUILocaleManager.setCountry(NXPLocale.getCountryCode(initResult.result.country))
                }
                // The listener waits for livestream set-up, which reads livestreamUsage from the
                // settings stored just above, so the update must come first.
                NXPLivestream.initialize(applicationContext, NXPService.getInstance().livestreamUsage) {
                    listener(initResult)
                }
            } else {
                // Failures, the maintenance result among them, go straight to the listener and
                // change no local state.
                listener(initResult)
            }
        }
    }

    /**
     * Signs in with the given login type, for example LoginTypeGuest. A signed-in user gets
     * ALREADY_LOGIN.
     */
    fun login(activity: Activity, loginType: Int, listener: NPListener) {
        NXToyAuthManager.getInstance().login(activity, loginType) { listener.onResult(it) }
    }

    /**
     * Shows the login selector and reports the sign-in made there.
     */
    fun login(activity: Activity, listener: NPListener) {
        // With a valid session this calls login with the current loginType, which answers
        // ALREADY_LOGIN and shows no UI. The selector is shown only when no one is signed in.
        if (NXToySessionManager.getInstance().validSession != null) {
            NXToyAuthManager.getInstance().login(activity, loginType) { listener.onResult(it) }
            return
        }
        NXToyAuthManager.getInstance().showDefaultLoginSelector(activity) { listener.onResult(it) }
    }

    /**
     * The signed-in user as the server knows it, as an NXToyUserInfoResult.
     */
    fun getUserInfo(activity: Activity, listener: NPListener) {
        // Without a valid session the manager answers with a not-logged-in error and sends no
        // request.
        NXToyAuthManager.getInstance().getUserInfo { listener.onResult(it) }
    }

    /**
     * The device's app set id, read when the application was created.
     */
    fun getAppSetID(listener: (NXToyAppSetIdResult) -> Unit) {
        val device = NXPDevice.getInstance()
        val appSetId = device.appSetId
        // Null and empty both count as unavailable and give UNKNOWN_ERROR; otherwise the id goes
        // into the result's idfv field together with its scope.
        val result = if (appSetId.isNullOrEmpty()) {
            NXToyAppSetIdResult(NXToyErrorCode.UNKNOWN_ERROR.code, "app set id is not available", "")
        } else {
            NXToyAppSetIdResult().apply {
                result.idfv = appSetId
                result.scope = device.appSetIdScope
            }
        }
        // The listener runs at once on the caller's thread, since nothing here is asynchronous.
        listener(result)
    }

    /**
     * The anti-cheat token of the signed-in user. It fails with NGSM_NOT_ENABLED when the options
     * enable no anti-cheat module, and with NGSM_INVALID_USER when no one is signed in.
     */
    fun getNgsmToken(listener: NXPGetNgsmTokenListener) {
        // The factory gives null when no module is enabled. This is checked before the session, so
        // NGSM_NOT_ENABLED wins when both conditions hold.
        val security = NPNgsFactory.createNexonGameSecurity()
        if (security == null) {
            listener.onResult(NXPGetNgsmTokenResult().apply {
                errorCode = NXToyErrorCode.NGSM_NOT_ENABLED.code
                errorText = "NGSM is not enabled."
            })
            return
        }
        if (NXToySessionManager.getInstance().validSession == null) {
            listener.onResult(NXPGetNgsmTokenResult().apply {
                errorCode = NXToyErrorCode.NGSM_INVALID_USER.code
                errorText = "not logged in user"
            })
            return
        }
        // The listener is passed through unchanged, so the module reports the token result itself.
        security.getNgsToken(applicationContext, listener)
    }

    /**
     * The country the user is in, as an NXToyCountryResult. When the server cannot tell, the
     * stored or the device's country is reported with the server's error.
     */
    fun loadLocatedCountry(listener: NPListener) {
        // NUILocaleManager's error is always copied into the result, so the country fields may be
        // filled even when errorCode is not success.
        NUILocaleManager.loadLocatedCountry(applicationContext) { error, country, countryCodeNumber ->
            listener.onResult(NXToyCountryResult(error.errorCode, error.errorText, error.errorDetail).apply {
                result.country = country
                result.countryCode = countryCodeNumber
            })
        }
    }

    /**
     * Checks a platform membership id and password; the result's "result" holds nexonSNString.
     */
    fun getNexonSN(id: String, password: String, listener: NPListener) {
        NXToyAuthManager.getInstance().getNexonSN(id, password) { listener.onResult(it) }
    }

    /**
     * With an empty id or password the sign-in dialog asks for them. useCachedAccount is not
     * supported: the dialog is always shown then.
     */
    fun getNexonSN(activity: Activity, id: String, password: String, useCachedAccount: Boolean, listener: NPListener) {
        // If either field is empty the dialog is used instead; it collects both and then makes the
        // same server check.
        if (id.isEmpty() || password.isEmpty()) {
            NXToyAuthManager.getInstance().showNexonSNLoginView(activity) { listener.onResult(it) }
        } else {
            getNexonSN(id, password, listener)
        }
    }

    /**
     * Removes the signed-in account from the service and signs out.
     */
    fun unregisterService(listener: NPListener) {
        NXToyAuthManager.getInstance().unregisterService { listener.onResult(it) }
    }

    /**
     * Withdraws the platform membership on the account page. Guests and signed-out users get
     * NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER; closing the page reports ARENA_CS_PAGE_CLOSED.
     */
    fun unregisterNexonMembership(activity: Activity, listener: NPListener) {
        // Only a valid session of a main provider type may withdraw; guests and other providers
        // get the same error as signed-out users.
        val session = NXToySessionManager.getInstance().validSession
        if (session == null || !NXToyLoginType.isMainProviderType(session.type)) {
            listener.onResult(NXToyResult(NXToyErrorCode.NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER.code, "not logged in user", ""))
            return
        }
        // The withdrawal page sits under the Page server URL, appended with no separator.
        val url = NXPApplicationConfigManager.getInstance()
            .getServerURL(com.callalin.core.android.NXPApplicationConfigInterface.ServerType.Page) + "account/withdrawal"
        // The page's outcome is not read: closing it always reports ARENA_CS_PAGE_CLOSED, so the
        // result does not tell whether the withdrawal happened.
        NXBoardManager.getInstance().showWeb(activity, NXPWebInfo(url), true) {
            listener.onResult(NXToyResult(NXToyErrorCode.ARENA_CS_PAGE_CLOSED.code, "account page closed", ""))
        }
    }

    /**
     * Whether the signed-in account may be deleted from the plate: only accounts of a main
     * provider, and only where the service allows it.
     */
    fun canDeleteAccount(): Boolean {
        // Signed-out and non-main-provider sessions are rejected before the service settings are
        // read; either of the two service deletion settings is enough.
        val session = NXToySessionManager.getInstance().validSession ?: return false
        if (!NXToyLoginType.isMainProviderType(session.type)) return false
        return NXPService.getInstance().canDeleteKRPCAccount() || NXPService.getInstance().canDeleteGlobalAccount()
    }

    fun isAuthCrashError(errorCode: Int): Boolean = NXToyAuthManager.getInstance().isAuthCrashError(errorCode)

    /**
     * Signs out; the listener gets the account state the sign-out left.
     */
    fun signOut(activity: Activity, listener: (NXToySignOutResult) -> Unit) {
        // The caller always gets an NXToySignOutResult; any other result type is rebuilt from its
        // error fields.
        NXToyAuthManager.getInstance().logout(activity) { result ->
            listener(result as? NXToySignOutResult ?: NXToySignOutResult(result.errorCode, result.errorText, result.errorDetail))
        }
    }

    /**
     * Shows the base plate (the service menu) of the given group.
     */
    fun showPlate(activity: Activity, group: Int, params: Map<String, Any>, listener: NPPlateListener?) {
        // Calls the top-level showPlate function, imported under another name because this member
        // has the same name.
        showBasePlate(activity, group, params, listener)
    }

    /**
     * Shows the push settings menu.
     */
    fun showPushMenu(activity: Activity, listener: NPListener) {
        // NXPPolicyManager fills both policy parameters, and no extra options are passed.
        NUIPush.getInstance().showPushSettingDialog(
            activity,
            NXPPolicyManager.getInstance(),
            NXPPolicyManager.getInstance(),
            CoreService.getAuthenticationEnvironment(),
            null
        ) { error ->
            listener.onResult(NXToyResult(error?.code ?: 0, error?.message.orEmpty(), error?.detail.orEmpty()))
        }
    }

    /**
     * Sends the ad, night and game push settings to the push server.
     */
    fun setPushPolicy(policies: NPPushPolicies, listener: NPListener) {
        // Ad and night policies stay null when not given; each game policy is converted under its
        // own key.
        val nuiPolicies = NUIPushPolicies(
            adPolicy = policies.adPolicy?.toNUIPushPolicy(),
            nightPolicy = policies.nightPolicy?.toNUIPushPolicy(),
            gamePolicies = policies.gamePolicies.mapValues { it.value.toNUIPushPolicy() }.toMutableMap()
        )
        NUIPush.getInstance().setPolicy(applicationContext, nuiPolicies) { error ->
            listener.onResult(NXToyResult(error?.code ?: 0, error?.message.orEmpty(), error?.detail.orEmpty()))
        }
    }

    /**
     * Field-by-field copy into the platform push policy.
     */
    private fun NPPushPolicy.toNUIPushPolicy() = NUIPushPolicy(key = key, enable = enable, name = name, category = category)

    /**
     * Asks for the permissions with the SDK's explanation first; the callback gets the request
     * code, the permissions and their grant results.
     */
    fun requestPermissions(
        activity: Activity,
        permissionInfo: NPRequestPermissionInfo,
        requestCode: Int,
        callback: (Int, Array<String>, IntArray) -> Unit
    ) {
        val info = NUIRequestPermissionInfo(permissionInfo.title)
        // Only the map values are used, so the keys play no part in the request, and permissions
        // are added in the map's iteration order.
        permissionInfo.requestPermissionsHashMap.values.forEach { info.addPermission(it.name, it.description) }
        NUIRuntimePermission.requestPermissions(activity, info, requestCode, callback)
    }

    /**
     * Every result goes to both handlers, whatever its request code.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        NUIRuntimePermission.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
        MTKSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // The return value is ignored, so the result still reaches the other handlers after a
        // registered callback has taken it.
        NPActivityResultManager.getInstance().onActivityResult(requestCode, resultCode, data)
        // This manager takes a non-null Intent, so results without data skip it.
        data?.let { NXPActivityResultManager.onActivityResult(requestCode, resultCode, it) }
        // The permission handler gets only the request code, not the result code or the data.
        NUIRuntimePermission.onActivityResult(activity, requestCode)
        MTKSDK.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Hands a new intent to push, which logs app starts from notifications and deep links.
     */
    fun onNewIntent(intent: Intent) {
        NUIPush.getInstance().onNewIntent(applicationContext, intent)
    }

    fun subscribeLivestreamSdkTarget(streamName: String): Int = NXPLivestream.subscribeSdkTarget(streamName)

    fun registerLivestreamSdkTargetEvent(key: String, listener: NPLivestreamEventListener?) {
        NXPLivestream.registerSdkTargetEvent(key, listener)
    }

    companion object {
        @JvmField
        val LoginTypeGuest: Int = NXToyLoginType.LoginTypeGuest.value

        @Volatile
        private var instance: NPAccount? = null

        @JvmStatic
        fun getInstance(activity: Activity): NPAccount = instance ?: synchronized(this) {
            instance ?: NPAccount(activity).also { instance = it }
        }

        /**
         * The instance made by an earlier getInstance(activity), or null before that.
         */
        @JvmStatic
        fun getInstance(): NPAccount? = instance

        /**
         * Call from Application.attachBaseContext.
         */
        @JvmStatic
        fun onApplicationAttachBaseContext(application: Application) {
            // attachBaseContext runs before onCreate, so the base context is set before
            // onApplicationCreated runs.
            NXPApplicationManager.getInstance().setBaseContext(application)
        }

        /**
         * Call from Application.onCreate: sets up the SDK parts that wait for the application.
         */
        @JvmStatic
        fun onApplicationCreated(application: Application) {
            // The SDK service object is bound before the other parts are set up.
            CoreService.bindService(NXPService.getInstance())
            // These bare object references force the Kotlin objects to load now, so their init
            // blocks run at application start and not on first use.
            NPNgsFactory
            NPNXLogForMTK
            NXPNXLog
            NXPApplicationLifeCycleManager.getInstance().onApplicationCreated(application)
            NXPInAppAccount.initialize(application.applicationContext)
            // Creating the locale manager with the application gives it the context getString
            // needs; before this its strings are "".
            NXToyLocaleManager.getInstance(application)
            MTKSDK.initialize(application.applicationContext)
        }
    }
}
