/*
 * Keeps the latest user-search result in a state flow and fills it from the remote data source.
 * Searches by id or by nick replace the held result, while searchThemeNickMore appends a further
 * page to it, so a paged nick search should start with searchThemenick. Before storing, each
 * search path drops the entry whose themeid equals the caller's own public id, yet returns the
 * data source's result as received, so the returned value may still contain that entry.
 * setSearchUserFriendStatus rewrites the relation of matching entries inside the held result, and
 * observers of the flow see every change.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.SearchIdRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.SearchUser
import com.callalin.tm.data.model.SearchUserInfo
import com.callalin.tm.data.model.SearchUserResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class SearchIdRepository @Inject constructor(private val searchIdRemoteDataSource: SearchIdRemoteDataSource) {
    private val _searchUserResponse: MutableStateFlow<SearchUserResponse> = MutableStateFlow(SearchUserResponse())
    /**
     * The getter hands out the backing MutableStateFlow itself rather than a read-only view, so
     * callers can also assign to the same state.
     */
    val searchUserResponse: MutableStateFlow<SearchUserResponse> get() = _searchUserResponse

    suspend fun searchThemeId(myPublicId:String,searchvalue:String, readpages:Int, pagesize:Int) : NetworkResult<SearchUserResponse>{
        val  result = searchIdRemoteDataSource.searchThemeId(searchvalue, readpages, pagesize)
        if(result !is NetworkResult.Error){
            // Only a Success result touches the flow; any other result leaves the held list
            // exactly as it was.
            if (result is NetworkResult.Success) {
                val removeInMyInfo = removeListInMyInfo(result.data,myPublicId)
                _searchUserResponse.value = removeInMyInfo
            }
        }
        return result
    }

    suspend fun searchThemeNickMore(myPublicId:String,searchvalue:String, readpages:Int, pagesize:Int) : NetworkResult<SearchUserResponse> {
        val  result = searchIdRemoteDataSource.searchThemenick(searchvalue, readpages, pagesize)
        if(result !is NetworkResult.Error){
            if (result is NetworkResult.Success) {
                val removeInMyInfo = removeListInMyInfo(result.data,myPublicId)
                // update applies the copy to the current value, keeping the earlier entries ahead
                // of the new page; for example, 20 held users plus a page of 20 that contains the
                // caller yields 39 entries, and more always comes from the new page.
                _searchUserResponse.update { model ->
                    val befF = model.searchUserList ?: emptyList()
                    val userSearchList = removeInMyInfo.searchUserList ?: emptyList()
                    model.copy(
                        searchUserList = befF + userSearchList,
                        more = removeInMyInfo.more
                    )
                }
            }
        }
        return result
    }
    suspend fun searchThemenick(myPublicId:String,searchvalue:String, readpages:Int, pagesize:Int) : NetworkResult<SearchUserResponse>{
        val result = searchIdRemoteDataSource.searchThemenick(searchvalue,readpages,pagesize)
        if(result !is NetworkResult.Error){
            if (result is NetworkResult.Success) {
                val removeInMyInfo = removeListInMyInfo(result.data,myPublicId)
                _searchUserResponse.value = removeInMyInfo
            }
        }
        return result
    }

    /**
     * Builds a fresh list instead of editing the response, so a null list becomes an empty one;
     * for example, [A, me, B] with myPublicId "me" gives [A, B], with more copied unchanged.
     */
    private fun removeListInMyInfo(data:SearchUserResponse,myPublicId:String):SearchUserResponse{
        val list = mutableListOf<SearchUser>()
        data.searchUserList?.forEach { user ->
            if(user.searchUserInfo.themeid != myPublicId){
                list.add(user)
            }
        }
        return SearchUserResponse(list, data.more)
    }


    //검색타입에서 친구관계가 바뀌었을때 관계상태값 업데이트
    fun setSearchUserFriendStatus(publicId: String, relation: Int){
        // Entries whose themeid matches publicId get a new info object with only relation
        // replaced, every other entry is kept as the same object, and a null list stays null.
        _searchUserResponse.update { model ->
            model.copy(
                searchUserList = model.searchUserList?.map { user ->
                    var newInfo = user
                    if (user.searchUserInfo.themeid == publicId) {
                        timber.log.Timber.d("setUserFriendStatus  publicId : ${publicId} user.searchUserInfo.relation : ${user.searchUserInfo.relation}  new : $relation")
                        val newSearchUserInfo =
                            SearchUserInfo(
                                user.searchUserInfo.seqid,
                                user.searchUserInfo.themeid,
                                user.searchUserInfo.themenick,
                                relation,
                                user.searchUserInfo.complain,
                                user.searchUserInfo.codiitem,
                                user.searchUserInfo.profileBackground,
                                user.searchUserInfo.profileOutline
                            )
                        // copy keeps uniqueNo and roompublic and swaps in only the rebuilt info.
                        newInfo =
                            user.copy(uniqueNo = user.uniqueNo, roompublic = user.roompublic, searchUserInfo = newSearchUserInfo)
                    }
                    newInfo
                }
            )
        }
    }
}
