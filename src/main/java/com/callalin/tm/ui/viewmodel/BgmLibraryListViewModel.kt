/*
 * Keeps the user's BGM library list for the UI and passes create, rename, delete and limit checks
 * to BGMRepository inside viewModelScope coroutines. The list is loaded once when the view model
 * is built and held in a LiveData for observers. The insert, update and delete methods do not
 * reload it, so callers learn that a change is done through their callbacks.
 */
package com.callalin.tm.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BgmLibraryListViewModel @Inject constructor(
    private val bgmRepository: BGMRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    /**
     * Starts as an empty list, so its value is never null and isLibraryNameDuplicate can scan it
     * before the first load finishes.
     */
    private val _bgmLibraryList: NotNullMutableLiveData<List<BgmLibrary>> =
        NotNullMutableLiveData(listOf())
    val bgmLibraryList: LiveData<List<BgmLibrary>> get() = _bgmLibraryList

    init {
        getLibraryList()
    }

    fun getLibraryList(withMainCategory:Boolean = false) {
        viewModelScope.launch {
            _bgmLibraryList.value = bgmRepository.getLibraryList(withMainCategory)
        }
    }

    fun insertLibrary(title : String, onSuccessListener: (Long) -> Unit) {
        viewModelScope.launch {
            // The thumbnail starts empty, and createDate is the current wall-clock time in
            // milliseconds.
            val bgm = BgmLibrary(thumbnailUrl = "", _title = title, createDate = System.currentTimeMillis())
            val id = bgmRepository.upsertLibrary(bgm)
            // The listener fires only for a positive id; a result of 0 or less leaves the caller
            // with no callback.
            if (id>0L) {
                onSuccessListener(id)
            }
        }
    }

    fun updateLibrary(library: BgmLibrary, newTitle:String, onSuccessListener: () -> Unit) {
        viewModelScope.launch {
            val updateLibrary = library.copy(_title = newTitle)
            bgmRepository.upsertLibrary(updateLibrary)
            onSuccessListener.invoke()
        }
    }

    fun deleteBgmLibrary(bgmLibrary: BgmLibrary, callback:()->Unit) {
        viewModelScope.launch {
            bgmRepository.deleteBgmLibrary(bgmLibrary)
            // Once the library row is deleted, its BGM links are removed by the library's id.
            bgmRepository.removeBgmFromLibrary(bgmLibrary.id)
            callback()
        }
    }

    suspend fun getItemCount() : Int?{
        return bgmRepository.getItemCount()
    }

    fun addBgmToLibraryAutoOrder() {
        viewModelScope.launch {

        }
    }

    fun isLimitLibrary(onResult:(Boolean)->Unit) {
        viewModelScope.launch {
            val result = bgmRepository.isLimitLibrary()
            onResult(result)
        }
    }

    fun isLibraryNameDuplicate(context: Context, libraryName: String): Boolean {
        // Titles are resolved with the context and checked against the list as last loaded, so a
        // library added since then is not counted until getLibraryList runs again.
        if(_bgmLibraryList.value.any { it.getTitle(context) == libraryName }){
            return true
        }else{
            return false
        }
    }
}
