package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.request.WidgetLikeRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.data.model.widget.WidgetLikeContainer

/**
 * 좋아요 API 인터페이스.
 */
interface LikeApi {

    /**
     * @param widgetLikeRequest 위젯 좋아요 설정 요청.
     * @return 위젯 좋아요 설정 정보.
     */
    @POST("/ml/maplethemebox/user/widget/like")
    suspend fun setWidgetLike(
        @Body widgetLikeRequest: WidgetLikeRequest
    ): Response<WidgetLikeContainer>
}
