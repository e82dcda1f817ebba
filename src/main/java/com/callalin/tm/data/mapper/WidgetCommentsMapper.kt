/*
 * Builds FootprintData entries from widget comments in two stages. First each comment is paired
 * with its commenter, then the whole list is passed through mergeFootprintDataListProfileInfo.
 * That second stage fetches profile background and outline colors from the local item source. Both
 * functions suspend because of those color lookups.
 */
package com.callalin.tm.data.mapper

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.comment.WidgetComments

suspend fun WidgetComments.convertToFootprintData(tmItemLocalDataSource: TMItemLocalDataSource): List<FootprintData> {
    // Null or empty comments return at once, so the data source is never queried.
    if (this.comments.isNullOrEmpty()) return listOf()

    val result = mutableListOf<FootprintData>()

    this.comments?.forEach { item ->
        val commentUser = this.commentUsers?.find {
            it.seqId == item.commenter
        }

        // An unmatched commenter still adds a default entry, so the output keeps one entry per
        // comment.
        if (commentUser == null) {
            result.add(FootprintData())
            return@forEach
        }

        result.add(
            FootprintData(
                seqId = commentUser.seqId,
                themeId = commentUser.publicId,
                themeNick = commentUser.themenick,
                characterImgUrl = commentUser.codiItem?.equipments?.avatarImageUrl ?: "",
                relation = commentUser.relation,
                message = item.extendData?.note ?: "",
                like = item.extendData?.type == 1,
                createDate = item.createTime ?: "",
                isReport = true,
                isMine = false,
                commentId = item.commentId ?: 0,
                complain = item.extendData?.complain ?: 0,
                reactions = item.extendData?.reactions,
                historyno = item.historyNo ?: 0,
                codiItem = commentUser.codiItem
            )
        )
    }

    return result.mergeFootprintDataListProfileInfo(tmItemLocalDataSource)
}

suspend fun List<FootprintData>.mergeFootprintDataListProfileInfo(tmItemLocalDataSource: TMItemLocalDataSource): List<FootprintData> {
    // Fallback color item ids when the profile has none
    val backgroundIds = this.map { it.codiItem?.profile?.background?: "11001001" }.toList()
    val outlineIds = this.map { it.codiItem?.profile?.outLine?: "10001001" }.toList()

    // Colors are fetched in two batched calls, one per id list, rather than once per item.
    val backgroundColors = tmItemLocalDataSource.getByIdsForColor(backgroundIds)
    val outlineColors = tmItemLocalDataSource.getByIdsForColor(outlineIds)

    val result = mutableListOf<FootprintData>()

    this.forEach { item ->
        result.add(
            item.copy(
                profileBackground = backgroundColors?.get(item.codiItem?.profile?.background) ?: "#FFFFFF",
                profileOutline = outlineColors?.get(item.codiItem?.profile?.outLine) ?: "#FFFFFF"
            )
        )
    }

    return result
}
