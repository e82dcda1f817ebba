package com.callalin.tm.data.internet.api

import N1.o
import N1.a_2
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
    @o("/ml/maplethemebox/user/widget/like")
    suspend fun setWidgetLike(
        @a_2 widgetLikeRequest: WidgetLikeRequest
    ): Response<WidgetLikeContainer>
}
