/*
 * Caches the forum of the current campaign as a list of sections, each holding its posts, and each
 * post holding its comments, and keeps that cache in step with the server's forum cloud functions.
 * A fetch replaces one level and carries over the cached level below it, so refetching sections
 * keeps the loaded posts and refetching posts keeps the loaded comments. Write methods send their
 * params without the nulls and merge the returned post or comment back by name. Sections, posts
 * and comments are matched by their name field everywhere, and a null name matches another null
 * name.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.enum_.JsonValueType
import io.lorralor.sharedmodule.model.CampaignParticipant
import io.lorralor.sharedmodule.model.Comment2
import io.lorralor.sharedmodule.model.ForumAttachedFile
import io.lorralor.sharedmodule.model.ForumAttachedMedia
import io.lorralor.sharedmodule.model.ForumPost
import io.lorralor.sharedmodule.model.ForumPostAndComments
import io.lorralor.sharedmodule.model.ForumSectionAndPosts
import io.lorralor.sharedmodule.model.KmmForumSection
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import java.io.File
import java.util.Base64

/**
 * Forum data for the current campaign. Sections, their posts and each post's comments are kept in
 * a cache that the screens read back after a fetch; every change goes to the server's forum
 * cloud functions and the returned objects replace the cached ones.
 */
object KmmForumManager {
    /**
     * Kept in section sequence order after getForumSections; sections added by posting or by
     * fetching posts go at the end.
     */
    private val sections = mutableListOf<ForumSectionAndPosts>()

    /**
     * Null params are filtered out here, so optional ids are not sent at all; for example a null
     * userCode leaves out the "userCode" key.
     */
    private suspend fun call(name: String, params: Map<String, Any?>, type: JsonValueType): Any? =
        KmmNetworkManager.callCloudFunction(name, params.filterValues { it != null }.mapValues { it.value!! }, type)

    /**
     * A result that is not a JSON object gives null; callers that need an object throw on that
     * themselves.
     */
    private suspend inline fun <reified T> callObject(name: String, params: Map<String, Any?>): T? =
        (call(name, params, JsonValueType.JSON_OBJECT) as? JsonObject)?.let { KmmNetworkManager.json.decodeFromJsonElement<T>(it) }

    /**
     * A result that is not an array gives an empty list, so a fetch can empty the cached level
     * without reporting an error.
     */
    private suspend inline fun <reified T> callList(name: String, params: Map<String, Any?>): List<T> =
        (call(name, params, JsonValueType.JSON_ARRAY) as? JsonArray)?.map { KmmNetworkManager.json.decodeFromJsonElement<T>(it) } ?: emptyList()

    // ---- cache ----

    fun getAllSections(): List<KmmForumSection> = sections.mapNotNull { it.section }

    /**
     * The id argument is compared with the section's name; a null id matches a cached section
     * whose name is null.
     */
    fun getSectionById(id: String?): KmmForumSection? = sections.firstOrNull { it.section?.name == id }?.section

    fun getSection(id: String?): KmmForumSection? = getSectionById(id)

    /** Null until the section's posts have been fetched once. */
    fun getSectionPosts(section: KmmForumSection?): List<ForumPostAndComments>? =
        sections.firstOrNull { it.section?.name == section?.name }?.posts

    /** Newest first: by sortKey, then by secondarySortKey for equal keys. */
    fun getSortedPosts(section: KmmForumSection?): List<ForumPost> =
        getSectionPosts(section)?.mapNotNull { it.post }
            ?.sortedWith(DescendingBySortKeyComparator<ForumPost>().then(DescendingBySecondarySortKeyComparator<ForumPost>())) ?: emptyList()

    /**
     * A null sectionId searches every section and returns the first post with that name across all
     * of them.
     */
    private fun findPost(sectionId: String?, postId: String?): ForumPostAndComments? =
        sections.asSequence().filter { sectionId == null || it.section?.name == sectionId }
            .flatMap { it.posts.orEmpty().asSequence() }.firstOrNull { it.post?.name == postId }

    fun getPost(sectionId: String?, postId: String?): ForumPost? = findPost(sectionId, postId)?.post

    /**
     * Null when the post is not cached or when no comment has that name.
     */
    fun getComment(sectionId: String?, postId: String?, commentId: String?): Comment2? =
        findPost(sectionId, postId)?.comments?.firstOrNull { it.name == commentId }

