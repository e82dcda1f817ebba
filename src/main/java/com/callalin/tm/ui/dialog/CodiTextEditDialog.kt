/*
 * Shows a dialog for editing a text item's wording and size. It reads the starting text, size step
 * and widget position from the activity-scoped FriendWidgetViewModel and sends the edited values
 * back through setCodiTextEdit. A watcher caps the text length, the seek bar maps its step to one
 * of three sizes, and the confirm button or the keyboard's done key submits. On success the
 * listener from setOnEditSuccessListener runs and the dialog closes; on failure it stays open with
 * its error views shown.
 */
package com.callalin.tm.ui.dialog

import com.callalin.tm.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.databinding.DiaolgChangeCommentSizeBinding
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodiTextEditDialog : Hilt_CodiTextEditDialog() {
    private lateinit var binding: DiaolgChangeCommentSizeBinding
    /**
     * Runs only after the view model reports success; when null, success just dismisses the
     * dialog.
     */
    private var listener: (() -> Unit)? = null

    /**
     * Scoped to the host activity, so the edit lands in the same view model state the caller
     * reads.
     */
    private val viewModel: FriendWidgetViewModel by activityViewModels()
    /**
     * Sizes in dp for seek bar step 0, step 1 and any higher step.
     */
    private val TEXT_SIZE_SMALL = 6.5f
    private val TEXT_SIZE_MIDDLE = 11.5f
    private val TEXT_SIZE_BIG = 16f

    override fun getTheme(): Int {
        return R.style.TransparentDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            // The back key cancels but an outside tap does not, so a stray touch cannot throw away
            // typed text.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgChangeCommentSizeBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            negativeBtn.setOnClickListener {
                dismiss()
            }

            positiveBtn.setOnClickListener {
                val text = editTv.text?.toString() ?: ""
                // Sends the step index rather than the dp size: step 1 sends "1", not 11.5.
                val textSizeValue = textSizeSeekbar.progress.toString()

                // The first callback runs on success, the second on failure, which leaves the
                // dialog open and reveals the error icon and message.
                viewModel.setCodiTextEdit(text, textSizeValue, {
                    listener?.invoke()
                    dismiss()
                }, {
                    binding.textBadIv.visibility = View.VISIBLE
                    binding.textBadTv.visibility = View.VISIBLE
                })
            }

            val editTv = this.editTv
            // Positions whose type number is at least that of BIG_LEFT get a 288 dp wide field;
            // the rest keep the layout's width.
            if(viewModel.myWidgetPositionType.type >= WidgetPositionType.BIG_LEFT.type) {
                editTv.apply {
                    val param = layoutParams
                    param.width = UnitUtil.dpToPx(view.context,288.0f).toInt()
                    layoutParams = param
                }
            }
            // The text is set before the watcher is attached, so the starting text is never
            // checked against the limit.
            editTv.setText(viewModel.codiItemText)
            editTv.addTextChangedListener(object : TextWatcher {
                var totalTextSize = 0
                // Holds the text as it was before each edit, so it can be restored when an edit
                // goes over the limit.
                var beforeText = ""

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    beforeText = s.toString()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Characters wider than 2 bytes in UTF-8 count double toward the 40 limit
                        totalTextSize = 0
                        // Each Char is encoded on its own: 'a' is 1 byte and counts 1, while a
                        // Hangul syllable is 3 bytes and counts 2, so 20 such syllables reach the
                        // limit of 40.
                        it.toString().forEach { ch ->
                            val byteLength = ch.toString().toByteArray(Charsets.UTF_8).size
                            totalTextSize += if (byteLength > 2) 2 else 1
                        }

                        if (totalTextSize > 40) {
                            editTv.apply {
                                // Putting back the earlier text runs this watcher again; the
                                // cursor is then moved to the end because setText resets the
                                // selection.
                                setText(beforeText)
                                setSelection(length())
                            }
                        }
                    }

                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // The done key submits through the same click handler, and returning false lets the
            // keyboard's default handling run too.
            editTv.setOnEditorActionListener { _, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.positiveBtn.callOnClick()
                }
                false
            }

            textSizeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    when(progress) {
                        0 -> editTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_SMALL)
                        1 -> editTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_MIDDLE)
                        else -> editTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_BIG)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })

            // Set after the listener is attached so that the stored step also applies the matching
            // text size; the stored value is truncated to an Int step.
            textSizeSeekbar.progress = viewModel.codiItemFontSize.toInt()

            // 키보드 표시
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.let {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.editTv, InputMethodManager.SHOW_IMPLICIT)
                }
            }, 1000)
        }
    }

    /**
     * Returns this dialog so the call can be chained before showing it.
     */
    fun setOnEditSuccessListener(listener: () -> Unit): CodiTextEditDialog {
        this.listener = listener
        return this
    }
}
