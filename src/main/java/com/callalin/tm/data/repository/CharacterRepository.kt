/*
 * Registers a chosen MapleStory character as the user's base character on the server, loads the
 * account's avatar list, and finds the representative character in the stored user.
 * setBaseMapleStoryCharacter forwards to the remote source and, on success, caches the returned
 * User locally. fetchAvatarList sends the nexonSn held in the toy user state and publishes the
 * result in a state flow that observers collect. The selected character id is worked out again on
 * every call from the user held by UserRepository, so it follows whatever user that repository
 * currently returns.
 */
package com.callalin.tm.data.repository

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.datasource.local.UserLocalDatasource
import com.callalin.tm.data.datasource.remote.AvatarRemoteDataSource
import com.callalin.tm.data.datasource.remote.CharacterRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.CharacterList
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.model.MapleAvatar
import com.callalin.tm.data.model.User
import com.callalin.tm.data.repository.auth.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 메이플 대표 캐릭터 정보를 서버에서 가져와 데이터를 최신화 합니다.
 */
class CharacterRepository @Inject constructor(
    private val characterRemoteDataSource: CharacterRemoteDataSource,
    private val userLocalDatasource: UserLocalDatasource,
    private val avatarRemoteDataSource: AvatarRemoteDataSource,
    private val toyLocalDataSource: ToyLocalDataSource,
    private val userRepository: UserRepository
) {
    /**
     * Returns the remote result unchanged, so callers still see error results; only a success also
     * replaces the locally stored user.
     */
    suspend fun setBaseMapleStoryCharacter(
        worldId: String,
        charId: String,
        charName: String,
        avatarImageUrl: String
    ): NetworkResult<User> {
        val response =
            characterRemoteDataSource.setBaseMapleStoryCharacter(
                worldId = worldId,
                charId = charId,
                charName = charName,
                avatarImageUrl = avatarImageUrl
            )

        if (response is NetworkResult.Success)
            userLocalDatasource.setUser(response.data)
        else
            response is NetworkResult.Error

        return response
    }

    /**
     * Starts empty and is overwritten only by a successful fetchAvatarList with non-null data, so
     * a failed fetch keeps the last published list.
     */
    private val _mapleAvatars = MutableStateFlow<List<MapleAvatar>>(emptyList())
    val mapleAvatars: MutableStateFlow<List<MapleAvatar>> get() = _mapleAvatars

    suspend fun fetchAvatarList(): NetworkResult<CharacterList> {
        // Reads the current snapshot of the toy user flow rather than waiting for it, so this must
        // run after that user has been loaded, otherwise the flow's initial value is what gets
        // sent.
        val nexonSn = toyLocalDataSource.toyUser.value.nexonSn

        val response = avatarRemoteDataSource.fetchAvatarList(nexonSn)
        if (response is NetworkResult.Success) {
            // Replaces the whole list rather than merging, so avatars absent from the new response
            // disappear for observers.
            response.data?.let { _mapleAvatars.value = it.result }
        } else if (response is NetworkResult.Error) {
        }
        return response as NetworkResult<CharacterList>
    }

    /**
     * Rebuilt on each access: every linked account with linkType 116 is collected and the first
     * kept, e.g. accounts of types [3, 116, 116] yield the extend of the second entry; a matching
     * account whose extend is null throws NullPointerException because of the !!.
     */
    private val currMapleRepresentativeAvatarInfo: CodiItem?
        get() {
            val list: MutableList<CodiItem> = mutableListOf()
            userRepository.getUser()?.linkedAccounts?.forEach {
                if (it.linkType == 116L) list.add(it.extend!!)
            }
            // Null when there is no user, no linked accounts, or no account of the matching type.
            return if (list.isNotEmpty()) list[0] else null
        }

    /**
     * Null in the same cases as the representative avatar lookup, so callers must handle having no
     * selected character.
     */
    fun getSelectedCharacterId() = currMapleRepresentativeAvatarInfo?.charId

    /**
     * Parses a fixed two-avatar list from inline JSON on every access; the first entry has null
     * image_url and look fields, the second has an image URL.
     */
    private val testMapleAvatarList: List<MapleAvatar>
        get() {
            val mapleAvatarListString = """
        [
          {
            "world_id": "5",
            "gcid": "30316444",
            "image_url": null,
            "gc_hair": null,
            "gc_face": null,
            "gc_skin": null,
            "additional_gc_hair": null,
            "master_gc_flag": "true",
            "gc_name": "테스트캐릭터1",
            "gc_level": 149,
            "gu_name": "100000001",
            "world_name": "크로아"
          },
          {
            "world_id": "5",
            "gcid": "29955623",
            "image_url": "https://avatar.example/maplestory/character/look/KMGFNPEONBGGLPJOOKJOMNAHCDGKJKJILGOBFBKCAPDCACKNKKMPOHDNPGDKKIMMJAIJGPNMAOCBMENCMBOHPCIGELBGIDGPIKNKPBCHIIKKKLLJLPEMOMPAJPFPCBHBNLBIAFLBCFICFNFGAIKMMBHDOCJAMALMILNGHIIHCKKBLHNMAMLKGNONMEJFBBLMIKONIHOOKAJGAIABHFPBODEDBCEDDNOIKMEEPDBGOEDCFHGDIBDPOLHBELNHBIBH",
            "gc_hair": null,
            "gc_face": null,
            "gc_skin": null,
            "additional_gc_hair": null,
            "master_gc_flag": "false",
            "gc_name": "테스트캐릭터2",
            "gc_level": 200,
            "gu_name": "100000002",
            "world_name": "크로아"
          }
        ]
    """.trimIndent()
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the List<MapleAvatar> element type that
            // erasure would drop, so Gson builds MapleAvatar objects instead of generic maps.
            val type = object : TypeToken<List<MapleAvatar>>() {}.type
            return gson.fromJson(mapleAvatarListString, type)
        }
}
