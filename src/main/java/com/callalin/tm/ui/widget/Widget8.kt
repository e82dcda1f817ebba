/*
 * Runs a home-screen widget that shows the date and day, like Widget7, and also drives a repeating
 * background on widget_bg_iv through widgetManager, using bgImgArray as its frames. Each refresh
 * is done per widget ID. The ID's old animation job is cancelled, new views are built, a repeat
 * animation is started under that ID, and the views are pushed to the component. onUpdate, an
 * "ACTION_CHARACTER_UPDATE" broadcast and a resize all take this path, and onDeleted cancels the
 * jobs of removed IDs. When the first instance appears, onEnabled queues a unique
 * SendWidgetExtraWorker job with this widget's ID and the Clock type.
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
import com.callalin.tm.util.UnitUtil

/**
 * 배경이미지를 반복해서 변경하는 위젯
 */
class Widget8 : BaseWidget() {

    //배경이미지
    private val bgImgArray = arrayOf(R.drawable.img_widget_bg11,R.drawable.img_widget_bg12)

    /**
     * Builds only the static part; the background is set later by startRepeatAnimation on the same
     * RemoteViews.
     */
    private fun getRemoteViews(context: Context, layout: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layout)
        remoteViews.setTextViewText(R.id.tvDate, UnitUtil.getDate())
        remoteViews.setTextViewText(R.id.tvDay, UnitUtil.getDayEnglish(context))
        remoteViews.setOnClickPendingIntent(R.id.layWidget, getStartIntent(context))
        return remoteViews
    }
    /**
     * Cancel and start are both keyed by widgetID, so each ID's calls pair up and a refresh never
     * leaves two jobs registered under one ID.
     */
    private fun updateAppWidget(context: Context, widgetID: Int, componentName: ComponentName) {
        //기존 진행중인 애니메이션 표시 취소
        widgetManager.cancelAnimationJob(widgetID)
        //RemoteViews 만들기
        val remoteViews = getRemoteViews(context, R.layout.widget8)
        // The manager is fetched here so the push can go out after startRepeatAnimation has been
        // given the views.
        val appWidgetManager = AppWidgetManager.getInstance(context)

        //애니메이션 적용 (배경 이미지를 표시할 뷰 ID)
        widgetManager.startRepeatAnimation(
                context,
                remoteViews,
                widgetID,
                widgetID.toString(),
                1000L,
                bgImgArray,
                R.id.widget_bg_iv
        )
        // The push targets the component, so it replaces the views of every Widget8 instance, not
        // only widgetID.
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * OnUpdate는 위젯이 활성화되거나 지정된 시간 간격 후에 호출됩니다.
     */
    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        // One updateAppWidget call per ID, so each ID gets its own animation job. Because every
        // push targets all instances, the views from the last ID in the loop are the ones left on
        // screen.
        val componentName = ComponentName(context, Widget8::class.java)
        appWidgetIds.forEach {
            updateAppWidget(context, it, componentName)
        }
    }

    /**
     * OnDeleted는 위젯이 삭제될 때 호출됩니다.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Cancels by the removed IDs, the same keys updateAppWidget starts jobs under.
        widgetManager.cancelAnimationJob(appWidgetIds)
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
        // A null action becomes "" and matches no branch; there is no time-tick handling here,
        // unlike Widget4 to Widget7.
        val mAction = intent.action ?: ""
        when (mAction) {
            "ACTION_CHARACTER_UPDATE" -> {
                // The IDs come from isAppWidgetList for this class rather than from the intent, so
                // every placed Widget8 is refreshed.
                val widgetIDArray = isAppWidgetList(context,Widget8::class.java)
                val componentName = ComponentName(context, Widget8::class.java)
                widgetIDArray.forEach {
                    updateAppWidget(context, it, componentName)
                }
            }
        }
    }

    /**
     * OnEnabled는 위젯의 첫번째 인스턴스가 만들어 질 때 호출됩니다.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The worker reads these two ints by their keys, so the keys must match
        // SendWidgetExtraWorker's input.
        val messageData = Data.Builder()
                .putInt("KEY_WIDGET_ID", NativeWidgetID.Widget8.id)
                .putInt("KEY_WIDGET_TYPE", NativeWidgetType.Clock.type)
                .build()
        val messageWork = OneTimeWorkRequest.Builder(SendWidgetExtraWorker::class.java)
                .setInputData(messageData)
                .build()
        // KEEP ignores this request while work under the same per-class name is queued or running.
        WorkManager.getInstance(context).enqueueUniqueWork(
                "SendWidgetExtraWorker_Widget8",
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
        // A null context skips the refresh, but super still runs.
        if (context != null) {
            val componentName = ComponentName(context, Widget8::class.java)
            // Unlike Widget4 to Widget7, a resize goes through updateAppWidget. That cancels and
            // restarts this ID's animation and pushes to the whole component.
            updateAppWidget(context,appWidgetId,componentName)
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

}