    /**
     * Top-level comments oldest first, each followed by its replies; null when the post is not
     * cached.
     */
    fun getThreadedComments(section: KmmForumSection?, post: ForumPost?): List<Comment2>? {
        // A post that is not cached gives null, while a cached post with no comments gives an
        // empty list.
        val comments = findPost(section?.name, post?.name)?.comments ?: return null
        val sorted = comments.sortedWith(AscendingBySortKeyComparator<Comment2>())
        // replyTarget points at the cached comment being replied to when it is present, and
        // otherwise at the replyTo object the server sent.
        sorted.forEach { c -> c.replyTarget = c.replyTo?.let { r -> comments.firstOrNull { it.name == r.name } ?: r } }
        val replies = sorted.filter { it.replyTo != null }.groupBy { it.replyTo?.name }
        // Replies whose parent is not among these comments count as top level, so they still
        // appear.
        val top = sorted.filter { it.replyTo == null || comments.none { c -> c.name == it.replyTo.name } }
        val out = mutableListOf<Comment2>()
        fun add(c: Comment2) {
            // The membership check keeps a comment from being added twice and stops the recursion
            // when two replies point at each other.
            if (c in out) return
            out.add(c)
            replies[c.name]?.forEach { add(it) }
        }
        // Example: comments A, B, C in sortKey order, with C replying to A, come out as A, C, B.
        top.forEach { add(it) }
        // The second pass adds comments that no top-level comment leads to, such as reply cycles,
        // in sortKey order.
        sorted.forEach { add(it) }
        return out
    }

    fun addPostToSections(section: KmmForumSection?, post: ForumPost?) {
        if (post == null) return
        // Creates the section entry and its post list when missing; a cached post with the same
        // name is replaced in place and keeps its comments.
        val entry = sections.firstOrNull { it.section?.name == section?.name }
            ?: ForumSectionAndPosts(section, mutableListOf()).also { sections.add(it) }
        val posts = entry.posts ?: mutableListOf<ForumPostAndComments>().also { entry.posts = it }
        posts.firstOrNull { it.post?.name == post.name }?.let { it.post = post } ?: posts.add(ForumPostAndComments(post))
    }

    private fun replacePost(post: ForumPost?): ForumPost? {
        // Updates every cached copy in all sections, but never adds a post that is not cached.
        post?.let { p -> sections.forEach { s -> s.posts?.firstOrNull { it.post?.name == p.name }?.post = p } }
        return post
    }

    private fun storeComment(sectionId: String?, postId: String?, comment: Comment2?): Comment2? {
        // A post that is not cached leaves the cache untouched, and the comment is still returned
        // to the caller.
        val entry = findPost(sectionId, postId) ?: return comment
        // Removes any comment with the same name and appends the new one at the end;
        // getThreadedComments sorts again when reading.
        if (comment != null) entry.comments = entry.comments.filter { it.name != comment.name } + comment
        return comment
    }

    // ---- visibility ----

    fun isCurrentUser(participant: CampaignParticipant?): Boolean =
        participant?.name != null && participant.name == KmmIdentityManager.account?.name

    /** True when there is no board to show for this account (the screen then shows its empty view). */
    fun isAllowedInBoard(boardId: String?, account: CampaignParticipant?): Boolean =
        account == null || boardId.isNullOrBlank()

    /** True when the account has no campaign forum (the screen then shows its empty view). */
    fun isNotForumSection(account: CampaignParticipant?): Boolean =
        account == null || (account.campaign ?: account.client) == null

    /**
     * False when there is no account or the post has no likes; the account's name is looked up in
     * likes.
     */
    fun isLikedByCurrentUser(post: ForumPost?): Boolean =
        KmmIdentityManager.account?.name?.let { post?.likes?.contains(it) } ?: false

    /**
     * Compares the author and the account by name, and a null name never matches.
     */
    fun isOwnPost(post: ForumPost?): Boolean = isCurrentUser(post?.author)

    // ---- server ----

    suspend fun getForumSections(clientKey: String?, participantId: String?, userCode: String?, completion: (Throwable?) -> Unit) {
        try {
            val list = callList<KmmForumSection>("getForumSections", mapOf("clientKey" to clientKey, "participantId" to participantId, "userCode" to userCode))
            // Snapshot taken before clearing, so each section's old posts can still be found by
            // name.
            val old = sections.toList()
            sections.clear()
            // Sections the server no longer returns are dropped together with their cached posts.
            list.sortedBy { it.sequence }.forEach { s -> sections.add(ForumSectionAndPosts(s, old.firstOrNull { it.section?.name == s.name }?.posts)) }
            completion(null)
        } catch (e: Throwable) {
            // Failures are passed to completion instead of being thrown.
            completion(e)
        }
    }

