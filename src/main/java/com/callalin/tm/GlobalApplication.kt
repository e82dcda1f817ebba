/*
 * Application entry point that Hilt injects with an AppLifecycleManager and a worker factory. On
 * create it fixes light mode, initializes NPAccount, registers the lifecycle manager, starts an
 * asynchronous Firebase Realtime Database read for tempReviewWebCodiUrl and builds one WebView up
 * front. Memory callbacks pass through to Glide. The remaining public methods forward
 * activity-finishing and activity-query calls to the injected manager.
 */
package com.callalin.tm

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.bumptech.glide.Glide
import com.google.firebase.database.Query
import com.google.firebase.database.ktx.database
import com.google.firebase.Firebase
import com.callalin.tm.util.AppLifecycleManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kr.co.callalin.npaccount.NPAccount

@HiltAndroidApp
class GlobalApplication : Hilt_GlobalApplication(), Configuration.Provider {
    @Inject
    lateinit var mAppLifecycleManager: AppLifecycleManager
    
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Reads the node keyed by version name with dots replaced, since Firebase keys cannot contain
     * '.'; for example, 1.2.3 reads reviewServer/android/1_2_3. A failure is ignored and leaves
     * tempReviewWebCodiUrl unchanged.
     */
    private fun getReviewServerUrl(){
        val ref: Query = Firebase.database.getReference("reviewServer/android/" + BuildConfig.VERSION_NAME.replace(".","_"))
        ref.get().addOnFailureListener {
        }.addOnSuccessListener {
            // A non-string or missing value becomes null, and null matches no branch below.
            val data = (it.value as? String)?.trim()

            when {
                (data?.lowercase()?.startsWith("http://") == true) -> { tempReviewWebCodiUrl = data }
                (data?.lowercase()?.startsWith("https://") == true) -> { tempReviewWebCodiUrl = data }
            }
        }
    }

    override fun onCreate() {
        // Hilt injects the lateinit fields during super.onCreate(), so the field uses below must
        // come after this call.
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        
        NPAccount.onApplicationCreated(this)
        registerActivityLifecycleCallbacks(mAppLifecycleManager)
        // The read completes later, so code running right after startup can still see
        // tempReviewWebCodiUrl as null.
        getReviewServerUrl()

        // WebView를 미리 한 번 생성해 둔다
        WebView(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low memory clears Glide's whole memory cache, while onTrimMemory trims it according to
        // level.
        Glide.get(this).clearMemory()
    }

    override fun onTerminate() {    // ※onTerminate is never called in real environment
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(mAppLifecycleManager)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        NPAccount.onApplicationAttachBaseContext(this)
    }

    /**
     * These calls only forward to mAppLifecycleManager and need injection to have run first.
     */
    fun finishApp(){
        mAppLifecycleManager.finishApp()
    }

    fun finishAlarmActivity(){
        mAppLifecycleManager.finishAlarmActivity()
    }
    fun otherThanSplashFinish(){
        mAppLifecycleManager.otherThanSplashFinish()
    }
    fun otherThanTutorialFinish(){
        mAppLifecycleManager.otherThanTutorialFinish()
    }
    fun otherThanMainAndSettingFinish(){
        mAppLifecycleManager.otherThanMainAndSettingFinish()
    }
    fun otherThanMainFinish(){
        mAppLifecycleManager.otherThanMainFinish()
    }
    fun UserRoomFinish(){
        mAppLifecycleManager.UserRoomFinish()
    }
    fun isActiveStandbyActivity(): Boolean{
        return mAppLifecycleManager.isActiveStandbyActivity()
    }
    fun isMoreThanTwoUserRoom(): Boolean{
        return mAppLifecycleManager.isMoreThanTwoUserRoom()
    }
    fun containsFriendsForWidgetActivity(): Boolean{
        return mAppLifecycleManager.containsFriendsForWidgetActivity()
    }
    /**
     * WorkManager builds workers through the injected Hilt factory.
     */
    override fun getWorkManagerConfiguration(): Configuration{
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }
}
