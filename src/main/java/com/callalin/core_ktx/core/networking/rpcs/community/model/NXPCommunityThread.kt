/*
 * Holds one community thread's data: its counters, flags, author, reaction, attached files and
 * neighbouring threads, plus nested types for a reaction, a file and the thread kind. The kind
 * arrives as the nullable threadType string and can be mapped to Type through valueOrNullOf.
 */
package com.callalin.core_ktx.core.networking.rpcs.community.model

/**
 * Only externalLink has a default, the empty string. prevThread and nextThread hold whole threads,
 * so the generated equals, hashCode and toString walk into them.
 */
data class NXPCommunityThread(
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
    val user: NXPCommunityUser?,
    val threadEmotion: NXPCommunityEmotion?,
    val files: List<NXPCommunityThreadFile>?,
    val prevThread: NXPCommunityThread?, // Watch out for recursive calls.
    val nextThread: NXPCommunityThread?, // Watch out for recursive calls.
    val commentAuthority: String?,
    val externalLink: String? = ""
) {
    /**
     * userId falls back to 0L when it is not supplied.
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

    enum class Type {
        NORMAL,
        SURVEY,
        ;

        companion object {
            /**
             * Compares each entry's exact, case-sensitive name, so "SURVEY" gives SURVEY, while
             * "survey", an unknown name or null gives null instead of the exception that valueOf
             * throws.
             */
            fun valueOrNullOf(name: String?): Type? {
                for (type in Type.entries) {
                    if (type.name == name) {
                        return type
                    }
                }

                return null
            }
        }
    }
}
