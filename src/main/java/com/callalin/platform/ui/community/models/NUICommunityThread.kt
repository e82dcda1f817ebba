/*
 * Holds the data of one community thread as an immutable value, with nested types for its emotion
 * and attached files, and a Type enum that callers can use to read the threadType string.
 */
package com.callalin.platform.ui.community.models

/**
 * prevThread and nextThread hold instances of this same class, so neighbours can nest inside each
 * other; externalLink defaults to an empty string when omitted but may still be passed as null.
 */
data class NUICommunityThread(
    val threadId: Long,
    val communityId: Long,
    val boardId: Long,
    val headlineId: Long,
    val headlineName: String?,
    val boardTitle: String?,
    val userId: Long,
    val threadType: String?,
    val title: String?,
    val content: String?,
    val tags: List<String>?,
    val summary: String?,
    val thumbnailImageUrl: String?,
    val release: String?,
    val isSticky: Boolean,
    val isDelete: Boolean,
    val isComment: Boolean,
    val isAdopt: Boolean,
    val isCommentArea: Boolean,
    val pictureCount: Int,
    val videoCount: Int,
    val readCount: Int,
    val likeCount: Int,
    val reportCount: Int,
    val commentCount: Int,
    val safeStatus: String?,
    val surveyStartDate: Long,
    val surveyEndDate: Long,
    val responseCount: Int,
    val createDate: String,
    val modifyDate: String,
    val threadModifyDate: String,
    val user: NUICommunityUser?,
    val threadEmotion: NXPCommunityEmotion?,
    val files: List<NXPCommunityThreadFile>?,
    val prevThread: NUICommunityThread?,
    val nextThread: NUICommunityThread?,
    val commentAuthority: String?,
    val externalLink: String? = "",
) {
    enum class Type {
        NORMAL, SURVEY;

        companion object {
            /**
             * Matches the exact, case-sensitive enum name, so "SURVEY" gives SURVEY while
             * "survey", an unknown string or null all give null.
             */
            fun valueOrNullOf(name: String?): Type? {
                return values().firstOrNull { it.name == name }
            }
        }
    }

    /**
     * userId falls back to 0L when the caller does not supply it.
     */
    data class NXPCommunityEmotion(
        val threadId: Long,
        val emotion: String?,
        val userId: Long = 0L
    )

    data class NXPCommunityThreadFile(
        val fileId: Long,
        val threadId: Long,
        val url: String?,
        val filePath: String?,
        val orgFilename: String?,
        val fileSize: String?
    )

}
