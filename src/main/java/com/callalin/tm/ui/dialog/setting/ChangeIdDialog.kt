/*
 * Lets the user enter a new theme ID or nickname, checks it while typing, and submits it through a
 * view model shared with the host activity. The caller chooses the mode with setChangeType and the
 * callback with setSuccessListener, then shows the dialog; the mode is kept in the saved instance
 * state across recreation. Text changes drive the clear button, the visibility icon and the OK
 * button's enabled state. OK, or the keyboard's done action, rechecks the rule and calls the view
 * model; success passes the entered text to the listener and dismisses, and error codes become
 * messages in resultTv.
 */
package com.callalin.tm.ui.dialog.setting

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
import com.callalin.tm.data.datasource.remote.ChangeIdRemoteDataSource
import com.callalin.tm.databinding.DiaolgChangeIdBinding
import com.callalin.tm.ui.dialog.setting.ChangeIdDialog.ChangeType.THEMEID
import com.callalin.tm.ui.viewmodel.ChangeIdViewModel
import com.callalin.tm.util.IdUtils
import com.callalin.tm.util.applyEdgeToEdgeInsets
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeIdDialog : Hilt_ChangeIdDialog() {

    lateinit var binding: DiaolgChangeIdBinding
    /**
     * Read when the view is created and when input is checked, so it must be set before the dialog
     * is shown; onCreate restores it after recreation.
     */
    private var changeType: ChangeType = THEMEID
    var listener: OnSuccessListener? = null
    /**
     * Scoped to the activity, so the progress flag and requests are shared with the host activity
     * rather than owned by this dialog.
     */
    private val changeIdViewModel : ChangeIdViewModel by activityViewModels()

    interface OnSuccessListener{
        // The dialog passes the text that was submitted, so the empty default is only for other
        // callers.
        fun onSuccess(newId:String="")
    }

    enum class ChangeType{
        THEMEID,
        THEMENICK
    }

    /**
     * DialogFragment builds its dialog with the theme returned here.
     */
    override fun getTheme(): Int = R.style.NXAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored value comes from changeType.name in onSaveInstanceState, so valueOf gets a
        // matching constant name.
        savedInstanceState?.getString("changeType")?.let { changeType = ChangeType.valueOf(it) }
        setStyle(STYLE_NO_TITLE, R.style.Theme_NX02_DialogBase)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("changeType", changeType.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back can close the dialog, but a tap outside it cannot.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here because DialogFragment places the returned root in the dialog itself.
        binding = DiaolgChangeIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyEdgeToEdgeInsets()

        if(changeType == THEMEID){
            binding.popupTitleTv.text = getString(R.string.theme_user_id_change_title)     // id 변경 타이틀
            binding.inputEt.hint = getString(R.string.theme_user_id_new_input)             // id 변경 hint
        }else{
            binding.popupTitleTv.text = getString(R.string.theme_user_nick_change_title)   // nick 변경 타이틀
            binding.inputEt.hint = getString(R.string.theme_user_nick_new_input)           // nick 변경 hint
        }

        binding.cancelBtn.setOnClickListener { dismiss() } // 취소 버튼

        binding.inputEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Empty input hides the clear and visibility controls, disables OK, and passes an
                // empty message to showWarningMsg.
                if(s.isNullOrEmpty()){
                    binding.editClearBtn.visibility = View.GONE
                    binding.editVisibleImg.visibility = View.GONE
                    binding.okBtn.isEnabled = false
                    IdUtils.showWarningMsg(binding.resultTv,"")
                }else{
                    binding.editClearBtn.visibility = View.VISIBLE
                    binding.editVisibleImg.visibility = View.VISIBLE

                    if(changeType == THEMEID){
                        // OK is enabled only when the rule check passes and there are at least 3
                        // characters, so "ab" stays disabled even if the rule accepts it. Nothing
                        // changes while the fragment has no activity.
                        activity?.let { binding.okBtn.isEnabled = IdUtils.checkThemeIdRule(it,binding.resultTv,s.toString()) && s.length >=3 }
                    }else{
                        activity?.let { binding.okBtn.isEnabled = IdUtils.checkThemeNickRule(it,binding.resultTv,s.toString()) && s.length >=3 }
                    }
                }
            }
        })

        // callOnClick runs the OK click listener even when okBtn is disabled, so the rule check in
        // that listener is what guards submission. Returning false leaves the editor's default
        // handling of the action in place.
        binding.inputEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.okBtn.callOnClick()
            false
        }

        binding.okBtn.setOnClickListener {
            val inputStr : String = binding.inputEt.text.toString()

            if(changeType == THEMEID){
                activity?.let {
                    // Only the rule is rechecked here, not the length of 3 or more used for
                    // enabling the button.
                    if(IdUtils.checkThemeIdRule(it,binding.resultTv, inputStr)){
                        // Inside onErrorListener, `it` is the error code passed to resultMsg, not
                        // the activity.
                        changeIdViewModel.setThemeId(
                            newValue = inputStr,
                            onSuccessListener = {
                                listener?.onSuccess(inputStr)
                                dismiss()
                            },
                            onErrorListener = {
                                resultMsg(it)
                            }
                        )
                    }
                }
            }else{ // nick change
                activity?.let {
                    if(IdUtils.checkThemeNickRule(it,binding.resultTv, inputStr)){
                        changeIdViewModel.setThemeNick(
                            newValue = inputStr,
                            onSuccessListener = {
                                listener?.onSuccess(inputStr)
                                dismiss()
                            },
                            onErrorListener = {
                                resultMsg(it)
                            }
                        )
                    }
                }
            }
        }

        binding.editClearBtn.setOnClickListener {
            // Clearing the text fires afterTextChanged with empty input, which disables OK and
            // hides the clear button.
            binding.inputEt.setText("")
            binding.resultTv.text = ""
        }

        // This uses the fragment itself as the lifecycle owner and shows the progress overlay
        // while progressing is true.
        changeIdViewModel.progressing.observe(this){
            if(it) binding.progressView.root.visibility = View.VISIBLE
            else binding.progressView.root.visibility = View.GONE
        }
    }

    fun resultMsg(code:Int){
        // Callbacks can arrive after the dialog is detached, and getString needs an attached
        // fragment, so such results are dropped.
        if(!isAdded){ return }

        // Unlisted codes fall back to the same denial message as a naming rule violation and an invalid request.
        when(code){
            ChangeIdRemoteDataSource.ErrorCode_TMNamingRuleViolation -> binding.resultTv.text = getString(R.string.theme_user_id_den)
            ChangeIdRemoteDataSource.ErrorCode_TMNameChangeCooltime ->{
                // The cooldown error uses the message for the current mode.
                if(changeType == THEMEID) binding.resultTv.text = getString(R.string.theme_msg_id_change_error)
                else binding.resultTv.text = getString(R.string.theme_msg_nick_change_error)
            }
            ChangeIdRemoteDataSource.ErrorCode_TMPublicIdAlreadyExist -> binding.resultTv.text = getString(R.string.theme_user_id_duplicate)       // 중복 ID
            ChangeIdRemoteDataSource.ErrorCode_InvalidRequest -> binding.resultTv.text = getString(R.string.theme_user_id_den)
            ChangeIdRemoteDataSource.ErrorCode_NoChange -> binding.resultTv.text = getString(R.string.theme_user_nick_full)
            ChangeIdRemoteDataSource.ErrorCode_TextClassifierNickTypeBad -> binding.resultTv.text = getString(R.string.theme_user_id_less)
            else -> binding.resultTv.text = getString(R.string.theme_user_id_den)
        }
    }

    /**
     * Returns this so it can be chained with setSuccessListener before the dialog is shown.
     */
    fun setChangeType(type: ChangeType):ChangeIdDialog{
        changeType = type

        return this
    }

    fun setSuccessListener(listener: OnSuccessListener): ChangeIdDialog{
        this.listener = listener

        return this
    }


}
