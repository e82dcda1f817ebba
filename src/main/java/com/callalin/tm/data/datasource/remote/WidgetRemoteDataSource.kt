/*
 * Turns widget, comment, like, emoji-reaction and room-visibility operations into suspend calls
 * that return NetworkResult. Each method that returns NetworkResult first gets the shared request
 * parameters from CommonRequestDataManager. If that step times out, it returns a
 * NetworkResult.Error and sends nothing. Otherwise it creates a LongRef and an ObjectRef and runs
 * the matching *NetworkResult helper inside handleNetworkResult. That helper builds the
 * endpoint-specific request from the shared parameters, calls one of the four injected APIs and
 * writes the response code and message into the refs. getAfterNetworkResult then receives the
 * block's outcome together with whatever the refs hold once the block has finished.
 */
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
import com.callalin.tm.data.model.MyRoomPublicScopeContent
import com.callalin.tm.data.model.comment.CommentData
import com.callalin.tm.data.model.request.ChangeCodiRequest
import com.callalin.tm.data.model.request.EditProfileRequest
import com.callalin.tm.data.model.request.WidgetLikeRequest
import com.callalin.tm.data.model.request.WidgetPresetRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentComplainRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentDeleteRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentsRequest
import com.callalin.tm.data.model.request.friend.EmojiReactionHistoryRequest
import com.callalin.tm.data.model.request.friend.EmojiReactionRequest
import com.callalin.tm.data.model.request.widget.MyRoomPublicScopeRequest
import com.callalin.tm.data.model.request.widget.Notation
import com.callalin.tm.data.model.request.widget.UserWidgetMineRequest
import com.callalin.tm.data.model.request.widget.UserWidgetRequest
import com.callalin.tm.data.model.request.widget.WidgetCodiTextEditRequest
import com.callalin.tm.data.model.request.widget.WidgetComplainRequest
import com.callalin.tm.data.model.request.widget.WidgetExtraRequest
import com.callalin.tm.data.model.request.widget.WidgetHistoryRequest
import com.callalin.tm.data.model.request.widget.WidgetRandomPickRequest
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Keeps no mutable fields of its own, and the code and message refs are created inside each call,
 * so two calls in flight on one instance never share them. The APIs divide the work this way:
 * commentApi serves comment listing, posting, deleting and reporting; likeApi serves only likes;
 * userConfApi serves only the room public scope; widgetApi serves everything else.
 */
