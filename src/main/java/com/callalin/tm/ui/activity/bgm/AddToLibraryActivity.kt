/*
 * Shows the user's BGM libraries so one can be picked as the destination for a single music item,
 * whose id and thumbnail URL arrive as intent extras set by the companion helpers. onCreate builds
 * the view, asks the library view model for the list, wires the buttons and adapter, and then
 * observes the view model's LiveData. Each emitted list is trimmed of the favorites library when
 * that library comes first, then drives either the RecyclerView or the empty-state view. Tapping a
 * library checks its size, updates its thumbnail, adds the music and finishes with the chosen
 * library id as the result.
 */
package com.callalin.tm.ui.activity.bgm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.callalin.tm.R
import com.callalin.tm.databinding.ActivityBgmLibrarySelecteListBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.adapter.BgmLibraryAdapter
import com.callalin.tm.ui.adapter.decoration.VerticalItemDecoration
import com.callalin.tm.ui.dialog.bgm.CreateBGMLibraryDialog
import com.callalin.tm.ui.viewmodel.BgmLibraryViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.main.BgmViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddToLibraryActivity : Hilt_AddToLibraryActivity() {
    private lateinit var binding: ActivityBgmLibrarySelecteListBinding
    private val viewModel: BgmLibraryViewModel by viewModels()
    private val bgmViewModel by viewModels<BgmViewModel>()
    private lateinit var bgmLibraryAdapter: BgmLibraryAdapter

    /**
     * Only the library view model is passed on for error handling; bgmViewModel is used here just
     * to look up the favorites library.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> = getBaseViewModelArray(viewModel)

    override fun onNetworkConnected() {}

    override fun onNetworkDisconnected() {}

    /**
     * A missing intent or extra gives an empty string rather than null. The value is read lazily
     * on first use, when the intent is already set.
     */
    val musicId: String by lazy { intent?.getStringExtra(BGM_MUSIC_ID) ?: "" }

    val thumbnailUrl: String by lazy { intent?.getStringExtra(BGM_THUMBNAIL_URL) ?: "" }

    /**
     * Finishing without setResult leaves the Activity's default result, RESULT_CANCELED, for a
     * caller that launched this screen for a result.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifetime.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The binding must be assigned before setLayout, setAdapter and observe touch its views,
        // and the adapter must exist before the observer calls submitList.
        binding = ActivityBgmLibrarySelecteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        viewModel.getLibraryList()
        setLayout()
        setAdapter()
        observe()
    }

    private fun observe() {
        viewModel.progressing.observe(this) {
            if (it) {
                binding.progressView.root.visibility = View.VISIBLE
            } else {
                binding.progressView.root.visibility = View.GONE
            }
        }
        viewModel.getLibraryList()
        viewModel.bgmLibraryList.observe(this) { list ->
            if (list.isNullOrEmpty().not()) {
                val newList = list.let {
                    // Only the first entry is compared with the favorites library. For example,
                    // [Favorites, Gym, Chill] becomes [Gym, Chill], while [Favorites] alone
                    // becomes empty and falls through to the empty state.
                    if (it[0].id == bgmViewModel.getFavoritesLibrary().id){
                        it.toMutableList().drop(1)
                    } else {
                        it
                    }
                }
                if (newList.isNotEmpty()) {
                    binding.emptyListLl.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    bgmLibraryAdapter.submitList(newList){}
                }else{
                    binding.emptyListLl.visibility = View.VISIBLE
                    // INVISIBLE hides the list but keeps its layout space, unlike the GONE used
                    // for the empty view.
                    binding.recyclerView.visibility = View.INVISIBLE
                }
            } else {
                binding.emptyListLl.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }

    private fun setAdapter() {
        bgmLibraryAdapter = BgmLibraryAdapter(
            false,
            onItemClick = { library, view ->

                if (musicId != null) {
                    // The callback receives the number of tracks already in the tapped library. At
                    // 500 or more the add is refused, so a library holding 499 tracks can still
                    // take one more.
                    viewModel.getBgmInfoListByLibraryId(library.id) { bgmListSize ->
                        if (bgmListSize >= 500) {
                            Toast.makeText(
                                this,
                                getString(R.string.bgm_library_max_toast_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                            // The cancelled result tells a caller waiting for a result that
                            // nothing was added.
                            setResult(RESULT_CANCELED)
                            finish()
                            return@getBgmInfoListByLibraryId
                        }
                        // The suspending calls run in order inside lifecycleScope: the thumbnail
                        // update finishes before the music is added. The toast and result follow
                        // only after both have returned.
                        lifecycleScope.launch {
                            viewModel.updateLibraryThumbnailIfFirstItemAdded(
                                view.context,
                                library.id,
                                thumbnailUrl
                            )
                            viewModel.suspendAddBgmToLibraryAutoOrder(library.id, musicId)
                            Toast.makeText(
                                this@AddToLibraryActivity,
                                getString(R.string.bgm_library_add_music_toast_msg),
                                Toast.LENGTH_SHORT
                            ).show()

                            // A caller reads the "addLibraryId" extra to learn which library
                            // received the music.
                            val resultIntent = Intent().apply {
                                putExtra("addLibraryId", library.id)
                            }
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            },
            onMoreClick = { item, pos, view -> }
        )

        binding.recyclerView.run {
            adapter = bgmLibraryAdapter
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(VerticalItemDecoration(FIRST_ROW_PADDING = 10f, LAST_ROW_PADDING = 15f))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setLayout() {
        binding.apply {
            backBtn.setOnClickListener {
                finish()
            }
            newLibraryBtn.setOnClickListener {
                CreateBGMLibraryDialog()
                    .setResultListener(object : CreateBGMLibraryDialog.OnResultListener {
                        override fun onSuccess(id: Long) {
                            // Reloading after a successful create makes the new library show up
                            // through the bgmLibraryList observer.
                            viewModel.getLibraryList()
                        }

                        override fun onFailure() {}

                        override fun onCancel() {}
                    })
                    .show(supportFragmentManager, "CreateBGMLibraryDialog")
            }
        }
    }

    companion object {
        private const val BGM_MUSIC_ID = "BGM_MUSIC_ID"

        private const val BGM_THUMBNAIL_URL = "BGM_THUMBNAIL_URL"

        /**
         * Builds the intent for callers that launch this screen for a result and read RESULT_OK
         * with "addLibraryId".
         */
        fun getIntent(context: Context, musicId: String, thumbnailUrl: String): Intent {
            return Intent(context, AddToLibraryActivity::class.java).apply {
                putExtra(
                    BGM_MUSIC_ID,
                    musicId
                )
                putExtra(
                    BGM_THUMBNAIL_URL,
                    thumbnailUrl
                )
            }
        }

        /**
         * Puts the same two extras on the intent but starts the screen directly, so the result set
         * when it finishes is not delivered to the caller.
         */
        fun startActivity(context: Context, musicId: String, thumbnailUrl: String) {
            context.startActivity(Intent(context, AddToLibraryActivity::class.java).apply {
                putExtra(
                    BGM_MUSIC_ID,
                    musicId
                )
                putExtra(
                    BGM_THUMBNAIL_URL,
                    thumbnailUrl
                )
            })
        }
    }
}
