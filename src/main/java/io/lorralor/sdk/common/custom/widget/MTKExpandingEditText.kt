/*
 * Wraps an inflated edit text that reports typed text through callBack, which initialize sets up.
 * The view is its own TextWatcher, but afterTextChanged forwards text only while the field has
 * focus. As a result, the previous answer set in initialize and the text cleared by clearText do
 * not reach callBack unless the field is focused.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import io.lorralor.sdk.databinding.ExpandingEditTextBinding

import io.lorralor.sdk.common.util.HtmlUtil
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.R

class MTKExpandingEditText(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), TextWatcher {
	
	val binding: ExpandingEditTextBinding = ExpandingEditTextBinding.inflate(LayoutInflater.from(context), this, true)
	var callBack: ((String) -> Unit)? = null
	
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
	
	override fun afterTextChanged(s: Editable?) {
		if (binding.editText.hasFocus()) callBack?.invoke(s.toString())
	}
	
	fun initialize(previousAnswer: String?, placeholder: String?, callback: ((String) -> Unit)?) {
		// Each call adds this view as another watcher.
		binding.editText.addTextChangedListener(this)
		binding.editText.isFocusableInTouchMode = true
		callBack = callback
		
		// The previous answer is converted by HtmlUtil.toSpanned before being shown.
		previousAnswer?.let {
			val answer = HtmlUtil.toSpanned(previousAnswer)
			binding.editText.setText(answer)
		}
		
		// A null placeholder falls back to the default string resource.
		placeholder?.let {
			binding.editText.hint = placeholder
		} ?: kotlin.run {
			binding.editText.hint = context.resources.getString(R.string.expanding_edit_text_placeholder)
		}
		
		// Tapping anywhere in the container gives haptic feedback and moves focus into the field,
		// which also lets afterTextChanged reach callBack.
		binding.editTextContainer.setOnClickListener {
			Util.performHapticFeedback(it)
			binding.editText.requestFocus()
		}
	}
	
	fun clearText() {
		binding.editText.setText("")
	}
	
	fun getText(): String {
		return binding.editText.text.toString()
	}
	
	fun getEditText(): EditText {
		return binding.editText
	}
	
	fun setInputType(type: Int) {
		return
	}
	
	companion object {
		var defaultInputType: InputType = InputType.general
		enum class InputType {
			email, number, decimal, general
		}
	}
	
}
