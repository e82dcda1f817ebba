/*
 * Runs the main tabbed screen: a bottom navigation bar switches among five tab fragments that are
 * added once and then only shown or hidden, while a bottom sheet holds a BGM player that stays
 * hidden, then collapses to a mini player or expands to a full player. Tab changes flow from
 * MainViewModel's selected-tab LiveData into the navigation bar's selectedItemId, whose listener
 * calls replaceFragment. Player button callbacks from BgmPlayerLayout go to the running BGMService
 * when its notification is visible; otherwise they start a new playback from the view model's
 * playlist. Intents that carry a "scheme" bundle or the MOVE_TAB flag are routed through
 * checkScheme to tabs, other activities or web views, usually after a 300 ms delay that places
 * them after the home-tab selection posted during onCreate. Lifecycle callbacks register the
 * gyroscope listener and the time-tick receiver and remove them again.
 */
package com.callalin.tm.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.util.UnstableApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.callalin.tm.GlobalApplication
import com.callalin.tm.R
import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.BGMPlayerManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.manager.WidgetManager
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.data.type.NxLogDynamicLinkType
import com.callalin.tm.databinding.ActivityMainBinding
import com.callalin.tm.tempReviewWebCodiUrl
import com.callalin.tm.service.BGMService
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.custom.BgmPlayerLayout
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.InstallationMyWidgetGuideDialog
import com.callalin.tm.ui.dialog.bgm.BGMLibraryBottomSheet
import com.callalin.tm.ui.dialog.bgm.BGMListBottomSheet
import com.callalin.tm.ui.fragment.main.MainAlarmListFragment
import com.callalin.tm.ui.fragment.main.MainBgmListFragment
import com.callalin.tm.ui.fragment.main.MainHomeFragment
import com.callalin.tm.ui.fragment.main.MainMapleThemeFragment
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.BgmLibraryViewModel
import com.callalin.tm.ui.viewmodel.CatalogViewModel
import com.callalin.tm.ui.viewmodel.ThemeStudioViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.ui.viewmodel.main.BgmViewModel
import com.callalin.tm.ui.viewmodel.main.HomeViewModel
import com.callalin.tm.ui.viewmodel.main.MainStandbyFragmentViewModel
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import com.callalin.tm.util.StatusBarUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
@UnstableApi
class MainActivity: Hilt_MainActivity(), SensorEventListener, BgmPlayerLayout.BgmPlayerListener {

    /**
     * Builds the intents that open this screen, carrying either a scheme bundle or the MOVE_TAB
     * flag that onCreate and onNewIntent read.
     */
    companion object {
        private const val MOVE_TAB = "MOVE_TAB"

        /**
         * The bundle goes under the "scheme" extra, which checkScheme dispatches. With isNewTask,
         * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP removes any
         * activities above an existing instance in the task.
         */
        fun getIntent(context: Context, scheme: Bundle? = null, isNewTask: Boolean = true): Intent{
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("scheme", scheme)
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }

        /**
         * Sets only MOVE_TAB and no flags. The receiving side switches to the MY_ROOM tab
         * CHANGE_FRAGMENT_DELAY_TIME after it reads the flag.
         */
        fun moveMyRoom(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(MOVE_TAB, true)
            context.startActivity(intent)
        }

        /**
         * Uses getIntent's defaults, so the launch has no scheme and does use the new-task and
         * clear-top flags.
         */
        fun startActivity(context: Context) {
            context.startActivity(getIntent(context))
        }
    }

    @Inject
    lateinit var appStateManager: AppStateManager

    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
     * finishes the activity.
     */
    private var backpressedTime: Long = 0

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var tMAlarmManager: TMAlarmManager
    @Inject
    lateinit var widgetManager: WidgetManager



    /**
     * These view models feed the base activity's error handling. The BGM and library view models
     * are not in this array.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel, friendWidgetViewModel, homeViewModel, mainStandbyFragmentViewModel, catalogViewModel, themeStudioViewModel)
    }

    private val viewModel by viewModels<MainViewModel>()
    private val bgmViewModel by viewModels<BgmViewModel>()
    private val friendWidgetViewModel by viewModels<FriendWidgetViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()
    private val mainStandbyFragmentViewModel by viewModels<MainStandbyFragmentViewModel>()
    private val catalogViewModel by viewModels<CatalogViewModel>()
    private val themeStudioViewModel by viewModels<ThemeStudioViewModel>()
    private val bgmLibraryViewModel by viewModels<BgmLibraryViewModel>()

    /**
     * Each fragment is created once as a field and reused for the activity's lifetime. This lets
     * the receiver, the result launcher and replaceFragment call into the same instances directly.
     */
    private val mainHomeFragment: MainHomeFragment = MainHomeFragment() // 홈탭
    private val mainMyRoomFragment: MainMyRoomFragment = MainMyRoomFragment() // 내 방탭
    private val mainMapleThemeFragment: MainMapleThemeFragment = MainMapleThemeFragment() // 메이플 테마 탭
    private val mainAlarmListFragment = MainAlarmListFragment()
    private val mainBgmListFragment = MainBgmListFragment()

