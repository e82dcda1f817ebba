/*
 * Shows forum posts as rows in a RecyclerView. A caller passes posts to addDataAndSubmit, which
 * wraps each one in a PostListItem on a background dispatcher and then submits the list on the
 * main thread. ListAdapter then diffs the new list against the current one with PostDiffCallback.
 * onCreateViewHolder inflates a PostViewHolder, and onBindViewHolder hands that holder the row's
 * post, the adapter's context and the click callback. The holder's bind method fills the author,
 * avatar, time, body, tag, like and attachment views.
 */
package io.lorralor.sdk.forum.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.databinding.PostItemBinding
import io.lorralor.sdk.common.util.HtmlUtil
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.model.ForumPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAdapter(val context: Context, val callback: (ForumPost) -> Unit) :
    ListAdapter<PostAdapter.PostListItem, RecyclerView.ViewHolder>(PostAdapter.PostDiffCallback()) {

    /**
     * One scope on the default dispatcher, created with the adapter and shared by every call to
     * addDataAndSubmit.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * A null list maps to null, and submitting null makes ListAdapter clear every row that is
     * shown.
     */
    fun addDataAndSubmit(list: List<ForumPost>?) {
        scope.launch {
            // Map in the background, submit on the main thread
            val listItem = list?.map {
                PostListItem(it)
            }
            // submitList is called on the main thread because it ends up updating the
            // RecyclerView.
            withContext(Dispatchers.Main) {
                submitList(listItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PostViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val postListItem = getItem(position)
        val post = postListItem.post
        (holder as PostViewHolder).bind(context, post, callback)
    }

    class PostDiffCallback : DiffUtil.ItemCallback<PostListItem>() {

        /**
         * Rows are matched by post id, so a post that keeps its id is treated as the same item
         * across submits rather than being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: PostListItem, newItem: PostListItem): Boolean {
            return oldItem.postId == newItem.postId
        }

        override fun areContentsTheSame(oldItem: PostListItem, newItem: PostListItem): Boolean {
            // Returning false marks every matched row as changed, so each submit rebinds all posts
            // that are already shown without comparing any of their fields.
            return false
        }
    }

    data class PostListItem(val post: ForumPost) {
        /**
         * Taken from post.id when the wrapper is built; it is the identity key used by
         * areItemsTheSame.
         */
        val postId = post.id
    }

    class PostViewHolder(val binding: PostItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup) = PostViewHolder(PostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        fun bind(context: Context, post: ForumPost, callback: (ForumPost) -> Unit) {
            binding.authorText.text = post.authorName(context)
            binding.avatarImage.setImageResource(PostFormatter.avatarRes(context, post.avatarType))
            binding.avatarImage.setBackgroundColor(context.getColor(SharedResources.SharedColors.AVATAR_BACKGROUND))
            binding.timeText.text = PostFormatter.formatTime(post.createdAt)
            binding.titleText.text = post.title
            // Content
            HtmlUtil.setHtml(binding.contentText, post.body)
            // The body text has its own listener, so a tap there gives the same haptic feedback
            // and reports the same post as a tap on the row.
            binding.contentText.setOnClickListener {
                Util.performHapticFeedback(it)
                callback.invoke(post)
            }

            // SRC_ATOP draws the tint only over the icon's opaque pixels. The selected filter
            // marks likes and attachments that are present, and the default filter marks a post
            // with no likes.
            val selectedColor = context.getColor(SharedResources.SharedColors.SELECTED_TINT)
            val selectedFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(selectedColor, BlendModeCompat.SRC_ATOP)
            val defaultFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                context.getColor(SharedResources.SharedColors.DEFAULT_TINT),
                BlendModeCompat.SRC_ATOP
            )
            val tags = post.tags
            // Null and empty tag lists both take the else branch. For example, three tags show "3"
            // with the icon activated, and no tags show "0" with it deactivated.
            if (!tags.isNullOrEmpty()) {
                binding.tagCountText.visibility = View.VISIBLE
                binding.tagCountText.text = tags.size.toString()
                binding.tagIcon.isActivated = true
            } else {
                binding.tagCountText.text = "0"
                binding.tagIcon.isActivated = false
            }

            // Likes
            val likeCount = post.likeCount
            // A count of zero or less shows "0" with the default tint. A count of 5 shows "5" with
            // the selected tint.
            if (likeCount > 0) {
                binding.likeCountText.visibility = View.VISIBLE
                binding.likeCountText.text = likeCount.toString()
                binding.likeIcon.colorFilter = selectedFilter
            } else {
                binding.likeIcon.colorFilter = defaultFilter
                binding.likeCountText.text = "0"
            }

            // Files
            val filesCount = post.attachments
            // The attachment list is only checked for presence and its size is never shown. GONE
            // hides the icon so that it takes up no space in the row.
            if (!filesCount.isNullOrEmpty()) {
                binding.fileIcon.visibility = View.VISIBLE
                binding.fileIcon.colorFilter = selectedFilter
            } else {
                binding.fileIcon.visibility = View.GONE
            }

            // A tap anywhere on the row gives haptic feedback and passes this row's post to the
            // adapter's callback.
            binding.itemLayout.setOnClickListener {
                Util.performHapticFeedback(it)
                callback.invoke(post)
            }
        }
    }

}