class WidgetRemoteDataSource @Inject constructor(
    private val widgetApi: WidgetApi,
    private val likeApi: LikeApi,
    private val commentApi: CommentApi,
    private val userConfApi: UserConfApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {
    /**
     * The boolean is passed through unchanged and becomes the first, positional argument of
     * ChangeCodiRequest in changeCodiNetworkResult.
     */
    suspend fun changeCodi(isChoiceMapleCharacter: Boolean): NetworkResult<ChangeCodiResult> {
        // Every entry method fetches the shared parameters again on each call with
        // FirstContactType.FALSE, so parameters from an earlier call are never reused here.
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // Only a timeout while the parameters are gathered is caught. The method returns early
            // with the TIMEOUT_CANCELLATION_EXCEPTION code as both the numeric code and the enum,
            // so handleNetworkResult never runs and no request is sent. Any other exception thrown
            // by getCommonRequestParameter propagates to the caller unchanged.
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        // -1 is the value getAfterNetworkResult sees if getAfterNetworkResult is reached but the
        // helper never got to its assignment, for example because the API call threw first.
        val code = Ref.LongRef().apply { element = -1L }
        // A plain local val could not be reassigned from inside the helper. The box lets
        // changeCodiNetworkResult pass the server message back out of the block, and it keeps its
        // initial value if the helper never assigns it.
        val message = Ref.ObjectRef<String>().apply { element = "" }
        // The helper call is handed over as a block. Its nullable return value is what the block
        // yields, while code and message travel separately through the two refs.
        val networkResult = handleNetworkResult {
            changeCodiNetworkResult(request, isChoiceMapleCharacter, code, message)
        }
        // code.element and message.element must be read only after handleNetworkResult has
        // returned, because the helper fills them while the block runs. Generic types are erased
        // at runtime, so the cast fixes only the static type and is not checked against
        // ChangeCodiResult.
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<ChangeCodiResult>
    }

    /**
     * Reports a comment. The owner id, history number, comment id and complain value reach
     * commentApi unchanged through commentComplainNetworkResult.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            // The helper expects the four identifiers first, then the shared request, then the
            // refs. This is a different order from the one changeCodi uses, so each call site has
            // to follow its own helper's signature.
            commentComplainNetworkResult(ownerPublicId, historyNo, commentId, complain, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<WidgetComplain>
    }

    /**
     * Deletes one comment addressed by owner, history number and comment id. The result is typed
     * as Any because the helper passes the response's data field on untyped.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            deleteWidgetCommentNetworkResult(ownerPublicId, historyNo, commentId, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<Any>
    }

    /**
     * The whole Profile object becomes the first field of EditProfileRequest. None of its fields
     * are read or validated in this class.
     */
    suspend fun editProfile(profile: Profile): NetworkResult<EditProfileResult> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            editProfileNetworkResult(profile, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<EditProfileResult>
    }

    /**
     * The helper hands the CommonRequest to the API as its only argument and does not copy its
     * fields into a dedicated request. No TimeUtil bias value is added for this endpoint.
     */
    suspend fun getCodiSelector(): NetworkResult<UserCodi> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            getCodiSelectorNetworkResult(request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<UserCodi>
    }

    /**
     * Fetches one page of emoji reactions. The helper calls historyno, commentid, contentId and
     * lasttoggleTick by other names (widgetHistoryNo, commentId, emojiContentsId, toggleTs) but
     * sends every value unchanged.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            // All arguments are positional. historyno and commentid are both Long, so swapping
            // them would still compile and would put each value in the other's field.
            emojiReactionHistoryNetworkResult(request, ownerPublicId, historyno, commentid, contentId, lasttoggleTick, pageSize, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<EmojiReactionHistoryResponse>
    }

    /**
     * The three booleans are forwarded in this same order to WidgetRandomPickRequest, after two
     * values that the helper fixes itself.
     */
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            randomPickNetworkResult(request, isfriendfollowing, isfriendfollower, isusersomeone, code, message)
        }
        // No cast is written here, unlike in changeCodi. The code compiles only because
        // getAfterNetworkResult's result type fits this method's declared return type.
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * ownerPublicId reaches the helper as userId and becomes the first field of UserWidgetRequest.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            userWidgetRoomNetworkResult(request, ownerPublicId, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }


    /**
     * No owner id is sent. As with getCodiSelector, the helper passes the CommonRequest straight
     * through, so the only data this call sends is the shared parameters.
     */
    suspend fun getMyWidgetRoom(): NetworkResult<MyWidgetRoomContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            myWidgetRoomNetworkResult(request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * lastCommentId is handed to the helper as commentId and pageSize as the page length, both
     * unchanged. Neither value is range-checked here, so zero or negative values go to the server
     * as they are.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            widgetCommentsNetworkResult(request, ownerPublicId, historyNo, lastCommentId, pageSize, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Requests one page of an owner's widget history. lastHistoryNo and pageSize are forwarded
     * without checks.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            // The class's own widgetApi field is passed explicitly. This helper takes the API as a
            // parameter with the same name as the field, so the parameter shadows the field, and
            // handing in another WidgetApi instance would route the call there.
            getWidgetHistoryNetworkResult(widgetApi, request, ownerPublicId, lastHistoryNo, pageSize, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<WidgetHistoryContainer>
    }

    /**
     * Asks for the current user's own widget. The helper adds the MyWidget id itself, so the
     * caller supplies nothing.
     */
    suspend fun getWidgetMine(): NetworkResult<MyWidgetContainer> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            getWidgetMineNetworkResult(widgetApi, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<MyWidgetContainer>
    }

    /**
     * The helper calls getWidgetPreset with the bare CommonRequest, so no TimeUtil bias value is
     * attached to this request either.
     */
    suspend fun getWidgetPresets(): NetworkResult<WidgetPresets> {
        val request: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            getWidgetPresetsNetworkResult(widgetApi, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<WidgetPresets>
    }

    /**
     * Takes no arguments beyond the shared parameters. Nothing is cached here, so each call,
     * including a retry after an error, sends a new request to the server.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            openItemBoxNetworkResult(widgetApi, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<OpenItemContainer>
    }

    /**
     * texts and fontsize are both String and travel positionally with texts first. Swapping them
     * at a call site compiles without any warning.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setCodiTextEditNetworkResult(widgetApi, request, texts, fontsize, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<CodiItem>
    }

    /**
     * Sends the reaction content id for one comment of a history entry. Its helper builds the
     * request with named arguments, so the field mapping does not depend on constructor order.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setEmojiReactionNetworkResult(request, ownerPublicId, historyno, commentid, contentid, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<EmojiReactionResponse>
    }

    /**
     * Only the scope's type value is sent, wrapped in a MyRoomPublicScopeContent. The helper's
     * typed result is widened to Any by the cast below.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setMyRoomPublicScopeNetworkResult(myRoomPublicScopeType, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<Any>
    }

    /**
     * type and note are placed into a CommentData whose two remaining values the helper sets to 0L
     * and null.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setWidgetCommentNetworkResult(type, note, request, ownerPublicId, historyNo, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Reports a history entry rather than a comment. Unlike commentComplain, it goes through
     * widgetApi and carries no comment id.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setWidgetComplainNetworkResult(request, ownerPublicId, historyNo, complain, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * The two strings are wrapped by the helper into a Notation under the names widgetid and
     * widgettype. The typed result is Any.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setWidgetExtraNetworkResult(widgetid, widgettype, request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * The helper always sends true in the position after commentId, so this method can never send
     * false for that field.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setWidgetLikeNetworkResult(request, ownerPublicId, historyNo, commentId, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Sends the preset id, the codi style's type value and the message. The data comes back as a
     * User.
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
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            setWidgetPresetNetworkResult(codiStyle, request, presetId, widgetPresetMessage, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Builds ChangeCodiRequest with the flag first and the shared fields named, calls
     * widgetApi.changeCodi, copies code and message into the refs and returns the data, which may
     * be null.
     */
    internal suspend fun changeCodiNetworkResult(
        commonRequest: CommonRequest,
        isChoiceMapleCharacter: Boolean,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): ChangeCodiResult? {
        // bias is read from TimeUtil.biasMinutes at the moment of the call and is not taken from
        // commonRequest. Two calls made at different times can therefore send different bias
        // values with the same shared parameters.
        val response = widgetApi.changeCodi(
            ChangeCodiRequest(
                isChoiceMapleCharacter,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // These two writes are the only way code and message reach the entry method. They run only
        // after changeCodi returns, so if the API call throws, the refs keep their initial -1 and
        // initial message.
        code.element = response.code
        message.element = response.message
        // This helper does not look at the code before returning data. A response carrying an
        // error code still has its data passed on as it is.
        return response.data
    }

    /**
     * Takes the report identifiers first and the shared request after them, matching the call in
     * commentComplain.
     */
    internal suspend fun commentComplainNetworkResult(
        ownerPublicId: String, historyNo: Long, commentId: Long, complain: Long, commonRequest: CommonRequest,
        code: Ref.LongRef, message: Ref.ObjectRef<String>
    ):WidgetComplain? {
        // historyNo, commentId and complain are all Long and positional. Their order must match
        // WidgetCommentComplainRequest's constructor, or the values would land in the wrong fields
        // without a compile error.
        val response = commentApi.commentComplain(
            WidgetCommentComplainRequest(
                ownerPublicId,
                historyNo,
                commentId,
                complain,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // The code is assigned before the message, but both are set together, once the call has
        // succeeded.
        code.element = response.code
        message.element = response.message
        // A null data is returned as null; no default WidgetComplain is created here.
        return response.data
    }

    /**
     * Returns the response data as Any?, so a successful delete gives callers no typed payload.
     */
    internal suspend fun deleteWidgetCommentNetworkResult(    ownerPublicId: String,
                                                                                     historyNo: Long,
                                                                                     commentId: Long,commonRequest: CommonRequest,
                                                                                     code: Ref.LongRef,
                                                                                     message: Ref.ObjectRef<String>):Any? {
        // The ownerPublicId, historyNo and commentId are the same three identifiers
        // commentComplain uses, but this one sends them to deleteWidgetComment on commentApi.
        val response = commentApi.deleteWidgetComment(
            WidgetCommentDeleteRequest(
                ownerPublicId,
                historyNo,
                commentId,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // As in the other helpers, nothing is written to the refs if deleteWidgetComment throws.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Wraps the profile into EditProfileRequest together with the bias and every shared field.
     */
    internal suspend fun editProfileNetworkResult(
        profile: Profile, commonRequest: CommonRequest, code: Ref.LongRef, message: Ref.ObjectRef<String>
    ): EditProfileResult? {
        // The shared fields are passed by name, so a reordering inside EditProfileRequest would
        // not shift them. Only profile relies on position.
        val response = widgetApi.editProfile(
            EditProfileRequest(
                profile,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // The message is stored as the server sent it, with no trimming or null handling here.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Sends commonRequest itself as the only argument. The response's code, message and data are
     * unpacked the same way as in the helpers that build their own request.
     */
    internal suspend fun getCodiSelectorNetworkResult(
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): UserCodi? {
        // This response's code and message are copied into the refs for UserCodi in the same way
        // as the others.
        val response = widgetApi.getCodiSelector(commonRequest)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Declared without internal, unlike several helpers above, so it can also be called from
     * outside the module. Callers must then provide their own refs and read them after it returns.
     */
    suspend fun emojiReactionHistoryNetworkResult(
        commonRequest: CommonRequest,
        widgetHistoryOwnerPublicId: String,
        widgetHistoryNo: Long,
        commentId: Long,
        emojiContentsId: Int,
        toggleTs: Long,
        pageSize: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): EmojiReactionHistoryResponse? {

        // Every constructor argument is positional. TimeUtil.getBiasMinutes() sits between
        // pageSize and uuid, so adding a field there in EmojiReactionHistoryRequest would shift
        // every shared value after it.
        val response = widgetApi.getEmojiReactionHistory(
            EmojiReactionHistoryRequest(
                widgetHistoryOwnerPublicId,
                widgetHistoryNo,
                commentId,
                emojiContentsId,
                toggleTs,
                pageSize,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // Both refs are set only if getEmojiReactionHistory returned a response.
        code.element = response.code
        message.element = response.message

        // May be null. The declared return type allows that, and no substitute is built.
        return response.data
    }

    /**
     * Unlike the nullable helpers, this one is declared to return a non-null
     * WidgetRandomPickContainer, so response.data must already have that non-null type for this to
     * compile.
     */
    suspend fun randomPickNetworkResult(
        commonRequest: CommonRequest,
        isfriendfollowing: Boolean,
        isfriendfollower: Boolean,
        isusersomeone: Boolean,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetRandomPickContainer {

        // A fixed string literal is sent as the first field on every call, and the second is the
        // MyWidget id converted with toString(). Only the three booleans come from the caller.
        val response = widgetApi.getRandomPick(
            WidgetRandomPickRequest(
                "1.0",
                NativeWidgetID.MyWidget.id.toString(),
                isfriendfollowing,
                isfriendfollower,
                isusersomeone,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The refs are filled before data is returned, so the caller sees the code even when it
        // then works with the data.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    /**
     * userId is the ownerPublicId given to getUserWidgetRoom and is the only caller-specific value
     * in the request.
     */
    suspend fun userWidgetRoomNetworkResult(
        commonRequest: CommonRequest,
        userId: String,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): UserWidgetRoomContainer {

        // Positional construction again: userId first, then the bias, then the shared fields in
        // their fixed order.
        val response = widgetApi.getUserWidgetRoom(
            UserWidgetRequest(
                userId,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // code and message come from the room response and are set after the call completes.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    /**
     * Sends commonRequest with no extra fields; getMyWidgetRoom offers no way to ask for another
     * user's room.
     */
    suspend fun myWidgetRoomNetworkResult(
        commonRequest: CommonRequest, code: Ref.LongRef, message: Ref.ObjectRef<String>
    ): MyWidgetRoomContainer {

        // commonRequest is passed as it is; nothing in it is copied or changed first.
        val response = widgetApi.getMyWidgetRoom(
            commonRequest
        )

        // Same ref handling as the other helpers: the writes come only after getMyWidgetRoom
        // returns.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    /**
     * commentId here is the lastCommentId from getWidgetComments, renamed but not changed.
     */
    suspend fun widgetCommentsNetworkResult(
        commonRequest: CommonRequest,
        widgetHistoryOwnerPublicId: String,
        widgetHistoryNo: Long,
        commentId: Long,
        pageSize: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetComments {

        // commentApi, not widgetApi, serves the comment list, and commentId and pageSize are
        // positional, just before the bias.
        val response = commentApi.getWidgetComments(
            WidgetCommentsRequest(
                widgetHistoryOwnerPublicId,
                widgetHistoryNo,
                commentId,
                pageSize,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // Nothing here checks whether fewer than pageSize comments came back; that is left to
        // whoever reads the data.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    /** Requests the widget history page; the response code and message are written into [code] and [message]. */
    internal suspend fun getWidgetHistoryNetworkResult(
        widgetApi: WidgetApi,
        commonRequest: CommonRequest,
        ownerPublicId: String,
        lastHistoryNo: Long,
        pageSize: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetHistoryContainer? = widgetApi.getWidgetHistory(
        WidgetHistoryRequest(
            ownerPublicId,
            lastHistoryNo,
            pageSize,
            TimeUtil.getBiasMinutes(),
            commonRequest.uuid,
            commonRequest.adidoridfa,
            commonRequest.appsetidoridfv,
            commonRequest.npacode,
            commonRequest.ngsmtoken,
            commonRequest.ngsmVersion,
            commonRequest.device,
            commonRequest.market,
            commonRequest.toycountrycode,
            commonRequest.language,
            commonRequest.accessId,
            commonRequest.secretKey,
            commonRequest.firstContact,
            commonRequest.testAuth
        )
    ).also {
        // The also block runs after getWidgetHistory returns and before .data is read, so the refs
        // are set exactly when a response object exists. The function then yields the possibly
        // null data.
        code.element = it.code
        // The message is taken from the same response object `it` as the code, so the two always
        // describe one response.
        message.element = it.message
    }.data

    /** Requests the user's own widget; the response code and message are written into [code] and [message]. */
    internal suspend fun getWidgetMineNetworkResult(
        widgetApi: WidgetApi,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): MyWidgetContainer? = widgetApi.getWidgetMine(
        UserWidgetMineRequest(
            NativeWidgetID.MyWidget.id.toString(),
            TimeUtil.getBiasMinutes(),
            commonRequest.uuid,
            commonRequest.adidoridfa,
            commonRequest.appsetidoridfv,
            commonRequest.npacode,
            commonRequest.ngsmtoken,
            commonRequest.ngsmVersion,
            commonRequest.device,
            commonRequest.market,
            commonRequest.toycountrycode,
            commonRequest.language,
            commonRequest.accessId,
            commonRequest.secretKey,
            commonRequest.firstContact,
            commonRequest.testAuth
        )
    ).also {
        // The MyWidget id is sent as a string ahead of the bias, and the refs are filled from this
        // response before its data is returned.
        code.element = it.code
        message.element = it.message
    }.data

    /** Requests the widget presets; the response code and message are written into [code] and [message]. */
    internal suspend fun getWidgetPresetsNetworkResult(
        widgetApi: WidgetApi,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetPresets? = widgetApi.getWidgetPreset(commonRequest).also {
        // The API method is called getWidgetPreset while the result is WidgetPresets. The bare
        // CommonRequest is its only argument.
        code.element = it.code
        message.element = it.message
    }.data

    /** Opens an item box; the response code and message are written into [code] and [message]. */
    internal suspend fun openItemBoxNetworkResult(
        widgetApi: WidgetApi,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): OpenItemContainer? = widgetApi.openItemBox(commonRequest).also {
        // Each invocation opens a box again, and its code and message replace whatever the refs
        // held.
        code.element = it.code
        message.element = it.message
    }.data

    /** Sends the edited codi text; the response code and message are written into [code] and [message]. */
    internal suspend fun setCodiTextEditNetworkResult(
        widgetApi: WidgetApi,
        commonRequest: CommonRequest,
        texts: String,
        fontsize: String,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): CodiItem? = widgetApi.setCodiTextEdit(
        WidgetCodiTextEditRequest(
            texts,
            fontsize,
            TimeUtil.getBiasMinutes(),
            commonRequest.uuid,
            commonRequest.adidoridfa,
            commonRequest.appsetidoridfv,
            commonRequest.npacode,
            commonRequest.ngsmtoken,
            commonRequest.ngsmVersion,
            commonRequest.device,
            commonRequest.market,
            commonRequest.toycountrycode,
            commonRequest.language,
            commonRequest.accessId,
            commonRequest.secretKey,
            commonRequest.firstContact,
            commonRequest.testAuth
        )
    ).also {
        // Set from the text-edit response. The returned CodiItem? is whatever the server sent as
        // data.
        code.element = it.code
        message.element = it.message
    }.data

    // Sends the request and hands the server's code and message back through the refs.
    suspend fun setEmojiReactionNetworkResult(
        commonRequest: CommonRequest,
        ownerPublicId: String,
        historyno: Long,
        commentid: Long,
        contentid: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): EmojiReactionResponse? {
        // Every field is passed by name, including ownerPublicId and the other identifiers.
        // Reordering EmojiReactionRequest's constructor therefore cannot silently swap historyno
        // and commentid.
        val response = widgetApi.setEmojiReaction(
            EmojiReactionRequest(
                ownerPublicId =  ownerPublicId,
                historyNo =  historyno,
                commentId =  commentid,
                contentId =  contentid,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode  = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // These writes are reached only if setEmojiReaction on widgetApi returns without throwing.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    // Sends the request and hands the server's code and message back through the refs.
    suspend fun setMyRoomPublicScopeNetworkResult(
        myRoomPublicScopeType: RoomPublicScopeType,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): MyRoomPublicScopeContent? {
        // Only myRoomPublicScopeType.type is sent. The enum itself never leaves this method, and
        // the call goes through userConfApi rather than widgetApi.
        val response = userConfApi.setMyRoomPublicScope(
            MyRoomPublicScopeRequest(
                myRoomPublicScopeContent = MyRoomPublicScopeContent(myRoomPublicScopeTypeValue = myRoomPublicScopeType.type),
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode  = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // The helper returns MyRoomPublicScopeContent?, but setMyRoomPublicScope exposes
        // NetworkResult<Any>, so callers lose the content type.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    // Sends the request and hands the server's code and message back through the refs.
    suspend fun setWidgetCommentNetworkResult(
        type: Int,
        note: String,
        commonRequest: CommonRequest,
        ownerPublicId: String,
        historyNo: Long,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetComment {
        // The comment is sent as CommentData(type, note, 0L, null). The last two values are fixed
        // here, so the caller cannot set them.
        val response = commentApi.setWidgetComment(
            WidgetCommentRequest(
                ownerPublicId = ownerPublicId,
                historyNo = historyNo,
                comment = CommentData(type, note, 0L, null),
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode  = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // code and message come from commentApi's response to the new comment.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    // Sends the request and hands the server's code and message back through the refs.
    suspend fun setWidgetComplainNetworkResult(
        commonRequest: CommonRequest,
        ownerPublicId: String,
        historyNo: Long,
        complain: Long,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetComplainContainer {
        // WidgetComplainRequest uses the lowercase names ownerpublicid and historyno; the values
        // are the camel-case parameters passed on unchanged.
        val response = widgetApi.setWidgetComplain(
            WidgetComplainRequest(
                ownerpublicid = ownerPublicId,
                historyno = historyNo,
                complain = complain,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode  = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // The complain value is not checked before sending, and the refs reflect only what the
        // server returns.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    // Sends the request and hands the server's code and message back through the refs.
    suspend fun setWidgetExtraNetworkResult(
        widgetId: String,
        widgetType: String,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Any {
        // widgetId and widgetType are nested into a Notation instead of being top-level fields,
        // and the named arguments keep them from being swapped.
        val response = widgetApi.setWidgetExtra(
            WidgetExtraRequest(
                notation = Notation(widgetid = widgetId, widgettype = widgetType),
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode  = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // Returned as Any, the declared non-null type, so response.data must already be non-null
        // typed for this to compile.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Visibility is internal, matching the helpers the entry methods call inside this module.
     */
    internal suspend fun setWidgetLikeNetworkResult(
        commonRequest: CommonRequest,
        ownerPublicId: String,
        historyNo: Long,
        commentId: Long,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): WidgetLikeContainer {

        // Holds the API response, not a request. The literal true after commentId is sent on every
        // call, and the remaining arguments are positional, with ownerPublicId, historyNo and
        // commentId first.
        val setWidgetLikeRequest = likeApi.setWidgetLike(
            WidgetLikeRequest(
                ownerPublicId,
                historyNo,
                commentId,
                true,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The code comes from the like response stored in setWidgetLikeRequest.
        code.element = setWidgetLikeRequest.code
        message.element = setWidgetLikeRequest.message

        // The data is returned as the non-null WidgetLikeContainer this helper declares.
        return setWidgetLikeRequest.data
    }

    /**
     * codiStyle comes first here, although setWidgetPreset takes presetId first; the call in
     * setWidgetPreset follows this helper's order.
     */
    internal suspend fun setWidgetPresetNetworkResult(
        codiStyle: CodiStyleType,
        commonRequest: CommonRequest,
        presetId: Long,
        widgetPresetMessage: String,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): User {

        // Only codiStyle.type is sent, positioned between presetId and the message. presetId and
        // the message keep the values the caller passed.
        val setWidgetPresetRequest = widgetApi.setWidgetPreset(
            WidgetPresetRequest(
                presetId,
                codiStyle.type,
                widgetPresetMessage,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // As in every helper, the refs are written only after the preset call has returned a
        // response.
        code.element = setWidgetPresetRequest.code
        message.element = setWidgetPresetRequest.message

        // The User from the response's data is returned without further changes.
        return setWidgetPresetRequest.data
    }
}