    suspend fun getForumPosts(section: KmmForumSection?, clientKey: String?, encryptedUserCode: String?, completion: (Throwable?) -> Unit) {
        try {
            val list = callList<ForumPost>("getForumPosts", mapOf("sectionId" to section?.name, "clientKey" to clientKey, "userCode" to encryptedUserCode))
            // A section that is not cached yet is appended, so posts can be fetched before
            // sections.
            val entry = sections.firstOrNull { it.section?.name == section?.name }
                ?: ForumSectionAndPosts(section).also { sections.add(it) }
            val old = entry.posts.orEmpty()
            // Posts keep the server's order; comments cached for a post of the same name are kept,
            // and other posts start with none.
            entry.posts = list.map { p -> ForumPostAndComments(p, old.firstOrNull { it.post?.name == p.name }?.comments.orEmpty()) }.toMutableList()
            completion(null)
        } catch (e: Throwable) {
            completion(e)
        }
    }

    suspend fun getForumComments(participantId: String?, section: KmmForumSection?, post: ForumPost?, clientKey: String?, userCode: String?, completion: (Throwable?) -> Unit) {
        try {
            val list = callList<Comment2>("getForumComments", mapOf("participantId" to participantId, "sectionId" to section?.name, "postId" to post?.name, "clientKey" to clientKey, "userCode" to userCode))
            // Caches the post first, so that findPost below has an entry to hold the comments.
            addPostToSections(section, post)
            // The server's list replaces the cached comments completely.
            findPost(section?.name, post?.name)?.comments = list
            completion(null)
        } catch (e: Throwable) {
            completion(e)
        }
    }

    /**
     * Fetches without touching the cache; clientKey comes from the identity manager, not from a
     * parameter.
     */
    suspend fun getForumPostWithObjectId(postId: String?, commentId: String?): ForumPost? =
        callObject("getForumPost", mapOf("postId" to postId, "commentId" to commentId, "clientKey" to KmmIdentityManager.clientKey))

    /**
     * The returned post replaces its cached copies; a null result leaves the cache as it was.
     */
    suspend fun likeForumPost(participantId: String?, postId: String?, clientKey: String?, liked: Boolean, userCode: String?): ForumPost? =
        replacePost(callObject("likeForumPost", mapOf("participantId" to participantId, "postId" to postId, "clientKey" to clientKey, "like" to liked, "userCode" to userCode)))

    /**
     * The participant sent is the current account's name, not an id passed in.
     */
    suspend fun likePostComment(sectionId: String?, postId: String?, commentId: String?, liked: Boolean, userCode: String?): Comment2? =
        storeComment(sectionId, postId, callObject("likeForumComment", mapOf("participantId" to KmmIdentityManager.account?.name, "postId" to postId, "commentId" to commentId, "like" to liked, "userCode" to userCode)))

    suspend fun deletePostComment(sectionId: String?, postId: String?, commentId: String?, participantId: String?, userCode: String?) {
        // The server call comes first, so if it throws, the cached comment stays; its result is
        // not read.
        call("deleteForumComment", mapOf("participantId" to participantId, "postId" to postId, "commentId" to commentId, "userCode" to userCode), JsonValueType.JSON_OBJECT)
        findPost(sectionId, postId)?.let { e -> e.comments = e.comments.filter { it.name != commentId } }
    }

    suspend fun deleteForumPost(postId: String?, clientKey: String?, userCode: String?) {
        call("deleteForumPost", mapOf("postId" to postId, "clientKey" to clientKey, "userCode" to userCode), JsonValueType.JSON_OBJECT)
        // Removes the post from every section's list.
        sections.forEach { s -> s.posts?.removeAll { it.post?.name == postId } }
    }

    /** Saves the forum nickname and icon and takes the returned participant as the account. */
    suspend fun setForumProfile(nickname: String?, icon: String?, participantId: String?, userCode: String?) {
        // A null or non-object result leaves the account unchanged.
        callObject<CampaignParticipant>("setForumProfile", mapOf("nickname" to nickname, "icon" to icon, "participantId" to participantId, "userCode" to userCode))
            ?.let { KmmIdentityManager.updateAccount(it) }
    }

