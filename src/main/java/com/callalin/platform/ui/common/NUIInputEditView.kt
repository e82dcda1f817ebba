/*
 * Wraps an EditText, a clear button and a message TextView taken from the inflated layout, and
 * forwards most setters straight to the EditText. The four view fields are lateinit and bound only
 * in initView, so any member that touches them throws until initView has run. initView also
 * registers the lazily built text watcher, which calls back into this view on every edit. On each
 * edit the watcher invokes listener and shows or hides rightButton depending on whether the text
 * is empty, so the clear button follows the field's content without the caller managing it.
 */
package com.callalin.platform.ui.common

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIRelativeLayout
import com.callalin.platform.ui.util.getAttributeResourceId

class NUIInputEditView(
    private val mContext: Context,
    attrs: AttributeSet?
) : NUIRelativeLayout(mContext, attrs) {
    private lateinit var editTextContainer: RelativeLayout
    private lateinit var editText: EditText
    /**
     * Internal rather than private so the text watcher in the same module can change its
     * visibility on each edit.
     */
    internal lateinit var rightButton: ImageButton
    private lateinit var messageAreaTextView: TextView
    interface NUITextChangedListener {
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    }
    /**
     * Built on first access, which is the registration in initView; it keeps a reference back to
     * this view to reach listener and rightButton.
     */
    private val textWatcherInput by lazy { NUIInputEditViewTextWatcher(this) }
    /**
     * Called by the watcher on every change, before the clear button is updated; when null only
     * the button update happens.
     */
    var listener: NUITextChangedListener? = null

    fun addTextChangedListener(textWatcher: TextWatcher?) {
        editText.addTextChangedListener(textWatcher)
    }

    fun clearText() {
        editText.text?.clear()
    }

    val editable: Editable?
        get() = editText.text

    /**
     * Converted to String, so callers get a snapshot that later edits do not change, unlike
     * editable.
     */
    val text: CharSequence
        get() = editText.text.toString()

    /**
     * Falls back to 0 when the EditText has no text object.
     */
    val textLength:Int
        get() = editText.text?.length ?: 0

    fun hideSoftKeyBoard() {
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun initView() {
        // The !! makes a layout without these ids fail here with an exception rather than later on
        // first use.
        editTextContainer = this.findViewById(R.id.edit_text_container)!!
        messageAreaTextView = this.findViewById(R.id.tvMessageArea)!!
        editText = this.findViewById<EditText>(R.id.common_edit_text)!!.apply {
            addTextChangedListener(textWatcherInput)
        }
        // Starts hidden and is shown by the watcher once text appears; a click empties the field
        // and hides the button again.
        rightButton = this.findViewById<ImageButton>(R.id.clear_btn)!!.apply {
            visibility = View.GONE
            setOnClickListener {
                editText.text?.clear()
                visibility = View.GONE
            }
        }
    }

    /**
     * Only callable on API 26 and above; the hints go to the inner EditText, not to this layout.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun setAutofillHints(vararg autofillHints: String) {
        editText.setAutofillHints(*autofillHints)
    }

    /**
     * The background goes to the container, not to this layout; setting a background can replace
     * padding with the drawable's own, so the four values are saved first and restored afterwards.
     */
    override fun setBackgroundResource(resid: Int) {
        editTextContainer.apply {
            val bottom = paddingBottom
            val top = paddingTop
            val right = paddingRight
            val left = paddingLeft
            setBackgroundResource(resid)
            setPadding(left, top, right, bottom)
        }
    }

    /**
     * Focus and click are switched together so a non-editable field cannot be reached by touch
     * either. The button's background is set to the themed icon whatever isEditable is.
     */
    fun setEditable(isEditable: Boolean) {
        editText.isFocusable = isEditable
        editText.isFocusableInTouchMode = isEditable
        editText.isClickable = isEditable
        rightButton.isClickable = isEditable
        rightButton.setBackgroundResource(
            getAttributeResourceId(
                mContext,
                R.attr.toyActionCheckIcon
            )
        )
    }

    fun setEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    fun setErrorMessage(message: String?) {
        messageAreaTextView.text = message
    }

    fun setFilters(filters: Array<InputFilter>) {
        editText.filters = filters
    }

    fun setFocus() {
        editText.requestFocus()
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setImeOption(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun setImportantForAutofill(mode: Int) {
        editText.importantForAutofill = mode
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    fun setKeyListener(listener: View.OnKeyListener?) {
        editText.setOnKeyListener(listener)
    }

    fun setMessageAreaTextViewVisibility(visibility: Int) {
        messageAreaTextView.visibility = visibility
    }

    fun setPrivateImeOptions(imeOptions: String) {
        editText.privateImeOptions = imeOptions
    }

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    fun setText(text: CharSequence) {
        editText.setText(text)
    }

    fun setTextColorHint(color: Int) {
        editText.setHintTextColor(color)
    }

    /**
     * Masks the typed characters; nothing in this class switches the masking off again.
     */
    fun setTransformationMethod() {
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * Uses the context's input method service with no flags; the EditText normally needs focus for
     * the keyboard to appear, so setFocus usually comes first.
     */
    fun showSoftKeyBoard() {
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }
}
