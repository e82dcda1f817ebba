/*
 * Binds a Comment2 to one RecyclerView row through CommentItemBinding. create inflates the row
 * unattached. bind sets every visibility and replaces every click listener on each call, so a
 * recycled row never shows the previous comment's reply quote, menu or callbacks. User actions are
 * not applied to the row; they go out through the three callbacks, and the row changes only on the
 * next bind.
 */
package io.lorralor.sdk.forum.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.common.util.HtmlUtil
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.databinding.CommentItemBinding
import io.lorralor.sdk.forum.activity.ForumIcons
import io.lorralor.sdk.forum.adapter.ImagesAdapter
import io.lorralor.sdk.forum.display.formatDate
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.model.Comment2

/**
 * One comment row: author, time, the quoted comment it replies to, the body and its media, and
 * the like / reply / edit-delete actions. Edit and delete are offered only on the user's own
 * comments and are reported as "edit" and "delete".
 */
class CommentViewHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * attachToParent is false because RecyclerView adds the item view itself; parent is still
         * passed so the layout params come from it.
         */
        fun create(parent: ViewGroup) = CommentViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun bind(
        context: Context,
        comment: Comment2,
        replyTo: Comment2?,
        likeCallback: (Boolean, Comment2) -> Unit,
        commentCallback: (Comment2) -> Unit,
        settingCallback: (Comment2, String) -> Unit
    ) {
        binding.avatarImage.setImageResource(ForumIcons.getProfileIcon(context, comment.avatarIcon))
        binding.authorText.text = comment.displayName(context)
        binding.timeText.text = formatDate(comment.createdAt)
        // When there is no reply, quotedText is hidden rather than cleared, so stale text from a
        // recycled row stays invisible.
        binding.quotedText.visibility = if (replyTo != null) View.VISIBLE else View.GONE
        replyTo?.let { HtmlUtil.setHtml(binding.quotedText, "${it.displayName(context)}: ${it.text.orEmpty()}") }
        HtmlUtil.setHtml(binding.bodyText, comment.formattedBody(context))

        binding.likeButton.isActivated = comment.liked
        // A null likes list counts as 0.
        binding.likeCountText.text = (comment.likes?.size ?: 0).toString()
        binding.likeButton.setOnClickListener {
            Util.performHapticFeedback(it)
            // Sends the opposite of the current liked flag, for example false when the comment is
            // already liked; isActivated is not changed here.
            likeCallback(!comment.liked, comment)
        }
        binding.replyButton.setOnClickListener {
            Util.performHapticFeedback(it)
            commentCallback(comment)
        }

        val own = KmmForumManager.isCurrentUser(comment.author)
        binding.moreButton.visibility = if (own) View.VISIBLE else View.GONE
        binding.moreButton.setOnClickListener { anchor ->
            PopupMenu(context, anchor).apply {
                inflate(SharedResources.menu.own_post_menu)
                setOnMenuItemClickListener { item ->
                    settingCallback(comment, if (item.itemId == SharedResources.id.action_edit_post) "edit" else "delete")
                    // Returning true marks the click as handled.
                    true
                }
            }.show()
        }

        val media = comment.attachedMedia.orEmpty()
        binding.attachmentsList.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
        if (media.isNotEmpty()) {
            // The layout manager is set only once per RecyclerView and is reused when the row is
            // rebound, while a new ImagesAdapter is created on every bind that has media.
            if (binding.attachmentsList.layoutManager == null)
                binding.attachmentsList.layoutManager = LinearLayoutManager(context)
            val adapter = ImagesAdapter(context, null)
            binding.attachmentsList.adapter = adapter
            // Each RawImage gets the media url in two positions, plus the objectId and the media
            // object itself.
            adapter.addDataAndSubmit(media.map { ImagesAdapter.ImagesCompanion.RawImage(it.url, null, it.url, it.objectId, it) })
        }
    }
}
