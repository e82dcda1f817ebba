/*
 * Runs the tutorial step where the user enters an OpenPass code and logs in with it. setLayout,
 * called from onViewCreated after onCreateView has inflated the binding, wires every listener. A
 * text watcher inserts hyphens as digits are typed and enables the OK button only for codes of the
 * right shape that differ from the user's own tmUid. Submitting calls the activity-scoped
 * TutorialViewModel: success moves the tutorial to ALARM or AVATAR and sends a log event, while a
 * failure reported as true shows the no-account message.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.databinding.FragmentTutorialAccountBinding
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialOpenPassFragment: Hilt_TutorialOpenPassFragment() {
    private lateinit var binding: FragmentTutorialAccountBinding
    /**
     * Starts false, so the field begins masked; each tap on the eye button flips it.
     */
    private var isEditVisible = false

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * Scoped to the activity, so every fragment of that activity shares this view model and the
     * tutorial state set here.
     */
    private val viewModel: TutorialViewModel by activityViewModels()

    /**
     * Last hyphenated text written back into the field; onTextChanged compares against it so its
     * own setText call does not reformat again.
     */
    var inputText: String = ""

    private fun loginWithOpenPass() {
        // Sends the field text as shown, hyphens included.
        viewModel.loginWithOpenPass(
            binding.openPassEt.text.toString(),
            onSuccess = {
                if (viewModel.isMyCharacterSet()) {
                    // When a character is already set, the avatar step is skipped and the tutorial
                    // goes straight to ALARM.
                    val tutorialState = TutorialFragmentType.ALARM
                    viewModel.setCurrentTutorialFragmentType(tutorialState)
                    viewModel.setTutorialState(tutorialState)
                } else {
                    val tutorialState = TutorialFragmentType.AVATAR
                    viewModel.setCurrentTutorialFragmentType(tutorialState)
                    viewModel.setTutorialState(tutorialState)
                }
                sendNxLog()
            },
            onFailure = {
                if (it) {
                    // Only a failure flagged true shows the error; any other failure leaves the
                    // layout unchanged.
                    binding.noAccountMessageLayout.visibility = View.VISIBLE
                    binding.openPassLayout.setBackgroundResource(R.drawable.btn_input_wrong)
                }
            }
        )
    }

    private fun sendNxLog() {
        nxLogManager.sendNxLogWithPlayerEvent(
            "onboarding",
            "onboarding-openpass",
            "onboarding-openpass-start",
            "onboarding-openpass-start-openpass",
            null
        )
    }

    private fun setLayout() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val bounds = Rect()
            binding.root.getWindowVisibleDisplayFrame(bounds)
            val height = binding.root.rootView.height

            // 임의로 15%를 차감하여 가이드 메시지 노출/숨김
            val isExposedKeypad = (height - bounds.bottom) > (height * 0.15)
            // Example: root height 2000 and visible bottom 1200 give 800, which exceeds 300, so
            // the keypad counts as open and the guide text is hidden.
            if (isExposedKeypad) {
                binding.guideTv.visibility = View.GONE
            } else {
                binding.guideTv.visibility = View.VISIBLE
            }
        }

        binding.editVisibleBtn.setOnClickListener {
            activity?.let {
                isEditVisible = !isEditVisible
                if (isEditVisible) {
                    binding.openPassEt.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.editVisibleImg.setBackgroundResource(R.drawable.ic_eye_close)
                }
                else {
                    binding.openPassEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    binding.editVisibleImg.setBackgroundResource(R.drawable.ic_eye_open)
                }
                // Puts the cursor back at the end after the input type change; skipped when the
                // field is empty.
                if (binding.openPassEt.length() > 0) {
                    binding.openPassEt.setSelection(binding.openPassEt.length())
                }
            }
        }
        binding.backBtn.setOnClickListener {
            binding.openPassEt.setText("")
            val tutorialState = TutorialFragmentType.WELCOME
            viewModel.setCurrentTutorialFragmentType(tutorialState)
            viewModel.setTutorialState(tutorialState)
        }

        // Stays disabled until afterTextChanged accepts the current text.
        binding.okBtn.isEnabled = false
        binding.okBtn.setOnClickListener {
            loginWithOpenPass()
        }
        binding.noAccountMessageLayout.visibility = View.GONE

        binding.openPassEt.apply {
            setOnEditorActionListener() { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.okBtn.isEnabled) {
                    loginWithOpenPass()
                    return@setOnEditorActionListener true
                }
                false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s?.toString().orEmpty()

                    // Example: typing "1234" is stripped to "1234" and written back as "123-4".
                    // That setText fires this method again with "123-4", which equals inputText,
                    // so the loop stops.
                    if (!TextUtils.isEmpty(text) && !TextUtils.equals(inputText, text)) {
                        val result = text.replace("-", "")
                        inputText = autoAddHyphen(result)
                        this@apply.setText(inputText)
                        this@apply.setSelection(inputText.length)
                    }
                }

                // Offsets 3, 7 and 11 allow for hyphens already inserted. "123456789012" becomes
                // "123-456-789-012", which is 15 characters. Digits past twelve are kept after the
                // last hyphen.
                private fun autoAddHyphen(input: String): String {
                    val stringBuilder = StringBuilder(input)
                    if (input.length > 3) {
                        stringBuilder.insert(3, "-")
                    }
                    if (input.length > 6) {
                        stringBuilder.insert(7, "-")
                    }
                    if (input.length > 9) {
                        stringBuilder.insert(11, "-")
                    }

                    return stringBuilder.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val inputText = it.toString()
                        val tmUid = viewModel.user?.tmUid ?: ""

                        // Accepts a 15-character hyphenated code, or a 12-character code without
                        // hyphens. Both are rejected when they match the user's own tmUid, in
                        // either hyphenated or stripped form.
                        binding.okBtn.isEnabled = when {
                            tmUid == inputText -> false
                            inputText.length == 15 -> true
                            inputText.length == 12 && !inputText.contains("-") && tmUid.replace("-", "") != inputText -> true
                            else -> false
                        }
                    } ?: run { binding.okBtn.isEnabled = false }

                    // Whenever the button is disabled, any earlier failure message and error
                    // background are cleared.
                    if (!binding.okBtn.isEnabled) {
                        binding.noAccountMessageLayout.visibility = View.GONE
                        binding.openPassLayout.setBackgroundResource(R.drawable.btn_input)
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent, so this binding is what setLayout later relies on.
        binding = FragmentTutorialAccountBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLayout()
    }
}
