/*
 * Shared base for the app's home-screen widget providers. It reports which widget instances are
 * placed, builds PendingIntents that open SplashActivity with a tm scheme URI naming the screen to
 * show, and records whether a widget is wide. Each broadcast first pulls WidgetManager and
 * LocaleManager from the Hilt application component and then hands off to AppWidgetProvider.
 * AppWidgetProvider dispatches to onUpdate, onDeleted and the other callbacks that subclasses
 * override. Those callbacks can read the two managers only because the assignment happens before
 * that dispatch.
 */
package com.callalin.tm.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.WidgetManager
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.util.CheckScheme

import dagger.hilt.android.EntryPointAccessors

open class BaseWidget : AppWidgetProvider() {

    /**
     * Assigned in onReceive on every broadcast; reading it before onReceive has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetManager: WidgetManager
    lateinit var localeManager: LocaleManager

    // 위젯이 존재하는지
    fun isAppWidgetExists(context: Context, provider: Class<*>): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
        return ids.isNotEmpty()
    }

    /**
     * True only when the given id is among the placed instances of provider; an unknown id gives
     * false.
     */
    fun isAppWidgetExists(context: Context, id: Int, provider: Class<*>): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
        return ids.contains(id)
    }

    /**
     * When nickName is null, the string template writes the literal text null into
     * publicIdBundleKey.
     */
    protected fun getCharacterStartIntent(context: Context, nickName: String? = null): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context, SplashActivity::class.java)
            data = Uri.parse("tm://?moveToFriendRoom&publicIdBundleKey=$nickName")
        }

        // These PendingIntents share request code 0, the same action and the same component, so
        // the system tells them apart by their data URI. FLAG_IMMUTABLE stops the widget host from
        // filling in extras.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    protected fun getMyRoomIntent(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context, SplashActivity::class.java)
            data = Uri.parse("tm://?moveMyRoom")
        }

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    protected fun getMyRoomItemGiftIntent(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context, SplashActivity::class.java)
            data = CheckScheme().makeSchemeUri("giftItem", "")
        }

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    protected fun getNPCMoveWebviewIntent(context: Context, url: String): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context, SplashActivity::class.java)
            data = CheckScheme().makeSchemeUri("npcMoveWebview", "url=${url.base64EncodeStr(0)}")
        }

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    protected fun getStartIntent(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context, SplashActivity::class.java)
        }

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    protected fun getStartIntentForChallenge(context: Context, toDoId: Long?): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context, SplashActivity::class.java)
        }
        val param = toDoId?.let { "toDoId=$it" }
        intent.data = CheckScheme().makeSchemeUri("goChallenge", param)

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    // 특정 위젯 리스트 추출
    fun isAppWidgetList(context: Context, provider: Class<*>): IntArray {
        // Returns an empty array when no instance of provider is placed.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
    }

    @RequiresApi(android.os.Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        // Resolved from the application context, so the lookup goes to the app-wide Hilt component
        // whatever Context the broadcast arrived with.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ThemeMapleEntryPoint::class.java
        )
        widgetManager = hiltEntryPoint.widgetManager()
        localeManager = hiltEntryPoint.localeManager()

        super.onReceive(context, intent)
    }

    protected fun saveIsWidgetLargeAndGetResult(context: Context?, newOptions: Bundle?): Boolean {
        // Throws NullPointerException when context is null.
        val checkContext = context!!
        // Portrait uses the minimum width, other orientations the maximum width
        val width = if (checkContext.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT &&
            checkContext.resources.configuration.orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        ) {
            // A null bundle, or one without the width key, yields 0, which counts as not large.
            newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH) ?: 0
        } else {
            newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) ?: 0
        }
        // These option widths are in dp; for example, 110 gives false and 180 gives true.
        val isLarge = width >= 148
        // Stored through widgetManager before returning, so onReceive must already have set it.
        widgetManager.saveIsWidgetLarge(isLarge)

        return isLarge
    }


}
