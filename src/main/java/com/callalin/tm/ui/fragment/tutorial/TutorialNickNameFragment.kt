/*
 * Runs the onboarding nickname step: the user types a nickname, which is checked on every change
 * against a minimum length and IdUtils.themeNickRule, and the field's colour, background and
 * message follow the result. Pressing OK, or editor action 3, sends the name through the
 * activity-scoped TutorialViewModel and moves the tutorial to AVATAR. setLayout needs the binding
 * made in onCreateView and the view lifecycle, so it runs from onViewCreated.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.databinding.FragmentTutorialNickNameBinding
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.callalin.tm.util.IdUtils
import com.callalin.tm.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialNickNameFragment : Hilt_TutorialNickNameFragment() {

    @Inject
    lateinit var nxLogManager: NxLogManager
    private val viewModel: TutorialViewModel by activityViewModels()
    private lateinit var binding: FragmentTutorialNickNameBinding

    /**
     * Is true until the first non-empty text change, which then installs the 8-character limit
     * once; filters act on later edits, so text already in the field is not cut.
     */
    var isFirstChange = true

    private fun sendNxLog() {
        nxLogManager.sendNxLogWithPlayerEvent(
            "onboarding",
            "onboarding-setnickname",
            "onboarding-setnickname-set",
            "onboarding-setnickname-set-nickname",
            null
        )
    }

    // Replaces any existing length filter with one of the given length
    private fun setEditTextMaxLength(editText: EditText, maxLength: Int) {
        // Works on a copy of the current filters and drops any earlier LengthFilter, so a new
        // limit replaces the old one instead of both applying.
        editText.filters = editText.filters.toMutableList().apply {
            removeAll { it is InputFilter.LengthFilter }
            add(InputFilter.LengthFilter(maxLength))
        }.toTypedArray()
    }

    private fun setLayout() {
        // Only a non-empty first nickname pre-fills the field; posting defers the fill, keyboard
        // and cursor-at-end until the view's queue runs.
        viewModel.firstNickName.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.nickNameEt.post {
                    binding.nickNameEt.setText(it)
                    activity?.let { it1 -> binding.nickNameEt.showKeyboard(it1) }
                    binding.nickNameEt.setSelection(binding.nickNameEt.text.length)
                }
            }
        }

        binding.profanityMessageLayout.visibility = View.GONE
        // OK stays disabled until afterTextChanged finds valid text.
        binding.okBtn.isEnabled = false
        binding.okBtn.setOnClickListener {
            setNickName()
            sendNxLog()
        }
        binding.nickNameEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isDataFilled = (s?.length ?: 0) > 0
                // An empty field returns here, so the button and styling keep whatever state the
                // last non-empty text gave them.
                if (!isDataFilled) return

                if (isFirstChange) {
                    isFirstChange = false
                    setEditTextMaxLength(binding.nickNameEt, 8)
                }

                val themeIdRule = IdUtils.themeNickRule(s.toString())
                // Elvis binds tighter than >=, so this reads (length or 0) >= 3: "ab" gives false,
                // "abc" gives true only if themeNickRule also passes.
                val isAllOk = (s?.length ?: 0 >= 3) && themeIdRule

                binding.okBtn.isEnabled = isAllOk
                if (isAllOk) {
                    binding.nickNameEt.setTextColor(resources.getColor(R.color.white))
                    binding.nickNameLayout.setBackgroundResource(R.drawable.edittext_success_background)
                    binding.profanityMessageLayout.visibility = View.GONE
                } else {
                    // Text that passes the rule but is too short gets neutral styling with no
                    // message; only a rule failure shows the error background and message.
                    if (themeIdRule) {
                        binding.nickNameEt.setTextColor(resources.getColor(R.color.tm_common_text_tertiary))
                        binding.nickNameLayout.setBackgroundResource(R.drawable.edittext_default_background)
                        binding.profanityMessageLayout.visibility = View.GONE
                    } else {
                        binding.nickNameLayout.setBackgroundResource(R.drawable.edittext_error_background)
                        binding.nickNameEt.setTextColor(resources.getColor(R.color.tm_common_text_tertiary))
                        binding.profanityMessageLayout.visibility = View.VISIBLE
                        binding.profanityMessageTv.text = getString(R.string.common_error_pricacy_main_5)
                    }
                }

            }
        })
        binding.nickNameEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                if (binding.okBtn.isEnabled) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.okBtn.performClick()
                    }, 50)
                }
            }
            false
        }
    }

    private fun setNickName() {

        //첫 닉네임과 같은지 체크
        if (viewModel.firstNickName.value == binding.nickNameEt.text.toString()) {
            // A name equal to the pre-filled first nickname is stored as the temporary nickname
            // and advances without calling setThemeNick.
            viewModel.setTempTutorialNickName(binding.nickNameEt.text.toString())
            viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.AVATAR)
            viewModel.setTutorialState(TutorialFragmentType.AVATAR)
            return
        }


        // The first lambda runs on success and advances to AVATAR; the second gets a flag, and
        // only true shows the nickname-rule message and disables OK, while false leaves the screen
        // as it is.
        viewModel.setThemeNick(
            binding.nickNameEt.text.toString(),
            {
                //nickname success
                viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.AVATAR)
                viewModel.setTutorialState(TutorialFragmentType.AVATAR)
            },{
                //nickname fail
                if (it) {
                    binding.profanityMessageLayout.visibility = View.VISIBLE
                    binding.profanityMessageTv.text = getString(R.string.common_error_nickname_rule_8)
                    binding.nickNameLayout.setBackgroundResource(R.drawable.edittext_error_background)
                    binding.nickNameEt.setTextColor(resources.getColor(R.color.tm_common_text_tertiary))
                    binding.okBtn.isEnabled = false
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without a parent; the binding must exist before onViewCreated calls setLayout.
        binding = FragmentTutorialNickNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
    }
}
