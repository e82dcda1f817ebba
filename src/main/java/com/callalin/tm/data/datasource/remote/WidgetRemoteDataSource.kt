package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.CommentApi
import com.callalin.tm.data.internet.api.LikeApi
import com.callalin.tm.data.internet.api.UserConfApi
import com.callalin.tm.data.internet.api.WidgetApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.UserCodi
import com.callalin.tm.data.model.comment.WidgetComment
import com.callalin.tm.data.model.comment.WidgetComments
import com.callalin.tm.data.model.comment.WidgetComplain
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.response.EmojiReactionHistoryResponse
import com.callalin.tm.data.model.response.EmojiReactionResponse
import com.callalin.tm.data.model.widget.ChangeCodiResult
import com.callalin.tm.data.model.widget.EditProfileResult
import com.callalin.tm.data.model.widget.MyWidgetContainer
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.OpenItemContainer
import com.callalin.tm.data.model.widget.UserWidgetRoomContainer
import com.callalin.tm.data.model.widget.WidgetComplainContainer
import com.callalin.tm.data.model.widget.WidgetHistoryContainer
import com.callalin.tm.data.model.widget.WidgetLikeContainer
import com.callalin.tm.data.model.widget.WidgetPresets
import com.callalin.tm.data.model.widget.WidgetRandomPickContainer
import com.callalin.tm.data.type.CodiStyleType
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.data.type.RoomPublicScopeType
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Every method runs the same steps in order: build the common request, return early if that times
 * out, make one API call, copy the response's code and message into locals, then pass everything
 * to getAfterNetworkResult. New methods should keep this order, because the request must exist
 * before the call and the copies are only set inside the handleNetworkResult block. The class
 * keeps no mutable fields, so concurrent calls share nothing but the injected APIs and the request
 * manager.
 */
