package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.comment.WidgetComment
import com.callalin.tm.data.model.comment.WidgetComments
import com.callalin.tm.data.model.comment.WidgetComplain
import com.callalin.tm.data.model.request.comment.WidgetCommentComplainRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentDeleteRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentsRequest
import com.callalin.tm.data.model.response.share.Response

/**
 * Posting a comment uses the bare /user/widget/comment path, while complain, del and page each
 * extend it. Deletion returns Response<Any>, so its body has no declared type. In
 * deleteWidgetComment, the parameter has the same name as setWidgetComment's but takes
 * WidgetCommentDeleteRequest. getWidgetComments yields one page per call.
 */
interface CommentApi {

    /**
     * @param widgetCommentComplainRequest 위젯 댓글 신고 요청.
     * @return 위젯 댓글 신고 정보.
     */
    @POST("/ml/maplethemebox/user/widget/comment/complain")
    suspend fun commentComplain(
        @Body widgetCommentComplainRequest: WidgetCommentComplainRequest
    ): Response<WidgetComplain>

    /**
     * @param widgetCommentRequest 위젯 댓글 삭제 요청.
     */
    @POST("/ml/maplethemebox/user/widget/comment/del")
    suspend fun deleteWidgetComment(
        @Body widgetCommentRequest: WidgetCommentDeleteRequest
    ): Response<Any>

    /**
     * @param widgetCommentsRequest 위젯 댓글 요청.
     * @return 페이징 된 위젯 댓글.
     */
    @POST("/ml/maplethemebox/user/widget/comment/page")
    suspend fun getWidgetComments(
        @Body widgetCommentsRequest: WidgetCommentsRequest
    ): Response<WidgetComments>

    /**
     * @param widgetCommentRequest 위젯 댓글 달기 요청.
     * @return 위젯 댓글.
     */
    @POST("/ml/maplethemebox/user/widget/comment")
    suspend fun setWidgetComment(
        @Body widgetCommentRequest: WidgetCommentRequest
    ): Response<WidgetComment>
}
