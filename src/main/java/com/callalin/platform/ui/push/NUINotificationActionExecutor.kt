/*
 * Turns a tapped notification button into its effect and a click log. handleAction switches on the
 * button's action and either starts an activity built by NUINotificationIntentBuilder (launcher,
 * app or deep link, web link) or hands the URL and both objects' maps to NXPPush.sendUpstream.
 * sendActionClickLog flattens the message and button into a key/value map and passes it to
 * NXPPush.sendPushLog. The two methods take the same message/button pair and don't depend on each
 * other; the job service calls the log first and then the action. The only state is the Context
 * given at construction, used for every startActivity.
 */
package com.callalin.platform.ui.push

import android.content.Context
import android.content.Intent

import com.callalin.core_ktx.core.extensions.isDigitsOnly
import com.callalin.core_ktx.push.NXPPush
import com.callalin.platform.ui.push.model.NUINotificationActionInfo
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

internal class NUINotificationActionExecutor(val context: Context) {

    /**
     * Opens the app's own launcher activity with the message and click data attached. If
     * getLaunchingIntent yields null (no launch intent, or its class can't be loaded), nothing is
     * started.
     */
    private fun handleAppLaunchAction(message: NUINotificationMessage) {
        val builder = NUINotificationIntentBuilder()

        val launchingIntent: Intent? = builder.getLaunchingIntent(context)
        launchingIntent?.run {
            // NEW_TASK is required when an activity is started from a non-Activity context, such
            // as the application context this class is given by the job service.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            builder.setNotificationMessageBundleExtra(this, message)
            // Passing true files the message and push ids under the remote-push click key rather
            // than the local one.
            builder.setClickInformationBundleExtra(this, message, true)

            context.startActivity(this)
        }
    }

    /**
     * App links and deep links build the same ACTION_VIEW intent from the URL. Which app handles
     * it is left to the system's resolution of that URI.
     */
    private fun handleAppLinkAction(info: NUINotificationActionInfo) {
        NUINotificationIntentBuilder().getOpenAppIntent(info.url).run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    private fun handleDeepLinkAction(info: NUINotificationActionInfo) {
        NUINotificationIntentBuilder().getOpenAppIntent(info.url).run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    /**
     * Opens nothing. It forwards the action URL, the button's map and the whole message's map to
     * NXPPush.sendUpstream.
     */
    private fun handleUpstreamAction(
        message: NUINotificationMessage,
        buttonInfo: NUINotificationButtonInfo,
    ) {
        val actionInfo = buttonInfo.actionInfo
        val actionUrl = actionInfo.url
        val actionData = buttonInfo.asMap()
        val notificationData = message.asMap()

        NXPPush.sendUpstream(actionUrl, actionData, notificationData)
    }

    /**
     * Uses getOpenWebIntent, which, like the app-link path, is a plain ACTION_VIEW of the URL.
     */
    private fun handleWebLinkAction(actionInfo: NUINotificationActionInfo) {
        NUINotificationIntentBuilder().getOpenWebIntent(actionInfo.url).run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    /**
     * processes the action.
     */
    fun handleAction(message: NUINotificationMessage, buttonInfo: NUINotificationButtonInfo) {
        // Dispatches on the button's action. Any value not listed, such as NotDefined, does
        // nothing.
        when (buttonInfo.actionInfo.action) {
            NUINotificationActionInfo.Action.AppLaunch -> handleAppLaunchAction(message)
            NUINotificationActionInfo.Action.AppLink -> handleAppLinkAction(buttonInfo.actionInfo)
            NUINotificationActionInfo.Action.DeepLink -> handleDeepLinkAction(buttonInfo.actionInfo)
            NUINotificationActionInfo.Action.Upstream -> handleUpstreamAction(message, buttonInfo)
            NUINotificationActionInfo.Action.WebLink -> handleWebLinkAction(buttonInfo.actionInfo)
            else -> Unit
        }
    }

    /**
     * sends a log indicating that the action button is clicked.
     */
    fun sendActionClickLog(message : NUINotificationMessage, buttonInfo : NUINotificationButtonInfo) {
        // Every value put in is a String, except abgroup, which is an Int.
        val map = mutableMapOf<String, Any>()
        map["pushlogtype"] = "1"

        // Optional message fields are copied only when non-null and non-empty, so an absent field
        // produces no key rather than an empty value.
        if (message.svcId.isNullOrEmpty() == false) map["toyserviceid"] = message.svcId!!
        if (message.pushId.isNullOrEmpty() == false) map["pushid"] = message.pushId!!
        if (message.metaString.isNullOrEmpty() == false) map["meta"] = message.metaString!!
        if (message.body.isNullOrEmpty() == false) map["body"] = message.body!!
        if (message.subject.isNullOrEmpty() == false) map["subject"] = message.subject!!
        if (message.bigContentText.isNullOrEmpty() == false) map["bigcontenttext"] = message.bigContentText!!
        if (message.bigContentTitle.isNullOrEmpty() == false) map["bigcontenttitle"] = message.bigContentTitle!!
        if (message.url.isNullOrEmpty() == false) map["contenturl"] = message.url!!
        if (message.sound.isNullOrEmpty() == false) map["push_sound"] = message.sound!!
        if (message.iconUrl.isNullOrEmpty() == false) map["iconurl"] = message.iconUrl!!
        if (message.console.isNullOrEmpty() == false) map["console"] = message.console!!

        // thumbnail comes from the big-picture image. The safe call means a null image and a null
        // or empty URL both skip it.
        if (message.bigPictureImageInfo?.imgUrl.isNullOrEmpty() == false) map["thumbnail"] = message.bigPictureImageInfo!!.imgUrl!!

        // abgroup is included only when the string is all digits. For example, "3" becomes 3,
        // while "A" or null adds nothing.
        if (message.abGroup?.isDigitsOnly == true) map["abgroup"] = message.abGroup!!.toInt()

        // String templates turn nulls into text: a missing styleInfo or styleType gives the value
        // "null", not an absent key.
        map["contenttype"] = "${message.styleInfo?.styleType?.type}"
        map["pushactiontype"] = "${buttonInfo.actionInfo.action.value}"
        map["actionname"] = buttonInfo.name
        map["localpushflag"] = "0"
        map["pushsourcetype"] = "toy"

        // The log is sent from this copy, so the per-action keys below are added only to
        // actionLogMap and not to map.
        val actionLogMap = map.toMutableMap()

        // DeepLink adds both actiontype and actionurl; the link and upstream actions add only
        // actionurl; AppLaunch adds neither. Any other action sends no log at all.
        when (buttonInfo.actionInfo.action) {
            NUINotificationActionInfo.Action.DeepLink -> {
                actionLogMap["actiontype"] = buttonInfo.actionInfo.actionType.type
                actionLogMap["actionurl"] = buttonInfo.actionInfo.url

                NXPPush.sendPushLog(actionLogMap, message = message.asMap())
            }
            NUINotificationActionInfo.Action.AppLink,
            NUINotificationActionInfo.Action.WebLink,
            NUINotificationActionInfo.Action.Upstream -> {
                actionLogMap["actionurl"] = buttonInfo.actionInfo.url
                NXPPush.sendPushLog(actionLogMap, message = message.asMap())
            }
            NUINotificationActionInfo.Action.AppLaunch -> {
                NXPPush.sendPushLog(actionLogMap, message = message.asMap())
            }
            else -> Unit
        }
    }
}
