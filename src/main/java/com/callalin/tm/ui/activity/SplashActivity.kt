/*
 * Decides where the app goes after launch. onCreate sets up the screen, applies a locale from the
 * detected country, records first contact and the advertising ID, then calls start() once the
 * launch intent is read. start() runs as a coroutine in this order: network check, data fetches,
 * update check, login check, toy entry and a minimum one-second display, then picks main or
 * tutorial from the stored tutorial state. Permission, activity-result and new-intent callbacks
 * are passed on to toyManager, which handles toy entry.
 */
package com.callalin.tm.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import com.callalin.tm.R
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.type.AppUpdateType
import com.callalin.tm.databinding.ActivitySplashThememapleBinding
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.dialog.UpdateDialog
import com.callalin.tm.ui.viewmodel.SplashViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.util.CheckScheme
import com.callalin.tm.util.getGoogleADID
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Read at the end of start() to choose the destination, and written there when the tutorial
     * stopped at its welcome step.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    private lateinit var binding: ActivitySplashThememapleBinding

    private val viewModel: SplashViewModel by viewModels()

    companion object {

        // Intent extra key; when true, onCreate waits 500 ms before calling start().
        const val CHANGE_LOCALE = "CHANGE_LOCALE"

        /**
         * Splash 화면 실행
         *
         * @param context
         */
        fun startActivity(context: Context) {
            // NEW_TASK allows launching from a non-activity context; CLEAR_TOP removes activities
            // above an existing SplashActivity in the task.
            val intent = Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /**
         * 화면 전환 후 초기 Activity로 전환 반영
         */
        fun changeLocaleActivity(context: Context) {
            val intent = Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Marks a restart caused by a language change, which onCreate reads to add its
                // short delay.
                putExtra(CHANGE_LOCALE, true)
            }
            context.startActivity(intent)
        }
    }

    /**
     * start() does its own network check, so this returns false.
     */
    override fun shouldCheckNetworkAndFetchData(): Boolean = false

    /**
     * Enabled from creation, so back always finishes this screen instead of the default back
     * handling.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private fun goToMain() {
        // CheckScheme builds the destination from the launch intent's data URI, which can be null.
        val intent = CheckScheme().getIntent(this, intent.data)
        startActivity(intent)
    }

    /**
     * Left empty; recovery after a lost connection runs through the observer in handleNoInternet.
     */
    override fun onNetworkConnected() {

    }

    override fun onNetworkDisconnected() {

    }

    private fun goToMainAndFinish() {
        goToMain()
        finish()
    }

    private fun goToTutorial() {
        TutorialActivity.startActivity(this)
        finish()
    }

    /**
     * Without a login, waits for the network LiveData to report true and then reruns start(); with
     * a login, goes to main after one second with no fresh data.
     */
    private suspend fun handleNoInternet() {
        if (!viewModel.isLogin) {
            viewModel.isNetworkAvailableLiveData.observe(this) {
                if (it) {
                    // Observers are removed before restarting so that later true values do not run
                    // start() again.
                    viewModel.isNetworkAvailableLiveData.removeObservers(this@SplashActivity)
                    lifecycleScope.launch { start() }
                }
            }
        } else {
            delay(1000)
            goToMainAndFinish()
        }
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> =
        getBaseViewModelArray(viewModel)

    private fun start() {
        // Reset on every run, so a retry after reconnecting does not keep an earlier maintenance
        // flag.
        baseActivityViewModel.setMaintenance(false)
        // Start time of the run, used below to keep the splash visible for at least one second.
        val startTime = System.currentTimeMillis()
        lifecycleScope.launch {
            if (!viewModel.isNetworkAvailable()) {
                handleNoInternet()
                return@launch
            }

            // These suspend calls run one after another, so all of them finish before the update
            // check.
            viewModel.getFAQInfo()

            viewModel.getWidgetBackgroundTable()
            viewModel.getActionDurationTable()

            viewModel.getProfileInfo()

            when (viewModel.isRequireUpdate()) {
                AppUpdateType.FORCE_UPDATE -> {
                    // Both callbacks finish the activity, so the flow cannot go past a forced
                    // update.
                    UpdateDialog.showDialogForceUpdate(
                        this@SplashActivity,
                        getString(R.string.popup_description_update_app_essential),
                        { finish() },
                        { finish() }
                    )
                    return@launch
                }

                AppUpdateType.OPTIONAL_UPDATE -> {
                    // The prompt is shown at most once a day (Pref_UpdateTime).
                    viewModel.setCurrentUpdateTime()
                    // A true result finishes the splash; false lets the flow go on to the login
                    // check.
                    if (UpdateDialog.showDialogOptionalUpdate(
                            this@SplashActivity, getString(
                                R.string.popup_description_update_app_essential
                            )
                        )
                    ) {
                        finish()
                        return@launch
                    }
                }

                else -> null
            }

            // Users who are not logged in go to the tutorial and skip toy entry entirely.
            if (!viewModel.isLogin) {
                goToTutorial()
                return@launch
            }

            // 토이 입장
            val toyResult = toyManager.enterToy(this@SplashActivity)
            when (toyResult) {
                // Both country-block results show the same alert, and the activity finishes when
                // it is dismissed.
                ToyManager.ToyResultType.COUNTRY_BLOCK_ERROR -> {
                    DefaultDialog(
                        this@SplashActivity,
                        "${getString(R.string.popup_description_setting_country_alert)}",
                        "",
                        { finish() }
                    ).show()
                    return@launch
                }

                ToyManager.ToyResultType.ARENA_COUNTRY_BLOCK_ERROR -> {
                    DefaultDialog(
                        this@SplashActivity,
                        "${getString(R.string.popup_description_setting_country_alert)}",
                        "",
                        { finish() }
                    ).show()
                    return@launch
                }

                ToyManager.ToyResultType.MAINTENANCE_ERROR -> {
                    // Maintenance does not stop the flow; it only sets the flag on the base view
                    // model, and routing goes on.
                    baseActivityViewModel.setMaintenance(true)
                }

                else -> {}
            }

            // 로딩 시간을 위해 대기
            val diffTime = 1000 - (System.currentTimeMillis() - startTime)
            if (diffTime > 0) {
                delay(diffTime)
            }

            // Saved toy info sends the user to the tutorial whatever the tutorial state is.
            if (viewModel.hasPreviousToyInfo()) {
                goToTutorial()
                return@launch
            }

            // 토이 선택에 따른 화면
            when {
                // 튜토리얼 정상 종료
                appStateManager.isTutorialEND() -> {
                    goToMainAndFinish()
                }
                appStateManager.isTutorialEnterToyAfter() -> {
                    goToTutorial()
                }
                // 튜토리얼 중단 (튜토리얼 시작 전)
                appStateManager.isTutorialStateWelcome() -> {
                    // From the welcome step, the tutorial resumes at ALARM if a character is
                    // already set, otherwise at AVATAR.
                    if (viewModel.isMyCharacterSet) {
                        appStateManager.setTutorialState(TutorialFragmentType.ALARM.step)
                    } else {
                        appStateManager.setTutorialState(TutorialFragmentType.AVATAR.step)
                    }
                    goToTutorial()
                }
                // 모든 예외
                else -> {
                    goToTutorial()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar colour is set only on API 30 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.tm_ivory)
        }

        binding = ActivitySplashThememapleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEdgeToEdgeInsets(binding.root)

        onBackPressedDispatcher.addCallback(this, callback)

        // The locale is applied in the callback, once the country has been detected.
        toyManager.loadLocatedCountry(this) { detectedCountry ->
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(
                    detectedCountry.localLocale
                )
            )
        }
        viewModel.initFirstContact()
        // The advertising ID is stored only when the lookup returns a non-null value.
        getGoogleADID(this) {
            if (it != null) {
                viewModel.setGoogleADID(it)
            }
        }

        // 언어 변경으로 재시작된 경우 잠시 대기 후 시작
        lifecycleScope.launch { 
            // After a language-change restart, waits 500 ms before starting.
            if(intent.getBooleanExtra(CHANGE_LOCALE, false)){
                delay(500)
            }
            start()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // arrayOf(*permissions) turns the Array<out String> into the Array<String> that toyManager
        // takes.
        toyManager.onRequestPermissionsResult(this, requestCode, arrayOf(*permissions), grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        timber.log.Timber.d("devtest Main onActivityResult requestCode : $requestCode")
        // Results are passed to toyManager, which started the requests during toy entry.
        toyManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // The requested value is ignored: portrait is forced on every API level except 26, where
        // nothing is set, and any exception is swallowed.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            try {
                super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } catch (ex: Exception) {
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents reaching this instance are passed to toyManager.
        toyManager.onNewIntent(this, intent)
    }
}
