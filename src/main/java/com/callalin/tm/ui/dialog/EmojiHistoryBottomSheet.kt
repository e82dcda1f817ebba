/*
 * Shows a bottom sheet that lists emoji reactions for one owner public id, history number and
 * comment id, with one tab and one EmojiListFragment for each content id. getFragment packs the
 * three ids into the arguments, and onCreateView reads them back. onViewCreated asks the
 * activity-scoped UserRoomViewModel to load the history. When loading finishes and the loaded map
 * is not empty, the sheet builds the child fragments and the tabs from the same id list, so tab
 * position i matches fragmentList[i]. Choosing a tab hides every child fragment and shows the
 * matching one. On dismiss, the listener given to setDismissListener receives emojiId once.
 */
package com.callalin.tm.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogBottomSheetTablayoutNoTitleBinding
import com.callalin.tm.ui.fragment.EmojiListFragment
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel
import com.callalin.tm.util.codePointToEmoji
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmojiHistoryBottomSheet: Hilt_EmojiHistoryBottomSheet(){

    /**
     * Argument keys shared by getFragment, which writes them, and onCreateView, which reads them.
     */
    companion object {
        private const val KEY_PUBLIC_ID = "publicId"
        private const val KEY_HISTORY_NO = "historyNo"
        private const val KEY_COMMENT_ID = "commentId"

        /**
         * The ids travel in the fragment arguments rather than the constructor, so they are still
         * there when the system recreates the fragment.
         */
        fun getFragment(
            ownerPublicId: String,
            historyNo: Long,
            commentId: Long = 0
        ): EmojiHistoryBottomSheet {

            val args = Bundle().apply {
                putString(KEY_PUBLIC_ID, ownerPublicId)
                putLong(KEY_HISTORY_NO, historyNo)
                putLong(KEY_COMMENT_ID, commentId)
            }
            val fragment = EmojiHistoryBottomSheet()
            fragment.arguments = args

            return fragment
        }
    }




    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTransparentTheme
    }

    /**
     * Builds the dialog with the theme from getTheme and opens it fully expanded instead of in its
     * collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: DialogBottomSheetTablayoutNoTitleBinding

    /**
     * Shared with the host activity, so the loaded emoji history lives in the activity's ViewModel
     * and outlasts this sheet.
     */
    private val viewModel: UserRoomViewModel by activityViewModels()

    /**
     * Set only when arguments exist; without them, the read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var publicId: String
    /**
     * Value handed to the dismiss listener; it starts at 0.
     */
    private var emojiId = 0
    private var historyNo = 0L
    private var commentId = 0L

    private var listener: ((Int) -> Unit)? = null

    /**
     * Filled by setFragment in content-id order, so an index here equals a tab position.
     */
    private var fragmentList: MutableList<EmojiListFragment> = mutableListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetTablayoutNoTitleBinding.inflate(layoutInflater)

        arguments?.let {
            // If the key is missing, getString returns null, and toString turns that into the text
            // "null" instead of failing.
            publicId = it.getString(KEY_PUBLIC_ID).toString()
            historyNo = it.getLong(KEY_HISTORY_NO)
            commentId = it.getLong(KEY_COMMENT_ID)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared after one call, so a second dismiss does not call it again.
        listener?.invoke(emojiId)
        listener = null
    }

    /**
     * Returns this so the call can be chained, as in getFragment(...).setDismissListener { }.
     */
    fun setDismissListener(listener: (Int) -> Unit): EmojiHistoryBottomSheet {
        this.listener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is built only inside the load callback, and only when the map is non-empty and
        // getEmojiContentIds gives a list; otherwise the tabs stay as inflated.
        viewModel.initEmojiHistoryList(publicId, historyNo, commentId) {
            if (viewModel.emojiHistoryAllListMap.value.isNotEmpty()) {
                viewModel.getEmojiContentIds()?.let {
                    setFragment(it)
                    setTab(it)
                }
            }

        }
    }

    /**
     * Id 0 is the "all" tab with a plain text label; any other id is turned into emoji text by
     * codePointToEmoji and drawn larger in black.
     */
    private fun createCustomTabView(contentIds: Int): TextView {
        val customView = TextView(context).apply {
            alpha = 1f
            gravity = Gravity.CENTER
            if (contentIds == 0) {
                text = getString(R.string.common_all)
                setTextColor(ContextCompat.getColor(context, R.color.h3_text_color))
                textSize = 16f
            } else {
                text = codePointToEmoji(contentIds).toString()
                setTextColor(Color.BLACK)
                textSize = 22f
            }
        }

        return customView
    }

    /**
     * All hides and the one show go into one transaction, so only one child is visible at a time;
     * index must lie inside fragmentList.
     */
    private fun replaceFragment(index: Int) {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        for (fragment in fragmentList) {
            fragmentTransaction.hide(fragment)
        }

        val targetFragment = fragmentList[index]
        // commitAllowingStateLoss does not throw if the state is already saved, but the change may
        // be lost when the state is restored.
        fragmentTransaction.show(targetFragment).commitAllowingStateLoss()
    }


    /**
     * Each fragment is added under the tag emojiListFragment plus its index, for example
     * emojiListFragment0 for the first id, and all go into the same container.
     */
    private fun setFragment(contentids: List<Int>) {
        binding.emojiListLayout.visibility = View.VISIBLE

        contentids.forEach {
            fragmentList.add(EmojiListFragment.getFragment(it, publicId, historyNo, commentId))
        }

        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentList.forEachIndexed() { index, fragment ->
            fragmentTransaction.add(
                binding.emojiListLayout.id,
                fragment,
                "emojiListFragment$index"
            )
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun setTab(contentIds: List<Int>) {
        binding.tabLayout.visibility = View.VISIBLE
        binding.tutorialProgressBase.visibility = View.VISIBLE
        binding.emojiListLayout.visibility = View.VISIBLE

        binding.tabLayout.apply {

            contentIds.forEach {
                val tab = newTab()
                tab.customView = createCustomTabView(it)
                addTab(tab)
            }
            // The listener is added after the tabs, so the automatic selection of the first added
            // tab does not reach it; replaceFragment(0) below shows that first fragment directly.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    val index = tab?.position ?: 0

                    // Only position 0 changes colour, because emoji tabs are drawn in fixed black.
                    if (index == 0) {
                        updateTabIconColor(tab, true)
                    }

                    replaceFragment(index)
                }

                override fun onTabUnselected(tab: Tab?) {
                    if (tab?.position == 0) {
                        updateTabIconColor(tab, false)
                    }
                }

                override fun onTabReselected(tab: Tab?) {
                }
            })
        }
        replaceFragment(0)
    }

    /**
     * Returns early when the fragment is no longer attached to an activity; the cast holds because
     * createCustomTabView makes every custom view a TextView.
     */
    private fun updateTabIconColor(tab: Tab?, isSelected: Boolean) {
        val context = activity ?: return
        tab?.customView?.let { view ->
            (view as TextView).apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isSelected) R.color.primary_dark_neon_purple else R.color.h3_text_color
                    )
                )
            }
        }
    }


}
