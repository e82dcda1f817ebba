/*
 * Screen where the user types a 12-digit key, shown as XXX-XXX-XXX-XXX, to continue a login
 * through LoginViewModel.loginWithOpenPassProcess. The VIEW_TYPE argument passed to getFragment
 * decides whether the warning area is shown. A TextWatcher reformats the typed text and turns
 * okBtn on or off. The ok button and the keyboard search action both go through
 * loginWithOpenPassSelector, and the view model's result type picks the next step. Almost every
 * handled result ends by starting TutorialActivity. The back key and closeBtn share closeThis.
 */
package com.callalin.tm.ui.fragment.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.callalin.tm.GlobalApplication
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.databinding.FragmentOpenPassKeyContinueBinding
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.viewmodel.LoginViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 다른기기 접속 중 화면 로직
 */
@AndroidEntryPoint
class OpenPassContinueFragment : Hilt_OpenPassContinueFragment() {

    lateinit var binding: FragmentOpenPassKeyContinueBinding
    /**
     * When false, the field uses masked numeric password input, and each eye-button click flips
     * it.
     */
    private var isEditVisible = false
    private val viewModel: LoginViewModel by activityViewModels()
    @Inject
    lateinit var nxLogManager: NxLogManager

    companion object {
        private const val KEY_VIEW_TYPE = "VIEW_TYPE"

        /**
         * Stores type under KEY_VIEW_TYPE; onViewCreated hides the warning for DEFAULT or any
         * unknown string and shows it only for WARNING.
         */
        fun getFragment(type: String): OpenPassContinueFragment {
            return OpenPassContinueFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_VIEW_TYPE, type)
                arguments = bundle
            }
        }

        // fragment의 view type
        enum class VIEW_TYPE(val type: String) {
            DEFAULT("DEFAULT"),
            WARNING("WARNING")
        }
    }

    // 다른 기기 접속 진행 중 화면에서 처리할 backKey 로직
    private fun closeThis() {
        // On a first login, only the view model's login type is reset to DEFAULT and the activity
        // stays open; otherwise the whole host activity is finished.
        if (viewModel.isFirstLogin) {
            viewModel.setLoginType(LoginViewModel.LoginType.DEFAULT)
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Last hyphenated text this fragment wrote into the field; onTextChanged compares against it
     * to ignore the callback caused by its own setText.
     */
    var inputText = ""

    // 이어하기 버튼 클릭 처리
    fun loginWithOpenPassSelector(tmUid: String) {
        logoutAndLoginWithOpenPassProcess(tmUid)
    }

    // 이어하기 : processType별 처리로직
    private fun logoutAndLoginWithOpenPassProcess(tmUid: String) {
        // The callback receives a result type. SUCCESS logs an event, picks the tutorial step and
        // starts the tutorial. Each of the four FAILURE types shows the same dialog with the
        // common error title and an empty message, and its click also starts the tutorial. If the
        // fragment is detached, no dialog is shown. Unlisted types do nothing.
        viewModel.loginWithOpenPassProcess(requireActivity(), tmUid) {
            when (it) {
                LoginViewModel.OpenPassProcessType.SUCCESS -> {
                    nxLogManager.playerEventOpenPass()
                    // Users who already have a character set start the tutorial at ALARM, and the
                    // rest start at AVATAR.
                    viewModel.setTutorialState(if (viewModel.isMyCharacterSet()) TutorialFragmentType.ALARM
                    else TutorialFragmentType.AVATAR)

                    activity?.let {
                        TutorialActivity.startActivity(it)
                        (it.application as GlobalApplication).otherThanTutorialFinish()
                    }
                }
                LoginViewModel.OpenPassProcessType.FAILURE_TOY_UNREGISTER -> {
                    val host = activity ?: return@loginWithOpenPassProcess
                    DefaultDialog(
                        activity = host,
                        title = host.getString(R.string.popup_description_common_othererr),
                        message = "",
                        onClick = {
                            activity?.let {
                                TutorialActivity.startActivity(it)
                                (it.application as GlobalApplication).otherThanTutorialFinish()
                            }
                        }
                    ).show()

                }
                LoginViewModel.OpenPassProcessType.FAILURE_TOY_GUEST_LOGIN -> {
                    val host = activity ?: return@loginWithOpenPassProcess
                    DefaultDialog(
                        activity = host,
                        title = host.getString(R.string.popup_description_common_othererr),
                        message = "",
                        onClick = {
                            activity?.let {
                                TutorialActivity.startActivity(it)
                                (it.application as GlobalApplication).otherThanTutorialFinish()
                            }
                        }
                    ).show()

                }
                LoginViewModel.OpenPassProcessType.FAILURE_OPEN_PASS_LOGIN -> {
                    val host = activity ?: return@loginWithOpenPassProcess
                    DefaultDialog(
                        activity = host,
                        title = host.getString(R.string.popup_description_common_othererr),
                        message = "",
                        onClick = {
                            activity?.let {
                                TutorialActivity.startActivity(it)
                                (it.application as GlobalApplication).otherThanTutorialFinish()
                            }
                        }
                    ).show()
                }
                LoginViewModel.OpenPassProcessType.FAILURE_RE_LINK -> {
                    // relink 실패
                    val host = activity ?: return@loginWithOpenPassProcess
                    DefaultDialog(
                        activity = host,
                        title = host.getString(R.string.popup_description_common_othererr),
                        message = "",
                        onClick = {
                            activity?.let {
                                TutorialActivity.startActivity(it)
                                (it.application as GlobalApplication).otherThanTutorialFinish()
                            }
                        }
                    ).show()
                }
                // Cancelling skips any dialog and goes straight to the tutorial, as success does.
                LoginViewModel.OpenPassProcessType.LOGIN_USER_CANCELED -> {
                    activity?.let {
                        TutorialActivity.startActivity(it)
                        (it.application as GlobalApplication).otherThanTutorialFinish()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing the fragment as lifecycle owner ties the callback to this fragment's lifecycle,
        // and the enabled flag makes it take every back press while registered.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeThis()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOpenPassKeyContinueBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 전달받은 view type에 따라 warning 영역 노출 여부를 셋팅해 줌
        arguments?.let {
            val type = it.getString(KEY_VIEW_TYPE)

            when {
                type == VIEW_TYPE.DEFAULT.type -> {
                    // warning 영역 사라지게 처리
                    binding.warningIv.isVisible = false
                    binding.warningTv.isVisible = false
                }
                type == VIEW_TYPE.WARNING.type -> {
                    // warning 영역 보이게 처리
                    binding.warningIv.isVisible = true
                    binding.warningTv.isVisible = true
                }
                else -> {
                    // 기본 로직대로 warning 영역 사라지게 처리
                    binding.warningIv.isVisible = false
                    binding.warningTv.isVisible = false
                }
            }
        }

        binding.closeBtn.setOnClickListener {
            closeThis()
        }

        // The search action logs in only when okBtn is enabled, so it follows the same rules as
        // the button; returning false lets the default editor handling run.
        binding.inputOpenKeyEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.okBtn.isEnabled) {
                    loginWithOpenPassSelector(binding.inputOpenKeyEt.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // 자동 hyphen 처리
        binding.inputOpenKeyEt.apply {
            addTextChangedListener(object : TextWatcher {

                // 3자리마다 hyphen 삽입 (XXX-XXX-XXX-XXX)
                private fun autoAddHyphen(inputText: String): String {
                    // Insert offsets 7 and 11 count earlier inserted hyphens. For example,
                    // "123456789012" becomes "123-456789012", then "123-456-789012", then
                    // "123-456-789-012" (15 chars). Digits past 12 stay after the last hyphen with
                    // no further hyphens.
                    val temp = StringBuilder(inputText)
                    if (inputText.length > 3) temp.insert(3, "-")
                    if (inputText.length > 6) temp.insert(7, "-")
                    if (inputText.length > 9) temp.insert(11, "-")
                    return temp.toString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val inputOpenKey = s?.toString() ?: ""
                    // The equality check ends the re-entry caused by setText below: the second
                    // call sees the text it just wrote and returns.
                    if (TextUtils.isEmpty(inputOpenKey) || TextUtils.equals(inputText, inputOpenKey)) return

                    // Removing all hyphens first lets the text be rebuilt from digits alone, so a
                    // deleted or misplaced hyphen is regrouped. For example, "1234-56" becomes
                    // "123456" and then "123-456".
                    val str = inputOpenKey.replace("-", "")
                    inputText = autoAddHyphen(str)

                    // setText re-enters this watcher synchronously, so inputText must be assigned
                    // before this call.
                    this@apply.setText(inputText)
                    // Rewriting the text moves the cursor, so it is placed at the end to let
                    // typing continue.
                    this@apply.setSelection(inputText.length)
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        with(editable.toString()) {
                            // 로그인 성공한 의미없는 uid를 중복입력 시 okBtn 활성화 방지 처리
                            val originTmUid = viewModel.user?.tmUid ?: ""
                            // Enabled only when the text differs from the logged-in user's tmUid
                            // and is either 15 chars long or 12 chars with no hyphens that differ
                            // from the stored uid without its hyphens. For example, with a stored
                            // uid of "123-456-789-012", typing "123456789012" or "123-456-789-012"
                            // keeps the button off. The 15-char case does not check where the
                            // hyphens are.
                            binding.okBtn.isEnabled =
                                (originTmUid != this) && ((this.length == 15) ||
                                        (this.length == 12 && !this.contains("-") && originTmUid.replace("-", "") != this))
                        }
                    }
                    else binding.okBtn.isEnabled = false
                }
            })
        }

        // Sends the field text as shown, hyphens included.
        binding.okBtn.setOnClickListener {
            loginWithOpenPassSelector(binding.inputOpenKeyEt.text.toString())
        }


        // 눈 모양 클릭 처리
        binding.editVisibleBtn.setOnClickListener {
            activity?.let {
                isEditVisible = !isEditVisible
                if (isEditVisible) {
                    // 현재 포커스 유지, 보이게
                    binding.inputOpenKeyEt.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.editVisibleImg.setBackgroundResource(R.drawable.btn_visible)
                } else {
                    // 현재 포커스 유지, 숨김(기본 상태)
                    binding.inputOpenKeyEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    binding.editVisibleImg.setBackgroundResource(R.drawable.btn_unvisible)
                }
                if (binding.inputOpenKeyEt.length() > 0) binding.inputOpenKeyEt.setSelection(binding.inputOpenKeyEt.length())
            }
        }

        // The activity is the lifecycle owner here, and the progress overlay follows the view
        // model's progressing flag.
        viewModel.progressing.observe(requireActivity()) {
            if (it) binding.progressView.root.isVisible = true
            else binding.progressView.root.isVisible = false
        }
    }
}
