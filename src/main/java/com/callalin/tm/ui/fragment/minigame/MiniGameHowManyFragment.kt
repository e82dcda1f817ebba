/*
 * Runs a counting mini-game. The shared view model publishes an item whose key is how many target
 * figures to show and whose ketList holds three candidate answers. The fragment waits for the
 * frame's layout, fills it with moving GIF figures (adding decoys at NORMAL and HARD) and writes
 * the answers on three buttons. A tap is judged by checkHowManyGame, which decides the button's
 * tint, and a wrong tap above level 0 resets the round. Each rise in successCnt below the repeat
 * target also calls reset after 500 ms, which clears the figures and calls resetHowManyGame.
 */
package com.callalin.tm.ui.fragment.minigame

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.MissionLevel
import com.callalin.tm.databinding.FragmentMiniGameHowManyBinding
import com.callalin.tm.ui.custom.MovingImageView
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.haptic

class MiniGameHowManyFragment : Fragment() {
    /**
     * Both view models are scoped to the host activity, so game state and alarm settings are
     * shared with the activity and with other fragments of it.
     */
    private val viewModel: MiniGameViewModel by activityViewModels()
    private val alarmViewModel: AlarmViewModel by activityViewModels()

    private var dx = 8f
    private var dy = 8f

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view each time it
     * runs.
     */
    private val binding by lazy { FragmentMiniGameHowManyBinding.inflate(layoutInflater) }

    companion object {
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"
        /**
         * The colour is parsed later with Color.parseColor, which throws IllegalArgumentException
         * on a string it cannot parse.
         */
        fun newInstance(color: String = "#000000"): MiniGameHowManyFragment {
            return MiniGameHowManyFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TEXT_COLOR, color)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The white fallback applies only when arguments exist but lack the key; with no
            // arguments at all the title keeps its layout colour.
            val color = it.getString(KEY_TEXT_COLOR, "#ffffff")
            binding.gameTitleTv.setTextColor(Color.parseColor(color))
        }

        setLayout()

