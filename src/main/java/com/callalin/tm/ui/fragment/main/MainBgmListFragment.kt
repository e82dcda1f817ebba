/*
 * Shows the main BGM list alongside the user's BGM libraries, and routes song taps and menu
 * choices to playback and library editing. Three RecyclerViews share one layout: recyclerView
 * shows the main list from bgmContainer, topRecyclerView holds the horizontal library tabs, and
 * libraryRecyclerView (inside librarySv) lists the selected library's songs. All state lives in
 * two activity-scoped view models. Selecting a tab updates selectedLibrary, whose observer picks
 * which list is visible and requests getBgmInfoList, whose result libraryBgmList then fills the
 * library list. Both adapters are built in onViewCreated before the observers that use them are
 * registered.
 */
package com.callalin.tm.ui.fragment.main

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.FragmentMainBgmListBinding
import com.callalin.tm.service.BGMService
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.bgm.AddToLibraryActivity
import com.callalin.tm.ui.activity.bgm.BGMAddToLibraryActivity
import com.callalin.tm.ui.adapter.BgmLibraryBgmListAdapter
import com.callalin.tm.ui.adapter.BgmListVerticalAdapter
import com.callalin.tm.ui.adapter.BgmTopLibraryAdapter
import com.callalin.tm.ui.adapter.decoration.LinearHorizontalItemDecoration
import com.callalin.tm.ui.adapter.decoration.VerticalItemDecoration
import com.callalin.tm.ui.custom.MtbToast
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.Floating5MenuDialog
import com.callalin.tm.ui.dialog.bgm.CreateBGMLibraryDialog
import com.callalin.tm.ui.dialog.bgm.EditBGMLibraryDialog
import com.callalin.tm.ui.viewmodel.BgmLibraryViewModel
import com.callalin.tm.ui.viewmodel.main.BgmViewModel
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.setTopMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.random.Random
import timber.log.Timber