class WidgetRemoteDataSource @Inject constructor(
    private val widgetApi: WidgetApi,
    private val likeApi: LikeApi,
    private val commentApi: CommentApi,
    private val userConfApi: UserConfApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {
    /**
     * The flag is forwarded to widgetApi.changeCodi without checks. The returned ChangeCodiResult
     * comes only from the server response.
     */
    suspend fun changeCodi(isChoiceMapleCharacter: Boolean): NetworkResult<ChangeCodiResult> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        // These defaults remain whenever the API call produces no response, because the also block
        // below never runs in that case. getAfterNetworkResult then receives -1 and an empty
        // message. They are locals, so each call starts from these values.
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            // also returns the response unchanged, so handleNetworkResult still gets it while code
            // and message are copied out as a side effect.
            widgetApi.changeCodi(request, isChoiceMapleCharacter).also {
                code = it.code
                message = it.message
            }
        }
        // The wrapped result and the captured code and message are passed together. The value
        // getAfterNetworkResult returns is the method's result.
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The IDs and the complain value are passed straight through. This method does not validate
     * them or prevent duplicate submissions.
     */
    suspend fun commentComplain(
        ownerPublicId: String,
        historyNo: Long,
        commentId: Long,
        complain: Long
    ): NetworkResult<WidgetComplain> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.commentComplain(
                request,
                ownerPublicId,
                historyNo,
                commentId,
                complain
            ).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The result type is Any, so callers get no typed payload from a delete. They should act on
     * success or error only.
     */
    suspend fun deleteWidgetComment(
        ownerPublicId: String,
        historyNo: Long,
        commentId: Long
    ): NetworkResult<Any> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.deleteWidgetComment(request, ownerPublicId, historyNo, commentId).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun editProfile(profile: Profile): NetworkResult<EditProfileResult> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.editProfile(request, profile).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun getCodiSelector(): NetworkResult<UserCodi> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getCodiSelector(request).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * lasttoggleTick and pageSize are passed through unchanged. This class keeps no paging state,
     * so the caller must carry the cursor from one page to the next.
     */
    suspend fun getEmojiReactionHistory(
        ownerPublicId: String,
        historyno: Long,
        commentid: Long,
        contentId: Int,
        lasttoggleTick: Long,
        pageSize: Int
    ): NetworkResult<EmojiReactionHistoryResponse> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            // Emoji reactions go through likeApi, not widgetApi, though the request preparation
            // and result handling are the same.
            likeApi.getEmojiReactionHistory(
                request, ownerPublicId, historyno, commentid, contentId, lasttoggleTick, pageSize
            ).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun getRandomPick(
        isfriendfollowing: Boolean,
        isfriendfollower: Boolean,
        isusersomeone: Boolean
    ): NetworkResult<WidgetRandomPickContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getRandomPick(
                request,
                isfriendfollowing,
                isfriendfollower,
                isusersomeone
            ).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * ownerPublicId is forwarded as given. An empty string is not rejected here.
     */
    suspend fun getUserWidgetRoom(ownerPublicId: String): NetworkResult<UserWidgetRoomContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getUserWidgetRoom(request, ownerPublicId).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }


    suspend fun getMyWidgetRoom(): NetworkResult<MyWidgetRoomContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getMyWidgetRoom(request).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * lastCommentId and pageSize are forwarded as given, with no range check. The caller keeps the
     * position between pages because nothing is stored here.
     */
    suspend fun getWidgetComments(
        ownerPublicId: String,
        historyNo: Long,
        lastCommentId: Long,
        pageSize: Int
    ): NetworkResult<WidgetComments> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getWidgetComments(
                request,
                ownerPublicId,
                historyNo,
                lastCommentId,
                pageSize
            ).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * lastHistoryNo and pageSize are forwarded as given. Paging state stays with the caller.
     */
    suspend fun getWidgetHistory(
        ownerPublicId: String,
        lastHistoryNo: Long,
        pageSize: Int
    ): NetworkResult<WidgetHistoryContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getWidgetHistory(request, ownerPublicId, lastHistoryNo, pageSize).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun getWidgetMine(): NetworkResult<MyWidgetContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            // The public name getWidgetMine maps to widgetApi.getMyWidget, so searching for one
            // name will not find the other.
            widgetApi.getMyWidget(request).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun getWidgetPresets(): NetworkResult<WidgetPresets> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.getWidgetPresets(request).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * Takes no arguments beyond the common request. Each call sends a new request, so calling it
     * twice means two separate calls to the server.
     */
    suspend fun openItemBox(): NetworkResult<OpenItemContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.openItemBox(request).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * texts and fontsize are both strings and are sent unchanged. No parsing or limits are applied
     * to fontsize here.
     */
    suspend fun setCodiTextEdit(
        texts: String, fontsize: String
    ): NetworkResult<CodiItem> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.setCodiTextEdit(request, texts, fontsize).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * contentid is forwarded through likeApi like getEmojiReactionHistory, with no local check on
     * its value.
     */
    suspend fun setEmojiReaction(
        ownerPublicId: String,
        historyno: Long,
        commentid: Long,
        contentid: Int,
    ): NetworkResult<EmojiReactionResponse> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            likeApi.setEmojiReaction(
                request, ownerPublicId, historyno, commentid, contentid
            ).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The result type is Any, so the caller gets no updated scope back. If the caller shows the
     * scope, it must keep its own copy of what it sent.
     */
    suspend fun setMyRoomPublicScope(myRoomPublicScopeType: RoomPublicScopeType): NetworkResult<Any> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            // userConfApi takes the scope before the request, the reverse of the widgetApi and
            // likeApi calls. Keep the argument order as it is when editing this call.
            userConfApi.setMyRoomPublicScope(myRoomPublicScopeType, request).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * type and note are forwarded unchanged, so an empty note reaches the server as it is.
     */
    suspend fun setWidgetComment(
        ownerPublicId: String,
        historyNo: Long,
        type: Int,
        note: String
    ): NetworkResult<WidgetComment> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.setWidgetComment(request, ownerPublicId, historyNo, type, note).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The complain value is forwarded unchanged. Duplicate complaints are not filtered here.
     */
    suspend fun setWidgetComplain(
        ownerPublicId: String,
        historyNo: Long,
        complain: Long
    ): NetworkResult<WidgetComplainContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.setWidgetComplain(request, ownerPublicId, historyNo, complain).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The result type is Any, and widgetid and widgettype are sent as plain strings with no
     * validation here.
     */
    suspend fun setWidgetExtra(widgetid: String, widgettype: String): NetworkResult<Any> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.setWidgetExtra(request, widgetid, widgettype).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * No local like state is kept. Any toggling or counting comes from the returned
     * WidgetLikeContainer.
     */
    suspend fun setWidgetLike(
        ownerPublicId: String,
        historyNo: Long,
        commentId: Long
    ): NetworkResult<WidgetLikeContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.setWidgetLike(request, ownerPublicId, historyNo, commentId).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * presetId, codiStyle and widgetPresetMessage are forwarded as given. The updated User comes
     * back in the response.
     */
    suspend fun setWidgetPreset(
        presetId: Long,
        codiStyle: CodiStyleType,
        widgetPresetMessage: String
    ): NetworkResult<User> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            widgetApi.setWidgetPreset(request, presetId, codiStyle, widgetPresetMessage).also {
                code = it.code
                message = it.message
            }
        }
        return getAfterNetworkResult(networkResult, code, message)
    }

}
