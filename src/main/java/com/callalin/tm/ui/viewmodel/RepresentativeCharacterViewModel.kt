/*
 * Loads the user's avatar list once when the view model is created and then serves filtered views
 * of it by guName and worldId. fetchMapleAvatarList stores the list in orgMapleAvatars, which
 * every filter reads, and initFirstMapleAvatarData picks the first guName and the first world.
 * setSelectedGuName rebuilds the world list and resets the world, while setSelectedWorld only
 * refilters the avatars. Each selection is a pair of an id and its display text, and the id "ALL"
 * means no world filter.
 */
package com.callalin.tm.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.R
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.model.MapleAvatar
import com.callalin.tm.data.repository.CharacterRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RepresentativeCharacterViewModel @Inject constructor(
    private val characterRepository: CharacterRepository,
    private val authRepository: AuthRepository,
    @ApplicationContext private val context: Context
) : BaseViewModel(authRepository) {

    val selectedCharacterId = characterRepository.getSelectedCharacterId()

    private val _guNames = NotNullMutableLiveData<List<Pair<String, String>>>(listOf())
    val guNames: NotNullMutableLiveData<List<Pair<String, String>>>
        get() = _guNames

    private val _selectedGuName = NotNullMutableLiveData("" to "")
    val selectedGuName: NotNullMutableLiveData<Pair<String, String>>
        get() = _selectedGuName

    private val _worlds = NotNullMutableLiveData<List<Pair<String, String>>>(listOf())
    val worlds: NotNullMutableLiveData<List<Pair<String, String>>>
        get() = _worlds

    /**
     * Matches the "ALL" pair that getDistinctWorldPairsByGuName puts first, so the initial state
     * equals the state after a guName is picked.
     */
    private val _selectedWorld = NotNullMutableLiveData("ALL" to context.getString(R.string.world_all))
    val selectedWorld: NotNullMutableLiveData<Pair<String, String>>
        get() = _selectedWorld

    private val _mapleAvatars = NotNullMutableLiveData<List<MapleAvatar>>(listOf())
    val mapleAvatars: LiveData<List<MapleAvatar>>
        get() = _mapleAvatars

    /**
     * The full unfiltered list, replaced only on a successful fetch; until then every filter
     * returns an empty list.
     */
    private var orgMapleAvatars: List<MapleAvatar> = listOf()

    init {
        fetchMapleAvatarList()
    }

    private fun fetchMapleAvatarList() {
        // The progress flag is cleared after the success or error branch has run.
        setProgressing(true)

        viewModelScope.launch {
            val result = characterRepository.fetchAvatarList()
            if (result is NetworkResult.Success) {
                orgMapleAvatars = result.data.result
                initFirstMapleAvatarData()
            } else if (result is NetworkResult.Error) {
                setNetworkResultCode(result.networkResultCode)
            }

            setProgressing(false)
        }
    }

    fun setBaseMapleStoryCharacter(mapleAvatar: MapleAvatar, onInternalError: () -> Unit) {
        viewModelScope.launch {
            val result = characterRepository.setBaseMapleStoryCharacter(
                mapleAvatar.worldId,
                mapleAvatar.gcId,
                mapleAvatar.gcName,
                mapleAvatar.imageUrl.orEmpty()
            )
            // The callback runs only for an Error whose code is TM_INTERNAL_ERROR; success and any
            // other error are silently ignored.
            if (result !is NetworkResult.Success && result is NetworkResult.Error &&
                result.code == NetworkResultCode.TM_INTERNAL_ERROR.code
            ) {
                onInternalError.invoke()
            }
        }
    }

    fun setSelectedGuName(guName: Pair<String, String>) {
        _selectedGuName.value = guName
        _worlds.value = getDistinctWorldPairsByGuName(guName.first)
        // Index 0 is always the "ALL" pair, so picking a new guName resets the world to all
        // worlds.
        if (_worlds.value.isNotEmpty()) {
            _selectedWorld.value = _worlds.value[0]
        }
        _mapleAvatars.value = getAvatarsByGuNameAndWorldId(
            _selectedGuName.value.first,
            _selectedWorld.value.first
        )
    }

    private fun getAvatarsByGuNameAndWorldId(
        guName: String,
        worldId: String
    ): ArrayList<MapleAvatar> {
        // "ALL" skips the world check. For example, with guName "g1" and worldId "2", only avatars
        // matching both are kept.
        return if (worldId == "ALL") {
            ArrayList(orgMapleAvatars.filter { it.guName == guName })
        } else {
            ArrayList(orgMapleAvatars.filter { it.guName == guName && it.worldId == worldId })
        }
    }

    private fun getDistinctGuNames(): ArrayList<Pair<String, String>> {
        val distinctGuNames = orgMapleAvatars.map { it.guName }.distinct()

        // No avatars gives a single pair whose id and text are both the not-found string, so
        // _guNames is never empty after this call.
        if (distinctGuNames.isEmpty()) {
            val notFound =
                context.getString(R.string.maple_avatar_search_result_none).let { it to it }
            return arrayListOf(notFound)
        } else {
            return arrayListOf<Pair<String, String>>().apply {
                distinctGuNames.forEachIndexed { index, guName ->
                    val avatar = orgMapleAvatars
                        .filter { it.guName == guName }
                        .maxByOrNull { it.gcLevel }

                    // Labels come from the highest-level avatar of each guName. For example, the
                    // second guName with top avatar Foo at level 200 becomes "<title> 2(Foo
                    // Lv200)".
                    val displayName = "${context.getString(R.string.nexon_gc_ban_item_title)} ${index + 1}" +
                            "(${avatar?.gcName} Lv${avatar?.gcLevel})"

                    add(guName to displayName)
                }
            }
        }
    }

    private fun getDistinctWorldPairsByGuName(guName: String): List<Pair<String, String>> {
        // For avatars in worlds 1 and 2 this yields [ALL, (1, name1), (2, name2)]; duplicates
        // collapse only when both the id and the name match.
        return orgMapleAvatars
            .filter { it.guName == guName }
            .map { it.worldId to it.worldName }
            .distinct()
            .toMutableList()
            .apply { add(0, "ALL" to context.getString(R.string.world_all)) }
    }

    /**
     * Keeps the current guName and refilters by the new world only; the world list is left
     * unchanged.
     */
    fun setSelectedWorld(world: Pair<String, String>) {
        _selectedWorld.value = world
        _mapleAvatars.value = getAvatarsByGuNameAndWorldId(
            _selectedGuName.value.first, _selectedWorld.value.first
        )
    }

    private fun initFirstMapleAvatarData() {
        _guNames.value = getDistinctGuNames()

        if (_guNames.value.isNotEmpty()) {
            _worlds.value = getDistinctWorldPairsByGuName(_guNames.value[0].first)
        }

        if (_guNames.value.isNotEmpty() && _worlds.value.isNotEmpty()) {
            _mapleAvatars.value = getAvatarsByGuNameAndWorldId(
                _guNames.value[0].first,
                _worlds.value[0].first
            )
        }

        // Indexing at 0 cannot fail because getDistinctGuNames never returns an empty list and the
        // world list always holds "ALL".
        _selectedGuName.value = _guNames.value[0]
        _selectedWorld.value = _worlds.value[0]
    }

    /**
     * Runs on Dispatchers.IO and returns true at the first avatar whose image URL is null, blank
     * or unreachable; it returns false if every URL is reachable or the list is empty.
     */
    suspend fun isAvatarSelectionAvailable(): Boolean = withContext(Dispatchers.IO) {
        orgMapleAvatars.forEach {
            val url = it.imageUrl
            if (url.isNullOrBlank()) return@withContext true
            if (!ImageUtil.isImageUrlReachable(url)) return@withContext true
        }
        return@withContext false
    }
}
