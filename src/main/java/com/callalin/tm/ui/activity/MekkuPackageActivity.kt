/*
 * Shows the detail screen for one package set. It reads a set id from the launching intent, asks
 * MekkuPackageViewModel to load that set, and rebuilds the screen each time the view model's
 * packageInfoContent emits. Each rebuild sets a title chosen by locale, adds an optional banner
 * image, and then adds one horizontal list section per non-empty image group, in the order
 * SortUtil returns them. Each section gets its own RecyclerView, wired up by the matching
 * set*RecyclerViewAdapter helper, and tapping an item opens a catalog detail screen. onCreate must
 * create binding before the observer is attached, because initview writes into it on every
 * emission.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.model.content.PackageContent
import com.callalin.tm.data.type.HomeViewType
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ActivityMekkuPackageBinding
import com.callalin.tm.databinding.CatalogDetailBannerImageBinding
import com.callalin.tm.databinding.ItemMainHomeBgBinding
import com.callalin.tm.databinding.ItemMainHomeGoodnoteHorizontalBinding
import com.callalin.tm.databinding.ItemMainHomeGoodnoteStickerBinding
import com.callalin.tm.databinding.ItemMainHomeGoodnoteVerticalBinding
import com.callalin.tm.databinding.ItemMainHomeKakaotalkBinding
import com.callalin.tm.databinding.ItemMainHomePcBgBinding
import com.callalin.tm.databinding.ItemMainHomeWatchBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.adapter.BgAdapter
import com.callalin.tm.ui.adapter.GoodNoteAdapter
import com.callalin.tm.ui.adapter.KaKaoThemeAdapter
import com.callalin.tm.ui.adapter.PCBgAdapter
import com.callalin.tm.ui.adapter.WatchPreviewAdapter
import com.callalin.tm.ui.adapter.decoration.LinearHorizontalItemDecoration
import com.callalin.tm.ui.viewmodel.MekkuPackageViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.SortUtil
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection for this class is wired in through the generated Hilt_MekkuPackageActivity
 * superclass it extends.
 */
@AndroidEntryPoint
class MekkuPackageActivity : Hilt_MekkuPackageActivity() {
    companion object {
        private const val INTENT_KEY_SET_ID = "INTENT_KEY_SET_ID"

        /**
         * Launches this screen for one set id. NEW_TASK lets callers pass a context that is not an
         * activity. With CLEAR_TOP, if an instance is already in the task, the activities above it
         * are cleared rather than a second copy being stacked on top.
         */
        fun startActivity(context: Context, setId: Long) {
            val i = Intent(context, MekkuPackageActivity::class.java)
            i.putExtra(INTENT_KEY_SET_ID, setId)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        }
    }

    /**
     * viewModels() scopes this to the activity, so the same instance survives configuration
     * changes such as rotation.
     */
    private val viewModel: MekkuPackageViewModel by viewModels()
    private lateinit var binding: ActivityMekkuPackageBinding

    /**
     * -1L means no id was given; onCreate overwrites it with the intent extra.
     */
    private var setId = -1L

    override fun onNetworkConnected() {

    }

    override fun onNetworkDisconnected() {
    }

