/*
 * Fills the title row above the thread list and passes its button clicks on to the view model. It
 * has two modes. On the main board it shows the main title and the page buttons. With a sub-board
 * chosen, it shows that board's title, a "view all" button and a back button. The mode is chosen
 * by one callback, which runs when subBoardId changes while the view is attached, and once each
 * time the view is attached.
 */
package com.callalin.platform.ui.community

import android.content.Context
import android.view.View
import androidx.databinding.Observable
import com.callalin.platform.ui.R
import com.callalin.platform.ui.databinding.NuiCommunityThreadTitleViewLightBinding
import com.callalin.platform.ui.util.NUILocaleManager

class NUIThreadTitleViewHolder(
    context: Context,
    viewModel: NUICommunityHomeType4ViewModel,
    binding: NuiCommunityThreadTitleViewLightBinding
) : NUIHomeType4ViewHolder(
    context,
    viewModel,
    binding.root
) {
    init {
        // Main-board title for now; the board callback sets the title again when the view is
        // attached.
        binding.titleText.text =
            NUILocaleManager.getString(
                context,
                R.string.npres_community_title_text_type4
            )

        binding.btnGoBoard.text =
            NUILocaleManager.getString(
                context,
                R.string.npres_community_view_all
            )

        binding.apply {
            previousButton.setOnClickListener {
                viewModel.onPreviousPageButtonClick()
            }

            nextButton.setOnClickListener {
                viewModel.onNextPageButtonClick()
            }

            // lastPage is read again in the board callback, so the binding gets the new value
            // after each board switch.
            currentPage = viewModel.currentPage
            lastPage = viewModel.lastPage

            btnBackBoard.setOnClickListener {
                viewModel.resetSubBoard()
            }

            btnGoBoard.setOnClickListener {
                viewModel.goBoard()
            }
        }

        // This object is made once and used by both the attach and the detach handler, so removing
        // it matches the instance that was added.
        val subBoardCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.lastPage = viewModel.lastPage

                if (viewModel.subBoardId.get() > 0) {
                    val subBoardTitle = viewModel.subBoardTitle
                    // A null or empty sub-board title falls back to the default board title
                    // string.
                    binding.titleText.text = if (viewModel.subBoardTitle.isNullOrEmpty()) {
                        NUILocaleManager.getString(
                            context, R.string.npres_community_default_board_title
                        )
                    } else {
                        subBoardTitle
                    }

                    // In sub-board mode paging is hidden; the user can only open the full board or
                    // go back.
                    binding.btnGoBoard.visibility = View.VISIBLE
                    binding.pageControllerLayout.visibility = View.GONE
                    binding.btnBackBoard.visibility = View.VISIBLE
                } else {
                    binding.titleText.text = NUILocaleManager.getString(
                        context, R.string.npres_community_title_text_type4
                        )

                    // In main-board mode the board buttons are hidden and paging is shown again.
                    binding.btnGoBoard.visibility = View.GONE
                    binding.pageControllerLayout.visibility = View.VISIBLE
                    binding.btnBackBoard.visibility = View.GONE
                }
            }
        }

        // Listen to board switches only while the view is attached, and catch up on attach.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the callback first means that repeated attaches never register it
                // twice.
                viewModel.subBoardId.removeOnPropertyChangedCallback(subBoardCallback)
                viewModel.subBoardId.addOnPropertyChangedCallback(subBoardCallback)
                // Running it by hand with propertyId 0 applies any board switch that happened
                // while the view was detached.
                subBoardCallback.onPropertyChanged(viewModel.subBoardId, 0)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // After detaching, board switches no longer reach this view until it is attached
                // again.
                viewModel.subBoardId.removeOnPropertyChangedCallback(subBoardCallback)
            }
        })
    }
}
