/*
 * Routes push-notification events through one shared NUIPush object. On creation it registers an
 * activity-lifecycle callback, so when the launcher activity or the Unreal game activity starts,
 * its intent goes through onNewIntent. That method sends launch logs for local-push, remote-push
 * and deep-link extras and hands any click-event bundle to the push service. Each public operation
 * builds a fresh factory and delegates to the service, setting or menu object that factory
 * creates. The last registered push token is kept on the instance and reused by a session
 * observer, and the companion finalizer undoes the observer and callback registration and clears
 * the instance.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.callalin.core.android.NXPActivityLifecycleCallbackAdapter
import com.callalin.core.android.NXPActivityLifecycleCallbackManager
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXPToySessionObserver
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXActivityUtil
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.extensions.isDigitsOnly
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.NXPFinalizer
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.interfaces.NUIPushFactory
import com.callalin.platform.ui.push.interfaces.NUIPushMenu
import com.callalin.platform.ui.push.interfaces.NUIPushSetting
import com.callalin.platform.ui.push.model.NUIActivityDetectionLogInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

/**
 * Only getInstance constructs this class, so every caller shares one object until the finalizer
 * sets the instance back to null.
 */
class NUIPush private constructor() {
    private var sessionObserver: NXPToySessionObserver? = null
    /**
     * Starts empty; registerPush stores each non-empty token here, and the session observer and
     * setPolicy read it back.
     */
    private var pushToken: String = ""
    /**
     * Filters started activities by class name: only the launcher activity named in the manifest
     * or the Unreal game activity forward their intent to onNewIntent.
     */
    private var lifecycleCallback: Application.ActivityLifecycleCallbacks? =
        object : NXPActivityLifecycleCallbackAdapter() {
            override fun onActivityStarted(activity: Activity) {
                ToyLog.d(Push.PUSH, "onActivityStarted activity:" + activity)
                val launcherActivityName =
                    NXActivityUtil.getLauncherActivityName(activity.applicationContext)
                val activityName = activity.javaClass.name
                if (activityName == launcherActivityName || activityName == UNREAL_MAIN_ACTIVITY_CLASS_NAME) {
                    val intent = activity.intent
                    // This runs on every start of those activities, not only the first launch,
                    // which is why onNewIntent strips the local-push and notification extras once
                    // it has read them.
                    onNewIntent(activity.applicationContext, intent)
                } else {
                    ToyLog.d(Push.PUSH, "activity Name:$activityName  launcherActivityName:$launcherActivityName")
                }

            }

        }

    /**
     * Each call builds a new NUIPushFactoryV2, so no service, setting or menu object is kept
     * between calls.
     */
    private fun createPushFactory(): NUIPushFactory {
        return NUIPushFactoryV2()
    }

    private fun sendAppLaunchByDeepLinkLog(deepLinkUri: Uri) {
        val logHashMap: HashMap<String, String> =
            HashMap<String, String>()
        logHashMap["pushlogtype"] = "2"
        logHashMap["ostype"] = "1"
        logHashMap["toyserviceid"] = NXPApplicationConfigManager.getInstance().serviceId
        logHashMap["url"] = deepLinkUri.toString()
        try {
            val pushId = deepLinkUri.getQueryParameter("pushId")
            if (pushId != null && pushId.isNotEmpty()) {
                logHashMap["pushid"] = pushId
                logHashMap["pushsourcetype"] = "toy"
                logHashMap["localpushflag"] = "0"
            }
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
        }

        // If JSON conversion returns null, an empty JSON object is sent instead; the other two log
        // methods follow the same rule.
        NXPNXLog.sendNXLog("TOY_PushLog", NXPJsonUtil.toJsonString(logHashMap) ?: "{}")
    }

