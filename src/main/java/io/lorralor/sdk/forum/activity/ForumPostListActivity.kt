/*
 * Shows the posts of one forum section in a list, loading them through KmmForumManager and reusing
 * its cached posts when they exist. onCreate resolves the section from the sectionId extra, wires
 * pull-to-refresh and the create button, then calls callGetForumPost(false). Fetching runs in a
 * main-thread coroutine scope, and a finished fetch lands in setupAdapter. setupAdapter builds the
 * adapter once and afterwards only resubmits sorted posts. Results from the detail, create-post
 * and profile screens come back through onActivityResult and resubmit the list, and onDestroy
 * cancels the scope.
 */
package io.lorralor.sdk.forum.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.databinding.ForumPostListBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.forum.adapter.PostAdapter
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import io.lorralor.sharedmodule.model.KmmForumSection
import io.lorralor.sharedmodule.utils.showError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ForumPostListActivity: AppCompatActivity() {
    /**
     * Null when the sectionId extra is missing or unknown, and then passed as null to each
     * KmmForumManager call here.
     */
    private var section: KmmForumSection? = null
    private var postCount = 0
    /**
     * Created on the first load that reaches setupAdapter and reused afterwards, so later loads
     * only resubmit data.
     */
    private var adapter: PostAdapter? = null
    private lateinit var binding: ForumPostListBinding

    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the Main dispatcher
     * lets launched code touch views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Distinct request codes let onActivityResult tell which launched screen returned.
     */
    companion object {
        const val REQUEST_POST_DETAIL = 4999
        const val REQUEST_CREATE_POST = 4998
        const val REQUEST_CREATE_PROFILE = 4997
    }

    private fun callGetForumPost(refresh: Boolean) {
        // Read before launching, so the cache check reflects the posts held when the call was
        // made.
        val exists = KmmForumManager.getSectionPosts(this@ForumPostListActivity.section)
        scope.launch {
            // A refresh or an empty cache for the section triggers a fetch; otherwise the cached
            // posts are shown directly.
            if (refresh || exists == null) {
                binding.navigationBar.showLoading()
                val userCodeManager = KmmUserCodeManager
                val encryptedUserCode = userCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumPostListActivity))
                KmmForumManager.getForumPosts(this@ForumPostListActivity.section, clientKey = KmmIdentityManager.clientKey, encryptedUserCode = encryptedUserCode, completion = { error ->
                    stopRefreshing()
                    if (error != null) {
                        // The retry given to showError refetches with refresh true, so it skips
                        // the cache.
                        this@ForumPostListActivity.showError(error, true) {
                            callGetForumPost(true)
                        }
                    } else {
                        setupAdapter()
                    }
                })
            } else {
                setupAdapter()
            }
        }
    }

    private fun stopRefreshing() {
        binding.navigationBar.hideLoading()
        // Clears the swipe spinner only when it is showing, which is when pull-to-refresh started
        // it.
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    private fun setupAdapter() {
        // An existing adapter just gets the freshly sorted posts, so the click handler below is
        // set up once.
        this@ForumPostListActivity.adapter?.let {
            it.addDataAndSubmit(KmmForumManager.getSortedPosts(this@ForumPostListActivity.section))
        } ?: run {
            this@ForumPostListActivity.adapter = PostAdapter(this@ForumPostListActivity, callback = { post ->
                post?.let {
                    val intent = Intent(this@ForumPostListActivity, ForumPostDetailActivity::class.java)
                    // The detail screen gets the post's objectId and the section's name, not its
                    // sectionName, under sectionId.
                    intent.putExtra("postId", it.objectId)
                    intent.putExtra("sectionId", this@ForumPostListActivity.section?.name)
                    startActivityForResult(intent, REQUEST_POST_DETAIL)
                }
            })
            // runOnUiThread keeps the RecyclerView work on the main thread whichever thread the
            // completion callback runs on.
            runOnUiThread { attachAdapter() }
        }
    }

    private fun attachAdapter() {
        binding.recyclerView.adapter = adapter
        adapter?.addDataAndSubmit(KmmForumManager.getSortedPosts(section))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Both cases only resubmit the sorted posts; returning from profile creation does
                // not go on to open the create-post screen.
                REQUEST_CREATE_PROFILE,
                REQUEST_POST_DETAIL -> adapter?.addDataAndSubmit(KmmForumManager.getSortedPosts(section))
                REQUEST_CREATE_POST -> {
                    binding.navigationBar.showLoading()
                    binding.recyclerView.smoothScrollToPosition(0)
                    adapter?.addDataAndSubmit(KmmForumManager.getSortedPosts(section))
                    // Scrolls to the top both before and after the delay, and hides the loading
                    // indicator only after the second scroll.
                    Util.runAfterDelay(1f) {
                        binding.recyclerView.smoothScrollToPosition(0)
                        binding.navigationBar.hideLoading()
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForumPostListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeRefresh.setOnRefreshListener {
            callGetForumPost(true)
        }
        // A missing extras bundle or sectionId leaves section null and postCount 0.
        intent.extras?.let { bundle ->
            bundle.getString("sectionId")?.let {
                this.section = KmmForumManager.getSectionById(it)
                this.postCount = this.section?.postCount ?: 0
            }
        }
        this.layoutManager = LinearLayoutManager(this@ForumPostListActivity)
        this.binding.recyclerView.layoutManager = this.layoutManager
        this.binding.navigationBar.setTitleText(section?.sectionName)
        this.binding.createPostButton.setOnClickListener {
            Util.performHapticFeedback(it)
            // The button keeps showing loading until onStop calls showContent, which happens once
            // the launched screen covers this one.
            binding.createPostButton.showLoading()
            // A user without account ids is sent to create a profile instead of the post form.
            if (KmmIdentityManager.hasAccountIds()) {
                val intent = Intent(this@ForumPostListActivity, ForumPostCreateActivity::class.java)
                intent.putExtra("sectionId", section?.name)
                startActivityForResult(intent, REQUEST_CREATE_POST)
            } else {
                startActivityForResult(Intent(this@ForumPostListActivity, ForumProfileCreateActivity::class.java), REQUEST_CREATE_PROFILE)
            }
        }
        // Passing false lets cached posts show without a fetch.
        this.callGetForumPost(false)
    }

    override fun onStop() {
        super.onStop()
        binding.createPostButton.showContent()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any coroutines still pending in the scope as the
        // activity goes away.
        scope.cancel()
        super.onDestroy()
    }
}
