/*
 * Lets the user write a forum comment, either a new reply to a post or to another comment, or an
 * edit of their own existing comment, with image and video attachments. onCreate resolves the
 * section, post, reply target and edited comment from intent string extras, then fills the quoted
 * header and the text input. Picked media goes through setMedia into attachedImages, and
 * setupAttachedImages pushes that list to the adapter. saveComment turns the text into HTML,
 * uploads only newly picked files, sets a result and finishes. Network work runs in a main-thread
 * coroutine scope that onDestroy cancels.
 */
package io.lorralor.sdk.forum.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.databinding.ActivityForumCommentCreateBinding
import io.lorralor.sdk.common.util.HtmlUtil
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.forum.adapter.ImagesAdapter
import io.lorralor.sharedmodule.R
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import io.lorralor.sharedmodule.media.MediaFile
import io.lorralor.sharedmodule.media.MediaPicker
import io.lorralor.sharedmodule.model.AttachedMedia
import io.lorralor.sharedmodule.model.Comment2
import io.lorralor.sharedmodule.model.ForumAttachedFile
import io.lorralor.sharedmodule.model.ForumPost
import io.lorralor.sharedmodule.model.KmmForumSection
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.showError
import io.lorralor.sharedmodule.utils.showSnackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ForumCommentCreateActivity: AppCompatActivity() {
    companion object {
        /**
         * onActivityResult matches this code to refresh the header after the profile screen
         * returns.
         */
        private const val profileRequestCode = 4997
    }

    private var layoutManager: RecyclerView.LayoutManager? = null
    private lateinit var binding: ActivityForumCommentCreateBinding

    private var post: ForumPost? = null
    private var section: KmmForumSection? = null
    /**
     * When non-null the screen is in edit mode: saveComment updates instead of creating, and
     * removing a stored attachment deletes it on the server at once.
     */
    private var selfComment: Comment2? = null
    /**
     * Null means the reply targets the post itself; in edit mode it is taken from the edited
     * comment's replyTarget.
     */
    private var toComment: Comment2? = null

    private var attachmentAdapter: ImagesAdapter? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the Main dispatcher
     * lets code after each suspending call touch views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Always replaced with a new list, never mutated. Entries with a parseObjectId already exist
     * on the server; entries without one are local picks.
     */
    private var attachedImages: List<ImagesAdapter.ImagesCompanion.RawImage> = emptyList()
    /**
     * Built with this activity, so activity and permission results must be forwarded to it (see
     * onActivityResult and onRequestPermissionsResult).
     */
    private val mediaPicker = MediaPicker(this)

    /**
     * Runs from the input's change callback and once at the end of onCreate, so the button starts
     * disabled for an empty new comment.
     */
    private fun updateSendButton() {
        binding.sendButton.isEnabled = !binding.commentInput.getText().toString().isNullOrBlank()
    }

    private fun saveComment() {
        Util.hideKeyboardFromView(this, binding.sendButton)
        // The button is disabled for blank text, but the retry callback in the error handler can
        // reach this method directly.
        if(binding.commentInput.getText().toString().trim().isEmpty()) {
            showSnackbar(KmmStrings.getString(this, "forum_no_comment"), KmmStrings.getOkText(this), null)
            return
        }
        binding.sendButton.showLoading()

        // Stored attachments are skipped. Editing a comment with two stored images plus one new
        // pick yields one file to upload.
        val rawImagesToUpload = this.attachedImages.filter { it.url != null && it.parseObjectId == null }

        val allImages = rawImagesToUpload.mapNotNull {
            var path = Util.getFilePathFromUri(this, Uri.parse(it.url))
            // The size list is [width, height] from the thumbnail, or null for videos, which carry
            // no bitmap. A URI with no resolvable path is dropped without notice.
            return@mapNotNull if (path != null) ForumAttachedFile(path, it.bitmap?.let { listOf(it.width, it.height) }) else null
        }

        // Add a line break after each paragraph
        var htmlText = HtmlCompat.toHtml(SpannedString(this.binding.commentInput.getText().toString().trim()), 0)
        // For example, "<p>a</p>\n<p>b</p>\n" becomes "<p>a</p><br>\n<p>b</p><br>\n". Only a
        // closing tag that is directly followed by a newline is matched.
        htmlText = htmlText.replace("</p>\n", "</p><br>\n")

        scope.launch {
            try {
                var encodedUserCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumCommentCreateActivity))
                if (selfComment != null) {
                    // The progress callback shows or updates an overlay with total and progress.
                    // The overlay is removed after success here or in the catch block.
                    KmmForumManager.updateForumComment(selfComment?.name, htmlText, KmmIdentityManager.account?.name, post?.name, section?.name, allImages, encodedUserCode, { total, progress ->
                        Util.showOrUpdateOverlay(this@ForumCommentCreateActivity, total, progress)
                    })
                    Util.removeOverlay(this@ForumCommentCreateActivity)
                    this@ForumCommentCreateActivity.setResult(Activity.RESULT_OK)
                } else {
                    val response = KmmForumManager.createComment(htmlText, KmmIdentityManager.account?.name, post?.name, toComment?.name, section?.name, allImages, encodedUserCode, { total, progress ->
                        Util.showOrUpdateOverlay(this@ForumCommentCreateActivity, total, progress)
                    })
                    Util.removeOverlay(this@ForumCommentCreateActivity)
                    // Compares the new comment with the first threaded comment. The caller gets
                    // scrollToBottom when they match or when the reply targets the post itself.
                    val topCommentName = KmmForumManager.getThreadedComments(section, post)?.firstOrNull()?.name
                    val isSameReplyComment = topCommentName == response.name
                    val intent = Intent()
                    if(this@ForumCommentCreateActivity.toComment == null || isSameReplyComment ) {
                        intent.putExtra("scrollToBottom", true)
                    }
                    this@ForumCommentCreateActivity.setResult(Activity.RESULT_OK, intent)
                }
                binding.sendButton.hideLoading()
                this@ForumCommentCreateActivity.finish()
            } catch (error: Throwable) {
                // Rethrowing cancellation lets scope.cancel in onDestroy end the work without
                // showing an error.
                if (error is CancellationException) throw error
                Util.removeOverlay(this@ForumCommentCreateActivity)
                binding.sendButton.hideLoading()
                // The retry calls saveComment again, so it rereads the current text and
                // attachments rather than reusing htmlText and allImages.
                this@ForumCommentCreateActivity.showError(error, true) {
                    saveComment()
                }
            }
        }
    }

    /**
     * For images, a null thumbnail drops the pick and adds nothing. Videos are added without a
     * bitmap. The two null arguments leave the entry without an object id, so saveComment will
     * upload it.
     */
    private fun setMedia(media: MediaFile) = scope.launch {
        val path = media.path.toString()
        var rawImage: ImagesAdapter.ImagesCompanion.RawImage
        if(media.mediaType == MediaFile.MediaType.VIDEO) {
            //  Video
            rawImage = ImagesAdapter.ImagesCompanion.RawImage(path, null, null, null, AttachedMedia(
                    url = path,
                    type = "video"
            ))
        } else {
            //  Image
            val bitmap = media.createThumbnail()?: return@launch
            rawImage = ImagesAdapter.ImagesCompanion.RawImage(path, bitmap, null, null, AttachedMedia(
                    url = path,
                    type = "image"
            ))
        }
        attachedImages = attachedImages + rawImage

        setupAttachedImages()
    }

    /**
     * The adapter is created once. Later calls only resubmit the current list.
     */
    private fun setupAttachedImages() {
        if (attachmentAdapter == null) {
            attachmentAdapter = ImagesAdapter(this) { imageToRemove ->
                attachedImages = attachedImages.filter { it.url != imageToRemove?.url }
                attachmentAdapter?.addDataAndSubmit(attachedImages)
                // The server delete runs only for stored attachments in edit mode, and the
                // returned comment replaces selfComment. The local list is already updated, so on
                // failure the item stays hidden while the error is shown.
                if ((imageToRemove?.parseObjectId ?: null) !== null && selfComment != null) {
                    scope.launch {
                        try {
                            val encodedUserCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumCommentCreateActivity))
                            selfComment = KmmForumManager.deleteForumCommentAttachment(imageToRemove?.parseObjectId, section?.name, post?.name, selfComment?.name, KmmIdentityManager.account?.name, encodedUserCode)
                        } catch (error: Throwable) {
                            if (error is CancellationException) throw error
                            this@ForumCommentCreateActivity.showError(error, true, null)
                        }
                    }
                }
            }
            binding.attachmentsList.adapter = attachmentAdapter
            attachmentAdapter?.addDataAndSubmit(attachedImages)
        } else {
            attachmentAdapter?.addDataAndSubmit(attachedImages)
        }
    }

    /**
     * Media picker results are forwarded before any result-code check. After the profile screen
     * returns OK, the header shows the current account's icon and nickname.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaPicker.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) 
        {
            if (requestCode == profileRequestCode) 
            {
                val profile = KmmIdentityManager.account
                binding.profileIcon.setImageResource(ForumIcons.getProfileIcon(this, profile))
                binding.profileName.text = profile?.forumNickname
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForumCommentCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layoutManager = LinearLayoutManager(this)
        binding.attachmentsList.setLayoutManager(layoutManager)

        // Order matters: the post lookup uses the section name, and both comment lookups use the
        // section and post names.
        intent.getStringExtra("sectionId")?.let { sectionId ->
            KmmForumManager.getSectionById(sectionId)?.let {
                this.section = it
            }
        }
        intent.getStringExtra("postId")?.let { postId ->
            KmmForumManager.getPost(section?.name, postId)?.let {
                this.post = it
            }
        }
        intent.getStringExtra("toCommentId")?.let { commentId ->
            KmmForumManager.getComment(this.section?.name, this.post?.name, commentId)?.let {
                this.toComment = it
            }
        }
        intent.getStringExtra("selfCommentId")?.let { commentId ->
            KmmForumManager.getComment(this.section?.name, this.post?.name, commentId)?.let {
                this.selfComment = it
                // Stored media keep their url and objectId, which marks them as already uploaded
                // for saveComment.
                attachedImages = it.attachedMedia?.map { ImagesAdapter.ImagesCompanion.RawImage(it.url, null, it.url, it.objectId, it) }?: listOf()
            }
            // In edit mode this overrides any toCommentId extra. It may set toComment to null when
            // the edited comment has no reply target.
            this.toComment = this.selfComment?.replyTarget
        }

        setSupportActionBar(binding.appBar.toolbar)
        binding.appBar.toolbar?.setNavigationOnClickListener { finish() }
        binding.sendButton.setOnClickListener { saveComment() }

        // The local copy allows a smart cast of the mutable property.
        val toComment = this.toComment
        if(toComment != null) {
            binding.profileIcon.setImageResource(ForumIcons.getProfileIcon(this, toComment.avatarIcon))
            binding.profileName.text = toComment.displayName(this)
        } else {
            post?.let {
                binding.profileIcon.setImageResource(ForumIcons.getProfileIcon(this, it.authorIcon))
                binding.profileName.text = it.displayName(this)
            }
        }
        if(this.toComment != null) {
            HtmlUtil.setHtml(binding.quotedText, this.toComment?.formattedBody(this))
        } else if(this.post != null) {
            HtmlUtil.setHtml(binding.quotedText, this.post?.body)
        }

        // In edit mode the input is prefilled with the existing text, and each change re-evaluates
        // the send button.
        binding.commentInput.initialize(selfComment?.text, resources.getString(R.string.mtk_forum_comment_type)) {
            updateSendButton()
        }
        binding.commentInput.requestFocus()
        updateSendButton()
        
        // Shows the stored attachments when editing, or an empty list otherwise.
        setupAttachedImages()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.mtk_menu_forum_create, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mtk_add_attachment -> {
                Util.hideKeyboardFromView(this, window.decorView.rootView)
                // Each selected file is passed to setMedia; a null selection is ignored.
                mediaPicker.pickMedia(MediaPicker.MediaType.ALL , true, onMediaSelected = {
                    it?.let { setMedia(it) }
                })
            }
            R.id.mtk_forum_create_profile ->
            {
                Util.hideKeyboardFromView(this, window.decorView.rootView)
                val intent = Intent(this, ForumProfileCreateActivity::class.java)
                startActivityForResult(intent, profileRequestCode)
            }
        }

        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStop() {
        super.onStop()
        // Only the spinner is reset; a running save coroutine keeps going and may still finish the
        // activity.
        binding.sendButton.hideLoading()
    }

    override fun onDestroy() {
        // Cancelling before super stops in-flight requests, whose catch blocks rethrow the
        // cancellation.
        scope.cancel()
        super.onDestroy()
    }
}