    /**
     * Every key of the local-push bundle is copied first, so the fixed fields written afterwards
     * overwrite any bundle entries with the same names.
     */
    private fun sendAppLaunchByNxpatcherPushLog(nxPatcherPushBundle: Bundle) {
        val logHashMap: HashMap<String, Any?> = HashMap<String, Any?>()
        nxPatcherPushBundle.keySet().forEach {
            logHashMap[it] = nxPatcherPushBundle.get(it)
        }
        logHashMap["pushlogtype"] = "2"
        logHashMap["ostype"] = "1"
        logHashMap["toyserviceid"] = NXPApplicationConfigManager.getInstance().serviceId
        logHashMap["localpushflag"] = "1"
        NXPNXLog.sendNXLog("TOY_PushLog", NXPJsonUtil.toJsonString(logHashMap) ?: "{}")
    }

    /**
     * Each optional message field is added only when it is non-null and non-empty, so absent
     * fields are left out of the JSON rather than sent as empty strings.
     */
    private fun sendAppLaunchByPushLog(pushNotificationMessage: NUINotificationMessage) {
        val logHashMap: HashMap<String, Any> = HashMap<String, Any>()
        logHashMap["pushlogtype"] = "2"
        logHashMap["ostype"] = "1"
        logHashMap["toyserviceid"] = NXPApplicationConfigManager.getInstance().serviceId
        pushNotificationMessage.pushId?.let {
            if (it.isNotEmpty()) {
                logHashMap["pushid"] = pushNotificationMessage.pushId!!
            }
        }
        pushNotificationMessage.metaString?.let {
            if (it.isNotEmpty()) {
                logHashMap["meta"] = pushNotificationMessage.metaString!!
            }
        }

        if (!pushNotificationMessage.isLocalPush) {
            // For remote pushes this key is always written; when styleInfo or its type is null,
            // Kotlin's toString on null gives the string "null".
            logHashMap["contenttype"] =
                pushNotificationMessage.styleInfo?.styleType?.type.toString()
        }

        pushNotificationMessage.body?.let {
            if (it.isNotEmpty()) {
                logHashMap["body"] = pushNotificationMessage.body!!
            }
        }

        pushNotificationMessage.subject?.let {
            if (it.isNotEmpty()) {
                logHashMap["subject"] = pushNotificationMessage.subject!!
            }
        }

        pushNotificationMessage.bigContentText?.let {
            if (it.isNotEmpty()) {
                logHashMap["bigcontenttext"] = pushNotificationMessage.bigContentText!!
            }
        }

        pushNotificationMessage.bigContentTitle?.let {
            if (it.isNotEmpty()) {
                logHashMap["bigcontenttitle"] = pushNotificationMessage.bigContentTitle!!
            }
        }

        pushNotificationMessage.url?.let {
            if (it.isNotEmpty()) {
                logHashMap["contenturl"] = pushNotificationMessage.url!!
            }
        }

        pushNotificationMessage.sound?.let {
            if (it.isNotEmpty()) {
                logHashMap["push_sound"] = pushNotificationMessage.sound!!
            }
        }

        pushNotificationMessage.iconUrl?.let {
            if (it.isNotEmpty()) {
                logHashMap["iconurl"] = pushNotificationMessage.iconUrl!!
            }
        }
        pushNotificationMessage.console?.let {
            if (it.isNotEmpty()) {
                logHashMap["console"] = pushNotificationMessage.console!!
            }
        }

        pushNotificationMessage.bigPictureImageInfo?.let {
            if (it.imgUrl.isNotEmpty()) {
                logHashMap["thumbnail"] = it.imgUrl
            }
        }

        pushNotificationMessage.abGroup?.let {
            // abgroup is logged as an Int and only when the string passes isDigitsOnly, so "3"
            // becomes 3 while "B" is left out.
            if (it.isDigitsOnly) {
                logHashMap["abgroup"] = it.toInt()
            }
        }

        pushNotificationMessage.pushSourceType?.let {
            if (it.isNotEmpty()) {
                logHashMap["pushsourcetype"] = pushNotificationMessage.pushSourceType!!
            }
        }
        // Always present, with "1" for a local push and "0" for a remote one.
        logHashMap["localpushflag"] =
            if (pushNotificationMessage.isLocalPush)
                "1"
            else
                "0"
        NXPNXLog.sendNXLog("TOY_PushLog", NXPJsonUtil.toJsonString(logHashMap) ?: "{}")
    }