        // With repeat 3, counts 1 and 2 reset the board after 500 ms, while count 3 reaches the
        // target and leaves it. Count 0 posts with no delay but fails the count > 0 test, so
        // nothing happens.
        viewModel.successCnt.observe(viewLifecycleOwner) { count ->
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (count > 0 && count < viewModel.miniGameRepeatCnt.repeat) {
                    reset()
                    alarmViewModel.sendNxLog()
                }
            }, if (count == 0) 0L else 500L)
        }

        // Vibrates only for positive values, only while a context is attached and only when
        // vibration is enabled in the alarm settings.
        viewModel.haptic.observe(viewLifecycleOwner) {
            if (it > 0) {
                context?.let { ctx ->
                    if (alarmViewModel.isVibrationEnabled()) haptic(ctx)
                }
            }
        }

        viewModel.howManyList.observe(viewLifecycleOwner) { item ->
            binding.displayFl.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Any other level draws no figures.
                    when (viewModel.miniGameLevel) {
                        MissionLevel.EASY -> lowLevel(item.key)
                        MissionLevel.NORMAL -> normalLevel(item.key)
                        MissionLevel.HARD -> highLevel(item.key)
                        else -> {}
                    }
                    binding.displayFl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            viewModel.howManyList.value?.let {
                // ketList must hold at least three entries. toInt() drops any fraction, so a value
                // of 4.0 shows as 4.
                binding.ex1Tv.text = it.ketList[0].toInt().toString()
                binding.ex2Tv.text = it.ketList[1].toInt().toString()
                binding.ex3Tv.text = it.ketList[2].toInt().toString()
            }
        }

        // Called after the observers are registered, so the first item is handled by the observer
        // above.
        viewModel.getHowManyGameValueList()
    }

    // Shows the given number of figures and fills the rest of 12 slots with blue and green ones
    private fun highLevel(size: Int) {
        // With size 5, sizeB is 7 and sizeB / 2 is 3, giving 5 targets, 3 blue and 4 green. A size
        // above 12 makes sizeB negative, and that loop then adds nothing.
        val sizeA: Int = size
        for (i in 0..<sizeA) {
            // Each figure is added in its own posted message, and moving() runs only after the
            // view is attached to displayFl.
            binding.displayFl.post {
                val view = newImageView()
                binding.displayFl.addView(view)
                (view as MovingImageView).moving()
            }
        }
        val sizeB: Int = 12 - sizeA
        for (i in 0..<sizeB) {
            binding.displayFl.post {
                val view = if (i < (sizeB / 2)) newBlueImageView() else newGreenImageView()
                binding.displayFl.addView(view)
                (view as MovingImageView).moving()
            }
        }
    }

    /**
     * Adds only target figures, so the answer equals the number shown.
     */
    private fun lowLevel(size: Int) {
        for (i in 0..< size) {
            binding.displayFl.post {
                val view = newImageView()
                binding.displayFl.addView(view)
                (view as MovingImageView).moving()
            }
        }
    }

    // Always shows 10 figures, the first `size` of them being the counted kind
    private fun normalLevel(size: Int) {
        // With size 4 this adds 4 targets and 6 blue decoys. A size of 10 or more shows only
        // targets, capped at 10.
        val cnt = 10
        for (i in 0..<cnt) {
            binding.displayFl.post {
                val view = if (i < size) newImageView() else newBlueImageView()
                binding.displayFl.addView(view)
                (view as MovingImageView).moving()
            }
        }
    }

    /**
     * The three factories differ only in GIF resource and dp size. The WRAP_CONTENT arguments are
     * overwritten by the fixed width and height.
     */
    private fun newImageView(): ImageView {
        return MovingImageView(requireContext()).apply {
            Glide.with(this).asGif()
                .load(R.drawable.giphy)
                .into(this)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = UnitUtil.dpToPx(requireContext(), 66f).toInt()
                height = UnitUtil.dpToPx(requireContext(), 71f).toInt()
            }
        }
    }

    private fun newBlueImageView(): ImageView {
        return MovingImageView(requireContext()).apply {
            Glide.with(this).asGif()
                .load(R.drawable.blue)
                .into(this)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = UnitUtil.dpToPx(requireContext(), 64f).toInt()
                height = UnitUtil.dpToPx(requireContext(), 87f).toInt()
            }
        }
    }

    private fun newGreenImageView(): ImageView {
        return MovingImageView(requireContext()).apply {
            Glide.with(this).asGif()
                .load(R.drawable.green)
                .into(this)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = UnitUtil.dpToPx(requireContext(), 56f).toInt()
                height = UnitUtil.dpToPx(requireContext(), 52f).toInt()
            }
        }
    }

    private fun setLayout() = with(binding) {
        ex1Tv.setOnClickListener {
            // While the view model holds the click lock, taps are ignored and no tint changes.
            if (viewModel.isClickLock) return@setOnClickListener

            // The index passed matches the button's position in ketList: 0, 1 and 2 for ex1Tv,
            // ex2Tv and ex3Tv.
            val isCorrect = viewModel.checkHowManyGame(0)
            if (isCorrect) {
                ex1Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.goToOrder))
            } else {
                ex1Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.clock))
            }
            ex1Tv.setTextColor(resources.getColor(R.color.white))

            // At level 0 a wrong answer keeps its clock tint and the board stays. Above level 0
            // the board is cleared, and reset restores the tint 50 ms later.
            if (!isCorrect && viewModel.miniGameLevel.level > 0) {
                reset()
            }
        }

        ex2Tv.setOnClickListener {
            if (viewModel.isClickLock) return@setOnClickListener

            val isCorrect = viewModel.checkHowManyGame(1)
            if (isCorrect) {
                ex2Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.goToOrder))
            } else {
                ex2Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.clock))
            }
            ex2Tv.setTextColor(resources.getColor(R.color.white))
            if (!isCorrect && viewModel.miniGameLevel.level > 0) {
                reset()
            }
        }

        ex3Tv.setOnClickListener {
            if (viewModel.isClickLock) return@setOnClickListener

            val isCorrect = viewModel.checkHowManyGame(2)
            if (isCorrect) {
                ex3Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.goToOrder))
            } else {
                ex3Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.clock))
            }
            ex3Tv.setTextColor(resources.getColor(R.color.white))
            if (!isCorrect && viewModel.miniGameLevel.level > 0) {
                reset()
            }
        }
    }

    private fun reset() {
        with(binding) {
            // The shadowing local points to the same binding and is captured by the delayed block
            // below.
            val binding = binding
            // Figures are removed before the view model resets, so the next round's figures never
            // mix with old ones.
            displayFl.removeAllViews()
            viewModel.resetHowManyGame()
            // After 50 ms, restores the grey tint and black text on all three buttons and rewrites
            // their labels from the current howManyList value, if one is set.
            displayFl.postDelayed({
                binding.ex1Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.greyE))
                binding.ex1Tv.setTextColor(resources.getColor(R.color.black))
                binding.ex2Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.greyE))
                binding.ex2Tv.setTextColor(resources.getColor(R.color.black))
                binding.ex3Tv.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.greyE))
                binding.ex3Tv.setTextColor(resources.getColor(R.color.black))

                viewModel.howManyList.value?.let {
                    binding.ex1Tv.text = it.ketList[0].toInt().toString()
                    binding.ex2Tv.text = it.ketList[1].toInt().toString()
                    binding.ex3Tv.text = it.ketList[2].toInt().toString()
                }

            } , 50)
        }
    }
}
