/*
 * Runs a memory-card round on the alarm's mission screen. The board, the pair checks and the round
 * count all live in the activity-scoped MiniGameViewModel. Each emission of samePictureList builds
 * a new adapter in deal. Taps go through onCardOpened to checkSamePictureGame, whose callbacks
 * tell the adapter which cards to show or hide. All timing runs on one main-thread Handler, and
 * every delayed step first checks that its adapter is still the current one, so a late post from
 * an old board does nothing.
 */
package com.callalin.tm.ui.fragment.minigame

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.callalin.tm.data.repository.minigame.SamePicture
import com.callalin.tm.databinding.FragmentMiniGameSamePictureBinding
import com.callalin.tm.ui.adapter.SamePictureRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel
import com.callalin.tm.util.haptic

/**
 * The SAME_CARD wake-up mission: six cards in three pairs are dealt face up, turned over after a
 * moment, and the player opens two at a time. A pair that matches stays open; two different
 * cards turn back. Clearing the board counts one round, and after miniGameRepeatCnt rounds the
 * view model reports success to the alarm screen.
 */
class MiniGameSamePictureFragment : Fragment() {
    /**
     * Both view models are scoped to the activity, so the board and the success count outlive this
     * fragment's view and are shared with the hosting screen.
     */
    private val viewModel: MiniGameViewModel by activityViewModels()
    private val alarmViewModel: AlarmViewModel by activityViewModels()

    /**
     * Inflated on first use in onCreateView and then kept for the fragment's lifetime.
     */
    private val binding by lazy { FragmentMiniGameSamePictureBinding.inflate(layoutInflater) }

    /**
     * The board on screen. Delayed steps compare against it by identity, and onDestroyView clears
     * it so later taps are ignored.
     */
    private var adapter: SamePictureRecyclerViewAdapter? = null

    /**
     * Posts run on the UI thread, and onDestroyView drops whatever is still queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the title keeps the colour from the layout.
        arguments?.let {
            // parseColor throws on a string it can't read; newInstance always stores one.
            val color = it.getString(KEY_TEXT_COLOR, "#ffffff")
            binding.gameTitleTv.setTextColor(Color.parseColor(color))
        }

        // Three columns lay the six cards out in two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Cards change in place on every flip, so the item animator's fade would only blur them.
        binding.recyclerView.itemAnimator = null

        // An empty list is skipped rather than dealt as a board with no cards.
        viewModel.samePictureList.observe(viewLifecycleOwner) { cards ->
            if (cards.isEmpty()) return@observe
            deal(cards)
        }

        viewModel.successCnt.observe(viewLifecycleOwner) { count ->
            // A cleared board deals a new one until the repeat count is reached; the last round
            // leaves the board open.
            if (count > 0 && count < viewModel.miniGameRepeatCnt.repeat) {
                handler.postDelayed({
                    // The post can outlive the view; once the view is detached, no new round
                    // starts.
                    if (view.isAttachedToWindow) {
                        // deal runs only from the samePictureList observer, so the new board
                        // appears once that list emits.
                        viewModel.resetPictureGame()
                        alarmViewModel.sendNxLog()
                    }
                }, NEXT_ROUND_DELAY)
            }
        }

        // Called after both observers are registered, to start the first round.
        viewModel.resetPictureGame()
    }

    override fun onDestroyView() {
        // Drops pending preview, turn-back and next-round posts all at once.
        handler.removeCallbacksAndMessages(null)
        adapter = null
        super.onDestroyView()
    }

    /**
     * Shows a new board face up and locked; after PREVIEW_TIME every card turns over and taps are
     * taken once the flip has played.
     */
    private fun deal(cards: MutableList<SamePicture>) {
        // Each board gets a fresh adapter, so posts made for an older board can tell they are
        // stale.
        val newAdapter = SamePictureRecyclerViewAdapter(cards, true) { position, card ->
            onCardOpened(position, card)
        }
        adapter = newAdapter
        binding.recyclerView.adapter = newAdapter

        handler.postDelayed({
            // If another board was dealt during the 1500 ms preview, this older post leaves it
            // alone.
            if (adapter === newAdapter) {
                newAdapter.allFrontInVisible()
                // Taps stay locked for the 300 ms the flip takes.
                newAdapter.setLockState(FLIP_TIME)
            }
        }, PREVIEW_TIME)
    }

    private fun onCardOpened(position: Int, card: SamePicture) {
        // After onDestroyView the adapter is null and the tap is dropped.
        val currentAdapter = adapter ?: return
        // The view model tracks the first open card and calls back with both positions once a
        // second card is opened.
        viewModel.checkSamePictureGame(
            position,
            card,
            onSuccess = { firstPosition, secondPosition ->
                // A matched pair stays face up and no longer reacts to taps.
                currentAdapter.setFrontVisibleNoAnimaiton(firstPosition)
                currentAdapter.setFrontVisibleNoAnimaiton(secondPosition)
                if (alarmViewModel.isVibrationEnabled()) context?.let { haptic(it) }
            },
            onFailed = { firstPosition, secondPosition ->
                // Both cards stay visible for a moment, then turn back; taps wait until they have.
                currentAdapter.setLockState(WRONG_PAIR_TIME + FLIP_TIME)
                handler.postDelayed({
                    // Skipped if a new board replaced this one during the pause.
                    if (adapter === currentAdapter) {
                        currentAdapter.frontInVisible(firstPosition)
                        currentAdapter.frontInVisible(secondPosition)
                    }
                }, WRONG_PAIR_TIME)
            }
        )
    }

    /**
     * All times are milliseconds, as passed to Handler.postDelayed.
     */
    companion object {
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"
        private const val SPAN_COUNT = 3
        private const val PREVIEW_TIME = 1500L
        private const val FLIP_TIME = 300L
        private const val WRONG_PAIR_TIME = 500L
        private const val NEXT_ROUND_DELAY = 500L

        /**
         * A caller that passes nothing gets black titles. The white fallback in onViewCreated
         * covers only a bundle without the key.
         */
        fun newInstance(color: String = "#000000"): MiniGameSamePictureFragment {
            return MiniGameSamePictureFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TEXT_COLOR, color)
                }
            }
        }
    }
}
