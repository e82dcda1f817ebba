/*
 * Keeps a home-screen widget whose code sets no text or images, only a tap action on layWidget.
 * There are three refresh paths: onUpdate, an "ACTION_TIME_TICK" broadcast and a resize. Each
 * builds fresh views through getRemoteViews and hands them to AppWidgetManager. onUpdate and the
 * tick push to the provider's component, so every placed instance gets the same views, while a
 * resize pushes only to the changed ID. When the first instance is added, onEnabled queues one
 * unique SendWidgetExtraWorker job carrying this widget's ID and the Clock type.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.callalin.tm.R
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.data.type.NativeWidgetType
import com.callalin.tm.ui.widget.worker.SendWidgetExtraWorker

class Widget4 : BaseWidget() {

    /**
     * Pushing by ComponentName rather than by ID replaces the views of every instance of this
     * provider in one call.
     */
    private fun updateAppWidget(context: Context, componentName: ComponentName) {
        val remoteViews = getRemoteViews(context, R.layout.widget4)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * A new RemoteViews is built on each call, so each push carries the full view state, click
     * intent included; both callers pass widget4 as the layout.
     */
    private fun getRemoteViews(context: Context, layout: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layout)
        remoteViews.setOnClickPendingIntent(R.id.layWidget, getStartIntent(context))
        return remoteViews
    }

    /**
     * OnUpdate는 위젯이 활성화되거나 지정된 시간 간격 후에 호출됩니다.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The appWidgetIds argument is not used; all instances are refreshed together through the
        // component.
        val componentName = ComponentName(context, Widget4::class.java)
        updateAppWidget(context, componentName)
    }

    /**
     * OnDeleted는 위젯이 삭제될 때 호출됩니다.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    }
    /**
     * OnRestored는 위젯이 삭제 될 때 새로운 하나이상의 위젯으로 복원 될 때 호출됩니다.
     */
    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }
    /**
     * OnReceive는 브로드캐스트를 수신할 때 호출됩니다.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        // Super runs first, so the standard widget broadcasts are still routed to onUpdate,
        // onEnabled and the other callbacks before the custom action check.
        super.onReceive(context, intent)
        // A null action becomes the empty string, which matches no branch, so such a broadcast
        // does nothing here.
        val mAction = intent.action?:""
        when(mAction){
            "ACTION_TIME_TICK" ->{
                updateAppWidget(context, ComponentName(context, Widget4::class.java))
            }
        }
    }
    /**
     * OnEnabled는 위젯의 첫번째 인스턴스가 만들어 질 때 호출됩니다.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val messageData = Data.Builder()
            .putInt("KEY_WIDGET_ID", NativeWidgetID.Widget4.id)
            .putInt("KEY_WIDGET_TYPE", NativeWidgetType.Clock.type)
            .build()
        val messageWork = OneTimeWorkRequest.Builder(SendWidgetExtraWorker::class.java)
            .setInputData(messageData)
            .build()
        // With KEEP, a new request is dropped while work under this name is still queued or
        // running. The name is unique to this class, so other widgets' jobs never block this one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SendWidgetExtraWorker_Widget4",
            ExistingWorkPolicy.KEEP,
            messageWork
        )
    }
    /**
     * onDisabled는 위젯이 삭제되되어 마지막 위젯 인스턴스가 삭제될 때 호출됩니다.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    /**
     * onAppWidgetOptionsChanged는 위젯 크기를 조절할 때 호출됩니다.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // With a null context nothing is redrawn, but super is still called with the original
        // arguments.
        if (context != null) {
            val remoteViews = getRemoteViews(context, R.layout.widget4)
            // The manager is fetched again because the parameter is nullable; this local shadows
            // it only inside the block.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

}
