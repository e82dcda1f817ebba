/*
 * Switches between a plain text field and an autocomplete field from one inflated layout.
 * setSuggestions hides the plain field's layout and shows the autocomplete one, and several later
 * setters pick their target by that visibility, so they must follow setSuggestions to reach the
 * autocomplete field. The view is its own TextWatcher: it toggles a clear icon and forwards text
 * to one stored callback, which the Done key, the clear tap and validation also invoke. Filters,
 * input type and the end icon act on the plain field only.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout

import io.lorralor.sdk.databinding.BoxedTextFieldBinding

import io.lorralor.sharedmodule.R

class MTKBoxedTextField(
	context: Context, attrs: AttributeSet?
): LinearLayout(context, attrs), TextWatcher {
	
	/**
	 * attachToParent is true, so the layout's views become children of this LinearLayout at
	 * construction.
	 */
	val binding: BoxedTextFieldBinding = BoxedTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * Null until setOnTextChangedCallBack runs, so the watcher, Done, clear-tap and validation
	 * paths report nothing before then.
	 */
	private var textCallback: ((String) -> Unit)? = null
	/**
	 * validateInput matches against this list by exact, case-sensitive equality.
	 */
	private var suggestions: List<String> = listOf()
	
	val textField
		get() = binding.textFieldInternal
	
	val text
		get() = binding.textFieldInternal.text.toString()
	
	val autoCompleteTextField
		get() = binding.textFieldInternalAutocomplete
	
	fun setFocusChangeListener(block: (View, Boolean) -> Unit) {
		binding.textFieldInternal.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
			block(v, hasFocus)
		}
	}
	
	// Replaces any earlier filter of this kind with one that blocks surrogate and other-symbol characters
	fun replaceInvalidCharFilter() {
		val filters = textField.filters.toMutableList()
		filters.removeAll { it is InvalidCharFilter }
		filters.add(InvalidCharFilter())
		textField.filters = filters.toTypedArray()
	}
	
	//AddOnTextChangeListener
	fun addTextChangeListener(before: ((CharSequence?, Int, Int, Int) -> Unit)?,
							  onCount: ((CharSequence?, Int, Int, Int) -> Unit)?,
							  after: ((Editable?) -> Unit)?) {
		// Each call adds another watcher, and earlier ones stay attached.
		textField.addTextChangedListener(CallbackTextWatcher(beforeTextChanged = before, onTextChanged = onCount, afterTextChanged = after))
	}
	
	fun setSuggestions(suggestions: List<String>, shouldValidateSuggestions: Boolean) {
		this.suggestions = suggestions
		binding.textFieldInputLayout.visibility = View.GONE
		binding.autocompleteInputLayout.visibility = View.VISIBLE
		val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, suggestions)
		binding.textFieldInternalAutocomplete.setAdapter(adapter)
		binding.textFieldInternalAutocomplete.imeOptions = EditorInfo.IME_ACTION_DONE
		// On Done the text goes to the stored callback, and returning true marks every action as
		// handled.
		binding.textFieldInternalAutocomplete.setOnEditorActionListener { v, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				textCallback?.invoke(v.text.toString())
			}
			true
		}
		// The dropdown opens after one typed character.
		binding.textFieldInternalAutocomplete.threshold = 1
		if (shouldValidateSuggestions) {
			binding.textFieldInternalAutocomplete.setOnFocusChangeListener { _, hasFocus ->
				if (!hasFocus) {
					validateInput()
					binding.textFieldInternalAutocomplete.setCompoundDrawables(null, null, null, null)
				}
			}
			// A TextView keeps one editor action listener, so this replaces the one set above;
			// returning false lets the default Done handling still run.
			binding.textFieldInternalAutocomplete.setOnEditorActionListener { _, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					validateInput()
				}
				false
			}
		}
		// Tapping the trailing icon clears the text
		binding.textFieldInternalAutocomplete.setOnTouchListener(OnTouchListener { _, event ->
			
			val DRAWABLE_RIGHT = 2
			
			if (event.action == MotionEvent.ACTION_UP) {
				// compoundDrawables is ordered left, top, right, bottom, hence index 2. In a 600
				// px field with a 48 px icon, releasing at x of 552 or more clears the text. With
				// no right drawable, as when the text is empty, the touch passes on.
				if (event.x >= (binding.textFieldInternalAutocomplete.width -
							(binding.textFieldInternalAutocomplete.compoundDrawables[DRAWABLE_RIGHT]
								?: return@OnTouchListener false).bounds.width())) {
					binding.textFieldInternalAutocomplete.setText("")
					// Called directly so the owner gets the empty value even if no watcher is
					// attached to this field.
					textCallback?.invoke("")
					
					return@OnTouchListener true
				}
			}
			return@OnTouchListener false
		})
	}
	
	private fun validateInput() {
		val enteredText = binding.textFieldInternalAutocomplete.text.toString()
		if (enteredText.isBlank()) {
			binding.textFieldInternalAutocomplete.error = null
			return
		}
		// Text not exactly in the list is wiped, flagged and reported as empty; with suggestions
		// ["Red"], typing "red" is rejected.
		if (!suggestions.contains(enteredText)) {
			binding.textFieldInternalAutocomplete.setText("")
			binding.textFieldInternalAutocomplete.error = context.getString(R.string.invalid_suggestion_error)
			textCallback?.invoke("")
		}
	}
	
	fun applySingleLine() {
		if (binding.autocompleteInputLayout.visibility == View.VISIBLE)
			binding.autocompleteInputLayout.editText?.setSingleLine(true)
		else
			binding.textFieldInputLayout.editText?.setSingleLine(true)
	}
	
	fun setPrevAnswerText(text: String) {
		if (binding.autocompleteInputLayout.visibility == View.VISIBLE)
			binding.textFieldInternalAutocomplete.setText(text)
		else
			binding.textFieldInternal.setText(text)
	}
	
	fun enableEditTouchFocus() {
		if (binding.autocompleteInputLayout.visibility == View.VISIBLE)
			binding.autocompleteInputLayout.editText?.isFocusableInTouchMode = true
		else
			binding.textFieldInputLayout.editText?.isFocusableInTouchMode = true
	}
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	
	/**
	 * Acts only in autocomplete mode. The icon gets its intrinsic bounds because
	 * setCompoundDrawables needs explicit bounds, and the touch listener reads their width.
	 */
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		if (binding.autocompleteInputLayout.visibility == View.VISIBLE) {
			val resIcon = resources.getDrawable(R.drawable.ic_clear_text, null)
			
			if (!s.isNullOrEmpty()) {
				resIcon.setBounds(0, 0, resIcon.intrinsicWidth, resIcon.intrinsicHeight)
				
				binding.textFieldInternalAutocomplete.setCompoundDrawables(null, null, resIcon, null)
			} else {
				binding.textFieldInternalAutocomplete.setCompoundDrawables(null, null, null, null)
			}
		}
	}
	
	override fun afterTextChanged(s: Editable?) {
		textCallback?.invoke(s.toString())
	}
	
	fun setHintText(hint: String) {
		if (binding.autocompleteInputLayout.visibility == View.VISIBLE)
			binding.autocompleteInputLayout.hint = hint
		else
			binding.textFieldInputLayout.hint = hint
	}
	
	fun setOnTextChangedCallBack(block: (text: String) -> Unit) {
		if (binding.autocompleteInputLayout.visibility == View.VISIBLE)
			// The watcher stays on whichever field is visible now, and a later mode switch does
			// not move it.
			binding.textFieldInternalAutocomplete.addTextChangedListener(this)
		else
			binding.textFieldInternal.addTextChangedListener(this)
		textCallback = block
	}
	
	fun setMaxLength(maxLength: Int) {
		val filters = binding.textFieldInternal.filters.toMutableList()
		// Dropping the old LengthFilter stops repeated calls from stacking limits, where the
		// smallest would win; other filters are kept.
		filters.removeAll { it is InputFilter.LengthFilter }
		filters.add(InputFilter.LengthFilter(maxLength))
		binding.textFieldInternal.filters = filters.toTypedArray()
	}
	
	fun setPasswordToggle(enabled: Boolean) {
		if (enabled) {
			binding.textFieldInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
			// Disabling only changes the icon and leaves the input type as it was set.
			setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
		} else {
			binding.textFieldInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
		}
	}
	
	fun setInputType(type: Int) {
		binding.textFieldInternal.inputType = type
	}
	
	fun setEndIcon(iconRes: Int, onClick: View.OnClickListener) {
		val layout = binding.textFieldInputLayout
		layout.setEndIconDrawable(iconRes)
		layout.isEndIconVisible = true
		layout.endIconDrawable?.setBounds(5, 5, 5, 5)
		layout.setEndIconOnClickListener {
			onClick.onClick(it)
		}
	}
	
	fun setImeDoneActionCallBack(block: (text: String) -> Unit) {
		// Overrides any earlier input type, including the password type set by setPasswordToggle.
		binding.textFieldInternal.maxLines = 1
		setInputType(InputType.TYPE_CLASS_TEXT)
		binding.textFieldInternal.imeOptions = EditorInfo.IME_ACTION_DONE
		binding.textFieldInternal.setOnEditorActionListener { v, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				block(v.text.toString())
			}
			return@setOnEditorActionListener true
		}
	}
	
	// Rejects input containing surrogate or other-symbol characters (such as emoji)
	private class InvalidCharFilter: InputFilter {
		override fun filter(
			source: CharSequence,
			start: Int,
			end: Int,
			dest: Spanned?,
			dstart: Int,
			dend: Int
		): CharSequence? {
			// Returning an empty string drops the whole inserted run if any char matches, so a
			// pasted word containing an emoji inserts nothing; returning null keeps the source
			// unchanged.
			for (i in start until end) {
				when (Character.getType(source[i])) {
					Character.OTHER_SYMBOL.toInt(), Character.SURROGATE.toInt() -> return ""
				}
			}
			return null
		}
	}
	
	/**
	 * Adapts three optional lambdas to TextWatcher, and a null lambda makes its method a no-op.
	 */
	private class CallbackTextWatcher(
		private val beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)?,
		private val onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)?,
		private val afterTextChanged: ((Editable?) -> Unit)?
	) : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
			beforeTextChanged?.invoke(s, start, count, after) ?: Unit
		
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
			onTextChanged?.invoke(s, start, before, count) ?: Unit
		
		override fun afterTextChanged(s: Editable?) =
			afterTextChanged?.invoke(s) ?: Unit
	}
	
}
