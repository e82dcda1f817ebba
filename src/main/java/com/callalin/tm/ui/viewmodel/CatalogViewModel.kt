/*
 * Holds the state behind a catalog screen: a category list read once at construction, one
 * observable image list per content tab, the package list, the current screen type and the
 * selected GoodNote sub-tab, plus FAQ addresses taken from a repository. Screens call
 * getImageContents with a HomeViewType, which launches a repository request in the view-model
 * scope and routes a successful result into the matching tab's list. getPackageListContents
 * follows the same pattern for packages. Both requests raise the inherited progress flag before
 * launching and lower it on success or error, and an error code is recorded through the base
 * class.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.content.ContentCategory
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.repository.CategoryChipRepository
import com.callalin.tm.data.repository.ContentRepository
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.CatalogScreenType
import com.callalin.tm.data.type.HomeViewType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CatalogViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val categoryChipRepository: CategoryChipRepository,
    private val faqRepository: FAQRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    /**
     * Filled synchronously by loadCategories from the init block, so it already holds the
     * repository's list when the view model is built; the empty list is only the starting value.
     */
    private val _categories = NotNullMutableLiveData<List<ContentCategory>>(listOf())
    val categories: LiveData<List<ContentCategory>>
        get() = _categories

    /**
     * Each tab list below is replaced wholesale by getImageContents when a request for its
     * HomeViewType succeeds, and keeps its previous contents when the request fails.
     */
    private val _bgContent = NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // 배경 탭
    private val _goodnoteHorizontalContent =
        NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // 굿노트 가로북 탭
    private val _goodnoteVerticalContent =
        NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // 굿노트 세로북 탭
    private val _goodnoteStickerContent =
        NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // 굿노트 스티커 탭
    private val _kakaotalkContent = NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // 카톡 탭
    private val _watchContent = NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // 테마워치 탭
    private val _pcBgContent = NotNullMutableLiveData<List<ImageContent>>(mutableListOf()) // PC 배경 탭

    val bgContent: LiveData<List<ImageContent>>
        get() = _bgContent
    val goodnoteHorizontalContent: LiveData<List<ImageContent>>
        get() = _goodnoteHorizontalContent
    val goodnoteVerticalContent: LiveData<List<ImageContent>>
        get() = _goodnoteVerticalContent
    val goodnoteStickerContent: LiveData<List<ImageContent>>
        get() = _goodnoteStickerContent
    val kakaotalkContent: LiveData<List<ImageContent>>
        get() = _kakaotalkContent
    val watchContent: LiveData<List<ImageContent>>
        get() = _watchContent
    val pcBgContent: LiveData<List<ImageContent>>
        get() = _pcBgContent

    private val _packageListContent =
        NotNullMutableLiveData<List<PackageContent>>(mutableListOf()) // 패키지 리스트
    val packageListContent: LiveData<List<PackageContent>>
        get() = _packageListContent

    private val _packageInfoContent = NotNullMutableLiveData<PackageContent>(PackageContent())
    val packageInfoContent: LiveData<PackageContent>
        get() = _packageInfoContent

    /**
     * Stays THEME until setCatalogScreenType is called.
     */
    private val _catalogScreenType =
        NotNullMutableLiveData<CatalogScreenType>(CatalogScreenType.THEME) // 카탈로그 화면 타입
    val catalogScreenType: LiveData<CatalogScreenType>
        get() = _catalogScreenType

    /**
     * Values 0, 1 and 2 stand for the horizontal, vertical and sticker GoodNote screen types, as
     * assigned in setCatalogScreenType.
     */
    private val _selectedGoodNoteCategoryId = NotNullMutableLiveData(0) // 선택된 굿노트 카테고리 인덱스
    /**
     * Exposed with its mutable type, so callers can write the index directly as well as through
     * setCatalogScreenType.
     */
    val selectedGoodNoteCategoryId: NotNullMutableLiveData<Int>
        get() = _selectedGoodNoteCategoryId

    var helpUrl = ""

    /**
     * Runs during construction, before any observer attaches, so the categories are already set
     * when the first observer reads them.
     */
    init {
        loadCategories()
    }

    //FAQ
    val catalogBackgroundFaqAddr: LiveData<String?>
        get() = faqRepository.catalogBackgroundFaqAddr.asLiveData()
    /**
     * Each FAQ getter calls asLiveData on the repository flow at every read, so each access
     * returns a new LiveData instance; keep the instance you observe instead of reading the
     * property again.
     */
    val catalogGoodNoteFaqAddr: LiveData<String?>
        get() = faqRepository.catalogGoodNoteFaqAddr.asLiveData()
    val catalogKakaoThemeFaqAddr: LiveData<String?>
        get() = faqRepository.catalogKakaoThemeFaqAddr.asLiveData()
    val catalogWatchFaqAddr: LiveData<String?>
        get() = faqRepository.catalogWatchFaqAddr.asLiveData()
    val catalogPcFaqAddr: LiveData<String?>
        get() = faqRepository.catalogPcFaqAddr.asLiveData()

    private fun loadCategories() {
        _categories.value = categoryChipRepository.getContentCategoryList()
    }

    fun setCatalogScreenType(type: CatalogScreenType) {
        _catalogScreenType.value = type
        // Only the three GoodNote types change the selected index. Any other type keeps the last
        // value: after GOODNOTE_STICKER sets 2, switching to THEME leaves it at 2.
        when (type) {
            CatalogScreenType.GOODNOTE_HORIZONTAL -> selectedGoodNoteCategoryId(0)
            CatalogScreenType.GOODNOTE_VERTICAL -> selectedGoodNoteCategoryId(1)
            CatalogScreenType.GOODNOTE_STICKER -> selectedGoodNoteCategoryId(2)
            else -> {}
        }
    }

    private fun selectedGoodNoteCategoryId(position: Int) {
        Timber.d("selectedGoodNoteCategoryId: $position")
        _selectedGoodNoteCategoryId.value = position
    }

    /** 이미지 컨텐츠 불러오기 API */
    fun getImageContents(
        imageType: HomeViewType,
        imageContents: List<ImageContent>? = null,
        page: Int = 0
    ) {
        // Set before the coroutine starts so the flag is up from the moment of the call; both
        // result branches below lower it again.
        _progressing.value = true
        viewModelScope.launch {
            // The current list and page number go to the repository unchanged, and whatever list
            // comes back replaces the tab's value below, with no merging in this method.
            val request =
                contentRepository.getImageContents(imageType, imageContents, page)
            when (request) {
                is NetworkResult.Success -> {
                    // A null data payload becomes an empty list, which clears the tab. A
                    // HomeViewType other than these seven is accepted, its data is dropped, and
                    // the progress flag is still lowered.
                    when (imageType) {
                        HomeViewType.BG_LIST -> _bgContent.value = request.data ?: emptyList()
                        HomeViewType.GOODNOTE_HORIZONTAL_LIST -> _goodnoteHorizontalContent.value =
                            request.data ?: emptyList()
                        HomeViewType.GOODNOTE_VERTICAL_LIST -> _goodnoteVerticalContent.value =
                            request.data ?: emptyList()
                        HomeViewType.GOODNOTE_STICKER_LIST -> _goodnoteStickerContent.value =
                            request.data ?: emptyList()
                        HomeViewType.KAKAOTALK_THEME_LIST -> _kakaotalkContent.value = request.data ?: emptyList()
                        HomeViewType.WATCH_LIST -> _watchContent.value = request.data ?: emptyList()
                        HomeViewType.PC_BG_LIST -> _pcBgContent.value = request.data ?: emptyList()
                        else -> {}
                    }
                    _progressing.value = false
                }
                is NetworkResult.Error -> {
                    // On failure the tab lists are not touched; only the result code is handed to
                    // the base class.
                    setNetworkResultCode(request.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    /** 패키지 리스트 불러오기 API */
    fun getPackageListContents() {
        _progressing.value = true
        viewModelScope.launch {
            val request =
                contentRepository.getPackageListContents(arrayListOf())
            when (request) {
                is NetworkResult.Success -> {
                    // Unlike the image tabs, the data is assigned here without an empty-list
                    // fallback.
                    _packageListContent.value = request.data
                    _progressing.value = false
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(request.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

}
