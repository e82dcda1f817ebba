/*
 * Builds and fills the intents behind push notifications: targets for the open activity, the
 * action broadcast receiver, the app's launcher, external URLs and video playback. It also writes
 * the extras that later readers expect. The set methods write the keys in the companion object,
 * and NUINotificationBroadcastReceiver, NUINotificationActionProcessor and the job service read
 * back those same keys, so key names and bundle nesting must stay in step with them. The class has
 * no fields, so any instance gives the same results.
 */
package com.callalin.platform.ui.push

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.callalin.core.util.NXPackageUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

internal class NUINotificationIntentBuilder {
    /**
     * 알림 열기 액티비티에 대한 기본 인텐트를 반환함.
     */
    fun getBaseIntent(context: Context) : Intent {
        return Intent(context, NUINotificationOpenActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an already running open activity, delivering the
            // intent to it and closing the activities above it, instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    /**
     * broadcast receiver intent 를 반환함.
     */
    fun getBroadcastIntent(context: Context) : Intent {
        // This explicit intent names the receiver class, so only this app's
        // NUINotificationBroadcastReceiver gets it.
        return Intent(context, NUINotificationBroadcastReceiver::class.java)
    }

    /**
     * 런처 액티비티에 대한 인텐트를 반환함.
     */
    fun getLaunchingIntent(context: Context) : Intent? {
        try {
            // Rebuilds an explicit intent to the launcher activity's class. It returns null when
            // the package has no launch intent or its class can't be loaded. The new intent
            // carries only the class, not the launch intent's action or categories.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val component = intent?.component
            if (component != null) {
                return Intent(context, Class.forName(component.className)).also {
                    it.setExtrasClassLoader(context.classLoader)
                }
            }
        } catch (e: ClassNotFoundException) {
            ToyLog.d(Push.PUSH, "Intent is null. catch ClassNotFoundException")
        }

        return null
    }

    /**
     * 외부 앱을 열기 위한 인텐트를 반환함.
     */
    fun getOpenAppIntent(appUrl: String) : Intent {
        // A plain ACTION_VIEW of the parsed URL; the system picks the handling app from the
        // scheme.
        return Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
    }

    /**
     * 브라우저를 사용해 웹 페이지 열기 위한 인텐트를 반환함.
     */
    fun getOpenWebIntent(webUrl: String) : Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
    }

    /**
     * 동영상 플레이어를 열기 위한 인텐트를 반환함.
     */
    fun getVideoIntent(context: Context, videoUrl: String, videoUrlType: NUINotificationMessage.NUINotificationVideoUrlType): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(videoUrl)

        when (videoUrlType) {
            NUINotificationMessage.NUINotificationVideoUrlType.Normal -> intent.setDataAndType(uri, "video/*")
            NUINotificationMessage.NUINotificationVideoUrlType.Youtube -> {
                intent.data = uri

                // Only short-link URLs are pinned to the component below, and only when that
                // package is enabled. Otherwise the intent stays a plain ACTION_VIEW of the URL.
                if (uri.toString().contains("youtu.be")) {
                    if (NXPackageUtil.isAppEnabled(context.packageManager, "com.google.android.youtube")) {
                        val component = ComponentName(
                            "com.google.android.youtube",
                            "com.google.android.youtube.UrlActivity"
                        )
                        intent.component = component
                    }
                }
            }
            else -> Unit
        }

        // For any other URL type, the intent has the action but no data.
        return intent
    }

    /**
     * action button 정보를 bundle extra 에 셋함.
     */
    fun setActionInformationBundleExtra(intent: Intent, buttonInfo: NUINotificationButtonInfo, message: NUINotificationMessage, notificationId: Int) {
        // The id and group are top-level extras, while both parcelables go in one nested bundle.
        // The receiver and processor read them back exactly this way.
        intent.putExtra(TOY_PUSH_NOTIFICATION_ID, notificationId)
        intent.putExtra(TOY_PUSH_NOTIFICATION_GROUP, message.group)

        val bundle = Bundle().apply {
            putParcelable(TOY_PUSH_ACTION_BUTTON_INFO, buttonInfo)
            putParcelable(TOY_PUSH_NOTIFICATION_MESSAGE, message)
        }

        intent.putExtra(TOY_NOTIFICATION_BUNDLE_EXTRA, bundle)
    }

    /**
     * 클릭 로깅을 위해 bundle extra 에 셋함.
     */
    fun setClickInformationBundleExtra(intent: Intent, message: NUINotificationMessage, isRemotePush: Boolean) {
        val bundle = Bundle().apply {
            putString("google.message_id", message.messageId)
            putString("pushId", message.pushId)
        }
        // isRemotePush only chooses between the remote and local click-event keys; the bundle
        // contents are the same either way.
        if (isRemotePush) {
            intent.putExtra(TOY_PUSH_CLICK_EVENT_EXTRA, bundle)
        }
        else {
            intent.putExtra(TOY_LOCAL_PUSH_CLICK_EVENT_EXTRA, bundle)
        }
    }


    /**
     * message 를 bundle extra 에 셋함.
     */
    fun setNotificationMessageBundleExtra(intent: Intent, message: NUINotificationMessage) {
        val bundle = Bundle().apply {
            putParcelable(TOY_PUSH_NOTIFICATION_MESSAGE, message)
        }
        // This uses the same bundle key as setActionInformationBundleExtra, so calling both on one
        // intent keeps only the bundle written last.
        intent.putExtra(TOY_NOTIFICATION_BUNDLE_EXTRA, bundle)
    }

    /**
     * These keys are shared by the writers here and by the receiver, processor and job service.
     * The presence of TOY_PUSH_NOTIFICATION_ID is what marks an intent as a notification intent
     * for the processor.
     */
    companion object {
        // 사용자가 푸시를 클릭했을 때 보내는 정보 키
        const val TOY_PUSH_CLICK_EVENT_EXTRA: String = "toy_push_click_event_extra"

        // 사용자가 로컬 푸시를 클릭했을 때 보내는 정보 키
        const val TOY_LOCAL_PUSH_CLICK_EVENT_EXTRA: String = "toy_local_push_click_event_extra"

        // 푸시에서 전달되는 bundle extra 키
        const val TOY_NOTIFICATION_BUNDLE_EXTRA: String = "toy_notification_bundle_extra"

        // 푸시에서 사용하는 notification id 키
        const val TOY_PUSH_NOTIFICATION_ID: String = "TOY_NOTIFICATION_ID"

        // 푸시에서 사용하는 notification group
        const val TOY_PUSH_NOTIFICATION_GROUP: String = "TOY_NOTIFICATION_GROUP"

        // 푸시에서 사용하는 message 정보 키
        const val TOY_PUSH_NOTIFICATION_MESSAGE: String = "NOTIFICATION_MESSAGE"

        // 푸시에서 사용하는 버튼 정보 키
        const val TOY_PUSH_ACTION_BUTTON_INFO: String = "BUTTON_INFO"
    }
}
