/*
 * Hosts seven catalog child fragments in one container and switches between them with chips built
 * from the shared view model's category list. onViewCreated first adds every child hidden, so
 * switching only hides all children and then shows one. A chip click shows the child whose list
 * index equals the chip's category id, centres the chip, and reveals the help button once that
 * category's FAQ address arrives. The help button opens viewModel.helpUrl in a web view, or shows
 * a no-network dialog when offline. Each change of catalogScreenType becomes a delayed
 * programmatic click on the matching chip.
 */
package com.callalin.tm.ui.fragment.main

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.callalin.tm.R
import com.callalin.tm.data.datasource.local.CategoryChipLocalDatasource
import com.callalin.tm.data.type.CatalogScreenType
import com.callalin.tm.databinding.FragmentMainThemeCatalogBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.fragment.catalog.CatalogBgFragment
import com.callalin.tm.ui.fragment.catalog.CatalogGoodNoteFragment
import com.callalin.tm.ui.fragment.catalog.CatalogKaKaoTalkFragment
import com.callalin.tm.ui.fragment.catalog.CatalogPcBgFragment
import com.callalin.tm.ui.fragment.catalog.CatalogThemeFragment
import com.callalin.tm.ui.fragment.catalog.CatalogWatchFragment
import com.callalin.tm.ui.fragment.catalog.CatalogWidgetFragment
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.CatalogViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.EtcUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainThemeCatalogFragment : Hilt_MainThemeCatalogFragment() {

  /**
   * Assigned in onCreateView, so any access before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentMainThemeCatalogBinding
  /**
   * Scoped to the host activity, so catalogScreenType, the FAQ addresses and helpUrl are shared
   * with the activity's other fragments.
   */
  private val viewModel: CatalogViewModel by activityViewModels()

  /**
   * Position in this list must match the category ids, because a chip click passes its category id
   * straight to replaceFragment as an index.
   */
  private val mFragmentList: List<Fragment> =
    listOf(
      CatalogThemeFragment(),
      CatalogWidgetFragment(),
      CatalogBgFragment(),
      CatalogWatchFragment(),
      CatalogKaKaoTalkFragment(),
      CatalogGoodNoteFragment(),
      CatalogPcBgFragment(),
    )

  /**
   * Clears out catalog fragments in this container that are not in mFragmentList, then adds each
   * child once, hidden. Each child keeps its state, since replaceFragment only toggles visibility.
   */
  private fun initFragment() {
    activity?.run {
      val transaction = this.supportFragmentManager.beginTransaction()
      for (stale in supportFragmentManager.fragments) {
        // Only fragments attached to the catalog container and not part of the current list are
        // removed.
        if (stale.id == binding.catalogFragmentLayout.id && stale !in mFragmentList) transaction.remove(stale)
      }
      for (fragment in mFragmentList) {
        // A fragment that is already added is skipped, because adding it again makes the fragment
        // manager throw.
        if (fragment.isAdded) continue
        transaction.add(binding.catalogFragmentLayout.id, fragment)
        transaction.hide(fragment)
      }
      // Commits even after the activity has saved its state, without throwing. The change may then
      // be missing from the restored state.
      transaction.commitAllowingStateLoss()
    }
  }

  @SuppressLint("CommitTransaction")
  private fun replaceFragment(fragmentIndex: Int) {
    activity?.run {
      val transaction = this.supportFragmentManager.beginTransaction()
      for (fragment in mFragmentList) {
        transaction.hide(fragment)
      }
      transaction.commitAllowingStateLoss()

      val fragment: Fragment =
        if (fragmentIndex <= mFragmentList.size - 1) {
          mFragmentList[fragmentIndex]
        } else {
          mFragmentList[0]
        }

      supportFragmentManager
        .beginTransaction()
        .show(fragment)
        .commitAllowingStateLoss()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Inflated without a parent; the binding root is returned as this fragment's view.
    binding = FragmentMainThemeCatalogBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs before the observers below, so every child is already in the container when the first
    // click shows one.
    initFragment()

    binding.backBtn.setOnClickListener { activity?.finish() }

    // Chips are appended in list order. Each chip's child index in chipGroup is later looked up by
    // category id in the catalogScreenType observer.
    viewModel.categories.observe(viewLifecycleOwner) { list ->
      list?.let { it ->
        for (category in it) {
          // With a null root, the attachToRoot flag has no effect and the inflated Chip itself is
          // returned.
          val chip: Chip = layoutInflater.inflate(R.layout.chip, null, true) as Chip
          chip.text =
            when (category.categoryChipType) {
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_THEME -> {
                getString(R.string.main_theme_catalog_actionbar_tap_theme)
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_WIDGET -> {
                getString(R.string.main_theme_catalog_actionbar_tap_widget)
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_BG -> {
                getString(R.string.main_theme_catalog_actionbar_tap_background)
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_WATCH -> {
                getString(R.string.main_theme_catalog_actionbar_tap_watch)
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_KAKAOTALK -> {
                getString (R.string.main_theme_catalog_actionbar_tap_kakao)
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_GOODNOTE -> {
                getString(R.string.main_theme_catalog_actionbar_tap_goodnotes)
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_PC_BG -> {
                getString(R.string.main_theme_catalog_actionbar_tap_pc)
              }
            }

          // The category id is read back as an Int on click and is used both as the fragment index
          // and as the key for the help button.
          chip.tag = category.categoryChipType.id
          // Gives chipGroup.check a distinct id to select this chip by.
          chip.id = View.generateViewId()
          chip.setOnClickListener { v ->
            // 선택된 Chip이 중앙에 오도록 스크롤 위치 계산
            val scrollBounds = Rect()
            v.getGlobalVisibleRect(scrollBounds)

            binding.chipGroup.check(v.id)
            val screenWidth = DeviceScreenSizeUtil.getScreenWidth(requireContext())
            // Example: with screen width 1080, chip left 900 and chip width 200, the target x is
            // 900 - 540 + 100 = 460.
            binding.chipsScrollView.smoothScrollTo(
              (v.left - (screenWidth / 2) + (v.width / 2)),
              0
            )

            val catalogType: Int = v.tag as Int
            replaceFragment(catalogType)
            // Hidden first on every click; only the categories with an FAQ address below show it
            // again, so theme and widget leave it hidden.
            binding.helpBtn.visibility = View.GONE
            binding.helpIv.visibility = View.GONE

            when (catalogType) {
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_THEME.id,
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_WIDGET.id -> {}
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_BG.id -> {
                lifecycleScope.launch {
                  // LiveData hands its current value to a new observer at once when one is set, so
                  // the button can appear right away. A null address leaves it hidden.
                  viewModel.catalogBackgroundFaqAddr.observe(viewLifecycleOwner) { addr ->
                    addr?.let {
                      binding.helpBtn.visibility = View.VISIBLE
                      binding.helpIv.visibility = View.VISIBLE
                      // Kept for the help button's click handler, which opens whatever address was
                      // stored last.
                      viewModel.helpUrl = it
                    }
                  }
                }
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_WATCH.id -> {
                lifecycleScope.launch {
                  viewModel.catalogWatchFaqAddr.observe(viewLifecycleOwner) { addr ->
                    addr?.let {
                      binding.helpBtn.visibility = View.VISIBLE
                      binding.helpIv.visibility = View.VISIBLE
                      viewModel.helpUrl = it
                    }
                  }
                }
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_KAKAOTALK.id -> {
                lifecycleScope.launch {
                  viewModel.catalogKakaoThemeFaqAddr.observe(viewLifecycleOwner) { addr ->
                    addr?.let {
                      binding.helpBtn.visibility = View.VISIBLE
                      binding.helpIv.visibility = View.VISIBLE
                      viewModel.helpUrl = it
                    }
                  }
                }
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_GOODNOTE.id -> {
                lifecycleScope.launch {
                  viewModel.catalogGoodNoteFaqAddr.observe(viewLifecycleOwner) { addr ->
                    addr?.let {
                      binding.helpBtn.visibility = View.VISIBLE
                      binding.helpIv.visibility = View.VISIBLE
                      viewModel.helpUrl = it
                    }
                  }
                }
              }
              CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_PC_BG.id -> {
                lifecycleScope.launch {
                  viewModel.catalogPcFaqAddr.observe(viewLifecycleOwner) { addr ->
                    addr?.let {
                      binding.helpBtn.visibility = View.VISIBLE
                      binding.helpIv.visibility = View.VISIBLE
                      viewModel.helpUrl = it
                    }
                  }
                }
              }
            }
          }

          binding.chipGroup.addView(chip)
        }
      }

      // Only marks the first chip as checked. No click listener runs, so no child is shown and the
      // help button is untouched by this step.
      val viewId = binding.chipGroup.getChildAt(0).id
      binding.chipGroup.check(viewId)
    }

    // Checks connectivity at tap time rather than when the address was stored.
    binding.helpBtn.setOnClickListener { v ->
      activity?.run {
        if (EtcUtil.isNetWorkConnected(this)) {
          WebViewActivity.startActivity(
            this,
            viewModel.helpUrl
          )
        } else {
          DialogUtil.showDialog(
            this,
            this.getText(R.string.dialog_disconnected_network_title),
            this.getText(R.string.dialog_disconnected_network_msg),
          )
        }
      }
    }

    // The post runs 70 ms later on the main thread, giving the category observer time to add the
    // chips before one is clicked. performClick runs the same listener as a tap: fragment switch,
    // scroll and help button.
    viewModel.catalogScreenType.observe(viewLifecycleOwner) { type ->
      Handler(Looper.getMainLooper()).postDelayed({
        // The category id is also used as the chip's child index. For example, WATCH maps to
        // THEME_CATALOG_WATCH.id, and the chip at that position is clicked.
        binding.chipGroup.getChildAt(
          when (type) {
            CatalogScreenType.THEME -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_THEME.id
            CatalogScreenType.WIDGET -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_WIDGET.id
            CatalogScreenType.WATCH -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_WATCH.id
            CatalogScreenType.KAKAO_TALK_THEME -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_KAKAOTALK.id
            // The horizontal, vertical and sticker GoodNote screen types all open the single
            // GoodNote chip.
            CatalogScreenType.GOODNOTE_HORIZONTAL -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_GOODNOTE.id
            CatalogScreenType.GOODNOTE_VERTICAL -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_GOODNOTE.id
            CatalogScreenType.GOODNOTE_STICKER -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_GOODNOTE.id
            CatalogScreenType.PC_BACKGROUND -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_PC_BG.id
            else -> CategoryChipLocalDatasource.CategoryChipName.THEME_CATALOG_THEME.id
          }
        ).performClick()
      }, 70)
    }
  }
}
