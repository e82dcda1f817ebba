/*
 * Asks for a name for a new background-music library and creates it through the activity-scoped
 * BgmLibraryListViewModel, reporting the outcome to an OnResultListener. The library list is
 * requested when the view is created, before any confirm tap. A confirm tap first checks the name
 * for duplicates, which keeps the dialog open, then checks the library limit, and then inserts.
 * The isCancel flag lets onDismiss tell a cancel apart from a dismissal that follows a confirm.
 */
package com.callalin.tm.ui.dialog.bgm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogEditCreateBgmLibraryNameBinding
import com.callalin.tm.ui.viewmodel.BgmLibraryListViewModel
import com.callalin.tm.util.applyEdgeToEdgeInsets
import com.callalin.tm.util.hideKeyboard
import com.callalin.tm.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateBGMLibraryDialog : Hilt_CreateBGMLibraryDialog() {
    override fun getTheme(): Int {
        return R.style.CenterDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            // Back press still dismisses the dialog, but a tap outside it does not.
            setCanceledOnTouchOutside(false)
        }
    }

    private lateinit var binding: DialogEditCreateBgmLibraryNameBinding
    private val viewModel : BgmLibraryListViewModel by activityViewModels()

    /**
     * Starts true, so a back press or the cancel button ends in onCancel; only the confirm path
     * sets it to false.
     */
    private var isCancel = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditCreateBgmLibraryNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs on every dismissal, including those after success or failure, so the flag
        // keeps onCancel to real cancels.
        if (isCancel) {
            listener?.onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyEdgeToEdgeInsets()

        viewModel.getLibraryList(withMainCategory = true)

        // cancel button for dialog
        binding.cancelBtn.setOnClickListener {
            isCancel = true
            dismiss()
        }

        // 배경음 라이브러리명 editText
        binding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // For example, typing "abc" enables OK, shows the clear and visibility icons, and
                // sets the counter to "3/16".
                binding.okBtn.isEnabled = !s.isNullOrEmpty()
                binding.resultTv.visibility = View.VISIBLE
                // Editing the text again hides a duplicate-name error left by an earlier confirm.
                binding.sameNameErrorTv.visibility = View.INVISIBLE
                if (s.isNullOrEmpty()) {
                    binding.editClearBtn.visibility = View.GONE
                    binding.editVisibleImg.visibility = View.GONE
                } else {
                    binding.editClearBtn.visibility = View.VISIBLE
                    binding.editVisibleImg.visibility = View.VISIBLE
                }
                binding.cntTv.text = "${s?.length ?: 0}${"/16"}"
            }
        })

        // 완료 버튼 엔터 이벤트.
        binding.inputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.okBtn.callOnClick()
            }
            // Returning false leaves the editor's own handling of the action in place after the OK
            // click runs.
            return@setOnEditorActionListener false
        }

        // clear input edit text
        binding.editClearBtn.setOnClickListener {
            // This empties the field, which runs afterTextChanged: OK is disabled, the icons are
            // hidden and the counter shows "0/16".
            binding.inputEt.setText("")
        }

        // confirm button for dialog
        binding.okBtn.setOnClickListener {
            activity?.let {
                // Set before the checks so that the dismiss calls below do not report a cancel.
                isCancel = false
                val name = binding.inputEt.text.toString()

                // keyboard hide
                binding.inputEt.hideKeyboard(it)

                // 라이브러리명 중복 체크
                if (viewModel.isLibraryNameDuplicate(it, name)){
                    binding.sameNameErrorTv.visibility = View.VISIBLE
                    binding.resultTv.visibility = View.INVISIBLE
                    // The dialog stays open so the user can enter a different name.
                    return@setOnClickListener
                }

                // 라이브러리 최대 개수 예외 처리
                viewModel.isLimitLibrary { isLimit->
                    if (isLimit) {
                        // With isCancel false, dismissing here reports only onFailure.
                        dismiss()
                        listener?.onFailure()
                    } else {
                        viewModel.insertLibrary(name) {
                            // The new id arrives through this callback. dismiss below does not
                            // wait for it, so it may run after the dialog has closed.
                            listener?.onSuccess(it)
                        }
                        dismiss()
                    }
                }
            }
        }

        activity?.let {
            // The keyboard opens as soon as the dialog's view is ready.
            binding.inputEt.showKeyboard(it)
        }
    }

    /**
     * =========================================================================================
     * 리스너 설정
     * =========================================================================================
     */
    private var listener: OnResultListener? = null

    /**
     * Returns this so the call can be chained. The listener lives only in this field, so a dialog
     * the framework recreates has no listener and skips every callback.
     */
    fun setResultListener(listener: OnResultListener) :CreateBGMLibraryDialog {
        this.listener = listener
        return this
    }

    interface OnResultListener {
        fun onSuccess(id: Long)
        fun onFailure()
        fun onCancel()
    }
}