    /**
     * Only the first call installs an observer; later calls return at once, so the context
     * captured here is the one used for every later re-registration.
     */
    fun addSessionObserver(context: Context) {
        sessionObserver?.let {
            return
        }

        val sessionObserver = object : NXPToySessionObserver {
            override fun onUpdate(session: NXToySession) {
                this@NUIPush.registerPush(context, this@NUIPush.pushToken, null)
            }

            override fun onChange(session: NXToySession?) {
                session?.let {
                    // A null session or a change to the not-logged-in type is ignored; before any
                    // token is stored, registerPush just logs the empty-token error.
                    if (session.type != NXToyLoginType.LoginTypeNotLogined.value) {
                        this@NUIPush.registerPush(context, this@NUIPush.pushToken, null)
                    }
                }
            }
        }

        NXToySessionManager.getInstance().addToySessionObserver(sessionObserver)
        this.sessionObserver = sessionObserver
    }

    fun getPolicy(context: Context, listener: ((@ParameterName(
        name = "error"
    ) NUIError?, @ParameterName(name = "policy") NUIPushPolicies?) -> Unit)?) {
        createPushFactory().createSetting().getPolicy(context, listener)
    }

    /**
     * Reads launch data from the intent in a fixed order: the local-push bundle, the
     * notification-message bundle, the data URI and finally the click-event bundle.
     */
    fun onNewIntent(context: Context, intent: Intent?) {
        ToyLog.d(Push.PUSH, "NUIPush.onNewIntent")
        if (intent == null) {
            ToyLog.d(Push.PUSH, "intent extra is null")
            return
        }

        val lpushBundle = intent.getBundleExtra(NXPATCHER_PUSH_KEY)
        lpushBundle?.let {
            sendAppLaunchByNxpatcherPushLog(it)
        }
        // Removed whether or not it was present, so a later start of the same activity does not
        // report this local push again.
        intent.removeExtra(NXPATCHER_PUSH_KEY)

        if (intent.hasExtra("toy_notification_bundle_extra")) {
            try {
                // The class loader is set before the bundle is read so the Parcelable
                // NUINotificationMessage can be unparcelled from the extras.
                intent.setExtrasClassLoader(NUINotificationMessage::class.java.classLoader)
                val notificationBundle = intent.getBundleExtra("toy_notification_bundle_extra")
                val pushNotificationMessage =
                    notificationBundle?.getParcelable<NUINotificationMessage>(
                        "NOTIFICATION_MESSAGE"
                    )
                pushNotificationMessage?.let {
                    sendAppLaunchByPushLog(pushNotificationMessage)
                }
            } catch (e: Exception) {
                // A failure while unparcelling is only logged; the extra is still removed just
                // below.
                ToyLog.e(Push.PUSH, "Catch exception when getting parcelable extra. message is : " + e.message)
            }
            intent.removeExtra("toy_notification_bundle_extra")
        }
        val deepLinkUri = intent.data
        deepLinkUri?.let {
            sendAppLaunchByDeepLinkLog(it)
        }

        val pushClickEvent = intent.getBundleExtra("toy_push_click_event_extra")
        // The click-event value is read before the extra is overwritten with an empty Bundle.
        intent.putExtra("toy_push_click_event_extra", Bundle())
        pushClickEvent?.let {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Group notifications judged invalid are cancelled through the system
            // NotificationManager before the click reaches the service.
            NUINotificationManager.cancelInvalidGroupNotification(context, notificationManager)
            val service = createPushFactory().createService()
            ToyLog.d(Push.PUSH, "push click event handled")
            service.handlePushClickEvent(context, pushClickEvent)
        } ?: ToyLog.d(Push.PUSH, "skipped the onActivityStarted event.")
    }

    /**
     * Callers must pass a non-null message, because it is asserted non-null before delegation;
     * activityDetectionInfo defaults to a new empty info object.
     */
    fun onPushReceive(
        context: Context,
        message: NUINotificationMessage?,
        activityDetectionInfo: NUIActivityDetectionLogInfo = NUIActivityDetectionLogInfo()
    ) {
        val service = createPushFactory().createService()
        service.handlePushReceiveEvent(context, message!!, activityDetectionInfo)
    }

