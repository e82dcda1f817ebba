/*
 * Lists every track and adds a tapped one to the library whose id came in the intent. A tap first
 * asks BgmLibraryViewModel for the library's current size and refuses once the limit is reached.
 * Otherwise, in a coroutine, it updates the cover, adds the track and sets the result. The screen
 * stays open for more adds. The list is loaded by getAllBgmInfoList and shown through bgmInfoList.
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
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ActivityBgmSelecteListBinding
import com.callalin.tm.ui.adapter.BgmLibraryDetailAdapter
import com.callalin.tm.ui.adapter.decoration.VerticalItemDecoration
import com.callalin.tm.ui.model.SelectableItem
import com.callalin.tm.ui.viewmodel.BgmLibraryViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * All tracks, to be added one by one to the library the caller names. Once a track was added the
 * screen ends with RESULT_OK, so the caller reloads that library.
 */
@AndroidEntryPoint
class BGMAddToLibraryActivity : Hilt_BGMAddToLibraryActivity() {
    companion object {
        private const val BGM_LIBRARY_ID = "BGM_LIBRARY_ID"

        /**
         * Use this with a result launcher.
         */
        fun getIntent(context: Context, libraryId: Long): Intent {
            return Intent(context, BGMAddToLibraryActivity::class.java).apply {
                putExtra(BGM_LIBRARY_ID, libraryId)
            }
        }
    }

    private lateinit var binding: ActivityBgmSelecteListBinding
    private val viewModel: BgmLibraryViewModel by viewModels()

    /**
     * Read on first use; a missing extra gives 0.
     */
    private val libraryId: Long by lazy { intent.getLongExtra(BGM_LIBRARY_ID, 0L) }

    /**
     * Makes sure setResult runs only once, on the first add; later adds only show the toast.
     */
    private var isAdded = false

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding = ActivityBgmSelecteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        binding.titleTv.text = getString(R.string.bgm_all_bgm_list_title)
        binding.backBtn.setOnClickListener { finish() }

        // Falls back to the US locale when none is set. The second value of the row callback is
        // not needed here.
        val adapter = BgmLibraryDetailAdapter(localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica) { bgmInfo, _ ->
            addBgm(bgmInfo.musicId, bgmInfo.thumbnailUrl)
        }
        binding.recyclerView.run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalItemDecoration(FIRST_ROW_PADDING = 10f, LAST_ROW_PADDING = 15f))
        }

        // Every track is shown unselected, because this list only adds tracks and marks none of
        // them.
        viewModel.bgmInfoList.observe(this) { bgmInfoList ->
            adapter.submitList(bgmInfoList.map { SelectableItem(it, isSelected = false) })
        }
        viewModel.progressing.observe(this) {
            binding.progressView.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Loads all tracks; they arrive through the bgmInfoList observer above.
        viewModel.getAllBgmInfoList()
    }

    private fun addBgm(musicId: String, thumbnailUrl: String) {
        // The size comes back through a callback, so the limit check and the add run only once the
        // library's list is known. Example: a library with 499 tracks accepts one more; at 500 the
        // toast shows and nothing is added.
        viewModel.getBgmInfoListByLibraryId(libraryId) { bgmListSize ->
            // Same limit as adding one track from the player.
            if (bgmListSize >= 500) {
                Toast.makeText(this, getString(R.string.bgm_library_max_toast_msg), Toast.LENGTH_SHORT).show()
                return@getBgmInfoListByLibraryId
            }
            // The two suspend calls run in order in lifecycleScope and are cancelled if the screen
            // is destroyed.
            lifecycleScope.launch {
                // Runs before the add, so the first track of an empty library becomes its cover.
                viewModel.updateLibraryThumbnailIfFirstItemAdded(this@BGMAddToLibraryActivity, libraryId, thumbnailUrl)
                viewModel.suspendAddBgmToLibraryAutoOrder(libraryId, musicId)
                Toast.makeText(
                    this@BGMAddToLibraryActivity,
                    getString(R.string.bgm_library_add_music_toast_msg),
                    Toast.LENGTH_SHORT
                ).show()
                if (!isAdded) {
                    isAdded = true
                    // The library id goes back under addLibraryId, so the caller knows which
                    // library to reload.
                    setResult(RESULT_OK, Intent().apply { putExtra("addLibraryId", libraryId) })
                }
            }
        }
    }

    override fun onNetworkConnected() {}

    override fun onNetworkDisconnected() {}

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> = getBaseViewModelArray(viewModel)
}