@UnstableApi
@AndroidEntryPoint
class MainBgmListFragment :
    Hilt_MainBgmListFragment() {
    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each time
     * the view is recreated; decorations and listeners added to it persist across recreations.
     */
    private val binding by lazy {
        FragmentMainBgmListBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): MainBgmListFragment = MainBgmListFragment()
    }

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Both view models are scoped to the host activity, so other screens of that activity see the
     * same selected library and lists.
     */
    val bgmLibraryViewModel: BgmLibraryViewModel by activityViewModels()
    val viewModel: BgmViewModel by activityViewModels()

    /**
     * Assigned in setBgmLibraryAdapter and used by the libraryBgmList observer, so it must be set
     * before that observer fires.
     */
    private lateinit var bgmLibraryBgmListAdapter: BgmLibraryBgmListAdapter
    /**
     * Assigned in setTopCategoryAdapter (via setLayout); the bgmTopLibraryList observer and the
     * create-library success path read it.
     */
    lateinit var bgmTopLibraryAdapter: BgmTopLibraryAdapter

    /**
     * Registered at construction, as the Activity Result API requires. On RESULT_OK from
     * BGMAddToLibraryActivity it reloads the songs of the library selected at that moment; with no
     * selection nothing is reloaded.
     */
    private val addBgmResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel
                    .selectedLibrary
                    .value
                    ?.let { library ->
                        binding.libraryRecyclerView.postDelayed({
                            viewModel.getBgmInfoList(library.id)
                        }, 300L)
                    }
            }
        }

    /**
     * Handles the result of AddToLibraryActivity, which reports the target library under
     * "addLibraryId" (0 if absent). The reload only happens when that id matches the shown
     * library: adding to library 5 while 5 is shown reloads it, adding to library 7 does not.
     */
    val bgmAddLibraryResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val libraryId = result.data!!.getLongExtra("addLibraryId", 0)
                viewModel
                    .selectedLibrary
                    .value
                    ?.let { library ->
                        if (libraryId == library.id) {
                            binding.libraryRecyclerView.postDelayed({
                                viewModel.getBgmInfoList(library.id)
                            }, 300L)
                        }
                    }
            }
            // MainActivity is notified whatever the result code, including when the user
            // cancelled.
            if (activity is MainActivity) {
                (activity as MainActivity).onLibraryEvent()
            }
        }

    /**
     * Appends songs to the current play queue instead of starting a new one; the log reads the
     * first element, so callers pass a non-empty list.
     */
    internal fun addBgmPlayerPlayList(bgmList: List<BgmInfo>) {
        Timber.d("addBgmPlayerPlayList   bgmList.size : ${bgmList.size}   title : ${bgmList[0].musicTitleKo}")
        activity?.let { activity ->
            if (viewModel.isLimitBgmPlayList(bgmList)) {
                Toast
                    .makeText(
                        activity,
                        getString(R.string.msg_over_bgm_play_1000_count),
                        Toast.LENGTH_SHORT,
                    ).show()
            } else {
                // Each song gets a fresh random uniqueKey in [0, Long.MAX_VALUE), so adding the
                // same song twice yields two queue entries with distinct keys.
                val newBgmList = bgmList.map { it.copy(uniqueKey = Random.nextLong(Long.MAX_VALUE)) }
                viewModel.addBgmPlayList(newBgmList)
                // The same re-keyed list goes to both the view model and the service, keeping
                // their keys identical.
                BGMService.addPlayList(activity, newBgmList)
                (activity as MainActivity).initStartBgmPlayer()
            }
        }
    }

    /**
     * Asks for confirmation; only the positive button deletes. After deletion the library list is
     * reloaded, the main library is selected so the screen does not keep showing the removed one,
     * and MainActivity is told libraries changed.
     */
    internal fun deleteLibraryDialog(library: BgmLibrary) {
        activity?.let { activity ->
            DialogUtil.show2ButtonDialog(
                activity,
                getString(R.string.delete_library),
                getString(R.string.delete_library_tip, library.getTitle(activity))
            ) { isPositiveButton ->
                if (isPositiveButton) {
                    bgmLibraryViewModel.deleteBgmLibrary(library) {
                        // Runs in the activity's lifecycle scope rather than the fragment's.
                        activity.lifecycleScope.launch {
                            viewModel.getLibraryList()
                            viewModel.selecteMainBgmLibrary()
                            // Activity 업데이트
                            if (activity is MainActivity) {
                                (activity as MainActivity).onLibraryEvent()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the header text is set straight from the dialog's edited title, the library list
     * is reloaded, and the same id is selected again so the selectedLibrary observer runs for it.
     */
    internal fun reNameLibraryDialog(library: BgmLibrary) {
        EditBGMLibraryDialog()
            .setBgmLibrary(library)
            .setSuccessListener(
                object : EditBGMLibraryDialog.OnSuccessListener {
                    override fun onSuccess(editedTitle: String) {
                        viewModel.getLibraryList()
                        binding.bgmTitleTv.text = editedTitle
                        viewModel.selectedLibrary(library.id)
                    }
                },
            ).show(childFragmentManager, "EditBGMLibraryDialog")
    }

    /**
     * Reuses an existing BgmListVerticalAdapter by swapping its container and redrawing
     * everything; only when the list has no adapter yet is a layout manager and new adapter
     * created. An adapter of another type is left untouched.
     */
    private fun setAdapter(bgmContainer: BGMContainer) {
        binding.recyclerView.adapter?.let { adapter ->
            if (adapter is BgmListVerticalAdapter) {
                adapter.bgmContainer = bgmContainer
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // A tap starts playback with the tapped song, its list and index, and then asks
                // the view model to validate the song.
                this.adapter =
                    BgmListVerticalAdapter(bgmContainer, localeManager) { bgm, list, index ->
                        startBgmPlayer(bgm, list, index)
                        viewModel.validateBeforePlay(bgm)
                    }
            }
        }
    }

    /**
     * Builds the adapter for the selected library's songs. Item positions reported by its
     * callbacks index into adapter.currentList, which is mapped to BgmInfo before use.
     */
    private fun setBgmLibraryAdapter() {
        bgmLibraryBgmListAdapter =
            BgmLibraryBgmListAdapter(
                localeType = localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica,
                onItemClick = { index ->
                    val adapter = binding.libraryRecyclerView.adapter as BgmLibraryBgmListAdapter
                    val bgmList = adapter.currentList.map { it.item }
                    startBgmPlayer(bgmList[index], bgmList, index)
                },
                onMoreClick = { index, x, y ->
                    if (viewModel.isSelectedFavoritesLibrary()) {
                        showFavoriteMoreDialog(index, x, y)
                    } else {
                        showLibraryBgmMoreDialog(index, x, y)
                    }
                },
            )
        binding.libraryRecyclerView.apply {
            this.adapter = bgmLibraryBgmListAdapter
            val lm = LinearLayoutManager(context)
            lm.orientation = RecyclerView.VERTICAL
            layoutManager = lm
            // The binding outlives the view, so this guard stops a second decoration being stacked
            // on every view recreation.
            if (itemDecorationCount == 0) {
                addItemDecoration(VerticalItemDecoration(0f, 5f, 10f))
            }

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLayout() {
        binding.run {
            setTopCategoryAdapter()

            moreBtn.setOnClickListener {
                // The button's on-screen coordinates become the anchor point of the floating menu.
                val loc = IntArray(2)
                moreBtn.getLocationOnScreen(loc)
                showLibraryMoreDialog(loc[0].toFloat(), loc[1].toFloat())
            }

            addBtn.text = getString(R.string.add).plus(" +")
            addBtn.setOnClickListener {
                activity?.let { activity ->
                    val library = viewModel.selectedLibrary.value ?: return@setOnClickListener
                    addBgmResultLauncher.launch(
                        BGMAddToLibraryActivity.getIntent(
                            activity,
                            library.id,
                        ),
                    )
                }
            }

            // Plays the whole shown library from its first song; an empty list is ignored.
            playBtn.setOnClickListener {
                val adapter = binding.libraryRecyclerView.adapter as BgmLibraryBgmListAdapter
                val bgmList = adapter.currentList.map { it.item }
                if (bgmList.isNotEmpty()) {
                    startBgmPlayer(bgmList[0], bgmList, 0)
                }
            }
        }
    }

    /**
     * Each tab click first selects the clicked library. If that entry is the special add entry,
     * the create dialog opens; cancel and failure both restore the previous selection so the add
     * entry never stays selected.
     */
    private fun setTopCategoryAdapter() {
        bgmTopLibraryAdapter =
            BgmTopLibraryAdapter {
                viewModel.selectedLibrary(it.item.id)

                if (viewModel.isAddLibrary(it.item.id)) {
                    CreateBGMLibraryDialog()
                        .setResultListener(
                            object : CreateBGMLibraryDialog.OnResultListener {
                                override fun onCancel() {
                                    viewModel.selectedBeforeLibrary()
                                }

                                override fun onFailure() {
                                    // The limit toast is delayed 300 ms and checks that the
                                    // fragment is still attached before showing.
                                    binding.root.postDelayed({
                                        activity?.let { activity ->
                                            MtbToast().lineMaxToast(
                                                activity,
                                                getString(R.string.bgm_category_limit_library),
                                            )
                                        }
                                    }, 300L)
                                    viewModel.selectedBeforeLibrary()
                                }

                                override fun onSuccess(id: Long) {
                                    // On success the list is reloaded first; the new id is
                                    // selected 300 ms later, presumably once the reloaded list
                                    // contains it.
                                    binding.root.post {
                                        viewModel.getLibraryList()
                                        if (activity is MainActivity) {
                                            (activity as MainActivity).onLibraryEvent()
                                        }
                                        // Select the new library and scroll to the end of the list
                                        binding.topRecyclerView.postDelayed({
                                            viewModel.selectedLibrary(id)

                                            // The new library is expected at the end: with 4 tabs
                                            // the list scrolls to position 3, and an empty adapter
                                            // gives -1 and skips the scroll.
                                            val count = bgmTopLibraryAdapter.itemCount - 1
                                            if (count >= 0) {
                                                binding.topRecyclerView.smoothScrollToPosition(
                                                    count,
                                                )
                                            }
                                        }, 300L)
                                    }
                                }
                            },
                        ).show(childFragmentManager, "CreateBGMLibraryDialog")
                }
            }

        binding.topRecyclerView.apply {
            adapter = bgmTopLibraryAdapter
            val lm = LinearLayoutManager(context)
            lm.orientation = RecyclerView.HORIZONTAL
            layoutManager = lm
            // Same guard against stacking decorations on a reused view.
            if (itemDecorationCount == 0) {
                addItemDecoration(LinearHorizontalItemDecoration(16f, 5f))
            }

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Menu for a song in the favorites library. The index is checked against the current list, and
     * with no selected library the menu is not shown.
     */
    private fun showFavoriteMoreDialog(
        index: Int,
        touchX: Float,
        touchY: Float,
    ) {
        activity?.let { activity ->
            val library = viewModel.selectedLibrary.value
            val adapter = binding.libraryRecyclerView.adapter as BgmLibraryBgmListAdapter
            val bgmList = adapter.currentList.map { it.item }
            if (library == null || bgmList.size <= index) {
                return
            }

            val bgmInfo = bgmList[index]
            // Membership is checked in the selected library, which here is favorites; only the
            // second label changes with the result.
            viewModel.existsInLibrary(library.id, bgmInfo.musicId, callback = { exist ->
                val tmpList = ArrayList<String>()
                if (exist) {
                    tmpList.add(getString(R.string.add_into_playlist))
                    tmpList.add(getString(R.string.remove_from_library_playlist))
                    tmpList.add(getString(R.string.add_to_library_list))
                } else {
                    tmpList.add(getString(R.string.add_into_playlist))
                    tmpList.add(getString(R.string.add_to_library_playlist))
                    tmpList.add(getString(R.string.add_to_library_list))
                }

                Floating5MenuDialog(activity, touchX, touchY, {
                    // Both labels at position 1 lead to the same toggle, which adds or removes the
                    // song from favorites.
                    when (it) {
                        0 -> addBgmPlayerPlayList(listOf(bgmInfo))
                        1 -> {
                            suspendInsertOrDeleteBgmToFavoriteAutoOrder(bgmInfo)
                        }

                        2 -> {
                            // Position 2 opens the library picker; its result reaches
                            // bgmAddLibraryResultLauncher.
                            bgmAddLibraryResultLauncher.launch(
                                AddToLibraryActivity.getIntent(activity, bgmInfo.musicId, bgmInfo.thumbnailUrl),
                            )
                        }
                    }
                }, tmpList).show()
            })
        }
    }

    /**
     * Waits for the favorite toggle to finish before refreshing the favorites list, so the refresh
     * sees the change; the coroutine belongs to the fragment and is cancelled with it.
     */
    internal fun suspendInsertOrDeleteBgmToFavoriteAutoOrder(bgmInfo: BgmInfo) {
        lifecycleScope.launch {
            bgmLibraryViewModel.suspendInsertOrDeleteBgmToFavoriteAutoOrder(bgmInfo.musicId)
            viewModel.refreshFavoritesList()
            (activity as? MainActivity)?.onFavoritesDeleteEvent()
        }
    }

    /**
     * Menu for a song in an ordinary library; it has four entries, one more than the favorites
     * menu, because the song can also be removed from this library.
     */
    private fun showLibraryBgmMoreDialog(
        index: Int,
        touchX: Float,
        touchY: Float,
    ) {
        activity?.let { activity ->
            val library = viewModel.selectedLibrary.value
            val adapter = binding.libraryRecyclerView.adapter as BgmLibraryBgmListAdapter
            val bgmList = adapter.currentList.map { it.item }
            if (library == null || bgmList.size <= index) {
                return
            }

            val bgmInfo = bgmList[index]
            // Membership is checked in the favorites library, not the shown one, so position 1
            // toggles the song's favorite state.
            viewModel.existsInLibrary(
                viewModel.getFavoritesLibrary().id,
                bgmInfo.musicId,
                callback = { exist ->
                    val tmpList = ArrayList<String>()
                    if (exist) {
                        tmpList.add(getString(R.string.add_into_playlist))
                        tmpList.add(getString(R.string.remove_from_library_playlist))
                        tmpList.add(getString(R.string.remove_from_library_list))
                        tmpList.add(getString(R.string.add_to_library_list))
                    } else {
                        tmpList.add(getString(R.string.add_into_playlist))
                        tmpList.add(getString(R.string.add_to_library_playlist))
                        tmpList.add(getString(R.string.remove_from_library_list))
                        tmpList.add(getString(R.string.add_to_library_list))
                    }

                    Floating5MenuDialog(activity, touchX, touchY, {
                        when (it) {
                            0 -> addBgmPlayerPlayList(listOf(bgmInfo))
                            1 -> {
                                suspendInsertOrDeleteBgmToFavoriteAutoOrder(bgmInfo)
                            }

                            2 -> {
                                // Removal uses the entry's uniqueKey together with musicId, so
                                // only that entry of the library is targeted.
                                bgmLibraryViewModel.removeBgmFromLibrary(
                                    library.id,
                                    bgmInfo.musicId,
                                    bgmInfo.uniqueKey,
                                )
                                viewModel.refreshBgmList(library.id)
                                // Called after removal so the library's thumbnail is reset if it
                                // is now empty.
                                bgmLibraryViewModel.initializeThumbnailWhenEmpty(
                                    activity,
                                    library.id,
                                )
                            }

                            3 -> {
                                bgmAddLibraryResultLauncher.launch(
                                    AddToLibraryActivity.getIntent(activity, bgmInfo.musicId, bgmInfo.thumbnailUrl),
                                )
                            }
                        }
                    }, tmpList).show()
                },
            )
        }
    }

    /**
     * Library-level menu. When the library has songs it shows four entries, otherwise only rename
     * and delete, so positions 0 and 1 mean different things in the two cases.
     */
    private fun showLibraryMoreDialog(
        touchX: Float,
        touchY: Float,
    ) {
        activity?.let { activity ->
            val bgmList = viewModel.libraryBgmList.value
            val tmpList = ArrayList<String>()
            if (!bgmList.isNullOrEmpty()) {
                tmpList.add(getString(R.string.add_into_playlist))
                tmpList.add(getString(R.string.empty_library_list))
                tmpList.add(getString(R.string.edit_title))
                tmpList.add(getString(R.string.delete_library))
            } else {
                tmpList.add(getString(R.string.edit_title))
                tmpList.add(getString(R.string.delete_library))
            }

            // With no selected library the menu is not shown at all.
            val library = viewModel.selectedLibrary.value ?: return
            Floating5MenuDialog(activity, touchX, touchY, {
                when (it) {
                    0 -> {
                        // For an empty library position 0 is "edit title": e.g. an empty library
                        // tapping its first entry opens the rename dialog.
                        if (!bgmList.isNullOrEmpty()) {
                            val adapter = binding.libraryRecyclerView.adapter as BgmLibraryBgmListAdapter
                            // The songs to queue come from the adapter's current list, not from
                            // the snapshot.
                            val bgmList = adapter.currentList.map { it.item }
                            addBgmPlayerPlayList(bgmList)
                        } else {
                            reNameLibraryDialog(library)
                        }
                    }

                    1 -> {
                        // For an empty library position 1 is "delete library"; otherwise it
                        // empties the library, reloads it and resets its thumbnail.
                        if (!bgmList.isNullOrEmpty()) {
                            bgmLibraryViewModel.removeAllBgmFromLibrary(library.id)
                            viewModel.refreshBgmList(library.id)
                            bgmLibraryViewModel.initializeThumbnailWhenEmpty(activity, library.id)
                        } else {
                            deleteLibraryDialog(library)
                        }
                    }

                    2 -> {
                        reNameLibraryDialog(library)
                    }

                    3 -> deleteLibraryDialog(library)
                }
            }, tmpList).show()
        }
    }

    /**
     * Starts a new play session: the view model records the list, the song and its start index,
     * then the service begins playing at that index and MainActivity sets up its player. The host
     * activity must be MainActivity, since it is cast directly.
     */
    private fun startBgmPlayer(
        music: BgmInfo,
        bgmList: List<BgmInfo>,
        index: Int,
    ) {
        Timber.d("startBgmPlayer  bgmList.size : ${bgmList.size}  index : $index   bgm : $music")
        viewModel.setBgmPlayList(bgmList)
        viewModel.setPlayBGM(music)
        viewModel.startIndex = index

        activity?.let {
            BGMService.startNewPlaying(it, bgmList, index)
        }

        activity?.let {
            (it as MainActivity).initStartBgmPlayer()
        }
    }

    /**
     * Returns the lazily inflated root, the same view on every call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * Library list is reloaded on every resume so changes made on other screens appear.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getLibraryList()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("MainBgmListFragment    onViewCreated()  ")

        activity?.let { activity ->
            binding.mainLayout.setTopMargin(activity)
        }

        // setLayout creates bgmTopLibraryAdapter and setBgmLibraryAdapter creates the library
        // adapter; both must exist before the observers below can fire.
        setLayout()
        setBgmLibraryAdapter()

        viewModel.getLibraryList()

        // An empty bgmTagId is treated as a failed load: the refresh panel replaces both lists and
        // its button requests the container again.
        viewModel.bgmContainer.observe(viewLifecycleOwner) { result ->
            if (result.bgmTagId.isEmpty()) {
                binding.refreshCl.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                binding.topRecyclerView.visibility = View.INVISIBLE

                binding.refreshBtn.setOnClickListener {
                    viewModel.getBGMContainer()
                }
                return@observe
            } else {
                binding.refreshCl.visibility = View.INVISIBLE

                // With a selected library the main list is made visible only when its id is -200L;
                // with none selected it is always shown.
                if (viewModel.selectedLibrary.value != null) {
                    viewModel.selectedLibrary.value?.let { library ->
                        if (library.id == -200L) {
                            binding.recyclerView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                }
                binding.topRecyclerView.visibility = View.VISIBLE
            }

            setAdapter(result)

            // If the library list is visible, its songs are reloaded too.
            viewModel
                .selectedLibrary
                .value
                ?.let { library ->
                    if (binding.libraryRecyclerView.visibility == View.VISIBLE) {
                        viewModel.getBgmInfoList(library.id)
                    }
                }
        }

        viewModel.bgmTopLibraryList.observe(viewLifecycleOwner) {
            bgmTopLibraryAdapter.submitList(it) {}
        }

        // The header is updated for favorites (menu and add hidden) and for ordinary libraries
        // (shown); the add entry leaves the header unchanged. Then, for any entry other than add,
        // either the main list or the library panel is shown and the other disabled.
        viewModel.selectedLibrary.observe(viewLifecycleOwner) { library ->
            library?.let {
                if (viewModel.isFavoritesLibrary(library.id)) {
                    binding.bgmTitleTv.text = library.getTitle(binding.root.context)
                    binding.moreBtn.visibility = View.GONE
                    binding.moreIv.visibility = View.GONE
                    binding.addBtn.visibility = View.GONE
                } else if (viewModel.isAddLibrary(library.id).not()) {
                    binding.bgmTitleTv.text = library.getTitle(binding.root.context)
                    binding.moreBtn.visibility = View.VISIBLE
                    binding.moreIv.visibility = View.VISIBLE
                    binding.addBtn.visibility = View.VISIBLE
                }

                if (viewModel.isAddLibrary(library.id).not()) {
                    if (viewModel.isMainBgmLibrary(library.id)) {
                        binding.recyclerView.run {
                            isClickable = true
                            isEnabled = true
                            visibility = View.VISIBLE
                        }
                        binding.librarySv.run {
                            isClickable = false
                            isEnabled = false
                            visibility = View.INVISIBLE
                        }
                        binding.emptyListLl.visibility = View.GONE
                    } else {
                        binding.librarySv.run {
                            isClickable = true
                            isEnabled = true
                            visibility = View.VISIBLE
                        }

                        binding.recyclerView.run {
                            isClickable = false
                            isEnabled = false
                            visibility = View.INVISIBLE
                        }

                        // Posted so the load is requested after the current callback, once the
                        // panel is visible.
                        binding.libraryRecyclerView.post {
                            viewModel.getBgmInfoList(library.id)
                        }
                    }
                }
            }
        }

        // Ignored while the library panel is hidden, such as when the main list is shown. An empty
        // result shows a placeholder and the empty message; otherwise the songs are shown and the
        // thumbnail comes from the first song, except favorites, which always uses its fixed
        // background.
        viewModel.libraryBgmList.observe(viewLifecycleOwner) {
            if (binding.librarySv.visibility == View.VISIBLE) {
                if (it.isEmpty()) {
                    binding.thumbIv.setImageDrawable(null)
                    if (viewModel.isSelectedFavoritesLibrary()) {
                        binding.thumbIv.setBackgroundResource(R.drawable.playlist_bgm_reg_base_first)
                    } else {
                        binding.thumbIv.setBackgroundResource(R.drawable.playlist_bgm_st_base)
                    }

                    binding.playBtn.visibility = View.GONE
                    binding.playLl.visibility = View.GONE
                    binding.emptyListLl.visibility = View.VISIBLE
                    binding.libraryRecyclerView.visibility = View.GONE
                } else {
                    // Clears the placeholder background left over from an empty state before an
                    // image is loaded.
                    binding.thumbIv.setBackgroundResource(0)
                    if (viewModel.isSelectedFavoritesLibrary()) {
                        binding.thumbIv.setImageDrawable(null)
                        binding.thumbIv.setBackgroundResource(R.drawable.playlist_bgm_reg_base_first)
                    } else {
                        ImageManager.setImageNoFlicker(
                            binding.thumbIv.context,
                            it[0].item.thumbnailUrl,
                            binding.thumbIv,
                        )
                    }
                    binding.playBtn.visibility = View.VISIBLE
                    binding.playLl.visibility = View.VISIBLE
                    binding.emptyListLl.visibility = View.GONE
                    binding.libraryRecyclerView.visibility = View.VISIBLE
                    // toList submits a fresh list instance, so ListAdapter does not skip the
                    // update when the same list object arrives again.
                    bgmLibraryBgmListAdapter.submitList(it.toList()) {}
                }
            }
        }

        // The empty message starts hidden until the libraryBgmList observer decides otherwise.
        binding.emptyListLl.visibility = View.GONE
    }
}
