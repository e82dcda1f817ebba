/*
 * Runs the onboarding tutorial screens. On creation it restores the saved tutorial step and the
 * nickname. It loads the onboarding banners and the tutorial background music and shows them to
 * the UI as LiveData. Network calls run in viewModelScope and report back through LiveData,
 * through callbacks from the caller, or through setNetworkResultCode in BaseViewModel. The music
 * list that getTutorialBGMContainer loads is read by getTutorialAlarmSounds and
 * queueDownload(AlarmSound), so both see only the fixed entry or nothing until that load has
 * finished.
 */
package com.callalin.tm.ui.viewmodel.tutorial

import com.callalin.tm.R
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.mapper.mapToAlarmSound
import com.callalin.tm.data.model.OnboardingImage
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.CDNImageRemoteRepository
import com.callalin.tm.data.repository.ChangeIdRepository
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val widgetRepository: WidgetRepository,
    private val changeIdRepository: ChangeIdRepository,
    private val appStateManager: AppStateManager,
    private val dataTableRepository: DataTableRepository,
    private val bgmRepository: BGMRepository,
    private val cdnImageRemoteRepository: CDNImageRemoteRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    /**
     * Starts at WELCOME until init replaces it with the saved step; setCurrentTutorialFragmentType
     * changes only this in-memory value, while setTutorialState saves the step.
     */
    private val _currentTutorialFragmentType = NotNullMutableLiveData(TutorialFragmentType.WELCOME)
    private val _onboardingImages = MutableLiveData<List<OnboardingImage>>(listOf())
    val onboardingImages: LiveData<List<OnboardingImage>> get() = _onboardingImages

    private val _firstNickName = MutableLiveData("")
    private val _tutorialBGMList = MutableLiveData<List<BgmInfo>>(listOf())
    val tutorialBGMList: LiveData<List<BgmInfo>> get() = _tutorialBGMList

    val currentTutorialFragmentType: LiveData<TutorialFragmentType>
        get() = _currentTutorialFragmentType

    val firstNickName: LiveData<String>
        get() = _firstNickName

    /**
     * These getters call the repositories again on every access instead of keeping a copy.
     */
    val user: User?
        get() = userRepository.getUserFromLocal()

    val myWidget: MyWidget
        get() = widgetRepository.getMyWidget()

    val tempTutorialNickName: String?
        get() = userRepository.getTempTutorialNickName()

    var tutorialOpenPass: Boolean
        get() = appStateManager.getTutorialOpenPass()
        set(value) = appStateManager.setTutorialOpenPass(value)

    init {
        // Restoring the step and nickname runs in its own coroutine, separate from the banner load
        // started below.
        viewModelScope.launch {
            _currentTutorialFragmentType.value =
                TutorialFragmentType.from(appStateManager.getTutorialState())
            // Falls back to an empty string when there is no local user or it has no themenick.
            _firstNickName.value = userRepository.getUserFromLocal()?.themenick ?: ""
        }
        initOnboardingImages()
    }

    /**
     * Publishes nothing unless the container has a non-empty bgmTagId and at least one tutorial
     * entry; otherwise the list keeps its earlier value, which starts empty.
     */
    fun getTutorialBGMContainer() {
        viewModelScope.launch {
            bgmRepository.getBGMContainer().also { bgmContainer ->
                if (
                    bgmContainer.bgmTagId.isNotEmpty() &&
                    bgmContainer.getTutorialBgmInfoList().isNotEmpty()
                ) {
                    // 최초의 브금을 다운로드
                    queueDownload(bgmContainer.getTutorialBgmInfoList()[0])
                    // Set after the first track is queued; the alarm-sound list and
                    // queueDownload(AlarmSound) read from this value.
                    _tutorialBGMList.value = bgmContainer.getTutorialBgmInfoList()
                }
            }
        }
    }

    private fun initOnboardingImages() {
        viewModelScope.launch {
            // On error the code goes to the base class and the image list stays as it was, empty
            // at first.
            dataTableRepository.getTutorialBanners().run {
                when (this) {
                    is NetworkResult.Error -> {
                        setNetworkResultCode(this.networkResultCode)
                    }

                    is NetworkResult.Success -> {
                        _onboardingImages.value = this.data.onboardingImages
                    }
                }
            }
        }
    }

    fun setTutorialState(tutorialFragmentType: TutorialFragmentType) {
        // Saves only the step value; init turns it back into a type with
        // TutorialFragmentType.from.
        appStateManager.setTutorialState(tutorialFragmentType.step)
    }

    /**
     * Puts a fixed entry with id 0 first, then adds one entry for each loaded BGM, mapped with the
     * locale and 50. For example, two loaded BGMs give three sounds; if the BGM list has not
     * loaded yet, only the fixed entry is returned.
     */
    fun getTutorialAlarmSounds(context: Context, localeType: LocaleType): List<AlarmSound> =
        mutableListOf(
            AlarmSound(
                0,
                context.getString(R.string.view_button_onboarding_alarm_3_bt2),
                0,
                R.drawable.img_minigame_thumbnail_00,
            )
        ).apply {
            tutorialBGMList.value?.let { bgmList ->
                bgmList.forEach { info -> add(info.mapToAlarmSound(localeType, 50)) }
            }
        }

    fun queueDownload(bgmInfo: BgmInfo) =
        bgmRepository.queueDownload(bgmInfo)

    fun loginWithOpenPass(tmUid: String, onSuccess: () -> Unit, onFailure: (Boolean) -> Unit) {
        // Turned on before the request and turned off in both result branches, so the UI progress
        // indicator ends whatever the outcome.
        _progressing.value = true
        viewModelScope.launch {
            userRepository.loginWithOpenPass(tmUid).run {
                when (this) {
                    is NetworkResult.Error -> {
                        // An error with code 309 calls onFailure(true) and does not pass the code
                        // to the base class; any other error calls onFailure(false) and passes the
                        // code on.
                        if (this.networkResultCode.code == 309) {
                            onFailure.invoke(true)
                        } else {
                            onFailure.invoke(false)
                            setNetworkResultCode(this.networkResultCode)
                        }
                        _progressing.value = false
                    }

                    is NetworkResult.Success -> {
                        // Called before onSuccess on both success paths, this one and the nickname
                        // change.
                        widgetRepository.getMyWidgetRoom()
                        onSuccess.invoke()
                        _progressing.value = false
                    }
                }
            }
        }
    }

    fun setCurrentTutorialFragmentType(tutorialFragmentType: TutorialFragmentType) {
        _currentTutorialFragmentType.value = tutorialFragmentType
    }

    fun setTempTutorialNickName(name: String) = userRepository.setTempTutorialNickName(name)

    fun setThemeNick(
        newValue: String,
        onSuccessListener: () -> Unit,
        onErrorListener: (Boolean) -> Unit
    ) {
        _progressing.value = true
        viewModelScope.launch {
            changeIdRepository.setThemeNick(newValue).run {
                when (this) {
                    is NetworkResult.Error -> {
                        // The reverse split: a bad-nickname result calls onErrorListener(true) and
                        // sets no shared error; any other error sets the shared code and calls
                        // onErrorListener(false).
                        if (this.networkResultCode != NetworkResultCode.TEXT_CLASS_IFIERNICK_TYPE_BAD) {
                            setNetworkResultCode(this.networkResultCode)
                            onErrorListener.invoke(false)
                        } else {
                            onErrorListener.invoke(true)
                        }
                        _progressing.value = false
                    }

                    is NetworkResult.Success -> {
                        widgetRepository.getMyWidgetRoom()
                        // Stores the accepted name so that tempTutorialNickName returns it
                        // afterwards.
                        setTempTutorialNickName(
                            newValue
                        )
                        onSuccessListener.invoke()
                        _progressing.value = false
                    }
                }
            }
        }
    }

    fun refreshUserData(onCallback: () -> Unit) {
        viewModelScope.launch {
            userRepository.refreshUserData().run {
                when (this) {
                    is NetworkResult.Error -> {
                        // The callback runs on both branches; only success updates firstNickName,
                        // so after an error it keeps its earlier value.
                        onCallback.invoke()
                    }

                    is NetworkResult.Success -> {
                        _firstNickName.value = userRepository.getUserFromLocal()?.themenick ?: ""
                        onCallback.invoke()
                    }
                }
            }
        }
    }

    fun preloadLevelUpImages() = cdnImageRemoteRepository.preloadLevelUpIamages()

    fun queueDownload(sound: AlarmSound) {
        // Matches a sound to a BGM by comparing musicId with the sound id as a string. For
        // example, id 12 queues the BGM whose musicId is "12"; with no match, nothing is queued.
        _tutorialBGMList.value?.firstOrNull { it.musicId == sound.id.toString() }?.let {
            bgmRepository.queueDownload(it)
        }
    }

    fun isMyCharacterSet(): Boolean {
        val myWidget = widgetRepository.getMyWidget()
        // True only when the character image URL is neither null nor empty.
        return !myWidget.characterImageUrl.isNullOrEmpty()
    }
}
