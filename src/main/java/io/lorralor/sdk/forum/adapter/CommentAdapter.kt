/*
 * Feeds a RecyclerView with forum comments. addDataAndSubmit wraps each Comment2 in a CommentItem
 * on a background dispatcher and then submits the list on the main thread. DiffUtil matches items
 * by id and compares a few chosen fields. Each bind looks up the comment being replied to in the
 * current list and passes it, together with the three callbacks, to the view holder.
 */
package io.lorralor.sdk.forum.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sharedmodule.model.Comment2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.lorralor.sdk.forum.comment.CommentViewHolder

class CommentAdapter(
    val context: Context,
    private val likeCallback: (Boolean, Comment2) -> Unit,
    private val commentCallback: (comment: Comment2) -> Unit,
    private val settingCallback: (comment: Comment2, type: String) -> Unit
): ListAdapter<CommentAdapter.CommentItem, RecyclerView.ViewHolder>(CommentDiffCallback()) {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * This scans the current list linearly, so each lookup costs O(n). A null id returns null
     * without scanning, and if ids repeat, the first match wins.
     */
    private fun findItemById(id: String?): CommentItem? {
        return id?.let {
            for (i in 0 until itemCount) {
                if (getItem(i)?.commentId == id) {
                    return getItem(i)
                }
            }
            return null
        }
    }


    class CommentDiffCallback: DiffUtil.ItemCallback<CommentItem>() {
        override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
            return oldItem.commentId == newItem.commentId
        }

        override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
            return if (oldItem.comment.replyTo != null) {
                // A comment that replies to another one is always rebound.
                false
            } else {
                // Fields of Comment2 outside these four are not compared, so a change only there
                // does not trigger a rebind.
                oldItem.liked == newItem.liked &&
                        oldItem.reply == newItem.reply &&
                        oldItem.attachments == newItem.attachments &&
                        oldItem.author == newItem.author
            }
        }
    }

    /**
     * The extra fields are read once at construction, but equals and hashCode use only comment,
     * the sole constructor property.
     */
    data class CommentItem(val comment: Comment2) {

        val commentId: String? = comment.id
        val liked: Boolean = comment.liked
        val reply: Boolean = comment.reply
        val attachments = comment.attachments
        val author = comment.author

    }

    fun addDataAndSubmit(list: List<Comment2>?) {
        coroutineScope.launch {
            // A null list stays null, and submitList treats that as clearing the adapter.
            val commentList = list?.map { CommentItem(it) }
            withContext(Dispatchers.Main) {
                submitList(commentList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The replied-to comment is found by comparing replyTo.name with each item's id. When no
        // item matches, null is passed as the previous comment.
        val comment = getItem(position).comment
        (holder as CommentViewHolder).bind(
            context,
            comment,
            findItemById(comment.replyTo?.name)?.let { previousComment -> previousComment.comment },
            likeCallback,
            commentCallback,
            settingCallback
        )
    }



}
