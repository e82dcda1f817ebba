/*
 * Pairs one optional forum post with its comment list, both defaulting to empty.
 */
package io.lorralor.sharedmodule.model

data class ForumPostAndComments(
    var post: ForumPost? = null,
    var comments: List<Comment2> = emptyList()
)
