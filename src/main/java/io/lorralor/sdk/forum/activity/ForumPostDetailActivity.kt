/*
 * Shows one forum post with its image attachments and threaded comments. It lets the user like the
 * post or its comments, write, edit or delete comments, and edit or delete their own post. When
 * opened with a section and post id, onCreate reads the post and section from KmmForumManager's
 * cache; when opened with the fromNotification flag, it fetches the post over the network instead,
 * and either way it then calls bindPost. bindPost fills the views and builds the image and comment
 * adapters, then loadComments shows cached comments or fetches them. Results from child screens
 * return through onActivityResult, and setResult(RESULT_OK) tells the caller that data changed.
 */
package io.lorralor.sdk.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.databinding.ActivityForumPostDetailBinding
import io.lorralor.sdk.forum.display.formatDate
import io.lorralor.sdk.forum.display.getCategoryIconRes
import io.lorralor.sdk.common.custom.widget.ActionDialogFragment
import io.lorralor.sdk.common.util.HtmlUtil
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.forum.adapter.CommentAdapter
import io.lorralor.sdk.forum.adapter.ImagesAdapter
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.ErrorResolver
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import io.lorralor.sharedmodule.model.ForumPost
import io.lorralor.sharedmodule.model.KmmForumSection
import io.lorralor.sharedmodule.utils.KmmCommonUtil
import io.lorralor.sharedmodule.utils.showError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ForumPostDetailActivity : AppCompatActivity() {

    /**
     * Nearly every handler reads these two fields. If the intent lacks ids they stay null, and the
     * null-safe calls then pass null ids down to KmmForumManager.
     */
    private var post:ForumPost? = null
    private var section:KmmForumSection? = null

    private var detailLayoutManager:RecyclerView.LayoutManager? = null
    private var commentLayoutManager:RecyclerView.LayoutManager? = null

    /**
     * binding is assigned in onCreate before any view is touched. commentAdapter is only assigned
     * in setupCommentAdapter, so loadComments, the comment callbacks and onActivityResult depend
     * on bindPost having run first.
     */
    lateinit var binding: ActivityForumPostDetailBinding
    lateinit var commentAdapter: CommentAdapter

    /**
     * Mirrors the like button's activated state: bindPost sets it from the manager, and
     * onLikeClick flips it before sending the change.
     */
    private var liked = false
    var items:List<ImagesAdapter.ImagesCompanion.RawImage>? = null
    var detailAdapter:ImagesAdapter? = null

    /**
     * SupervisorJob keeps one failing launch from cancelling the others, and Dispatchers.Main lets
     * coroutine bodies update views directly.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.clear()
        binding = ActivityForumPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.navigationBar.toolbar)
        // The toolbar's navigation button simply finishes the activity through onBackClick.
        binding.navigationBar.toolbar?.setNavigationOnClickListener { onBackClick(it) }
        supportActionBar?.setDisplayShowTitleEnabled(false)

        detailLayoutManager = LinearLayoutManager(this)
        commentLayoutManager = LinearLayoutManager(this)
        binding.commentRecyclerView.layoutManager = commentLayoutManager
        binding.imageRecyclerView.layoutManager = detailLayoutManager

        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        val defaultValueByBoolean = intent.getBooleanExtra("fromNotification",false)
        // In the notification path the post may not be cached yet, so it is fetched by id, and a
        // close icon replaces the back arrow.
        if (defaultValueByBoolean) {
            binding.navigationBar.setNavigationIcon("close")

            // When the "campaignId" extra is present it becomes the identity manager's clientKey,
            // and the matching account is loaded before any forum call reads the account or key.
            val clientKey = intent.getStringExtra("campaignId")
            if (clientKey != null) {
                KmmIdentityManager.clientKey = clientKey
                val accountJson = ErrorResolver.findAccountInfo(clientKey)
                KmmIdentityManager.updateAccount(accountJson)
            }

            binding.navigationBar.showLoading()

            val postId = intent.getStringExtra("postId")
            val commentId = intent.getStringExtra("commentId")

            scope.launch {
                try {
                    // The fetched post is registered into its section, so later getPost and
                    // getThreadedComments calls with that section can find it. On failure the
                    // stack trace is printed and the screen is asked to close.
                    post = KmmForumManager.getForumPostWithObjectId(postId, commentId)
                    section = post?.section
                    KmmForumManager.addPostToSections(section, post)
                } catch (t:Throwable) {
                    t.printStackTrace()
                    finish()
                }

                // Passes true because a freshly fetched post has no complete comment cache, so
                // comments are loaded from the network.
                Util.postOnMainThread { bindPost(true) }
            }
        } else {
            // The section is resolved first because getPost looks the post up by the section's
            // objectId. bindPost(false) lets loadComments reuse cached comments when they are
            // complete.
            val sectionId = intent.getStringExtra("sectionId")
            if (sectionId != null)
                section = KmmForumManager.getSectionById(sectionId)
            val postId = intent.getStringExtra("postId")
            if (postId != null)
                post = KmmForumManager.getPost(section?.objectId, postId)

            bindPost(false)
        }
    }

    fun bindPost(shouldLoadComments:Boolean) {
        binding.navigationBar.setTitleText(post?.section?.sectionName)

        binding.categoryImageView.setImageResource(getCategoryIconRes(this, post?.section))
        binding.categoryImageView.setBackgroundColor(getColor(SharedResources.color.category_icon_background))
        binding.subtitleTextView.text = post?.getSubtitle(this)
        binding.dateTextView.text = formatDate(post?.createdAt)
        binding.titleTextView.text = post?.title
        HtmlUtil.setHtml(binding.contentTextView, post?.content)
        // The count is the size of the likes list, or "0" when the post or list is missing;
        // onLikeClick later parses this text back into an integer.
        binding.likeCountTextView.text = post?.likes?.size?.toString() ?: "0"
        binding.likeCountTextView.visibility = View.VISIBLE
        binding.likeButton.setOnClickListener(likeListener)
        binding.commentButton.setOnClickListener(commentListener)

        // Images are built only when attachments exist; otherwise imageRecyclerView keeps no
        // adapter.
        if (!post?.attachments.isNullOrEmpty())
            buildItems()

        liked = KmmForumManager.isLikedByCurrentUser(post)
        binding.likeButton.isActivated = liked

        // setupCommentAdapter must run before loadComments, which submits data into
        // commentAdapter.
        setupCommentAdapter()
        loadComments(shouldLoadComments)
    }

    private val likeListener = View.OnClickListener { onLikeClick(it) }
    private val commentListener = View.OnClickListener { onCommentClick(it) }

    // Updates the like state and count locally before sending it to the server.
    private fun onLikeClick(v:View) {
        Util.performHapticFeedback(v)
        liked = !liked
        binding.likeButton.isActivated = liked
        // The new count is derived from the displayed text. For example, "3" with liked turning
        // true gives 4, while unliking at "0" gives -1, which is clamped to 0 below.
        var number = binding.likeCountTextView.text.toString().toInt()
        number = if (liked) number+1 else number-1
        if (number < 0) {
            number = 0
        } else {
            binding.likeCountTextView.visibility = View.VISIBLE
        }
        binding.likeCountTextView.text = number.toString()
        scope.launch {
            try {
                // Each server write in this class loads the user code, encrypts it and sends it
                // along with the request.
                val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostDetailActivity))
                // The returned post replaces the field, and RESULT_OK tells the caller to refresh.
                // On failure the error is only reported, so the toggled button and the count stay
                // as shown.
                post = KmmForumManager.likeForumPost(KmmIdentityManager.account?.objectId, post?.objectId, KmmIdentityManager.clientKey, liked, userCode)
                setResult(RESULT_OK)
            } catch (t:Throwable) {
                KmmCommonUtil.reportError(t)
            }
        }
    }

    private fun onCommentClick(v:View) {
        Util.performHapticFeedback(v)
        // Commenting needs account ids; without them the profile creation screen opens instead.
        // The button's loading state set here is reset in onStop.
        if (KmmIdentityManager.hasAccountIds()) {
            binding.commentButton.showLoading()
            val intent = Intent(this, ForumCommentCreateActivity::class.java)
            intent.putExtra("postId", post?.objectId)
            intent.putExtra("sectionId", section?.objectId)
            startActivityForResult(intent, REQUEST_CREATE_COMMENT)
        } else {
            startProfileCreate()
        }
    }

    private fun onBackClick(v:View) {
        finish()
    }

    private fun onRefresh() {
        // Re-reads the post from the manager's cache rather than the network. It then redraws the
        // title, content and images, and reloads comments, whose callbacks clear the swipe
        // spinner.
        post = KmmForumManager.getPost(section?.objectId, post?.objectId)
        binding.titleTextView.text = post?.title
        HtmlUtil.setHtml(binding.contentTextView, post?.content)
        buildItems()
        loadComments(true)
    }

    private fun buildItems() {
        // Each attachment becomes a RawImage that uses its url in two slots and carries the
        // attachment itself last; a null attachment list leaves items null.
        items = post?.attachments?.map {
            ImagesAdapter.ImagesCompanion.RawImage(
                it.url, null, it.url,
                null, it
            )
        }
        updateAdapter()
    }

    private fun updateAdapter() {
        // The adapter is created once and reused, so later calls only resubmit the current items.
        if (detailAdapter == null) {
            detailAdapter =
                ImagesAdapter(
                    this,
                    null,
                )
            binding.imageRecyclerView.adapter = detailAdapter
        }
        detailAdapter?.addDataAndSubmit(items)
    }

    private fun setupCommentAdapter() {
        // The adapter gets three callbacks: comment like, reply, and an edit/delete action. After
        // a like or delete, the list is refilled from getThreadedComments, so it shows whatever
        // the manager now holds.
        commentAdapter = CommentAdapter(
            this,
            { liked, comment ->
                scope.launch {
                    try {
                        val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostDetailActivity))
                        KmmForumManager.likePostComment(section?.objectId, post?.objectId, comment.objectId, liked, userCode)
                        commentAdapter.addDataAndSubmit(KmmForumManager.getThreadedComments(section, post))
                    } catch (t:Throwable) {
                        KmmCommonUtil.reportError(t)
                    }
                }
            },
            {
                // A reply carries the tapped comment's id as toCommentId, and its result comes
                // back under REQUEST_CREATE_COMMENT.
                if (KmmIdentityManager.hasAccountIds()) {
                    val intent = Intent(this, ForumCommentCreateActivity::class.java)
                    intent.putExtra("sectionId", section?.objectId)
                    intent.putExtra("postId", post?.objectId)
                    intent.putExtra("toCommentId", it.objectId)

                    startActivityForResult(intent, REQUEST_CREATE_COMMENT)
                } else {
                    startProfileCreate()
                }
            },
            { comment, type ->
                if (type == "edit") {
                    val intent = Intent(this, ForumCommentCreateActivity::class.java)
                    intent.putExtra("sectionId", section?.objectId)
                    intent.putExtra("postId", post?.objectId)
                    intent.putExtra("selfCommentId", comment.objectId)

                    startActivityForResult(intent, REQUEST_EDIT_COMMENT)
                } else if (type == "delete") {
                    binding.navigationBar.showLoading()
                    scope.launch {
                        try {
                            val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostDetailActivity))
                            KmmForumManager.deletePostComment(section?.objectId, post?.objectId, comment.objectId, KmmIdentityManager.account?.objectId, userCode)
                            commentAdapter.addDataAndSubmit(KmmForumManager.getThreadedComments(section, post))
                            binding.navigationBar.hideLoading()
                        } catch (t:Throwable) {
                            // Even when deletion fails, the list is resubmitted from the cache so
                            // rows match the manager's state. The error is then shown without a
                            // retry action.
                            commentAdapter.addDataAndSubmit(KmmForumManager.getThreadedComments(section, post))
                            this@ForumPostDetailActivity.showError(t, true, null)
                        }
                    }
                }
            }
        )
        binding.commentRecyclerView.adapter = commentAdapter
    }

    // The cached comments are complete when their count matches the post's comment count.
    private fun isCommentsLoaded():Boolean =
        (post?.commentCount ?: 0) == (KmmForumManager.getThreadedComments(section, post)?.size ?: 0)

    private fun loadComments(reload:Boolean) {
        // Worked example: with commentCount 5 and 5 cached comments, and reload false, the cache
        // is submitted at once; 5 against 3 cached, or reload true, triggers a fetch.
        if (!reload && isCommentsLoaded()) {
            commentAdapter.addDataAndSubmit(
                KmmForumManager.getThreadedComments(section, post)
            )
        } else {
            binding.navigationBar.showLoading()
            scope.launch {
                try {
                    val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostDetailActivity))
                    // getForumComments reports through its callback, passing an error or null.
                    // Both the callback and the catch block hide the loading indicator and stop
                    // the swipe refresh, and an error dialog offers a retry that calls
                    // loadComments(true).
                    KmmForumManager.getForumComments(
                        KmmIdentityManager.account?.objectId,
                        section,
                        post,
                        KmmIdentityManager.clientKey,
                        userCode
                    ) {
                        binding.navigationBar.hideLoading()
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (it != null) {
                            this@ForumPostDetailActivity.showError(it, true) {
                                loadComments(true)
                            }
                        } else {
                            commentAdapter.addDataAndSubmit(KmmForumManager.getThreadedComments(section, post))
                        }
                    }
                } catch (t:Throwable) {
                    binding.navigationBar.hideLoading()
                    binding.swipeRefreshLayout.isRefreshing = false
                    this@ForumPostDetailActivity.showError(t, true) {
                        loadComments(true)
                    }
                }
            }
        }
    }

    private fun startProfileCreate() {
        startActivity(Intent(this, ForumProfileCreateActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a comment is created or edited successfully, the post is re-read so its counts are
        // current and the comments are resubmitted. A "scrollToBottom" extra scrolls to the end
        // after a delay of 1.0f, once the new rows can be laid out.
        if ((requestCode == REQUEST_EDIT_COMMENT || requestCode == REQUEST_CREATE_COMMENT) && resultCode == RESULT_OK) {
            post = KmmForumManager.getPost(section?.objectId, post?.objectId)
            commentAdapter.addDataAndSubmit(KmmForumManager.getThreadedComments(section, post))
            setResult(RESULT_OK)

            if (data?.getBooleanExtra("scrollToBottom", false) == true) {
                Util.runAfterDelay(1.0f) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        } else if (requestCode == REQUEST_EDIT_POST) {
            post = KmmForumManager.getPost(section?.objectId, post?.objectId)
            binding.titleTextView.text = post?.title
            HtmlUtil.setHtml(binding.contentTextView, post?.content)
            buildItems()
            setResult(RESULT_OK)
        }
    }

    /**
     * When the user confirms, the post is deleted, RESULT_OK with forceUpdate=true is returned to
     * the caller, and the screen closes. On failure the error dialog's retry reopens this dialog.
     */
    private fun showDeleteDialog(){
        ActionDialogFragment()
            .withConfirmAction {
                scope.launch {
                    try {
                        val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostDetailActivity))
                        KmmForumManager.deleteForumPost(post?.objectId, KmmIdentityManager.clientKey, userCode)
                        val intent = Intent()
                        intent.putExtra("forceUpdate", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    } catch (t:Throwable) {
                        this@ForumPostDetailActivity.showError(t, true) {
                            showDeleteDialog()
                        }
                    }
                }
            }
            .withPositiveText(getString(SharedResources.string.delete_post_confirm))
            .withMessage(getString(SharedResources.string.delete_post_message))
            .showIn(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The edit/delete menu is inflated only for the current user's own post; returning false
        // shows no menu.
        return if (KmmForumManager.isOwnPost(post)) {
            menuInflater.inflate(SharedResources.menu.own_post_menu, menu)
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SharedResources.id.action_edit_post -> {
                val intent = Intent(this, ForumPostCreateActivity::class.java)
                intent.putExtra("postId", post?.objectId)
                intent.putExtra("sectionId", section?.objectId)

                startActivityForResult(intent,
                    REQUEST_EDIT_POST)
            }
            SharedResources.id.action_delete_post -> {
                showDeleteDialog()
            }
        }
        // Every item, handled or not, still falls through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Resets the comment button from the loading state set in onCommentClick, so it looks
        // normal again when the user returns from the comment screen.
        binding.commentButton.showContent()
    }

    /**
     * These codes tell onActivityResult which child screen returned; they only need to be distinct
     * from one another.
     */
    companion object {
        const val REQUEST_CREATE_COMMENT = 4997
        const val REQUEST_EDIT_COMMENT = 4998
        const val REQUEST_EDIT_POST = 4999
    }

}
