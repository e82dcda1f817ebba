/*
 * Runs a battery widget that reads the level through EtcUtil and shows it in three ways: as "N%"
 * text, in one of two progress bars and as an image. The level picks the bar and the image: 20 and
 * below take one branch, higher values the other, and 100 and above get their own image. Views are
 * rebuilt on onUpdate, on an "ACTION_BATTERY_CHANGED" or "ACTION_TIME_TICK" broadcast, and on a
 * resize. onUpdate and the broadcasts push to the component, which reaches all instances, while a
 * resize pushes only to its ID. onEnabled queues a unique SendWidgetExtraWorker job with this
 * widget's ID and the Battery type.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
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
import com.callalin.tm.util.EtcUtil

class Widget6 : BaseWidget() {
    private fun updateAppWidget(context: Context, componentName: ComponentName) {
        // Pushes to the component, so every placed instance shows the same level.
        val remoteViews = getRemoteViews(context, R.layout.widget6)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    private fun getRemoteViews(context: Context, layout: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layout)
        // The level is read once and used for the text, the bar and the image, so all three agree
        // within one build.
        val batteryLevel = EtcUtil.getBatteryLevel(context)
        //배터리 잔량 표시 TextView
        remoteViews.setTextViewText(R.id.tvPercent,"$batteryLevel%")
        // Levels of 20 and below use the second bar. At 15, pbCharging2 shows 15 of 100,
        // pbCharging1 is hidden and ivCharging gets bg_clock_obj7; 20 takes the same branch.
        if (batteryLevel<=20){
            // The maximum is fixed at 100, so the level is drawn as a percentage; false makes the
            // bar determinate.
            remoteViews.setProgressBar(R.id.pbCharging2,100,batteryLevel,false)
            remoteViews.setViewVisibility(R.id.pbCharging2,View.VISIBLE)
            // INVISIBLE rather than GONE leaves the hidden bar still taking its space in the
            // layout.
            remoteViews.setViewVisibility(R.id.pbCharging1,View.INVISIBLE)
            remoteViews.setImageViewResource(R.id.ivCharging, R.drawable.bg_clock_obj7)
        }else{
            //배터리 잔량 표시 ProgressBar
            remoteViews.setProgressBar(R.id.pbCharging1,100,batteryLevel,false)
            remoteViews.setViewVisibility(R.id.pbCharging1,View.VISIBLE)
            remoteViews.setViewVisibility(R.id.pbCharging2,View.INVISIBLE)
            // Only 100 and above get bg_clock_obj6. Levels 21 to 99 fall to bg_clock_obj5, so 99
            // still shows bg_clock_obj5.
            if (batteryLevel>=100){
                remoteViews.setImageViewResource(R.id.ivCharging, R.drawable.bg_clock_obj6)
            }else{
                remoteViews.setImageViewResource(R.id.ivCharging, R.drawable.bg_clock_obj5)
            }
        }
        // The click intent is reapplied on each build because each push replaces the whole view
        // set.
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
        // appWidgetIds is unused; the component push updates all instances.
        val componentName = ComponentName(context, Widget6::class.java)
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
        // Super runs first so standard widget broadcasts still reach the lifecycle callbacks.
        super.onReceive(context, intent)
        val mAction = intent.action?:""
        // A null action becomes "" and matches no branch. Both named actions take the same path,
        // each rebuilding with a newly read level.
        when(mAction){
            "ACTION_BATTERY_CHANGED" -> {
                updateAppWidget(context, ComponentName(context, Widget6::class.java))
            }
            "ACTION_TIME_TICK" ->{
                updateAppWidget(context, ComponentName(context, Widget6::class.java))
            }
        }
    }
    /**
     * OnEnabled는 위젯의 첫번째 인스턴스가 만들어 질 때 호출됩니다.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val messageData = Data.Builder()
            .putInt("KEY_WIDGET_ID", NativeWidgetID.Widget6.id)
            .putInt("KEY_WIDGET_TYPE", NativeWidgetType.Battery.type)
            .build()
        val messageWork = OneTimeWorkRequest.Builder(SendWidgetExtraWorker::class.java)
            .setInputData(messageData)
            .build()
        // KEEP ignores this request while a job under the same per-class name is queued or
        // running.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SendWidgetExtraWorker_Widget6",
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
        // A null context skips the redraw, but super still runs.
        if (context != null) {
            val remoteViews = getRemoteViews(context, R.layout.widget6)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Only this ID gets the new views here, unlike the component-wide push in
            // updateAppWidget.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }
}
