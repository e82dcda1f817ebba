/*
 * Runs an arrow-key mini game on top of the activity-scoped MiniGameViewModel. Each time the view
 * is created it resets the game and draws one 56dp arrow image per entry in the arrow list, and
 * the buttons send direction codes back to the view model for checking. A success-count observer
 * starts a new round and sends a log through AlarmViewModel until the repeat target is reached.
 * Haptic ticks vibrate only when the alarm has vibration enabled.
 */
package com.callalin.tm.ui.fragment.minigame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.databinding.FragmentMiniGameArrowBinding
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.haptic

class MiniGameArrowFragment : Fragment() {
    private val viewModel: MiniGameViewModel by activityViewModels()
    private val alarmViewModel: AlarmViewModel by activityViewModels()
    private val binding: FragmentMiniGameArrowBinding by lazy { FragmentMiniGameArrowBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "#ffffff" default applies only when the key is absent, and parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        arguments?.getString(KEY_TEXT_COLOR, "#ffffff")?.let { binding.gameTitleTv.setTextColor(android.graphics.Color.parseColor(it)) }

        // The reset runs on every view creation, so coming back to this fragment always starts a
        // fresh round.
        viewModel.resetArrowKeyGame()
        viewModel.arrowKeys.observe(viewLifecycleOwner) {
            activity?.let { fragmentActivity ->
                binding.miniGameLl.removeAllViews()
                for (arrow in it) {
                    ImageView(fragmentActivity).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            UnitUtil.dpToPx(fragmentActivity, 56f).toInt(),
                            UnitUtil.dpToPx(fragmentActivity, 56f).toInt()
                        )
                        setImageResource(arrow.getDrawable())
                        binding.miniGameLl.addView(this)
                    }
                }
            }
        }

        viewModel.successCnt.observe(viewLifecycleOwner) {
            // With repeat = 3, counts 1 and 2 each start a new round and log, count 3 does
            // neither, and 0 is ignored.
            if (it > 0 && it < viewModel.miniGameRepeatCnt.repeat) {
                viewModel.resetArrowKeyGame()
                alarmViewModel.sendNxLog()
            }
        }

        viewModel.haptic.observe(viewLifecycleOwner) {
            // Only positive values vibrate, and nothing happens once the fragment has no context.
            if (it > 0) context?.let { context -> if (alarmViewModel.isVibrationEnabled()) haptic(context) }
        }

        setLayout()
    }

    private fun setLayout() {
        // Direction codes: 0 = left, 1 = right, 2 = up, 3 = down
        binding.leftBtn.setOnClickListener { viewModel.checkArrowKeysGame(0) }
        binding.rightBtn.setOnClickListener { viewModel.checkArrowKeysGame(1) }

        // Level 1 uses only codes 0 and 1, while higher levels add codes 2 and 3.
        if (viewModel.miniGameLevel.level > 1) {
            binding.apply {
                upIv.visibility = View.VISIBLE
                downIv.visibility = View.VISIBLE
                upBtn.visibility = View.VISIBLE
                downBtn.visibility = View.VISIBLE
                upBtn.setOnClickListener { viewModel.checkArrowKeysGame(2) }
                downBtn.setOnClickListener { viewModel.checkArrowKeysGame(3) }
            }
        } else {
            binding.upBtn.visibility = View.GONE
            binding.downBtn.visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"
        /**
         * parseColor is case-insensitive, so this uppercase default gives the same white as the
         * lowercase fallback.
         */
        fun newInstance(color: String = "#FFFFFF") = MiniGameArrowFragment().apply { arguments = Bundle().apply { putString(KEY_TEXT_COLOR, color) } }
    }
}
