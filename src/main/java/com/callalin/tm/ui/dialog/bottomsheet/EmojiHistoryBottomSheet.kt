/*
 * Shows emoji reaction history in a bottom sheet, with one tab per emoji content id and one
 * EmojiListFragment per tab, all stacked in a single container. getFragment stores the owner id,
 * history number and comment id in the arguments, and onCreateView reads them back. onViewCreated
 * asks the activity-scoped view model to load the history; its callback first builds the fragments
 * and then the tabs, because tab switching indexes into fragmentList. Switching tabs hides every
 * fragment and shows the one whose index matches the tab. On dismiss, the optional listener
 * receives emojiId once.
 */
package com.callalin.tm.ui.dialog.bottomsheet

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
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogBottomSheetTablayoutNoTitleBinding
import com.callalin.tm.ui.fragment.EmojiListFragment
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel
import com.callalin.tm.util.codePointToEmoji
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmojiHistoryBottomSheet : Hilt_EmojiHistoryBottomSheet() {

    private lateinit var binding: DialogBottomSheetTablayoutNoTitleBinding

    /**
     * Scoped to the host activity, so the loaded history and emojiContentIds outlive this sheet.
     */
    private val viewModel: UserRoomViewModel by activityViewModels()

    /**
     * Only set when arguments exist, so the sheet must be built through getFragment before
     * onViewCreated reads it.
     */
    private lateinit var publicId: String
    private var historyNo: Long = 0L
    private var commentId: Long = 0L
    private var emojiId: Int = 0

    private var fragmentList: MutableList<EmojiListFragment> = mutableListOf()
    private var listener: ((Int) -> Unit)? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme_X1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomSheetTablayoutNoTitleBinding.inflate(layoutInflater)

        arguments?.let {
            publicId = it.getString(KEY_PUBLIC_ID).toString()
            historyNo = it.getLong(KEY_HISTORY_NO)
            commentId = it.getLong(KEY_COMMENT_ID)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs once with emojiId and is then cleared, so a repeated onDismiss does
        // not call it again.
        listener?.run {
            this.invoke(emojiId)
        }
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback builds UI only when the all-list map is non-empty and emojiContentIds is
        // non-null. setFragment must run before setTab, because setTab ends with
        // replaceFragment(0), which reads fragmentList.
        viewModel.initEmojiHistoryList(publicId, historyNo, commentId) {
            if (viewModel.emojiHistoryAllListMap.value.isNotEmpty()) {

                val emojiContentIds = viewModel.emojiContentIds

                emojiContentIds?.run {
                    setFragment(emojiContentIds)
                    setTab(emojiContentIds)
                }
            }
        }
    }

    private fun createCustomTabView(contentsId: Int): TextView {
        return TextView(context).apply {
            alpha = 1F
            gravity = Gravity.CENTER

            // Content id 0 is the text tab for all emojis, shown in grey; every other id is turned
            // into its emoji glyph, shown larger and in black.
            if (contentsId == 0) {
                text = getString(R.string.all)
                setTextColor(ContextCompat.getColor(context, R.color.neutrals_600))
                textSize = 16F
            } else {
                text = codePointToEmoji(contentsId).toString()
                setTextColor(Color.BLACK)
                textSize = 22F
            }
        }
    }

    /**
     * TabLayout selects the first added tab itself, before the listener below is attached, so no
     * onTabSelected fires for it; that is why the first fragment is shown by an explicit call at
     * the end.
     */
    private fun setTab(emojiContentIds: List<Int>) {
        binding.apply {

            tabLayout.visibility = View.VISIBLE
            tutorialProgressBase.visibility = View.VISIBLE
            emojiListLayout.visibility = View.VISIBLE

            // 새로운 탭 추가
            emojiContentIds.forEach { contentsId ->
                val tab = tabLayout.newTab()
                tab.customView = createCustomTabView(contentsId)
                tabLayout.addTab(tab)
            }

            // 탭 선택 리스너 설정
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab positions match fragmentList indexes because both are built in order
                    // from the same emojiContentIds; a null tab falls back to 0.
                    val index = tab?.position ?: 0

                    // Only the "all" text tab at position 0 changes colour; the emoji tabs keep
                    // black text.
                    if (index == 0) {
                        updateTabIconColor(tab, true)
                    }

                    replaceFragment(index)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        updateTabIconColor(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // 첫 번째 탭의 프래그먼트 표시
            replaceFragment(0)
        }
    }

    /**
     * Nothing changes when the fragment has no activity, since the colours are resolved through
     * it.
     */
    private fun updateTabIconColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        activity?.let { activity ->
            tab?.run {
                (this.customView as TextView?)?.setTextColor(
                    if (isSelected) {
                        ContextCompat.getColor(activity, R.color.orange_main_11)
                    } else {
                        ContextCompat.getColor(activity, R.color.neutrals_600)
                    }
                )
            }
        }
    }

    /**
     * Every fragment is hidden and then only the one at index is shown. commitAllowingStateLoss
     * avoids an exception after state is saved, but the change may then be lost.
     */
    private fun replaceFragment(index: Int) {
        val transaction = childFragmentManager.beginTransaction()

        fragmentList.forEachIndexed { i, it ->
            transaction.hide(fragmentList[i])
        }

        transaction.show(fragmentList[index]).commitAllowingStateLoss()
    }

    private fun setFragment(emojiContentIds: List<Int>) {

        binding.emojiListLayout.visibility = View.VISIBLE

        // Fragments the child manager restored under the tag "emojiListFragment" plus index are
        // reused, so a re-created sheet does not stack duplicates.
        emojiContentIds.forEachIndexed { index, it ->
            val restored = childFragmentManager.findFragmentByTag("emojiListFragment$index") as? EmojiListFragment
            fragmentList.add(restored ?: EmojiListFragment.getFragment(it, publicId, historyNo, commentId))
        }

        val transaction = childFragmentManager.beginTransaction()

        fragmentList.forEachIndexed { index, fragment ->
            if (!fragment.isAdded) {
                transaction.add(binding.emojiListLayout.id, fragment, "emojiListFragment$index")
            }
        }

        // 변경사항을 적용
        transaction.commitAllowingStateLoss()
    }

    /**
     * Returns this so it can be chained after getFragment. The listener is not stored in the
     * arguments.
     */
    fun setDismissListener(listener: ((Int) -> Unit)): EmojiHistoryBottomSheet {
        this.listener = listener
        return this
    }

    companion object {
        private const val KEY_PUBLIC_ID = "publicId"
        private const val KEY_HISTORY_NO = "historyNo"
        private const val KEY_COMMENT_ID = "commentId"

        /**
         * commentId defaults to 0 when the history is not tied to a comment.
         */
        fun getFragment(ownerPublicId: String, historyNo: Long, commentId: Long = 0L) =
            EmojiHistoryBottomSheet().apply {
                this.arguments = bundleOf(
                    KEY_PUBLIC_ID to ownerPublicId,
                    KEY_HISTORY_NO to historyNo,
                    KEY_COMMENT_ID to commentId
                )
            }
    }
}
