/*
 * Base class for this app's activities: it turns the network result codes of each subclass's view
 * models into dialogs, a maintenance banner or an app restart, and it shows network and
 * maintenance banners over the content view. In onCreate it first registers the error observers
 * for the view models from provideViewModelsForErrorHandling. It then posts the creation of both
 * banners so they are added after the subclass has set its content. Last, it observes connectivity
 * to drive onNetworkConnected and onNetworkDisconnected. The isErrorBannerVisible flag and the two
 * lateinit banner views are shared by the observers, setErrorBannerVisible and the banner
 * builders, and onStart and onStop send foreground and background logs.
 */
package com.callalin.tm.ui.activity.base

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.callalin.tm.GlobalApplication
import com.callalin.tm.R
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.databinding.ViewErrorBannerBinding
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.viewmodel.BaseActivityViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.AppLifecycleManager
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.StatusBarUtil
import com.callalin.tm.util.applyEdgeToEdgeInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    val requestExternalStorageCode = 2000
    /**
     * Scoped to this activity by the viewModels delegate, so both banner observers and
     * checkNetworkAndFetchData read the same connectivity and maintenance LiveData.
     */
    internal val baseActivityViewModel by viewModels<BaseActivityViewModel>()
    /**
     * Runtime switch read by both banner observers on every emission and by setErrorBannerVisible.
     * It starts as true, and it is separate from the open isErrorBannerVisible() hook, which
     * decides whether the banners are created at all.
     */
    private var isErrorBannerVisible = true
    /**
     * Assigned only inside the block posted from onCreate, and only when isErrorBannerVisible()
     * returned true. Reading it earlier, or after the hook returned false, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkBannerView: View
    private lateinit var maintenanceErrorTextView: View

    @Inject lateinit var mAppLifecycleManager: AppLifecycleManager
    @Inject lateinit var toyManager: ToyManager
    @Inject lateinit var nxLogManager: NxLogManager
    @Inject lateinit var localeManager: LocaleManager

    /**
     * The call with an explicit View receiver resolves to the imported extension function, not
     * back to this member, so it does not recurse.
     */
    fun applyEdgeToEdgeInsets(view: View, isTopPadding: Boolean = true, isBottomPadding: Boolean = true) {
        view.applyEdgeToEdgeInsets(isTopPadding, isBottomPadding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs inside the subclass's super.onCreate call, so a subclass's
        // provideViewModelsForErrorHandling must not rely on state that its own onCreate sets
        // after that call.
        handleNetworkErrors()

        WindowCompat.setDecorFitsSystemWindows(window, true)

        if (isErrorBannerVisible()) {
            // Posting defers banner creation until the whole onCreate chain has returned. By then
            // the subclass's setContentView has filled android.R.id.content, and the banners are
            // added as its last children, which draws them on top.
            window.decorView.post {
                createNetworkErrorBanner()
                createMaintenanceErrorBanner()
                // Show the banners only while they are allowed and the matching state is active
                baseActivityViewModel.isNetworkAvailableLiveData.observe(this) { isAvailable ->
                    networkBannerView.visibility =
                        if (isErrorBannerVisible && !isAvailable) View.VISIBLE else View.GONE
                }

                // LiveData delivers its current value when an observer registers, so each banner
                // shows the existing state as soon as it is created, not only on the next change.
                baseActivityViewModel.isMaintenance.observe(this) { isMaintenance ->
                    maintenanceErrorTextView.visibility =
                        if (isErrorBannerVisible && isMaintenance) View.VISIBLE else View.GONE
                }
            }
        }

        // Subclasses that return false from shouldCheckNetworkAndFetchData never get
        // onNetworkConnected or onNetworkDisconnected from this class.
        if(shouldCheckNetworkAndFetchData())
            checkNetworkAndFetchData()
    }

    private fun checkNetworkAndFetchData() {
        // Each emission calls one of the two hooks, so a repeated true value calls
        // onNetworkConnected again. Because the LiveData replays its current value to a new
        // observer, a recreated activity gets a first call right after onCreate.
        baseActivityViewModel.isNetworkAvailableLiveData.observe(this) { isAvailable ->
            if (isAvailable) {
                lifecycleScope.launch {
                    onNetworkConnected()
                }
            } else {
                onNetworkDisconnected()
            }
        }
    }

    /**
     * Override and return false for screens that load their data another way and do not need the
     * connectivity hooks.
     */
    protected open fun shouldCheckNetworkAndFetchData(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // The log is sent only when the device is connected and the lifecycle manager reports the
        // app in the foreground. Transitions that happen while offline are never sent later.
        if (EtcUtil.isNetWorkConnected(this) && mAppLifecycleManager.isForeground()) {
            nxLogManager.sendNxLog("450")
            baseActivityViewModel.sendForgroundToylogin()
        }
    }

    override fun onStop() {
        super.onStop()
        if (EtcUtil.isNetWorkConnected(this) && mAppLifecycleManager.isBackground()) {
            nxLogManager.sendNxLog("550")
        }
    }

    /**
     * Copies the varargs into a new array, as a shorthand for implementations of
     * provideViewModelsForErrorHandling such as getBaseViewModelArray(vmA, vmB).
     */
    protected fun getBaseViewModelArray(vararg inputViewModels: BaseViewModel): Array<BaseViewModel> {
        val baseViewModelList = mutableListOf<BaseViewModel>()
        for (item in inputViewModels) {
            baseViewModelList.add(item)
        }
        return baseViewModelList.toTypedArray()
    }

    /**
     * Every view model returned here gets an observer on its networkResultCode for the lifetime of
     * this activity. An empty array means no error dialogs at all.
     */
    abstract fun provideViewModelsForErrorHandling(): Array<BaseViewModel>

    abstract fun onNetworkConnected()

    abstract fun onNetworkDisconnected()

    /**
     * defaultColor is a color resource id resolved through getColor, not a color value. When
     * isLoading is true, the loading color is used whatever defaultColor is.
     */
    protected open fun setStatusBarColor(isLoading: Boolean, defaultColor: Int = R.color.white) {
        if (isLoading) {
            StatusBarUtil.changeStatusBarColor(
                getWindow(),
                getColor(R.color.status_bar_loading_color)
            )
        } else {
            StatusBarUtil.changeStatusBarColor(getWindow(), getColor(defaultColor))
        }
    }

    protected fun setStatusBarTransparent() {
        window.apply {
            // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set because
            // statusBarColor only takes effect when the window draws the system bar backgrounds
            // itself.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // 상태바 설정
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT

            // The layout flags let the content extend under the now transparent status bar.
            // Callers usually need applyEdgeToEdgeInsets so their views are not covered by it.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }
        StatusBarUtil.setLightStatusBar(this, true)
    }

    protected fun setFullScreen() {
        // From API 27 the activity-level setShowWhenLocked and setTurnScreenOn are used; older
        // versions get the same effect through window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // ON LOCKED SCREEN
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            this.getWindow().addFlags(
                (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            )
        }
        //DISPLAY ON
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Only on API 30 and later does this also lay content out under a transparent status bar.
        // Below that the status bar keeps its current look.
        if (Build.VERSION.SDK_INT >= 30) {
            window.apply {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
                statusBarColor = Color.TRANSPARENT
            }
        }

    }

    /**
     * Registers one observer per view model. Every new code first clears the shared maintenance
     * flag, and only MAINTENANCE_IN_PROGRESS sets it again. For example, MAINTENANCE_IN_PROGRESS
     * followed by READY shows the maintenance banner and then hides it.
     */
    private fun handleNetworkError(vararg inputViewModels: BaseViewModel) {
        for (item in inputViewModels) {
            item.networkResultCode.observe(this) {
                baseActivityViewModel.setMaintenance(false)
                when (it) {
                    NetworkResultCode.NETWORK_DISCONNECTED -> {
                        DefaultDialog(this, getString(R.string.popup_warring_network_disconnect), "") {
                            // Setting READY when the dialog is dismissed means an observer
                            // registered later, for example after the activity is recreated,
                            // receives READY and does not show this dialog again.
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.MAINTENANCE_IN_PROGRESS -> {
                        baseActivityViewModel.setMaintenance(true)
                    }
                    NetworkResultCode.TM_ACCOUNT_ALREADY_REMOVED -> {
                        DefaultDialog(this, getString(R.string.popup_description_account_withdrawal), "") {
                            item.setNetworkResultCode(NetworkResultCode.READY)
                            // The code is reset before the app is restarted, while for
                            // BLOCK_COUNTRY and NGSM_VERIFICATION_FAILED the restart runs first
                            // and the reset second.
                            finishAllActivityAndStartDefaultLoginActivity()
                        }.show()
                    }
                    NetworkResultCode.BLOCK_COUNTRY -> {
                        DefaultDialog(this, getString(R.string.popup_description_setting_country_alert), "") {
                            finishAllActivityAndStartDefaultLoginActivity()
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.NOT_FOUND_OPEN_PASS -> {
                        DefaultDialog(this, getString(R.string.view_description_openpass_wrongkey), "") {
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.TARGET_TM_ACCOUNT_ALREADY_REMOVED -> {
                        DefaultDialog(this, getString(R.string.view_description_friend_withdrawn), "") {
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.ETC -> {
                        DefaultDialog(this, getString(R.string.popup_description_common_unknownerror), "") {
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.NGSM_VERIFICATION_FAILED -> {
                        DefaultDialog(this, getString(R.string.popup_description_common_unknownerror), "") {
                            finishAllActivityAndStartDefaultLoginActivity()
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.FRIEND_MAX_BLOCKED_COUNT_LIMIT -> {
                        DefaultDialog(this, getString(R.string.view_description_userblock_fail), "") {
                            item.setNetworkResultCode(NetworkResultCode.READY)
                        }.show()
                    }
                    NetworkResultCode.TEXT_CLASS_IFIERNICK_TYPE_BAD -> {
                        // The dialogs from here on pass empty callbacks, so the view model keeps
                        // the error code after dismissal until it sets a new one.
                        DefaultDialog(this, getString(R.string.popup_description_messagebox_alert_common), "") {}.show()
                    }
                    NetworkResultCode.ERROR_MAPLEHANDS_INCORRECT_PASSWORD -> {
                        DefaultDialog(this, getString(R.string.view_description_login_loginfail02), "") {}.show()

                    }
                    NetworkResultCode.ERROR_MAPLEHANDS_CODE_IS_FAIL -> {
                        // The server message is appended to the localized text, so a message "X"
                        // is shown as the login-failure text followed by " - X".
                        val msg = getString(R.string.view_description_login_loginfail02) + " - " + item.networkResultMessage
                        DefaultDialog(this, msg, "") {}.show()
                    }
                    NetworkResultCode.ERROR_MAPLEHANDS_INTERNAL_ERROR -> {
                        DefaultDialog(this, getString(R.string.view_description_setting_character_linkage3), "") {}.show()
                    }
                    NetworkResultCode.ERROR_TM_MAPLE_ID_ACCESS_BLOCK_TIME -> {
                        DefaultDialog(this, getString(R.string.view_description_login_loginfail01), "") {}.show()
                    }
                    NetworkResultCode.TM_OPEN_PASS_ACCESS_BLOCK_TIME -> {
                        DefaultDialog(this, getString(R.string.view_description_openpass_loginfail01), "") {}.show()
                    }
                    NetworkResultCode.TM_WIDGET_REACTIONS_LIMIT_OVER -> {
                        DefaultDialog(this, getString(R.string.view_description_emoji_alert), "") {}.show()
                    }
                    NetworkResultCode.TM_ITEM_REWARDEE_STATE -> {
                        DefaultDialog(this, getString(R.string.view_description_myroomgift_getitemfail), "") {}.show()
                    }
                    NetworkResultCode.TM_ITEM_GET_STATE_DISABLED, NetworkResultCode.TM_ITEMBOX_REWARD_NOT_FOUND -> {
                        DefaultDialog(this, getString(R.string.view_description_myroomgift_time02), "") {}.show()
                    }
                    NetworkResultCode.TM_CHALLENGE_USER_CREATE_LIMIT -> {
                        // This title is a literal string, not a string resource, so it is shown
                        // the same way whatever locale is in use.
                        DefaultDialog(this, "챌린지 생성 제한", "") {}.show()
                    }
                    NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION -> {
                        // Restart the app from the splash screen
                        mAppLifecycleManager.finishApp()

                        SplashActivity.startActivity(this)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun handleNetworkErrors() {
        // Spreads the subclass's array into the vararg parameter. It is called from onCreate
        // before any content is set.
        handleNetworkError(*provideViewModelsForErrorHandling())
    }

    /**
     * Suspends the caller until the dialog's button is tapped, then resumes with Unit. The dialog
     * is built on the activity that is passed in, which need not be this one.
     */
    suspend fun showDialog(activity: Activity, title: String) = suspendCancellableCoroutine<Unit> { continuation ->
        DefaultDialog(
            activity = activity,
            title = title,
            message = "",
            onClick = { continuation.resume(Unit) }
        ).show()
    }

    /**
     * Read once in onCreate. Returning false means the banner views are never created, and later
     * calls to setErrorBannerVisible only update the flag.
     */
    protected open fun isErrorBannerVisible(): Boolean {
        return true
    }

    /**
     * Applies the new flag to banners that already exist. A LiveData with no value yet counts as
     * connected and not in maintenance, so both banners are set to GONE.
     */
    protected fun setErrorBannerVisible(isVisible: Boolean) {
        isErrorBannerVisible = isVisible

        // Each access is wrapped because the lateinit banner views are unset before the posted
        // block in onCreate runs, or forever when isErrorBannerVisible() returned false. In those
        // cases only the flag changes, and the observers apply it later.
        try {
            networkBannerView.visibility = run {
                if (
                    isErrorBannerVisible &&
                    baseActivityViewModel.isNetworkAvailableLiveData.value == false
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } catch (e: Exception) {
        }

        try {
            maintenanceErrorTextView.visibility = run {
                if (
                    isErrorBannerVisible &&
                    baseActivityViewModel.isMaintenance.value == true
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The value becomes the banner's top margin in pixels, as FrameLayout margins are pixel
     * values. Override it to move the banners below a toolbar or header.
     */
    protected open fun errorBannerTopMargin() = 0

    private fun getErrorBannerView(
        iconDrawable: Drawable? = null,
        message: String,
        elevation: Float
    ): View {
        // The layout is inflated without a parent, so its layout params are set by hand below to
        // full width at the top of the FrameLayout content view.
        val binding = ViewErrorBannerBinding.inflate(layoutInflater).apply {
            root.elevation = elevation
            iconIv.setImageDrawable(iconDrawable)
            errorBannerTv.text = message
        }

        binding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP
            topMargin = errorBannerTopMargin()
        }

        return binding.root
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createNetworkErrorBanner() {
        // android.R.id.content is the FrameLayout that holds the activity's layout. This runs from
        // the posted block, after the content has been set.
        val rootView = findViewById<ViewGroup>(android.R.id.content)!!
        val iconDrawable = getDrawable(R.drawable.wi_icon_wifi_red)
        val message = getString(R.string.popup_warring_network_disconnect)

        networkBannerView = getErrorBannerView(
            iconDrawable = iconDrawable,
            message = message,
            elevation = 40f
        )

        rootView.addView(networkBannerView)
    }

    private fun createMaintenanceErrorBanner() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)!!
        val iconDrawable = getDrawable(R.drawable.twi_icon_caution_yellow)
        val message = getString(R.string.popup_description_toy_maintenance)

        maintenanceErrorTextView = getErrorBannerView(
            iconDrawable = iconDrawable,
            message = message,
            elevation = 20f
        )

        rootView.addView(maintenanceErrorTextView)
    }

    /**
     * Despite its name, this finishes the app through GlobalApplication and then starts
     * TutorialActivity from this activity's context.
     */
    internal fun finishAllActivityAndStartDefaultLoginActivity() {
        (application as GlobalApplication).finishApp()

        TutorialActivity.startActivity(this)
    }

    /** No-op. */
    private val NoOpAction9: () -> Unit = {}

    private val NoOpAction10: () -> Unit = {}

    private val NoOpAction11: () -> Unit = {}

    private val NoOpAction12: () -> Unit = {}

    private val NoOpAction13: () -> Unit = {}

    private val NoOpAction14: () -> Unit = {}

    private val NoOpAction15: () -> Unit = {}

    private val NoOpAction16: () -> Unit = {}

    private val NoOpAction17: () -> Unit = {}

    private val NoOpAction18: () -> Unit = {}

    private class ResetNetworkResultAction1(private val inputViewModel: BaseViewModel) : () -> Unit {
        override fun invoke() {
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class FinishAppAction3(
        private val activity: BaseActivity,
        private val inputViewModel: BaseViewModel
    ) : () -> Unit {
        override fun invoke() {
            val application = activity.application as GlobalApplication
            application.finishApp()
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class ResetNetworkResultAction4(private val inputViewModel: BaseViewModel) : () -> Unit {
        override fun invoke() {
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class ResetNetworkResultAction5(private val inputViewModel: BaseViewModel) : () -> Unit {
        override fun invoke() {
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class FinishAppAction6(
        private val activity: BaseActivity,
        private val inputViewModel: BaseViewModel
    ) : () -> Unit {
        override fun invoke() {
            val application = activity.application as GlobalApplication
            application.finishApp()
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class ResetNetworkResultAction7(private val inputViewModel: BaseViewModel) : () -> Unit {
        override fun invoke() {
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class ResetNetworkResultAction8(private val inputViewModel: BaseViewModel) : () -> Unit {
        override fun invoke() {
            inputViewModel.resetNetworkResultCode()
        }
    }

    private class ProgressAndUnregisterAction(
        private val inputViewModel: BaseViewModel,
        private val activity: BaseActivity
    ) : () -> Unit {
        override fun invoke() {
            inputViewModel.setProgressing(true)
            activity.baseActivityViewModel.clearUserWidgetAlarmTutorialData()
            inputViewModel.resetNetworkResultCode()
            activity.toyManager.unregisterService(
                activity,
                FinishToLoginAction1(activity, inputViewModel),
                FinishToLoginAction2(activity, inputViewModel)
            )
        }
    }

    /**
     * Callback passed to toyManager.unregisterService that restarts at TutorialActivity and then
     * clears the view model's progress flag set before unregistering.
     */
    internal class FinishToLoginAction1(
        private val activity: BaseActivity,
        private val inputViewModel: BaseViewModel
    ) : () -> Unit {
        override fun invoke() {
            activity.finishAllActivityAndStartDefaultLoginActivity()
            inputViewModel.setProgressing(false)
        }
    }

    /**
     * Same steps as FinishToLoginAction1, used as the second callback of unregisterService, so
     * both outcomes of unregistering end in the same restart.
     */
    internal class FinishToLoginAction2(
        private val activity: BaseActivity,
        private val inputViewModel: BaseViewModel
    ) : () -> Unit {
        override fun invoke() {
            activity.finishAllActivityAndStartDefaultLoginActivity()
            inputViewModel.setProgressing(false)
        }
    }
}
