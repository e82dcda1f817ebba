/*
 * Renames a BGM library in a dialog. The caller passes the library and a success listener through
 * chained setters before the dialog is shown. A text watcher keeps the OK button, the clear and
 * visibility icons, the hint, the error label and the character count in step with the input. OK
 * checks the name against the activity-scoped view model's list, then asks it to update the
 * library, and on success notifies the listener and closes.
 */
package com.callalin.tm.ui.dialog.bgm

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.model.bgm.BgmLibrary
import com.callalin.tm.databinding.DialogEditCreateBgmLibraryNameBinding
import com.callalin.tm.ui.viewmodel.BgmLibraryListViewModel
import com.callalin.tm.util.applyEdgeToEdgeInsets
import com.callalin.tm.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditBGMLibraryDialog : Hilt_EditBGMLibraryDialog() {

    lateinit var binding: DialogEditCreateBgmLibraryNameBinding
    var listener: OnSuccessListener? = null
    private val viewModel: BgmLibraryListViewModel by activityViewModels()
    /**
     * lateinit, so setBgmLibrary must run before OK reaches updateLibrary, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bgmLibrary: BgmLibrary

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            // Back still cancels the dialog, but a tap outside it does not.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        binding = DialogEditCreateBgmLibraryNameBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyEdgeToEdgeInsets()
        // Requests the library list as soon as the view exists, ahead of any duplicate check on
        // OK.
        viewModel.getLibraryList(false)
        binding.apply {
            popupTitleTv.text = getString(R.string.bgm_library_edit_popup_title)
            resultTv.text = getString(R.string.bgm_library_name_create_popup_hint)

            cancelBtn.setOnClickListener { dismiss() }
            inputEt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit disables OK for empty text and swaps any duplicate-name error
                    // back to the hint.
                    okBtn.isEnabled = !(s.isNullOrEmpty())
                    sameNameErrorTv.visibility = View.INVISIBLE
                    resultTv.visibility = View.VISIBLE
                    if (s.isNullOrEmpty()) {
                        editClearBtn.visibility = View.GONE
                        editVisibleImg.visibility = View.GONE
                    } else {
                        editClearBtn.visibility = View.VISIBLE
                        editVisibleImg.visibility = View.VISIBLE
                    }
                    // Five characters show "5/16"; null text shows "0/16".
                    cntTv.text = "${s?.length ?: 0}/16"
                }
            })

            inputEt.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    okBtn.callOnClick()
                }
                // Returning false leaves the IME to run its own handling of the action as well.
                false
            }
            editClearBtn.setOnClickListener { inputEt.setText("") }
            okBtn.setOnClickListener {
                val newName = inputEt.text.toString()
                // A duplicate name keeps the dialog open and shows the error in place of the hint.
                if (viewModel.isLibraryNameDuplicate(okBtn.context, newName)) {
                    resultTv.visibility = View.INVISIBLE
                    sameNameErrorTv.visibility = View.VISIBLE
                } else {
                    // The listener and dismiss run only inside this completion callback, so a
                    // failed update leaves the dialog open.
                    viewModel.updateLibrary(
                        bgmLibrary,
                        newName
                    ) {
                        listener?.onSuccess(newName)
                        dismiss()
                    }
                }
            }

            // The keyboard is requested only while the fragment is attached to an activity.
            activity?.let { inputEt.showKeyboard(it) }
        }
    }

    /**
     * Returns this so setters chain, e.g.
     * EditBGMLibraryDialog().setBgmLibrary(lib).setSuccessListener(l).
     */
    fun setBgmLibrary(bgmLibrary: BgmLibrary): EditBGMLibraryDialog {
        this.bgmLibrary = bgmLibrary
        return this
    }

    fun setSuccessListener(listener: OnSuccessListener): EditBGMLibraryDialog {
        this.listener = listener
        return this
    }

    /**
     * Receives the new name after the library update completes.
     */
    interface OnSuccessListener {
        fun onSuccess(editedTitle: String)

    }


}