    /**
     * Hands the base class an array, built by getBaseViewModelArray, that holds only this screen's
     * view model.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMekkuPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // getLongExtra returns the -1L default when the extra is absent, for example when the
        // screen is started without the companion startActivity. That case finishes the activity.
        setId = intent.getLongExtra(INTENT_KEY_SET_ID, -1L)
        if (setId == -1L) {
            finish()
        }
        setOnClickListener()
        observe()
        // The loaded content comes back through packageInfoContent, and the observer above passes
        // it to initview.
        viewModel.getPackageInfoContents(setId)
    }

    private fun observe() {
        // initview runs on every emission, and each run replaces the views in mainDetailLl.
        viewModel.packageInfoContent.observe(this) {
            initview(it)
        }
    }

    /**
     * Renders one PackageContent into the screen. It sets the title, then clears and refills
     * mainDetailLl with an optional banner followed by one section per supported, non-empty image
     * group.
     */
    private fun initview(items: PackageContent) {
        // Picks the name field that matches the current locale. For example, Japan gives nameJa,
        // and a null locale falls back to nameEn, the same field used for the United States.
        val title = when (localeManager.getLocale()) {
            LocaleType.Korea -> items.nameKo
            LocaleType.UnitedStatesOfAmerica -> items.nameEn
            LocaleType.Japan -> items.nameJa
            LocaleType.China -> items.nameZhHans
            LocaleType.Taiwan -> items.nameZhHant
            null -> items.nameEn
        }
        binding.titleTv.text = title

        // Clearing first keeps a second emission from stacking a duplicate banner and duplicate
        // sections under the first set.
        binding.mainDetailLl.removeAllViews()
        // The banner is added only when url01 is non-null. Because it is inflated with
        // attachToParent true right after the clear, it always sits first in mainDetailLl.
        items.url01?.let { url01 ->
            val inflater = LayoutInflater.from(this)
            val imageBinding =
                CatalogDetailBannerImageBinding.inflate(inflater, binding.mainDetailLl, true)
            ImageManager.setImageRound(
                this,
                url01,
                imageBinding.bannerImageIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            // Only a badge of exactly 1L shows the new icon. Any other value leaves newIv as the
            // layout declares it.
            if (items.badge == 1L) {
                imageBinding.newIv.visibility = View.VISIBLE
            }
        }
        items.images?.let {
            // Order matters: each section below is appended to mainDetailLl as it is inflated, so
            // the sorted order is the top-to-bottom order on screen.
            val sortedList = SortUtil.sortProductContent(it)
            sortedList.forEach { productContent ->
                when (productContent.type) {
                    // A group with no imageContents adds no section at all. The local binding
                    // shadows the activity's binding, which is why the parent is reached through
                    // this.binding.
                    HomeViewType.BG_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomeBgBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            // The shared section layout's select controls are hidden here, leaving
                            // only the title and the list.
                            binding.selectBgmakerBtn.visibility = View.GONE
                            binding.selectBgmakerIv.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_bg_title)
                            setBgRecyclerViewAdapter(productContent.imageContents, binding)
                        }
                    }

                    HomeViewType.WATCH_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomeWatchBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            // Same pattern as the background section: hide the select controls,
                            // set the title, then hand the images to the watch list helper.
                            binding.selectWatchIv.visibility = View.GONE
                            binding.selectWatchBtn.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_watch_title)
                            setWatchRecyclerViewAdapter(productContent.imageContents, binding)
                        }
                    }

                    HomeViewType.GOODNOTE_HORIZONTAL_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomeGoodnoteHorizontalBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            binding.selectGoodnoteIv.visibility = View.GONE
                            binding.selectGoodnoteBtn.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_goodnote_title)
                            // The horizontal, vertical and sticker GoodNote sections all end up in
                            // GoodNoteAdapter and differ only in the layout inflated, the title
                            // string and the second adapter argument.
                            setGoodNoteHorizontalRecyclerViewAdapter(
                                productContent.imageContents,
                                binding
                            )
                        }
                    }

                    HomeViewType.GOODNOTE_VERTICAL_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomeGoodnoteVerticalBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            binding.selectGoodnoteIv.visibility = View.GONE
                            binding.selectGoodnoteBtn.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_goodnote_v_title)
                            setGoodNoteVerticalRecyclerViewAdapter(
                                productContent.imageContents,
                                binding
                            )
                        }
                    }

                    HomeViewType.GOODNOTE_STICKER_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomeGoodnoteStickerBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            binding.selectGoodnoteIv.visibility = View.GONE
                            binding.selectGoodnoteBtn.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_goodnote_sticker_title)
                            setGoodNoteStickerRecyclerViewAdapter(
                                productContent.imageContents,
                                binding
                            )
                        }
                    }

                    HomeViewType.KAKAOTALK_THEME_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomeKakaotalkBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            binding.selectKakaotalkIv.visibility = View.GONE
                            binding.selectKakaotalkBtn.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_kakaotalk_title)
                            // Unlike the other sections, a tap in this list opens
                            // CatalogKaKaoTalkThemeDetailActivity rather than
                            // CatalogDetailActivity.
                            setKaKaotalkRecyclerViewAdapter(productContent.imageContents, binding)
                        }
                    }

                    HomeViewType.PC_BG_LIST -> {
                        if (productContent.imageContents.isNotEmpty()) {
                            val inflater = LayoutInflater.from(this)
                            val binding =
                                ItemMainHomePcBgBinding.inflate(
                                    inflater,
                                    this.binding.mainDetailLl,
                                    true
                                )
                            binding.selectPcIv.visibility = View.GONE
                            binding.selectPcBtn.visibility = View.GONE
                            binding.titleTv.text = getString(R.string.home_pc_title)
                            setPCBgRecyclerViewAdapter(productContent.imageContents, binding)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Gives a list a horizontal LinearLayoutManager, a single LinearHorizontalItemDecoration and
     * centre snapping. Every list helper except the watch helper uses it.
     */
    private fun setBackgroundRecyclerViewSpanAndDecoration(recyclerView: RecyclerView) {
        // Existing decorations are removed first, so calling this again on the same RecyclerView
        // does not add the spacing twice.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        val itemDecoration = LinearHorizontalItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size, so those changes skip a full layout request.
        recyclerView.setHasFixedSize(true)

        // SnapHelper.attachToRecyclerView throws IllegalStateException when a different
        // OnFlingListener is already set, so a snap helper is attached only when none is present.
        if (recyclerView.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Sets up the background list the first time. If the RecyclerView already has an adapter, it
     * only asks that adapter to redraw.
     */
    private fun setBgRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomeBgBinding
    ) {
        val adapter = binding.homeBgmakerRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homeBgmakerRv
            setBackgroundRecyclerViewSpanAndDecoration(recyclerView)
            recyclerView.adapter =
                BgAdapter(items as ArrayList<ImageContent>) {
                    CatalogDetailActivity.startActivity(this, it)
                }
        } else {
            // This refresh redraws the BgAdapter already attached and does not pass it the new
            // items.
            if (adapter is BgAdapter) adapter.notifyDataSetChanged()
        }
    }

    /**
     * The watch list is configured inline rather than through
     * setBackgroundRecyclerViewSpanAndDecoration. It gets the same horizontal layout, decoration
     * and snap behaviour.
     */
    private fun setWatchRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomeWatchBinding
    ) {
        val adapter = binding.homeWatchRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homeWatchRv
            val context = recyclerView.context
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = WatchPreviewAdapter(items as ArrayList<ImageContent>) {
                CatalogDetailActivity.startActivity(this, it)
            }
            recyclerView.addItemDecoration(LinearHorizontalItemDecoration())
            recyclerView.setHasFixedSize(true)
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        } else {
            if (adapter is WatchPreviewAdapter) {
                // The watch adapter exposes a writable items field, so the refresh path swaps in
                // the new list before notifying.
                adapter.items = items as ArrayList<ImageContent>
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setGoodNoteHorizontalRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomeGoodnoteHorizontalBinding
    ) {
        val adapter = binding.homeGoodnoteRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homeGoodnoteRv
            setBackgroundRecyclerViewSpanAndDecoration(recyclerView)
            // Horizontal GoodNote variant, built with 0 as the second GoodNoteAdapter argument.
            // Taps open CatalogDetailActivity.
            recyclerView.adapter = GoodNoteAdapter(items, 0) {
                CatalogDetailActivity.startActivity(this, it)
            }
        } else {
            if (adapter is GoodNoteAdapter) adapter.notifyDataSetChanged()
        }
    }


    private fun setGoodNoteVerticalRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomeGoodnoteVerticalBinding
    ) {
        val adapter = binding.homeGoodnoteRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homeGoodnoteRv
            setBackgroundRecyclerViewSpanAndDecoration(recyclerView)
            // Vertical GoodNote variant: the same setup as the horizontal one, with 1 as the
            // second argument.
            recyclerView.adapter = GoodNoteAdapter(items, 1) {
                CatalogDetailActivity.startActivity(this, it)
            }
        } else {
            if (adapter is GoodNoteAdapter) adapter.notifyDataSetChanged()
        }
    }

    private fun setGoodNoteStickerRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomeGoodnoteStickerBinding
    ) {
        val adapter = binding.homeGoodnoteRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homeGoodnoteRv
            setBackgroundRecyclerViewSpanAndDecoration(recyclerView)
            // Sticker GoodNote variant, built with 2 as the second argument.
            recyclerView.adapter =
                GoodNoteAdapter(items, 2) {
                    CatalogDetailActivity.startActivity(this, it)
                }
        } else {
            if (adapter is GoodNoteAdapter) adapter.notifyDataSetChanged()
        }
    }

    private fun setKaKaotalkRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomeKakaotalkBinding
    ) {
        // The KakaoTalk list keeps the same rule as the others: it is built once when there is no
        // adapter, and otherwise only the existing adapter is refreshed.
        val adapter = binding.homeKakaotalkRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homeKakaotalkRv
            setBackgroundRecyclerViewSpanAndDecoration(recyclerView)
            recyclerView.adapter =
                KaKaoThemeAdapter(items as ArrayList<ImageContent>) {
                    CatalogKaKaoTalkThemeDetailActivity.startActivity(this, it)
                }
        } else {
            if (adapter is KaKaoThemeAdapter) adapter.notifyDataSetChanged()
        }
    }

    private fun setPCBgRecyclerViewAdapter(
        items: List<ImageContent>,
        binding: ItemMainHomePcBgBinding
    ) {
        // The PC background list is set up like the background list, with PCBgAdapter opening
        // CatalogDetailActivity on tap.
        val adapter = binding.homePcRv.adapter
        if (adapter == null) {
            val recyclerView = binding.homePcRv
            setBackgroundRecyclerViewSpanAndDecoration(recyclerView)
            recyclerView.adapter =
                PCBgAdapter(items as ArrayList<ImageContent>) {
                    CatalogDetailActivity.startActivity(this, it)
                }
        } else {
            if (adapter is PCBgAdapter) adapter.notifyDataSetChanged()
        }
    }

    /**
     * The back button finishes this activity, which returns to whatever sits beneath it in the
     * task.
     */
    private fun setOnClickListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }
    }
}
