/*
 * Runs the addition-quiz screen of a mini game, where the player keys in the sum of two numbers on
 * a digit pad. The answer view shows "?" when empty and collects the typed digits. The check
 * button hands the typed number to the shared MiniGameViewModel. A new question arrives through
 * plusValues, and each change of successCnt asks for the next question until the repeat count is
 * reached. The haptic value triggers a vibration when vibration is enabled in AlarmViewModel.
 */
package com.callalin.tm.ui.fragment.minigame

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.FragmentMiniGamePlusInputBinding
import com.callalin.tm.ui.viewmodel.AlarmViewModel
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel
import com.callalin.tm.util.haptic

class MiniGamePlusInputFragment: Fragment() {
    private val binding: FragmentMiniGamePlusInputBinding by lazy { FragmentMiniGamePlusInputBinding.inflate(layoutInflater) }
    private val viewModel: MiniGameViewModel by activityViewModels()
    private val alarmViewModel: AlarmViewModel by activityViewModels()

    companion object {
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"
        private const val KEY_QUIZ_BG_COLOR = "KEY_QUIZ_BG_COLOR"
        // Both colours are hex strings that Color.parseColor reads in onViewCreated, so a
        // malformed value throws there.
        fun newInstance(color: String = "#000000", bgColor: String = "#ffffff"): MiniGamePlusInputFragment {
            return MiniGamePlusInputFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TEXT_COLOR, color)
                    putString(KEY_QUIZ_BG_COLOR, bgColor)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val textColor = it.getString(KEY_TEXT_COLOR, "#000000")
            val quizBgColor = it.getString(KEY_QUIZ_BG_COLOR, "#ffffff")
            binding.gameTitleTv.setTextColor(Color.parseColor(textColor))
            binding.displayLl.backgroundTintList = ColorStateList.valueOf(Color.parseColor(quizBgColor))
        }
        setLayout()
        // Each new pair of operands shows "a + b" and resets the answer to a purple "?", clearing
        // the green from a correct check.
        viewModel.plusValues.observe(viewLifecycleOwner) {
            binding.root.post {
                binding.quizTv.text = "${it.first} + ${it.second}"
                binding.answerTv.setTextColor(
                    ContextCompat.getColor(
                        binding.answerTv.context,
                        R.color.main_purple
                    )
                )
                binding.answerTv.text = "?"
            }
        }

        // A count of 0 asks for a question at once. Higher counts wait 500 ms so the green answer
        // stays visible first. Once the count reaches the repeat limit, no further question is
        // requested.
        viewModel.successCnt.observe(viewLifecycleOwner) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if(it < viewModel.miniGameRepeatCnt.repeat){
                    viewModel.resetPlusGameQuestion()
                    alarmViewModel.sendNxLog()
                }
            }, if (it == 0) 0L else 500L)
        }

        viewModel.haptic.observe(viewLifecycleOwner){
            // Only values of 1 or more vibrate. It also returns early if the fragment is detached
            // or vibration is switched off.
            if(1 <= it){
                val context = context ?: return@observe
                if (!alarmViewModel.isVibrationEnabled()) return@observe
                haptic(context)
            }
        }
    }

    private fun setLayout() {
        binding.btn0.setOnClickListener { onNumberClick(0) }
        binding.btn1.setOnClickListener { onNumberClick(1) }
        binding.btn2.setOnClickListener { onNumberClick(2) }
        binding.btn3.setOnClickListener { onNumberClick(3) }
        binding.btn4.setOnClickListener { onNumberClick(4) }
        binding.btn5.setOnClickListener { onNumberClick(5) }
        binding.btn6.setOnClickListener { onNumberClick(6) }
        binding.btn7.setOnClickListener { onNumberClick(7) }
        binding.btn8.setOnClickListener { onNumberClick(8) }
        binding.btn9.setOnClickListener { onNumberClick(9) }

        binding.backspaceBtn.setOnClickListener {
            val currentText = binding.answerTv.text.toString()

            // For "42", the text becomes "4", and a single digit falls back to "?". The
            // placeholder itself is also one character, so it simply stays "?".
            if (1 < currentText.length) {
                binding.answerTv.text = currentText.substring(0, currentText.length - 1)
            } else if (1 == currentText.length) {
                binding.answerTv.text = "?"
            }
        }

        binding.checkBtn.setOnClickListener {
            // An empty or placeholder answer is never sent to the view model, so toInt() only sees
            // typed digits.
            if (binding.answerTv.text == "?" || binding.answerTv.text.isEmpty()) return@setOnClickListener

            // A correct answer turns green and is left for the plusValues observer to replace. A
            // wrong one turns red and resets to a purple "?" after 500 ms.
            if (viewModel.checkPlusGame(binding.answerTv.text.toString().toInt())) {
                binding.answerTv.setTextColor(
                    ContextCompat.getColor(
                        binding.answerTv.context,
                        R.color.text_green
                    )
                )
                binding.answerTv.text = binding.answerTv.text.toString()
            } else {
                binding.answerTv.setTextColor(
                    ContextCompat.getColor(
                        binding.answerTv.context,
                        R.color.red
                    )
                )
                binding.answerTv.postDelayed({
                    binding.answerTv.setTextColor(
                        ContextCompat.getColor(
                            binding.answerTv.context,
                            R.color.main_purple
                        )
                    )
                    binding.answerTv.text = "?"
                }, 500L)
            }
        }
    }

    private fun onNumberClick(number: Int) {
        // Input is ignored while the view model reports a check in progress.
        if(viewModel.isCheckingPlusGame) return
        // Digits are refused once the text is longer than 4, so at most five digits can be typed.
        // For example, "1234" accepts a fifth digit, but "12345" rejects the next.
        if (4 < binding.answerTv.text.length) return

        // A leading zero is blocked, so the answer never starts with 0.
        if (binding.answerTv.text == "?" && number == 0) return

        if (binding.answerTv.text == "?") {
            binding.answerTv.text = number.toString()
        } else {
            binding.answerTv.text = "${binding.answerTv.text}$number"
        }
    }
}
