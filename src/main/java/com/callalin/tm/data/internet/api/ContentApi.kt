package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.db.entity.ActionDurationResponse
import com.callalin.tm.data.db.entity.WidgetBackgroundResponse
import com.callalin.tm.data.model.FAQInfo
import com.callalin.tm.data.model.FortuneTableInfo
import com.callalin.tm.data.model.OnboardingImages
import com.callalin.tm.data.model.ProfileInfo
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.request.DataTableRequest
import com.callalin.tm.data.model.request.ImageContentRequest
import com.callalin.tm.data.model.request.PackageInfoContentRequest
import com.callalin.tm.data.model.request.PackageListContentRequest
import com.callalin.tm.data.model.request.PackagePickContentRequest
import com.callalin.tm.data.model.request.TableType
import com.callalin.tm.data.model.response.EmojiInfo
import com.callalin.tm.data.model.response.WidgetNpcFriendResponse
import com.callalin.tm.data.model.response.content.ImageContentResponse
import com.callalin.tm.data.model.response.content.PackageContentResponse
import com.callalin.tm.data.model.response.content.PackagePickResponse
import com.callalin.tm.data.model.response.content.PackageResponse
import com.callalin.tm.data.model.response.share.Response

/**
 * 컨텐츠 API 인터페이스.
 */
interface ContentApi {

    /**
     * @param dataTableRequest 기본값 TableType.TM_WIDGET_ACTION_DURATION.
     * @return 위젯 액션 지속 시간 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getActionDurationTable(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.TM_WIDGET_ACTION_DURATION.value)
    ): Response<ActionDurationResponse>

    /**
     * @param dataTableRequest 기본값 TableType.TM_BGB_BGM_CONTAINER.
     * @return 배경음악 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getBGMContainer(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.TM_BGB_BGM_CONTAINER.value)
    ): Response<BGMContainer>

    /**
     * @param dataTableRequest 위젯 NPC 친구 정보 요청.
     * @return 위젯 NPC 친구 정보 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getDataTableWidgetNpcFriend(
        @Body dataTableRequest: DataTableRequest
    ): Response<WidgetNpcFriendResponse>

    /**
     * @param dataTableRequest 위젯 튜토리얼 이미지 요청.
     * @return 위젯 튜토리얼 이미지 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getDataTableWidgetTutorialImage(
        @Body dataTableRequest: DataTableRequest
    ): Response<OnboardingImages>

    /**
     * @param dataTableRequest 이모지 테이블 요청.
     * @return 이모지 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getEmojiInfo(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.EMOJI.value)
    ): Response<EmojiInfo>

    /**
     * @param dataTableRequest FAQ 테이블 요청.
     * @return FAQ 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getFAQInfo(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.FAQ.value)
    ): Response<FAQInfo>

    /**
     * @param dataTableRequest 포춘 테이블 요청.
     * @return 포춘 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getFortuneTable(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.TM_FORTUNE.value)
    ): Response<FortuneTableInfo>

    /**
     * @param imageContentRequest 이미지 컨텐츠 요청.
     * @return 이미지 컨텐츠.
     */
    @POST("/ml/maplethemebox/v1/shop/theme/list")
    suspend fun getImageContents(
        @Body imageContentRequest: ImageContentRequest
    ): Response<ImageContentResponse>

    /**
     * @param packageInfoContentRequest 패키지 정보 컨텐츠 요청.
     * @return 패키지 정보 컨텐츠.
     */
    @POST("/ml/maplethemebox/v1/shop/theme/package/info")
    suspend fun getPackageInfoContent(
        @Body packageInfoContentRequest: PackageInfoContentRequest
    ): Response<PackageContentResponse>

    /**
     * @param packageListContentRequest 패키지 리스트 컨텐츠 요청.
     * @return 패키지 리스트 컨텐츠.
     */
    @POST("/ml/maplethemebox/v1/shop/theme/package/list")
    suspend fun getPackageListContents(
        @Body packageListContentRequest: PackageListContentRequest
    ): Response<PackageResponse>

    /**
     * @param packagePickContentRequest 패키지 픽 컨텐츠 요청.
     * @return 패키지 픽 컨텐츠.
     */
    @POST("/ml/maplethemebox/v1/shop/theme/pick")
    suspend fun getPackagePickContent(
        @Body packagePickContentRequest: PackagePickContentRequest
    ): Response<PackagePickResponse>

    /**
     * @param dataTableRequest 기본값 TableType.TM_PROFILE.
     * @return 프로필 정보 테이블 (메서드 이름 주의!)
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getTmItemsTable(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.TM_PROFILE.value)
    ): Response<ProfileInfo>

    /**
     * @param dataTableRequest 기본값 TableType.TM_WIDGET_BACKGROUND.
     * @return 위젯 배경 테이블.
     */
    @POST("/ml/maplethemebox/datatable/get")
    suspend fun getWidgetBackgroundTable(
        @Body dataTableRequest: DataTableRequest = DataTableRequest(TableType.TM_WIDGET_BACKGROUND.value)
    ): Response<WidgetBackgroundResponse>
}
