/*
 * Turns the comments held in a widget room container into one FootprintData per comment. Each
 * comment's commenter is matched against commentUsers by seqId to fill in the profile fields.
 * Without a match, the user fields take defaults: seqId -1, empty strings and relation 0.
 */
package com.callalin.tm.data.mapper

import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.comment.CommentUser
import com.callalin.tm.data.model.widget.UserWidgetRoomContainer

fun UserWidgetRoomContainer.convertToFootprintData(): List<FootprintData> {
    val result = mutableListOf<FootprintData>()
    // If widgetData, extendData or comments is null, the loop is skipped and an empty list is
    // returned.
    this.widgetData?.extendData?.comments?.forEach { item ->
        // The last user matching the commenter is taken
        var commentUser: CommentUser? = null
        if (!this.commentUsers.isNullOrEmpty()) {
            this.commentUsers?.forEach {
                if (it.seqId == item.commenter) {
                    commentUser = it
                }
            }
        }

        // like is true only when the comment type equals 1, and every entry is flagged isReport
        // true and isMine false.
        result.add(
            FootprintData(
                seqId = commentUser?.seqId ?: -1,
                themeId = commentUser?.publicId ?: "",
                themeNick = commentUser?.themenick ?: "",
                characterImgUrl = commentUser?.codiItem?.equipments?.avatarImageUrl ?: "",
                relation = commentUser?.relation ?: 0,
                message = item.extendData?.note ?: "",
                like = item.extendData?.type == 1,
                createDate = item.createTime ?: "",
                isReport = true,
                isMine = false,
                commentId = item.commentId ?: 0,
                complain = item.extendData?.complain ?: 0,
                reactions = item.extendData?.reactions,
                historyno = item.historyNo ?: 0
            )
        )
    }
    return result
}
