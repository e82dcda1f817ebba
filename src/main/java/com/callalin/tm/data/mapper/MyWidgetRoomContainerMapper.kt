/*
 * Turns a widget room container's comments into footprint entries, pairing each comment with its
 * commenter's record from commentUser. The one function reads only widgetData and commentUser, so
 * no state or call order is involved.
 */
package com.callalin.tm.data.mapper

import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer

fun MyWidgetRoomContainer.convertToFootprintData(): List<FootprintData> {
    val data = mutableListOf<FootprintData>()

    this.widgetData?.let { widgetData ->
        if (widgetData.commentCount > 0) {
            if (widgetData.extendData != null) {
                // Each comment takes the last commentUser entry whose seqId equals its commenter.
                // With no match, seqId becomes -1 and the user fields become empty strings or 0.
                widgetData.extendData.comments?.forEach { comment ->
                    val matchUser =
                        this.commentUser?.lastOrNull { user -> user.seqId == comment.commenter }

                    // The flag built from extendData.type is true only when type is 1, and a
                    // missing type counts as 0.
                    data.add(
                        FootprintData(
                            matchUser?.seqId ?: -1,
                            matchUser?.publicId ?: "",
                            matchUser?.themenick ?: "",
                            comment.extendData?.note ?: "",
                            (comment.extendData?.type ?: 0) == 1,
                            comment.createTime ?: "",
                            true,
                            matchUser?.relation ?: 0,
                            matchUser?.codiItem?.equipments?.avatarImageUrl ?: "",
                            false,
                            comment.commentId ?: 0,
                            comment.extendData?.complain ?: 0L,
                            comment.extendData?.reactions,
                            comment.historyNo ?: 0,
                        )
                    )
                }
            }
        }
    }
    // The list is empty when widgetData is null, commentCount is 0 or less, or extendData is
    // absent.
    return data
}
