/*
 * Pairs one forum section with its posts; both stay null until assigned.
 */
package io.lorralor.sharedmodule.model

data class ForumSectionAndPosts (
    var section: KmmForumSection? = null,
    var posts: MutableList<ForumPostAndComments>? = null
)