    private var isVisibleMiniPlayer = false
    /**
     * Maps each bottom navigation menu id to its fragment. replaceFragment falls back to the home
     * fragment for any id that is not in the map.
     */
    private val mFragmentMap: Map<Int, Fragment> by lazy{
        return@lazy mapOf(
            R.id.menu_home to mainHomeFragment,
            R.id.menu_alarm to mainAlarmListFragment,
            R.id.menu_my_room to mainMyRoomFragment,
            R.id.menu_theme to mainMapleThemeFragment,
            R.id.menu_audio_library to mainBgmListFragment,
        )
    }

    // region ============================= BGM LIBRARY ===================================


    private val bottomNavigationHeightPx by lazy {
        // The navigation bar height in pixels, used to slide the bar as the player sheet moves.
        resources.getDimension(R.dimen.height_main_bottom_navigation_view)
    }

    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(binding.bottomSheet)
    }
    /**
     * Registered as a field initializer, which puts the registration before the activity is
     * started, as the result API requires. On RESULT_OK with the "goClose" extra, the widget room
     * is refetched and the install guide dialog appears when the stored guide time passes the
     * 24-hour check.
     */
    val webViewActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data!!.getBooleanExtra("goClose", false)) {
                    // 위젯 설치 가이드를 위한 처리
                    friendWidgetViewModel.getMyWidgetRoom()
                    if (TimeUtil.isCheck24Hours(friendWidgetViewModel.widgetInstallationGuideTime)) {
                        installMyWidgetDialog()
                    }
                }
            }

        }
    )


    /**
     * The order of checks matters. An expanded player sheet is collapsed first, and only otherwise
     * does back count toward the double-press exit.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isShowBottomSheet()) {
                dismissBottomSheet()
            } else if (System.currentTimeMillis() - backpressedTime < 2000) {
                // Stops the BGM service and detaches the player listener before finishing. Any
                // exception here is swallowed, so the exit still happens.
                try {
                    BGMService.stopSelfToService(this@MainActivity)
                    binding.bgmPlayerLayout.unregisterListener()
                } catch (e: Exception) {

                }
                finish()
            } else {
                backpressedTime = System.currentTimeMillis()
                this@MainActivity.apply { Toast.makeText(this, getString(R.string.str_another_press_the_button), Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * The delay in milliseconds before deferred tab switches run after an intent is handled.
     */
    private val CHANGE_FRAGMENT_DELAY_TIME = 300L

    /**
     * 화면 회전처리
     * */
    private var gyroscopeSensor: Sensor? = null
    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Maps the sheet slide fraction to a vertical offset for the navigation bar and its divider.
     * Inputs are clamped to 0..1, so 0 shifts the bar by its full height and 1 leaves it at its
     * layout position. For example, with a height of 200 px and a value of 0.25, the offset is
     * -(200 - 50) = -150 px.
     */
    fun changeBottomNavigationViewHeight(value: Float) {
        val percent = value.coerceIn(0f, 1f)
        val newBottomMarginPx = -(bottomNavigationHeightPx - (bottomNavigationHeightPx * percent))
        binding.bottomNavigationView.translationY = newBottomMarginPx
        binding.mainBottomLineV.translationY = newBottomMarginPx
    }

    /**
     * Skips the assignment when the sheet is already collapsed, so no redundant state change
     * reaches the callback.
     */
    fun dismissBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Holds the single coroutine that mirrors BGM state into the player view. checkPlaybackStatus
     * uses it to avoid starting a second one.
     */
    private var playbackStatusJob: Job? = null

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun checkPlaybackStatus() {
        // onResume calls this on every resume. Because repeatOnLifecycle already restarts the
        // collectors on each STARTED, launching again would stack duplicate collectors.
        if (playbackStatusJob?.isActive == true) return
        playbackStatusJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The UI-state collector runs in its own child coroutine because collect never
                // returns, which would otherwise block the bgmInfo collection below.
                launch {
                    bgmViewModel.uiState.collect {
                        binding.bgmPlayerLayout.setPlayerUi(
                            it.displayState, it.position.toInt(), it.duration.toInt(),
                            it.isRepeatPlayMode, it.isRandomPlayMode
                        )
                    }
                }
                // Null values are skipped. Otherwise the track is marked as playing, and the title
                // and background are redrawn, with the background depending on whether the
                // character is in work motion.
                bgmViewModel.bgmInfo.collect { bgmInfo ->
                    bgmInfo ?: return@collect
                    bgmViewModel.setPlayBGM(bgmInfo)
                    binding.bgmPlayerLayout.setMusicTitleAndBG(bgmInfo)
                    binding.bgmPlayerLayout.setBgImage(bgmInfo, isCharacterWorkMotion())
                }
            }

        }
    }
    /**
     * A main-looper handler used by observe to debounce character changes. Posted runnables carry
     * what 0, so removeMessages(0) drops a pending update before a new one is posted.
     */
    private val changeCharacterHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Asks the library view model whether a library exists and shows or hides the player's add
     * button from the answer.
     */
    fun onLibraryEvent() {
        bgmLibraryViewModel.isExistsLibrary { isExist ->
            binding.bgmPlayerLayout.addBtnVisiblity(isExist)
        }

    }


    /**
     * The first callback stores the current time as the guide time only when it receives true; the
     * 24-hour check in the result launcher compares against that time. The second callback asks
     * the My Room fragment to start the widget installation.
     */
    private fun installMyWidgetDialog() {
        InstallationMyWidgetGuideDialog(this, {
            if (it) {
                friendWidgetViewModel.setWidgetInstallationGuideTime(System.currentTimeMillis())
            }
        },{
            mainMyRoomFragment.installMyWidget(this)
        }).show()
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this activity as lifecycle owner, so the callback is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root, false)
        // Forces zero padding on the navigation bar whenever insets are applied, and passes the
        // insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationView) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            view. setPadding(0, 0, 0, 0)
            insets
        }
        timber.log.Timber.d("NXToyVersion.VERSION : 1.6.18")
        nxLogManager.sendNxLog("400")
        ImageManager.resetObjectKey()

        setStatusBarTransparent()

        // Order matters here. The fragments are added before the selected-tab observer can trigger
        // replaceFragment, and the bottom sheet callback is attached before the sheet is set to
        // hidden.
        setBottomNavigationView()
        observe()
        setBgmPlayerLayout()
        setBottomSheet()

        // Clears the after-reboot flag in the widget preferences each time this screen is created.
        getSharedPreferences("MyAppWidgetPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_JUST_AFTER_REBOOT", false)
            .apply()
        ContextCompat.startForegroundService(this, Intent(this, PowerOnService::class.java))
        // The toy entry runs only when the login process was not already passed. Only a SUCCESS
        // result refreshes user data, and other results are ignored.
        if (toyManager.isThroughLoginProcess() == false) {
            lifecycleScope.launch {
                timber.log.Timber.d("ToyManager enterToy() 71")
                when (toyManager.enterToy(this@MainActivity)) {
                    ToyManager.ToyResultType.SUCCESS -> {
                        viewModel.refreshUserData()
                    }
                    else -> {

                    }
                }
            }
        }

        // Handles a deep-link bundle on a cold start. Warm launches reach checkScheme through
        // onNewIntent instead.
        intent.getBundleExtra("scheme")?.let { checkScheme(it) }
        // Delayed so that it runs after the home-tab selection posted in setBottomNavigationView,
        // which would otherwise overwrite the My Room choice.
        if (intent.getBooleanExtra(MOVE_TAB, false)) {
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
            }, CHANGE_FRAGMENT_DELAY_TIME)
        }

        widgetManager.checkInstalledWidgetsForNxLog(this)
    }

    /**
     * While the mini player is visible, the slide offset drives the navigation bar offset, the
     * player's motion layout progress and, in work-motion mode, the scroll loop. Before then, the
     * bar stays at its full position.
     */
    private fun setBottomSheet() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isVisibleMiniPlayer) {
                    if (slideOffset >= 0f) {
                        changeBottomNavigationViewHeight(slideOffset)
                    }
                    // Negative offsets mean the sheet is moving below collapsed toward hidden.
                    // Forcing it back to collapsed keeps the mini player on screen.
                    if (slideOffset < 0) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    if (isCharacterWorkMotion()) {
                        // The scroll loop runs only while the sheet is opened past 1% of its
                        // travel, and stops near collapsed.
                        if (slideOffset > 0.01f) {
                            binding.bgmPlayerLayout.startScrollLoop()
                        } else {
                            binding.bgmPlayerLayout.stopScrollLoop()
                        }
                    }
                    // The offset is clamped because negative values can arrive on the way to
                    // hidden, and the motion layout accepts only 0..1.
                    binding.bgmPlayerLayout.setMotionLayoutProgress(slideOffset.coerceIn(0f,1f))

                } else {
                    changeBottomNavigationViewHeight(1f)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Also catches a hidden state reached some other way and returns to collapsed,
                    // as long as the mini player is in use.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        if (isVisibleMiniPlayer) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {//show 플레이어
                        // The status bar style follows the player's background bitmap while the
                        // sheet is expanded.
                        StatusBarUtil.updateStatusBarByBackground(this@MainActivity, binding.bgmPlayerLayout.bgBitmap)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> { // show MiniPlayer
                        StatusBarUtil.setLightStatusBar(this@MainActivity, true)
                    }
                    else -> {}
                }
            }

        })
        // The sheet starts hidden. It stays hidden until initStartBgmPlayer first shows the mini
        // player.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setBgmPlayerLayout() {
        binding.bgmPlayerLayout.apply {
            registerListener(this@MainActivity)
            setDateText(TimeUtil.getFormattedCurrTime(localeManager.locale))
            setBgSize()
        }
    }

    /**
     * Runs its body only once, guarded by isVisibleMiniPlayer. It makes the sheet non-hideable,
     * collapses it to the mini player and adds 71 dp of bottom padding to the fragment container.
     * The padding is posted to the container's queue, so it is applied after the current message.
     */
    fun initStartBgmPlayer() {
        if (isVisibleMiniPlayer == false) {
            isVisibleMiniPlayer = true
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            onLibraryEvent()

            binding.fragmentLayout.post {
                binding.fragmentLayout.setPadding(0, 0, 0, UnitUtil.dpToPx(this, 71f).toInt())
            }
        }

    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setBottomNavigationView() {
        // Adds all fragments before the listener and the posted home selection can call
        // replaceFragment on them.
        initFragment()
        binding.bottomNavigationView.apply {
            setOnItemSelectedListener { tab ->
                if (tab.itemId == binding.bottomNavigationView.selectedItemId) {
                    return@setOnItemSelectedListener false
                }

                // After the early return, both branches always call replaceFragment for any other
                // tab.
                if (tab.itemId == R.id.menu_my_room) {
                    replaceFragment(tab.itemId)
                } else if (binding.bottomNavigationView.selectedItemId != tab.itemId) {
                    replaceFragment(tab.itemId)
                }

                return@setOnItemSelectedListener true
            }
            // Posted so that it runs after the current creation work. It shows home directly, then
            // sets the selected tab from getTabId(0) through the view model, which loops back
            // through observe into this listener.
            Handler(mainLooper).post {
                replaceFragment(R.id.menu_home)
                viewModel.getTabId(0).run {
                    viewModel.setSelectedTabId(this)
                }

            }
        }
    }


    /**
     * A long-click listener that returns true consumes the long press, so the menu item tooltip
     * does not appear. A missing item throws on the non-null assertion, and the catch absorbs it.
     */
    private fun disableMenuTooltip() {
        try {
            binding.bottomNavigationView.apply {

                findViewById<View>(R.id.menu_home)!!.setOnLongClickListener { true }
                findViewById<View>(R.id.menu_alarm)!!.setOnLongClickListener{ true }
                findViewById<View>(R.id.menu_my_room)!!.setOnLongClickListener { true }
                findViewById<View>(R.id.menu_theme)!!.setOnLongClickListener{ true }
                findViewById<View>(R.id.menu_audio_library)!!.setOnLongClickListener{ true }

                // 길게 눌렀을 때 발생하는 이벤트를 차단
            }
        } catch (e: Exception) {
            // Menu items not available
        }
    }

    /*** 화면 회전을 위한 코디함수 ***/
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * The gyroscope listener is registered only when the character is not in work motion; onPause
     * uses the same condition to unregister it. The time-tick receiver registered here is removed
     * in onStop.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (isCharacterWorkMotion() == false) {
                if (gyroscopeSensor == null) gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME)
            }
            val filter = IntentFilter(Intent.ACTION_TIME_TICK)
            registerReceiver(timeTickReceiver, filter)
            // The collectors start here rather than in onCreate; the job guard makes repeated
            // resumes harmless.
            checkPlaybackStatus()
            Handler(Looper.getMainLooper()).post {
                WidgetMaker.reloadMyWidget(this)
            }
        }catch (e: java.lang.Exception) {
            timber.log.Timber.d("exception : ${e.toString()}")
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so long-press blocking also covers a navigation bar that was
        // recreated.
        disableMenuTooltip()
    }

    override fun onPause() {
        super.onPause()

        // Mirrors the condition used in onResume. Unregistering a listener that was never
        // registered is covered by the catch.
        if (isCharacterWorkMotion() == false) {
            try {
                sensorManager.unregisterListener(this)
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and logged here.
            unregisterReceiver(timeTickReceiver)
        } catch (e: Exception) {
            timber.log.Timber.d("exception : ${e.toString()}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops playback and detaches the player listener when the activity is destroyed.
            // Failures are ignored.
            BGMService.stopSelfToService(this)
            binding.bgmPlayerLayout.unregisterListener()

        } catch (e: Exception) {

        }
    }

    private fun isCharacterWorkMotion(): Boolean {
        return bgmViewModel.isCharacterWorkMotion()
    }

    /**
     * On reconnect, remote data, the widget room and the BGM container are all refetched.
     */
    override fun onNetworkConnected() {
        viewModel.getDataFromRemote(true)
        friendWidgetViewModel.getMyWidgetRoom()
        bgmViewModel.getBGMContainer()
    }

    override fun onNetworkDisconnected() {
        viewModel.getDataFromRemote(false)
        friendWidgetViewModel.getMyWidgetRoom()
        // Offline, the BGM container is reloaded only when it is missing or its playlist is null
        // or empty. This keeps an already loaded playlist.
        if (bgmViewModel.bgmContainer.value == null || bgmViewModel.bgmContainer.value?.bgmPlayList.isNullOrEmpty()) {
            bgmViewModel.getBGMContainer()
        }
    }

    // region ============================= BGM Player ===================================

    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_DATE_CHANGED) {
                binding.bgmPlayerLayout.setDateText(TimeUtil.getFormattedCurrTime(localeManager.locale))
            } else if (intent?.action == Intent.ACTION_TIME_TICK) {
                mainMyRoomFragment.setMyRoomWidget(friendWidgetViewModel.myWidgetRoomContainer.value)
                mainHomeFragment.recyclerViewNotifyDataSetChanged()
                mainAlarmListFragment.recyclerViewNotifyDataSetChanged()
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // In work-motion mode, sensor events do not move the player view.
        if (isCharacterWorkMotion()) {
            return
        }
        binding.bgmPlayerLayout.onSensorChanged(event)

    }

    override fun onSeekBarChanged(progress: Int) {
        // A visible BGM notification means the service is playing, so seeking happens in place.
        // Otherwise playback is started fresh at the chosen position.
        if (BGMService.isNotificationVisible) {
            BGMService.seekTo(this@MainActivity, progress.toLong())
        } else {
            seekToNewPlay(progress.toLong())
        }
    }

    override fun onShowBGMListBtnClicked() {
        val bgmBottomSheet = BGMListBottomSheet()
        bgmBottomSheet.setOnClickResult {
            val playBgmIndex = bgmViewModel.getBGMIndex(it)
            // getBGMIndex returns -1 for a track that is not in the current playlist, and such a
            // selection is ignored.
            if (playBgmIndex == -1) {
                return@setOnClickResult
            }
            timber.log.Timber.d("onShowBGMListBtnClicked index : $playBgmIndex")
            bgmViewModel.startIndex = playBgmIndex
            bgmViewModel.setPlayBGM(it)
            // The service calls use the sheet's activity. When the sheet is already detached, that
            // activity is null and playback is not started.
            if (bgmBottomSheet.activity != null) {
                bgmViewModel.exoPlayerPlayList.value?.let {
                    BGMService.startNewPlaying(bgmBottomSheet.activity!!, it, playBgmIndex)
                }
            }
        }
        // The view model's playlist is replaced before the service receives the new list.
        bgmBottomSheet.setOnChangePlayList {
            bgmViewModel.setBgmPlayList(it)
            if (bgmBottomSheet.activity != null) {
                BGMService.changePlayList(bgmBottomSheet.activity!!, it)
            }
        }
        bgmBottomSheet.show(this.supportFragmentManager, "bgm_list_bottom_sheet")
    }

    override fun onCloseBtnClicked() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onShowBtnClicked() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onRandomChangedBtnClicked() {
        // The view model builds the shuffled list, and the same list is handed to the service, so
        // both hold the same order.
        val shufflePlayList = bgmViewModel.setShuffledPlayList()
        BGMService.shuffledPlayList(this@MainActivity, shufflePlayList)
    }




    override fun onPrevBtnClicked() {
        if (BGMService.isNotificationVisible) {
            BGMService.previous(this@MainActivity)
        } else {
            // Without an active notification, the previous track starts as a new playback. An
            // empty or null playlist does nothing.
            bgmViewModel.exoPlayerPlayList.value?.takeIf { it.isNotEmpty() }?.let {
                BGMService.startNewPlaying(this@MainActivity, it, bgmViewModel.getPreviousIndex())
            }
        }
    }

    override fun onPlayBtnClicked() {
        if (BGMService.isNotificationVisible) {
            BGMService.playOrPause(this@MainActivity)
        } else {
            // Starts a new playback at the position currently shown on the player's progress bar.
            seekToNewPlay(binding.bgmPlayerLayout.playerProgress.toLong())
        }
    }

    override fun onNextBtnClicked() {
        if (BGMService.isNotificationVisible) {
            BGMService.next(this@MainActivity)
        } else {
            // Same as the previous button, except that the start index comes from getNextIndex.
            bgmViewModel.exoPlayerPlayList.value?.takeIf { it.isNotEmpty() }?.let {
                BGMService.startNewPlaying(this@MainActivity, it, bgmViewModel.getNextIndex())
            }
        }
    }

    override fun onRepeatPlayModeChanged() {
        BGMService.changeRepeatPlayMode(this@MainActivity)
    }

    override fun onAddLibraryBtnClicked() {
        val bottomSheet = BGMLibraryBottomSheet()
        // The click result handler is empty, so selections in this sheet trigger nothing here.
        bottomSheet.setOnClickResult {

        }
        bottomSheet.show(supportFragmentManager, "BGMLibraryBottomSheet")

    }

    override fun onFavoritesBtnClicked() {
        // Runs the thumbnail update, the favorite toggle and the list refresh in one coroutine,
        // one after another. The refresh therefore sees the updated favorites. Nothing happens
        // when no BGM is playing.
        bgmViewModel.playingBgm.value?.let {
            lifecycleScope.launch {
                bgmLibraryViewModel.updateFavoritesThumbnailIfFirstItemAdded(this@MainActivity, it.thumbnailUrl)
                bgmLibraryViewModel.suspendInsertOrDeleteBgmToFavoriteAutoOrder(it.musicId)
                bgmViewModel.refreshFavoritesList()
            }
        }
    }


    private fun observe() {
        // Setting selectedItemId fires the navigation listener, which calls replaceFragment. This
        // is how view model tab changes switch the visible fragment.
        viewModel.getSelectedTabId().observe(this@MainActivity) {
            binding.bottomNavigationView.selectedItemId = it.layoutID
        }
        bgmViewModel.myWidget.observe(this@MainActivity) {
            // Debounces character changes by 800 ms, so only the last value in a burst is applied.
            // The finishing and destroyed check skips the update once the activity is going away.
            changeCharacterHandler.removeMessages(0)
            changeCharacterHandler.postDelayed({
                if (!isFinishing && !isDestroyed) {
                    binding.bgmPlayerLayout.setCharacterImage(it)
                    try {
                        // Switching into work motion removes the gyroscope listener, and switching
                        // out of it adds the listener again. The background is then redrawn for
                        // the new mode.
                        if (isCharacterWorkMotion()) {
                            sensorManager.unregisterListener(this@MainActivity)
                        } else {
                            if (gyroscopeSensor == null) gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                            sensorManager.registerListener(this@MainActivity, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME)
                        }
                    } catch (e: Exception) {}
                    bgmViewModel.bgmInfo.value?.let { bgmInfo ->
                        binding.bgmPlayerLayout.setBgImage(bgmInfo, isCharacterWorkMotion())
                    }
                }
            },800)

        }
    }

    fun onFavoritesDeleteEvent() {
        // Returns without changes when no BGM info is loaded. Otherwise the favorite icon reflects
        // whether the current track is in the favorites library.
        val bgmInfo = bgmViewModel.bgmInfo.value
        if (bgmInfo == null) {
            return
        }
        bgmViewModel.existsInLibrary(bgmViewModel.getFavoritesLibrary().id, bgmInfo.musicId) {
            binding.bgmPlayerLayout.setFavoriteIcon(it)
        }
    }
    private fun seekToNewPlay(progress: Long) {
        // Restarts the current playlist at the playing track's index and the given position. A
        // null or empty playlist returns before anything is called. Player updates are paused
        // temporarily before the new playback starts.
        val bgmIndex = bgmViewModel.getPlayingBGMIndex()
        val exoPlayPlayList = bgmViewModel.exoPlayerPlayList.value
        if (exoPlayPlayList.isNullOrEmpty()) {
            return
        }
        BGMPlayerManager.ignoreUpdatesTemporarily()
        BGMService.startNewPlaying(this, exoPlayPlayList, bgmIndex, progress)
    }


    override fun errorBannerTopMargin(): Int {
        // Places the error banner below the status bar.
        return StatusBarUtil.getStatusBarHeight(this)
    }


    fun isShowBottomSheet(): Boolean {
        // Only the expanded player counts as shown. The collapsed mini player does not, so back
        // does not collapse it further.
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }
    // endregion


    private fun initFragment() {
        // All five fragments are added and hidden in one transaction. Tab switches then only
        // toggle visibility, and each fragment keeps its state.
        val fragmentTx = supportFragmentManager.beginTransaction()

        fragmentTx.apply {
            add(binding.fragmentLayout.id, mainHomeFragment)
            add(binding.fragmentLayout.id, mainAlarmListFragment)
            add(binding.fragmentLayout.id, mainMyRoomFragment)
            add(binding.fragmentLayout.id, mainMapleThemeFragment)
            add(binding.fragmentLayout.id, mainBgmListFragment)
            hide(mainHomeFragment)
            hide(mainAlarmListFragment)
            hide(mainMyRoomFragment)
            hide(mainMapleThemeFragment)
            hide(mainBgmListFragment)
            commitAllowingStateLoss()
        }
    }

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(tabId: Int) {
        // 모든 프래그먼트 숨기기
        val frTx = supportFragmentManager.beginTransaction().apply {
            hide(mainHomeFragment)
            hide(mainAlarmListFragment)
            hide(mainMyRoomFragment)
            hide(mainMapleThemeFragment)
            hide(mainBgmListFragment)
            commitAllowingStateLoss()
        }

        // 선택된 프래그먼트 표시
        val targetFragment = mFragmentMap.getOrDefault(tabId, mainHomeFragment)
        supportFragmentManager.beginTransaction().show(
            targetFragment
        ).commitAllowingStateLoss()

        // Entering My Room refetches the widget room and passes the currently cached container to
        // the fragment right away.
        if (targetFragment is MainMyRoomFragment) {
            friendWidgetViewModel.getMyWidgetRoom()
            targetFragment.setMyWidget(friendWidgetViewModel.myWidgetRoomContainer.value)
        }

        // The error banner is hidden only on the alarm tab.
        setErrorBannerVisible(tabId != R.id.menu_alarm)

        // Converts the tab into the name given to setMoveTab. Unknown ids are reported as "home",
        // matching the fragment fallback.
        val moveTabName = when (tabId) {
            R.id.menu_home -> "home"
            R.id.menu_alarm -> "alarmList"
            R.id.menu_my_room -> "widget"
            R.id.menu_theme -> "mapletheme"
            R.id.menu_audio_library -> "bgmList"
            else -> "home"
        }
        nxLogManager.setMoveTab(moveTabName)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to toyManager after the default handling.
        toyManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Copies the varargs permissions into a plain Array<String> for toyManager.
        toyManager.onRequestPermissionsResult(this,requestCode,arrayOf(*permissions),grantResults)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        toyManager.onNewIntent(this, intent)
        // For a warm launch with a scheme, other activities are finished through the application
        // before the scheme is dispatched.
        intent.getBundleExtra("scheme")?.let {
            (application as GlobalApplication).otherThanMainFinish()
            checkScheme(it)
        }
        // Same delayed My Room switch as in onCreate.
        if (intent.getBooleanExtra(MOVE_TAB, false)) {
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
            }, CHANGE_FRAGMENT_DELAY_TIME)

        }
    }
    
    /**
     * Checks the bundle keys in a fixed order: addFriend, moveMyRoom, moveToFriendRoom, coditoken,
     * goSetting, then the "host" string. Only the first match is handled. ORIGIN_URI defaults to
     * an empty string for the link logs.
     */
    private fun checkScheme(bundle: Bundle) {
        // 외부링크 체크
        val originUri = bundle.getString("ORIGIN_URI","")
        if (bundle.containsKey("addFriend")) {
            val addFriendPublicId = bundle.getString("addFriend")
            if (addFriendPublicId != null) {
                // When the id matches the signed-in user's own public id, nothing happens and
                // nothing is logged.
                if (addFriendPublicId == viewModel.getUser()?.publicId) {
                    // 내 퍼블릭 아이디를 등록했을 경우
                } else {
                    // Switches to My Room first, then opens the friend-add room screen on top
                    // after the delay.
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
                        UserRoomActivity.addFriendStartActivity(this, addFriendPublicId)
                    }, CHANGE_FRAGMENT_DELAY_TIME)
                    nxLogManager.sendDynamiclink(NxLogDynamicLinkType.FriendAdd.type, originUri)
                }
            }
        } else if (bundle.containsKey("moveMyRoom")) {
            Handler(Looper.getMainLooper()).post {
                viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
            }
        } else if (bundle.containsKey("moveToFriendRoom")) {
            Handler(Looper.getMainLooper()).post {
                viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
            }
            // A missing id becomes an empty string, and then no room screen opens. The tab still
            // switches.
            val publicId = if (bundle.getString("publicIdBundleKey") == null) {
                ""
            } else {
                bundle.getString("publicIdBundleKey")!!
            }
            if (publicId.isNotEmpty()) {
                UserRoomActivity.startActivity(this, publicId)
            }
        } else if (bundle.containsKey("coditoken")) {
            // The URL is built only after the OTP arrives. Its base is tempReviewWebCodiUrl when
            // that is non-null, and ServerUrl.of("avatar") otherwise. The language falls back to
            // the US value when no locale is set.
            if (bundle.getString("coditoken") != null) {
                friendWidgetViewModel.getOtp { otp ->
                    val locale = localeManager.locale
                    val language = locale?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan
                    val url = if (tempReviewWebCodiUrl == null) {
                        (ServerUrl.of("avatar") +
                                "maple-avatar/index.html?page=home" +
                                "&coditoken=" + bundle.getString("coditoken") +
                                "&token=" + otp +
                                "&language=" + language)
                    } else {
                        (tempReviewWebCodiUrl!! +
                                "maple-avatar/index.html?page=home" +
                                "&coditoken=" + bundle.getString("coditoken") +
                                "&token=" + otp +
                                "&language=" + language)
                    }
                    val title = getString(R.string.str_codi_editbutton)
                    webViewActivityResultLauncher.launch(
                        WebViewActivity.getIntent(
                            this,
                            url,
                            0,
                            title
                        )
                    )
                }

            }
            // The share link is logged even when the coditoken value is null and no page opens.
            nxLogManager.sendDynamiclink(NxLogDynamicLinkType.CodiShare.type, originUri)
        } else if(bundle.containsKey("goSetting")) {
            SettingActivity.startActivity(this)
        } else {
            val host = bundle.getString("host","")
            when(host) {
                "movePackage" -> {
                    // A missing setId defaults to "0".
                    val setId = bundle.getString("setId", "0")
                    MekkuPackageActivity.startActivity(this, setId!!.toLong())
                }
                "moveTab" -> {
                    // A non-numeric or missing index becomes 0. For example, "2" selects
                    // getTabId(2), and "x" selects getTabId(0).
                    val index = bundle.getString("index", "0")?.toIntOrNull() ?: 0
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.getTabId(index).run {
                            viewModel.setSelectedTabId(this)
                        }
                    }, CHANGE_FRAGMENT_DELAY_TIME)
                }
                "giftItem" -> {
                    // Switches to My Room, then opens the item box in the same delayed step.
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
                        friendWidgetViewModel.openItemBox()
                    }, CHANGE_FRAGMENT_DELAY_TIME)
                }
                "goSetting"->{
                    SettingActivity.startActivity(this)
                }
                "moveWebCodi" -> {
                    // Unlike the coditoken branch, an empty OTP here opens nothing. The page comes
                    // from the "page" key and defaults to "home".
                    friendWidgetViewModel.getOtp { otp ->
                        if (otp.isNotEmpty()) {
                            val locale = localeManager.locale
                            val language = locale?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan
                            val targetPage = bundle.getString("page", "home")
                            val url = if (tempReviewWebCodiUrl == null) {
                                (ServerUrl.of("avatar") +
                                        "maple-avatar/index.html?page=${targetPage}" +
                                        "&token=${otp}" +
                                        "&language=${language}")
                            } else {
                                (tempReviewWebCodiUrl!! +
                                        "maple-avatar/index.html?page=${targetPage}" +
                                        "&token=${otp}" +
                                        "&language=${language}")
                            }
                            val title = getString(R.string.str_codi_editbutton)
                            webViewActivityResultLauncher.launch(
                                WebViewActivity.getIntent(
                                    this,
                                    url,
                                    0,
                                    title
                                )
                            )
                        }
                    }
                }
                "moveWebview" -> {
                    val encodeUrl = bundle.getString("url", "")
                    // The url extra is Base64-decoded with DEFAULT flags. No network check runs
                    // before the web view opens.
                    val decodeModeStr = String(Base64.decode(encodeUrl, Base64.DEFAULT))
                    WebViewActivity.startActivity(
                        this,
                        decodeModeStr
                    )
                }
                "npcMoveWebview" -> {
                    // Opens the decoded URL only while the network is available; otherwise a
                    // disconnected-network dialog is shown and no tab switch happens.
                    if (viewModel.isNetworkAvailable()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
                            val decodeUrl = String(Base64.decode(bundle.getString("url", ""), Base64.DEFAULT))
                            WebViewActivity.startActivity(this, decodeUrl)
                        }, CHANGE_FRAGMENT_DELAY_TIME)
                    } else {
                        DialogUtil.showDialog(this,getText(R.string.dialog_disconnected_network_title),getText(R.string.dialog_disconnected_network_msg))
                    }
                }

                "goMakeBg" -> {
                    BackgroundEditorActivity.startActivity(this)
                }
                "goToAlarmListActivity" -> {
                    // Switches to the alarm list tab after the delay instead of opening a separate
                    // screen.
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.ALARM_LIST)
                    }, CHANGE_FRAGMENT_DELAY_TIME)
                }
                "goChallenge"->{
                }
                "goFortune"->{
                    // Opens ForturnActivity.
                    ForturnActivity.startActivity(this)
                }

                else -> {
                    // Any unrecognized host is only logged, with the None link type and the origin
                    // URI.
                    nxLogManager.sendDynamiclink(NxLogDynamicLinkType.None.type, originUri)
                }
            }
        }
    }
}
