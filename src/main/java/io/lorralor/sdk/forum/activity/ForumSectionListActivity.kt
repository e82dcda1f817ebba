/*
 * Shows the forum sections as a list. onCreate attaches a linear layout manager and calls
 * loadSections. loadSections first runs an account check that, when true, shows only the empty
 * view. Otherwise it fetches the sections and either shows an error with retry, an empty view, or
 * a SectionAdapter. Tapping a section opens ForumPostListActivity for a result, and a returned
 * "force" flag redraws the list. The coroutine scope is cancelled in onDestroy.
 */
package io.lorralor.sdk.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.lorralor.sdk.databinding.ActivityForumSectionListBinding

import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.forum.adapter.SectionAdapter
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import io.lorralor.sharedmodule.utils.showError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ForumSectionListActivity : AppCompatActivity() {

    lateinit var binding: ActivityForumSectionListBinding
    private var adapter: SectionAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        // Marks results coming back from the post list opened for a section.
        const val REQUEST_CODE_POST = 4999
    }

    private fun loadSections() {
        // APP clients are checked with isAllowedInBoard against the account's boardId. Every other
        // source uses isNotForumSection.
        val isVisible = when(KmmIdentityManager.system) {
            ClientSource.APP -> {
                KmmForumManager.isAllowedInBoard(KmmIdentityManager.account?.boardId, KmmIdentityManager.account)
            }
            else -> KmmForumManager.isNotForumSection(KmmIdentityManager.account)
        }

        // A true result skips the network request entirely.
        if (isVisible) {
            binding.apply {
                emptyView.visibility = View.VISIBLE
                sectionList.visibility = View.GONE
            }
        } else {
            scope.launch {
                val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumSectionListActivity))
                binding.loadingView.show()

                // A non-null callback argument is an error. Null means success, and the sections
                // are then read from getAllSections.
                KmmForumManager.getForumSections(KmmIdentityManager.clientKey, KmmIdentityManager.account?.name, userCode) {
                    binding.loadingView.hide()
                    if (it != null) {
                        // The retry action calls loadSections again, which repeats the account
                        // check before fetching.
                        this@ForumSectionListActivity.showError(it, true) {
                            loadSections()
                        }
                        runOnUiThread {
                            binding.apply {
                                emptyView.visibility = View.VISIBLE
                                sectionList.visibility = View.GONE
                            }
                        }
                    } else {
                        val sections = KmmForumManager.getAllSections()
                        if (sections.isNotEmpty()) {
                            // A new adapter is built on each successful load. Its click callback
                            // passes the section's name as "sectionId".
                            adapter = SectionAdapter(this@ForumSectionListActivity) {
                                Util.performHapticFeedback(binding.root)
                                val intent = Intent(this@ForumSectionListActivity, ForumPostListActivity::class.java)
                                intent.putExtra("sectionId", it.name)
                                startActivityForResult(intent, REQUEST_CODE_POST)
                            }

                            runOnUiThread {
                                binding.apply {
                                    emptyView.visibility = View.GONE
                                    sectionList.visibility = View.VISIBLE
                                    sectionList.adapter = adapter
                                }
                                // Data is submitted only after the adapter is attached to the
                                // list.
                                adapter?.addDataAndSubmit(sections)
                            }
                        } else runOnUiThread {
                            binding.apply {
                                emptyView.visibility = View.VISIBLE
                                sectionList.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from REQUEST_CODE_POST with "force" set to true redraws the existing
        // items, without fetching sections again. Missing extras or a false flag leave the list as
        // it is.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_POST -> {
                    if (data != null && data.extras != null) {
                        if (data.extras!!.getBoolean("force")) {
                            runOnUiThread {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForumSectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout manager must be in place before loadSections attaches the adapter.
        layoutManager = LinearLayoutManager(this)
        binding.sectionList.layoutManager = layoutManager


        KmmIdentityManager.account
        loadSections()
    }

    override fun onDestroy() {
        // Cancelling first stops a pending load from touching the binding after the activity is
        // gone.
        scope.cancel()
        super.onDestroy()
    }
}