    /**
     * Reports NUIError(0, "") for a null or empty token, after logging an error, and for a cache
     * hit; otherwise the service registers and its error is forwarded to npListener.
     */
    fun registerPush(
        context: Context, pushToken: String?,
        npListener: ((@ParameterName(name = "error") NUIError?) -> Unit)?,
    ) {
        pushToken?.let {
            if (pushToken.isEmpty()) {
                ToyLog.e(Push.PUSH, "RegisterPush was failed. token is empty")
                npListener?.invoke(NUIError(0, ""))
                return
            }

            val toySession = NXToySessionManager.getInstance().session
            val toyToken = toySession.nptoken
            // The token is stored on the shared instance, not necessarily on this one
            instance?.pushToken = pushToken

            val pushService = createPushFactory().createService()
            // A cache hit for this push token and session nptoken skips the service registration
            // and reports code 0 right away.
            if (pushService.hasCache(context, pushToken, toyToken)) {
                npListener?.invoke(NUIError(0, ""))
                return
            }
            pushService.registerPush(context, pushToken, toyToken) { error: NUIError? ->
                npListener?.invoke(error)
            }
            return
        }
        ToyLog.e(Push.PUSH, "RegisterPush was failed. token is empty")
        npListener?.invoke(NUIError(0, ""))
    }

    /**
     * Passes the token last stored on this object, which is still empty until registerPush has
     * stored one.
     */
    fun setPolicy(
        context: Context,
        policies: NUIPushPolicies,
        listener: ((@ParameterName(name = "error") NUIError?) -> Unit)?
    ) {
        val setting = createPushFactory().createSetting()
        setting.setPolicy(context, policies, pushToken, listener)
    }

    fun showPushSettingDialog(
        activity: Activity,
        policyDelegate: PolicyManagerDelegate,
        termsManagerDelegate: TermsManagerDelegate,
        currentAuthenticationEnvironment: NXPAuthenticationEnvironment,
        option: NUIPushMenuOption?,
        listener: ((NUIError?) -> Unit)?
    ) {
        // Setting and menu come from the same factory, and the menu receives the setting together
        // with both delegates, the environment, the option and the listener.
        val pushFactory = createPushFactory()
        val setting: NUIPushSetting = pushFactory.createSetting()
        val menu: NUIPushMenu = pushFactory.createMenu()
        menu.showMenu(
            activity, setting, policyDelegate,
            termsManagerDelegate, currentAuthenticationEnvironment, option, listener
        )
    }

    companion object {


        @Volatile
        private var instance: NUIPush? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance(): NUIPush =
            instance ?: synchronized(this) {
                instance ?: NUIPush().also {
                    instance = it
                }
            }

        /**
         * Detaches the session observer and lifecycle callback, deletes the FCM instance id, then
         * drops the instance so the next getInstance creates and registers a new one.
         */
        val finalizer = NXPFinalizer {
            instance?.let {
                it.sessionObserver?.let { sessionObserver ->
                    NXToySessionManager.getInstance().removeToySessionObserver(sessionObserver)
                }
            }
            instance?.let {
                it.lifecycleCallback?.let { lifecycleCallback ->
                    NXPActivityLifecycleCallbackManager.getInstance().removeActivityLifecycleCallbacks(lifecycleCallback)
                }
            }
            NUIFcmUtil.deleteInstanceId(false)
            instance = null
        }
    }

    /**
     * The callback is registered on construction, so it is active from the first getInstance; only
     * the finalizer removes it.
     */
    init {
        NXPActivityLifecycleCallbackManager.getInstance()
            .addActivityLifecycleCallbacks(lifecycleCallback!!)
    }
}

/**
 * Intent extra key for the local-push bundle that onNewIntent logs and removes.
 */
private const val NXPATCHER_PUSH_KEY = "nxpatcher_local_push_click_event_extra"
private const val UNREAL_MAIN_ACTIVITY_CLASS_NAME = "com.epicgames.ue4.GameActivity"