    /** Each file is read and sent inline as base64; progress gets (files done, file count). */
    private fun encodeFiles(files: List<ForumAttachedFile>?, progress: ((Long, Long) -> Unit)?): List<Map<String, Any>> =
        files.orEmpty().mapIndexed { i, f ->
            val bytes = File(f.path).readBytes()
            // A file without a size is sent as a video and one with a size as an image; for three
            // files progress gets (1,3), (2,3) and (3,3).
            val type = if (f.size == null) "video" else "image"
            // The whole file is read into memory and base64-encoded, and the list index is passed
            // along with it.
            ForumAttachedMedia(Base64.getEncoder().encodeToString(bytes), f.size, i, type).toMap()
                .also { progress?.invoke((i + 1).toLong(), files!!.size.toLong()) }
        }

    suspend fun createComment(text: String?, participantId: String?, postId: String?, toCommentId: String?, sectionId: String?, files: List<ForumAttachedFile>?, userCode: String?, progress: ((Long, Long) -> Unit)?): Comment2 {
        // All files are encoded while the params are built, so progress reaches the file count
        // before the request is sent.
        val comment = callObject<Comment2>("createForumComment", mapOf("text" to text, "participantId" to participantId, "postId" to postId, "replyTo" to toCommentId, "media" to encodeFiles(files, progress), "userCode" to userCode))
            ?: throw Throwable("createForumComment returned no comment")
        // The non-null assertion cannot fail, because storeComment returns the non-null comment it
        // was given.
        return storeComment(sectionId, postId, comment)!!
    }

    /**
     * The returned comment replaces the cached one of the same name when the post is cached; a
     * null result changes nothing.
     */
    suspend fun updateForumComment(commentId: String?, text: String?, participantId: String?, postId: String?, sectionId: String?, files: List<ForumAttachedFile>?, userCode: String?, progress: ((Long, Long) -> Unit)?): Comment2? =
        storeComment(sectionId, postId, callObject("updateForumComment", mapOf("commentId" to commentId, "text" to text, "participantId" to participantId, "postId" to postId, "media" to encodeFiles(files, progress), "userCode" to userCode)))

    /**
     * The returned comment replaces the cached one of the same name; a null result changes
     * nothing.
     */
    suspend fun deleteForumCommentAttachment(attachmentId: String?, sectionId: String?, postId: String?, commentId: String?, participantId: String?, userCode: String?): Comment2? =
        storeComment(sectionId, postId, callObject("deleteForumCommentAttachment", mapOf("attachmentId" to attachmentId, "commentId" to commentId, "participantId" to participantId, "userCode" to userCode)))

    private suspend fun savePost(name: String, files: List<ForumAttachedFile>?, projectId: String?, participantId: String?, postId: String?, title: String?, body: String?, sectionId: String?, userCode: String?, progress: ((Long, Long) -> Unit)?): ForumPost {
        // projectId is sent as "clientKey", and postId is left out when it is null.
        val post = callObject<ForumPost>(name, mapOf("clientKey" to projectId, "participantId" to participantId, "postId" to postId, "title" to title, "body" to body, "sectionId" to sectionId, "media" to encodeFiles(files, progress), "userCode" to userCode))
            ?: throw Throwable("$name returned no post")
        // Uses the cached section for sectionId and falls back to the post's own section, so the
        // post is cached even before sections are fetched.
        addPostToSections(getSectionById(sectionId) ?: post.section, post)
        return post
    }

    suspend fun createPost(files: List<ForumAttachedFile>?, projectId: String?, participantId: String?, postId: String?, title: String?, body: String?, sectionId: String?, userCode: String?, progress: ((Long, Long) -> Unit)?): ForumPost =
        savePost("createForumPost", files, projectId, participantId, postId, title, body, sectionId, userCode, progress)

    suspend fun updatePost(files: List<ForumAttachedFile>?, projectId: String?, participantId: String?, postId: String?, title: String?, body: String?, sectionId: String?, userCode: String?, progress: ((Long, Long) -> Unit)?): ForumPost =
        savePost("updateForumPost", files, projectId, participantId, postId, title, body, sectionId, userCode, progress)

    /**
     * The returned post replaces its cached copies; a null result leaves the cache as it was.
     */
    suspend fun deleteAttachment(attachmentId: String?, postId: String?, participantId: String?, userCode: String?): ForumPost? =
        replacePost(callObject("deleteForumPostAttachment", mapOf("attachmentId" to attachmentId, "postId" to postId, "participantId" to participantId, "userCode" to userCode)))
}
