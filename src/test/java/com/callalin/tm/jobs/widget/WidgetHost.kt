/*
 * Two test helpers for the app's home-screen widgets. ShadowWidgetHost replaces Robolectric's
 * AppWidgetManager shadow and fans a provider-wide update out to every id bound to that provider.
 * WidgetHost binds ids the way a launcher does, then sends the ENABLED and UPDATE broadcasts. It
 * reads back the views from the shadow and builds WorkerParameters so that a worker can run
 * synchronously outside WorkManager. It also makes a second user straight through the server API.
 */
package com.callalin.tm.jobs.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.callalin.tm.AppRun
import com.callalin.tm.GlobalApplication
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The launcher's side of the widgets. Android's widget service applies an update by provider to
 * every widget bound to it; Robolectric's shadow only knows updates by id, so this adds that one.
 */
@Implements(AppWidgetManager::class)
class ShadowWidgetHost : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
        // The ids come from the provider's current bindings. Widgets bound later get only the
        // updates sent after they were bound.
        updateAppWidget(getAppWidgetIds(provider), views)
    }
}

/** Places widgets, runs workers through the app's own worker factory, and plays a second user. */
object WidgetHost {
    private val app get() = RuntimeEnvironment.getApplication() as GlobalApplication
    /**
     * nextId lives as long as the object does, so ids keep rising across tests in the same JVM and
     * never repeat.
     */
    private var nextId = 100

    val manager: ShadowAppWidgetManager get() = shadowOf(AppWidgetManager.getInstance(app))

    /** What the launcher does when the user drops a widget: binds an id, then ENABLED (first one) and UPDATE. */
    fun place(provider: Class<*>): Int {
        val component = ComponentName(app, provider)
        // This is read before binding, because once the new id is bound the list is never empty.
        val first = AppWidgetManager.getInstance(app).getAppWidgetIds(component).isEmpty()
        val id = nextId++
        manager.bindAppWidgetId(id, component)
        if (first) app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component))
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        AppRun.idle(1000)
        return id
    }

    /**
     * The view is the one the shadow inflated for that id. An id that was never bound throws here.
     */
    fun view(id: Int): View = manager.getViewFor(id)!!

    fun text(id: Int, viewId: Int): String = view(id).findViewById<TextView>(viewId)!!.text.toString()

    /**
     * A view id missing from the current layout throws rather than counting as hidden.
     */
    fun shown(id: Int, viewId: Int): Boolean = view(id).findViewById<View>(viewId)!!.visibility == View.VISIBLE

    /** The worker as WorkManager would make it: through the app's HiltWorkerFactory (Configuration.Provider). */
    fun runWorker(type: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // The progress and foreground updaters get an already completed future, so setProgress and
        // setForeground return at once and do nothing.
        val done = { SettableFuture.create<Void>().also { it.set(null) } }
        // The attempt count and the generation are both 0. The single-thread executor serves as
        // the background executor and also backs the task executor.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), app.workerFactory, { _, _, _ -> done() }, { _, _, _ -> done() }
        )
        // The app's factory is tried first and reflection is the fallback. If neither can create
        // the worker, the call throws.
        val worker = app.workManagerConfiguration.workerFactory.createWorkerWithDefaultFallback(app, type.name, params)!!
        // For a CoroutineWorker the suspend doWork runs on runBlocking. Any other type is cast to
        // Worker, so a plain ListenableWorker throws ClassCastException.
        val result = if (worker is androidx.work.CoroutineWorker) runBlocking { worker.doWork() } else (worker as androidx.work.Worker).doWork()
        executor.shutdown()
        return result
    }

    /** Another user of the service, signed in on another device, with a nickname; returns its public id. */
    fun otherUser(nick: String): String {
        // The same access id and secret key identify the user in both calls. Each call adds its
        // own field to a deep copy, so neither call's field leaks into the other.
        val key = JsonObject().apply {
            addProperty("accessid", "other-$nick")
            addProperty("secretkey", "key-$nick")
        }
        val login = AppRun.api("/user/toylogin", key.deepCopy().apply { addProperty("toycountrycode", "KR") })
        AppRun.api("/user/conf/themenick", key.deepCopy().apply { addProperty("newvalue", nick) })
        // The public id is taken from data.publicid in the sign-in answer. If that field is
        // missing, the call throws.
        return login.getAsJsonObject("data").get("publicid").asString
    }
}
