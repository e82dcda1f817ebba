/*
 * Declares suspend POST calls for the widget feature: the user's own widgets and widget history,
 * codi change and profile edit, widget complaints, room visits and the user's own room, the room
 * item box, presets, extras, random picks, codi text edits, and emoji reactions with their
 * history. Each call sends one request object as the converted body and wraps its result in the
 * project's Response type. Paths start with a slash, so they resolve from the base URL's host.
 * Several type arguments are nullable, so those payloads may be absent.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.UserCodi
import com.callalin.tm.data.model.request.ChangeCodiRequest
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.EditProfileRequest
import com.callalin.tm.data.model.request.WidgetPresetRequest
import com.callalin.tm.data.model.request.friend.EmojiReactionHistoryRequest
import com.callalin.tm.data.model.request.friend.EmojiReactionRequest
import com.callalin.tm.data.model.request.widget.UserWidgetMineRequest
import com.callalin.tm.data.model.request.widget.UserWidgetRequest
import com.callalin.tm.data.model.request.widget.WidgetCodiTextEditRequest
import com.callalin.tm.data.model.request.widget.WidgetComplainRequest
import com.callalin.tm.data.model.request.widget.WidgetExtraRequest
import com.callalin.tm.data.model.request.widget.WidgetHistoryRequest
import com.callalin.tm.data.model.request.widget.WidgetRandomPickRequest
import com.callalin.tm.data.model.response.EmojiReactionHistoryResponse
import com.callalin.tm.data.model.response.EmojiReactionResponse
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.data.model.widget.ChangeCodiResult
import com.callalin.tm.data.model.widget.EditProfileResult
import com.callalin.tm.data.model.widget.MyWidgetContainer
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.OpenItemContainer
import com.callalin.tm.data.model.widget.UserWidgetRoomContainer
import com.callalin.tm.data.model.widget.WidgetComplainContainer
import com.callalin.tm.data.model.widget.WidgetHistoryContainer
import com.callalin.tm.data.model.widget.WidgetPresets
import com.callalin.tm.data.model.widget.WidgetRandomPickContainer
import retrofit2.http.Body
import retrofit2.http.POST

interface WidgetApi {
    @POST("/ml/maplethemebox/user/widget/mine")
    suspend fun getWidgetMine(@Body userWidgetMineRequest: UserWidgetMineRequest) : Response<MyWidgetContainer>

    @POST("/ml/maplethemebox/user/widget/history")
    suspend fun getWidgetHistory(@Body widgetHistoryRequest: WidgetHistoryRequest) : Response<WidgetHistoryContainer>

    /**
     * Codi change and the profile edit below both declare nullable results, so a reply can hold no
     * ChangeCodiResult or EditProfileResult.
     */
    @POST("/ml/maplethemebox/user/widget/codi/change")
    suspend fun changeCodi(@Body changeCodiRequest: ChangeCodiRequest) : Response<ChangeCodiResult?>

    @POST("/ml/maplethemebox/user/widget/codi/profile/edit")
    suspend fun editProfile(@Body editProfileRequest: EditProfileRequest) : Response<EditProfileResult?>

    @POST("/ml/maplethemebox/user/widget/complain")
    suspend fun setWidgetComplain(@Body widgetComplainRequest: WidgetComplainRequest) : Response<WidgetComplainContainer>

    /**
     * Posts under user/room rather than user/widget and takes a UserWidgetRequest, while
     * getMyWidgetRoom sends only a CommonRequest to the room/mine path.
     */
    @POST("/ml/maplethemebox/user/room/visit")
    suspend fun getUserWidgetRoom(@Body userWidgetRequest: UserWidgetRequest) : Response<UserWidgetRoomContainer>

    @POST("/ml/maplethemebox/user/room/mine")
    suspend fun getMyWidgetRoom(@Body commonRequest: CommonRequest): Response<MyWidgetRoomContainer>

    /**
     * Needs only CommonRequest, sits under the room/mine path, and returns an OpenItemContainer.
     */
    @POST("/ml/maplethemebox/user/room/mine/itembox/open")
    suspend fun openItemBox(@Body commonRequest: CommonRequest) : Response<OpenItemContainer>

    @POST("/ml/maplethemebox/user/widget/preset")
    suspend fun getWidgetPreset(@Body commonRequest: CommonRequest) : Response<WidgetPresets>

    /**
     * Applying a preset returns a User, while getWidgetPreset returns WidgetPresets.
     */
    @POST("/ml/maplethemebox/user/widget/preset/use")
    suspend fun setWidgetPreset(@Body widgetPresetRequest: WidgetPresetRequest) : Response<User>

    /**
     * Saving extras replies with Response<Any>, so no typed payload comes back.
     */
    @POST("/ml/maplethemebox/user/widget/extra")
    suspend fun setWidgetExtra(@Body widgetExtraRequest: WidgetExtraRequest): Response<Any>

    @POST("/ml/maplethemebox/user/widget/random/pick")
    suspend fun getRandomPick(@Body widgetRandomPickRequest: WidgetRandomPickRequest): Response<WidgetRandomPickContainer>

    @POST("/ml/maplethemebox/user/widget/codi/selector")
    suspend fun getCodiSelector(@Body commonRequest: CommonRequest) : Response<UserCodi?>

    /**
     * Takes a WidgetCodiTextEditRequest, despite the parameter name, and replies with a CodiItem.
     */
    @POST("/ml/maplethemebox/user/widget/codi/text/edit")
    suspend fun setCodiTextEdit(@Body widgetExtraRequest: WidgetCodiTextEditRequest) : Response<CodiItem>

    /**
     * The reaction payload is nullable, so a reply can arrive with no EmojiReactionResponse.
     */
    @POST("/ml/maplethemebox/user/widget/reaction")
    suspend fun setEmojiReaction(@Body emojiReactionRequest: EmojiReactionRequest) : Response<EmojiReactionResponse?>

    /**
     * Posts to reaction/page with an EmojiReactionHistoryRequest, and the nullable history payload
     * may be absent.
     */
    @POST("/ml/maplethemebox/user/widget/reaction/page")
    suspend fun getEmojiReactionHistory(@Body emojiReactionHistoryRequest: EmojiReactionHistoryRequest): Response<EmojiReactionHistoryResponse?>
}
