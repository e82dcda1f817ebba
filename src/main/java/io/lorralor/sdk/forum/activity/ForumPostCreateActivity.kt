/*
 * Runs the screen for writing a new forum post or editing an existing one, with a title, rich-text
 * content and media attachments. onCreate reads the section and optional post from the intent
 * extras, fills in the fields and loads the existing attachments into the `attachments` list. Menu
 * actions add picked media to that list, and setupAttachmentsAdapter pushes every change to the
 * adapter. Submit checks the fields, gathers only newly picked files, turns the content into HTML
 * and calls updatePost or createPost on a main-thread coroutine. On success it returns RESULT_OK
 * with "forceUpdate" and finishes.
 */
package io.lorralor.sdk.forum.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.SpannedString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.text.toHtml
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.lorralor.sdk.databinding.ActivityForumPostCreateBinding

import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.forum.adapter.ImagesAdapter
import io.lorralor.sdk.forum.adapter.ImagesAdapter.ImagesCompanion.RawImage
import io.lorralor.sharedmodule.R
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import io.lorralor.sharedmodule.media.MediaFile
import io.lorralor.sharedmodule.media.MediaPicker
import io.lorralor.sharedmodule.model.ForumPost
import io.lorralor.sharedmodule.model.KmmForumSection
import io.lorralor.sharedmodule.model.AttachedMedia
import io.lorralor.sharedmodule.model.ForumAttachedFile
import io.lorralor.sharedmodule.utils.showError
import io.lorralor.sharedmodule.utils.showSnackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ForumPostCreateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForumPostCreateBinding
    private var section: KmmForumSection? = null
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var attachmentsAdapter: ImagesAdapter? = null
    /**
     * SupervisorJob keeps one failed launch, such as a submit or an attachment delete, from
     * cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * This list is never mutated in place; every change assigns a new list, which is then passed
     * whole to the adapter. saveNewPost uploads only entries that have a url and no parseObjectId.
     */
    private var attachments = listOf<RawImage>()
    /**
     * The picker is built with this activity and depends on the result and permission callbacks
     * being forwarded to it below.
     */
    private val mediaPicker = MediaPicker(this)

    /**
     * Non-null means edit mode. It selects the toolbar title, whether submit calls updatePost or
     * createPost, and whether an attachment removal goes to the server first.
     */
    private var existingPost: ForumPost? = null

    companion object {
        /**
         * Identifies the profile screen's result in onActivityResult, so the avatar and nickname
         * are refreshed only after that screen.
         */
        private const val REQUEST_CREATE_PROFILE = 4997
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForumPostCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layoutManager = LinearLayoutManager(this)

        binding.toolbarView.toolbar.let {
            setSupportActionBar(it)
            it?.setNavigationOnClickListener(::onNavigationClick)
        }

        binding.attachmentsList.layoutManager = layoutManager
        // Stays null when no "sectionId" extra is given; its id is then passed as null to the
        // lookups and requests below.
        section = intent.getStringExtra("sectionId")?.let { id ->
            KmmForumManager.getSection(id)
        }
        // The post is looked up inside the resolved section; with no "postId" extra the screen
        // stays in create mode.
        existingPost = intent.getStringExtra("postId")?.let { id ->
            KmmForumManager.getPost(section?.id, id)
        }
        binding.profileImage.setImageResource(ForumIcons.getProfileIcon(this, KmmIdentityManager.account))
        binding.nicknameText.text = KmmIdentityManager.account?.forumNickname

        // The callback calls updateSubmitButtonState only for non-blank text, so clearing the
        // content does not disable the button; saveNewPost checks the content again for that
        // reason.
        binding.contentField.let { field ->
            field.initialize(
                existingPost?.content,
                getString(R.string.forum_post_content_hint)
            ) { text -> text?.takeIf { it.isNotBlank() }?.let { updateSubmitButtonState() } }
            field.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }
        binding.titleField.let { field ->
            field.setHintText(getString(R.string.forum_post_title_hint))
            field.addTextChangeListener(null, null) { updateSubmitButtonState() }
            field.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }
        binding.submitButton.let { btn ->
            btn.setOnClickListener(submitClickListener)
            // Starts disabled; updateSubmitButtonState enables it once both title and content hold
            // non-blank text.
            btn.isEnabled = false
        }

        if (existingPost != null) {
            binding.titleField.textField.setText(existingPost!!.title)
            binding.toolbarView.setTitleText(getString(R.string.forum_post_edit_title))
        } else {
            binding.toolbarView.setTitleText(getString(R.string.forum_post_new_title))
        }
        existingPost?.attachments?.let {
            // Each server attachment is wrapped with its url, object id and original
            // AttachedMedia, and no thumbnail bitmap.
            attachments = it.map { attached ->
                RawImage(attached.url, null, attached.url, attached.objectId, attached)
            }
        }
        // Runs in both modes, so the list view gets its adapter even when there are no attachments
        // yet.
        setupAttachmentsAdapter()

        binding.titleField.requestFocus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.forum_post_create, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_attach_media -> {
                // The keyboard is hidden before leaving for the picker or the profile screen.
                Util.hideKeyboardFromView(this, window.decorView.rootView)
                // A null file, as from a cancelled pick, is ignored.
                mediaPicker.pickMedia(MediaPicker.MediaType.ALL, true) { file ->
                    file?.let { addMediaAttachment(it) }
                }
            }
            R.id.action_edit_profile -> {
                Util.hideKeyboardFromView(this, window.decorView.rootView)
                // Its result comes back through onActivityResult under REQUEST_CREATE_PROFILE.
                startActivityForResult(Intent(this, io.lorralor.sdk.forum.activity.ForumProfileCreateActivity::class.java),
                    REQUEST_CREATE_PROFILE)
            }
        }
        // super is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the picker before the profile check, so the picker can match its
        // own request codes.
        mediaPicker.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_PROFILE) {
            binding.profileImage.setImageResource(
                ForumIcons.getProfileIcon(this, KmmIdentityManager.account)
            )
            // Reloads avatar and nickname from the account, which the profile screen may have
            // changed.
            binding.nicknameText.setText(KmmIdentityManager.account?.forumNickname)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStop() {
        super.onStop()
        // Clears the spinner when the screen is left, so it does not stay stuck if a request was
        // still running.
        binding.submitButton.hideLoading()
    }

    private val submitClickListener = View.OnClickListener(::onSubmitClick)

    private fun updateSubmitButtonState() {
        // Both fields must contain non-whitespace text; for example, a title of "  " keeps the
        // button disabled.
        val enabled = binding.titleField.text.isNotBlank() && binding.contentField.getText().isNotBlank()
        binding.submitButton.isEnabled = enabled
    }

    private fun onSubmitClick(v: View) {
        Util.hideKeyboardFromView(this, v)
        // The loading state shown here is cleared by saveNewPost on a validation failure or an
        // error.
        binding.submitButton.showLoading()
        saveNewPost()
    }

    private fun saveNewPost() {
        // Validation is repeated here because the button state can be stale, as noted for the
        // content field.
        if (binding.titleField.text.isBlank()) {
            binding.submitButton.hideLoading()
            Toast.makeText(this, R.string.forum_post_fill_required, Toast.LENGTH_LONG).show()
            return
        }
        if (binding.contentField.getText().isBlank()) {
            binding.submitButton.hideLoading()
            Toast.makeText(this, R.string.forum_post_fill_required, Toast.LENGTH_LONG).show()
            return
        }
        // Only locally picked media that has not been uploaded yet
        val newAttachedFiles = attachments
            .filter { it.url != null && it.parseObjectId == null }
            .mapNotNull { image ->
                val path = Util.getFilePathFromUri(this, Uri.parse(image.url))
                // An attachment whose uri cannot be resolved to a file path is left out of the
                // upload without notice. Size comes from the thumbnail bitmap as [width, height];
                // videos have no bitmap, so they send null.
                if (path != null)
                    ForumAttachedFile(
                        path,
                        image.bitmap?.let { bmp -> listOf(bmp.width, bmp.height) }
                    )
                else null
            }
        scope.launch {
            try {
                // The user code is loaded and encrypted again on every submit.
                val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostCreateActivity))
                // With PARAGRAPH_LINES_CONSECUTIVE each text line becomes its own paragraph, so
                // "a\nb" gives two p elements. The replace below then inserts a br after each
                // closing tag.
                val html = SpannedString(binding.contentField.getText()).toHtml(HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                // Keep an empty line between paragraphs
                val htmlString = html.replace("</p>\n", "</p><br>\n")
                // Both branches send the same arguments; in the create branch existingPost?.id is
                // always null.
                if (existingPost != null) {
                    KmmForumManager.updatePost(
                        newAttachedFiles,
                        KmmIdentityManager.clientKey,
                        KmmIdentityManager.account?.id,
                        existingPost?.id,
                        binding.titleField.text.trim().toString(),
                        htmlString,
                        section?.id,
                        userCode
                    ) { sent, total -> Util.showOrUpdateOverlay(this@ForumPostCreateActivity, sent, total) }
                    // The overlay is removed only after the suspend call returns; on failure the
                    // catch block removes it.
                    Util.removeOverlay(this@ForumPostCreateActivity)
                    showSnackbar(
                        resources.getString(R.string.forum_post_updated),
                        null,
                        null
                    )
                    // "forceUpdate" set to true tells the caller to reload its post data.
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("forceUpdate", true) })
                    finish()
                } else {
                    KmmForumManager.createPost(
                        newAttachedFiles,
                        KmmIdentityManager.clientKey,
                        KmmIdentityManager.account?.id,
                        existingPost?.id,
                        binding.titleField.text.trim().toString(),
                        htmlString,
                        section?.id,
                        userCode
                    ) { sent, total -> Util.showOrUpdateOverlay(this@ForumPostCreateActivity, sent, total) }
                    Util.removeOverlay(this@ForumPostCreateActivity)
                    showSnackbar(
                        resources.getString(R.string.forum_post_created),
                        null,
                        null
                    )
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("forceUpdate", true) })
                    finish()
                }
            } catch (e: Throwable) {
                Util.removeOverlay(this@ForumPostCreateActivity)
                binding.submitButton.hideLoading()
                showError(
                    e,
                    true
                ) { saveNewPost() }
            }
        }
    }

    private fun onNavigationClick(v: View?) {
        finish()
    }

    private fun addMediaAttachment(file: MediaFile) {
        val mediaPath = file.uri.toString()
        // Videos are added without a thumbnail. Every other type needs one, and a pick whose
        // createThumbnail returns null is dropped.
        val attachmentItem = when (file.mediaType) {
            MediaFile.MediaType.VIDEO -> {
                RawImage(
                    url = mediaPath,
                    attachedMedia = AttachedMedia(url = mediaPath, type = "video")
                )
            }
            else -> {
                val bitmap = file.createThumbnail() ?: return
                RawImage(
                    url = mediaPath,
                    bitmap = bitmap,
                    attachedMedia = AttachedMedia(url = mediaPath, type = "image")
                )
            }
        }
        // A new list is built instead of changing the old one, matching how the adapter receives
        // data.
        attachments = attachments + attachmentItem
        setupAttachmentsAdapter()
    }

    private fun setupAttachmentsAdapter() {
        // The adapter is created once; later calls only resubmit the current list.
        if (attachmentsAdapter == null) {
            // The callback gets the tapped item and removes it from attachments. In edit mode an
            // item with a remoteUrl goes to the server first.
            attachmentsAdapter = ImagesAdapter(context = this) { it: RawImage? ->
                if (existingPost != null && it?.remoteUrl != null) {
                    // Attachments of a saved post are removed on the server first
                    scope.launch {
                        // The toolbar spinner covers the server call and is hidden after either
                        // success or a caught error.
                        binding.toolbarView.showLoading()
                        try {
                            val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostCreateActivity))
                            val newPost = KmmForumManager.deleteAttachment(
                                it.parseObjectId,
                                existingPost?.id,
                                KmmIdentityManager.account?.id,
                                userCode
                            )
                            // The post returned by the server replaces existingPost, so later
                            // edits and deletes work on its current state.
                            existingPost = newPost
                            // Removal matches by url, so every entry sharing that url is removed.
                            attachments = attachments.filter { a -> a.url != it.url }
                            attachmentsAdapter?.addDataAndSubmit(attachments)
                        } catch (e: Throwable) {
                            showError(
                                e,
                                true,
                                null
                            )
                        }
                        binding.toolbarView.hideLoading()
                    }
                } else {
                    // A local item is removed only from the list; no server call is made.
                    attachments = attachments.filter { a -> a.url != it?.url }
                    attachmentsAdapter?.addDataAndSubmit(attachments)
                }
            }
            // The adapter is attached to the list before the first data is submitted.
            binding.attachmentsList.adapter = attachmentsAdapter
            attachmentsAdapter?.addDataAndSubmit(attachments)
        } else {
            attachmentsAdapter?.addDataAndSubmit(attachments)
        }
    }

}
