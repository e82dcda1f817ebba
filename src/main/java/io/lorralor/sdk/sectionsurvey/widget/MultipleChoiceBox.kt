/*
 * Shows one survey choice as a checkbox, a radio button, a ranked item or a free-text entry. A
 * single `checked` flag drives the visible control, the check-image tint and the rank-label
 * colour. Callers configure the row through setupBox for text entry, bindChoice for checkbox or
 * radio choices, or bindRankItem for ranking; each sets `checked` and boxType before wiring
 * listeners. Typed text flows through afterTextChanged, which stores it, forwards it to a callback
 * and marks the row selected when non-blank. setMultipleChoiceBox and setRankLabel push `checked`
 * into the views and then recolor.
 */
package io.lorralor.sdk.sectionsurvey.widget

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import io.lorralor.sdk.databinding.MultipleChoiceBoxBinding

import io.lorralor.sdk.common.util.ImageLoader
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.model.KmmChoice
import io.lorralor.sharedmodule.utils.KmmCommonUtil

import io.lorralor.sdk.sectionsurvey.keyboard.KeyboardAppearance
import io.lorralor.sdk.sectionsurvey.widget.MultipleChoiceBox.Companion.BoxType

/**
 * Implements TextWatcher itself so setupBox can register this instance directly on the text field.
 */
class MultipleChoiceBox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), TextWatcher {

    /**
     * Written both by typing (afterTextChanged) and by setUI from the choice's display text, so it
     * holds whichever came last.
     */
    var textString: String? = null
    private var textCallback: ((String) -> Unit)? = null
    /**
     * setupBox replaces a null rank with 1.
     */
    var rankNum = 1
    var boxType: BoxType? = null
    /**
     * Reports the widget's own flag rather than View's selected state; setSelected is not
     * overridden, so calling it does not change this result.
     */
    override fun isSelected(): Boolean = checked
    private var checked = false
    private val imageLoader = ImageLoader.create(context)

    /**
     * Does nothing when the text field is hidden or already blank; otherwise the empty setText
     * runs afterTextChanged, which unchecks the row and notifies textCallback before the keyboard
     * is hidden.
     */
    fun clearText(){
        if(binding.preferredAnswer.visibility != View.VISIBLE) return
        val text = binding.preferredAnswer.text
        if(text.isNullOrBlank()) return
        binding.preferredAnswer.setText("")
        setKeyboardVisible(false)
    }

    /**
     * True focuses the field and asks for the soft keyboard; false acts only when the field
     * currently has focus.
     */
    fun setKeyboardVisible(it: Boolean) {
        if(binding.preferredAnswer.visibility != View.VISIBLE) return
        if(it){
            binding.preferredAnswer.requestFocus()
            val imm = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(binding.preferredAnswer, InputMethodManager.SHOW_IMPLICIT)
        } else {
            if(binding.preferredAnswer.hasFocus()){
                binding.preferredAnswer.clearFocus()
                Util.hideKeyboardFromView(context, binding.preferredAnswer)
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Runs on every edit, including programmatic setText, so clearing or restoring text also
     * changes the checked state.
     */
    override fun afterTextChanged(p0: Editable?) {
        val text = p0.toString()
        textString = text
        textCallback?.invoke(text)
        // Any non-blank text counts as selecting this choice
        val blank = text.isBlank()
        checked = !blank
        // Rank rows only update `checked` here; other types go through setMultipleChoiceBox so the
        // control and tint follow the text.
        if(boxType != BoxType.rank){
            setMultipleChoiceBox(!blank)
        }
    }

    /**
     * Inflated and attached during construction; every method reaches the child views through it.
     */
    val binding: MultipleChoiceBoxBinding = MultipleChoiceBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The watcher and textCallback are in place before the initial text is set, so a non-blank
     * initialText reaches onTextChanged once during setup. boxType is assigned only afterwards,
     * which is why the type-specific view update runs again below.
     */
    fun setupBox(
        context: Context,
        hint: String?,
        initialText: String?,
        rankNum: Int?,
        boxType: BoxType,
        multipleChoiceBoxCallback: ((Boolean) -> Unit)?,
        multipleChoiceFocusListener: ((Boolean, String)-> Unit)?,
        onTextChanged: ((String) -> Unit)?,
    ){
        binding.preferredAnswerDesc.visibility = View.GONE
        binding.preferredAnswer.visibility = View.VISIBLE

        binding.preferredAnswer.apply {
            isSingleLine = true
            // Returning true consumes every editor action, not only Done.
            setOnEditorActionListener { _, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    setKeyboardVisible(false)
                }
                true
            }
            onFocusChangeListener = View.OnFocusChangeListener { view, isFocused ->
                multipleChoiceFocusListener?.invoke(isFocused, binding.preferredAnswer.text.toString())
            }
            addTextChangedListener(this@MultipleChoiceBox)
        }

        textCallback = onTextChanged
        // A null or blank hint falls back to the shared text-entry hint.
        binding.preferredAnswer.hint = hint?.takeUnless { it.isBlank() } ?: context.resources.getString(SharedResources.SharedStrings.textEntryHint)
        // Only text with non-whitespace content selects the row; "  " leaves it unchecked.
        checked = initialText?.takeUnless { it.isBlank() } != null
        initialText?.takeUnless { it.isBlank() }?.let {
            binding.preferredAnswer.setText(it)
        }
        this.boxType = boxType
        if(boxType == BoxType.rank){
            // The stored rank falls back to 1, but setRankLabel receives the raw value, so a null
            // rank leaves the rank text as it was.
            this.rankNum = rankNum ?: 1
            setRankLabel(checked, rankNum)
        } else {
            setMultipleChoiceBox(checked)
        }
        updateCheckColor()
        setupSelectionListeners(multipleChoiceBoxCallback)

        // Adds a new listener on each setupBox call; when the keyboard is reported hidden, the
        // field drops focus.
        KeyboardAppearance.addListener {
            if(!it) setKeyboardVisible(false)
        }
    }

    /**
     * A root click toggles `checked` first. setMultipleChoiceBox then sets isChecked
     * programmatically, and the change listener sees the new state already equal to `checked` and
     * does nothing. For example, false becomes true and the listener receives b=true with
     * checked=true, so the callback fires once.
     */
    private fun setupSelectionListeners(multipleChoiceBoxCallback: ((Boolean) -> Unit)?) {
        with(binding) {
            root.setOnClickListener {
                checked = !checked
                Util.performHapticFeedback(it)
                setMultipleChoiceBox(checked)
                multipleChoiceBoxCallback?.invoke(checked)
            }
            // Rank rows get only the root click listener.
            if(boxType == BoxType.checkBox){
                checkBox.setOnCheckedChangeListener { v, b ->
                    if(b && !checked){
                        checked = true
                        Util.performHapticFeedback(v)
                        setMultipleChoiceBox(checked)
                        multipleChoiceBoxCallback?.invoke(checked)
                    } else if(!b && checked){
                        checked = false
                        Util.performHapticFeedback(v)
                        setMultipleChoiceBox(checked)
                        multipleChoiceBoxCallback?.invoke(checked)
                    }
                }
            } else if(boxType == BoxType.radioButton){
                choiceButton.setOnCheckedChangeListener { v, b ->
                    if(b && !checked){
                        checked = true
                        Util.performHapticFeedback(v)
                        setMultipleChoiceBox(checked)
                        multipleChoiceBoxCallback?.invoke(checked)
                    } else if(!b && checked){
                        checked = false
                        Util.performHapticFeedback(v)
                        setMultipleChoiceBox(checked)
                        multipleChoiceBoxCallback?.invoke(checked)
                    }
                }
            }
        }
    }

    /**
     * A null item leaves the row untouched. A click toggles `checked` and recolors the check
     * image, but it leaves the rank label colour and number as they are; selectionCallback
     * receives the new state.
     */
    fun bindRankItem(
        item: KmmChoice?,
        index: Int?,
        isSelected: Boolean,
        selectionCallback: ((Boolean) -> Unit)?
    ) {
        if (item == null) return

        checked = isSelected
        boxType = MultipleChoiceBox.Companion.BoxType.rank
        setRankLabel(isSelected, index)
        setUI(item)

        binding.root.setOnClickListener {
            checked = !checked
            Util.performHapticFeedback(it)
            updateCheckColor()
            selectionCallback?.invoke(checked)
        }
    }

    fun bindChoice(
        item: KmmChoice?,
        boxType: BoxType?,
        isSelected: Boolean,
        selectionCallback: ((Boolean) -> Unit)?
    ) {
        if (item == null) return

        checked = isSelected
        this.boxType = boxType

        // Runs before setUI so the control reflects isSelected before the text and image are
        // filled in.
        setMultipleChoiceBox(isSelected)
        setUI(item)
        setupSelectionListeners(selectionCallback)
    }

    /**
     * A null displayText keeps the previous text and textString.
     */
    private fun setUI(item: KmmChoice) {

        item.displayText?.let {
            textString = it
            with(binding) {
                multipleChoiceText.text = it
                checkBoxImage.contentDescription = it
            }
        }

        item.displayImageUrl?.let {
            binding.rankedChoiceImage.visibility = View.VISIBLE
            // The spinner stays visible until the load reports success or error; both paths hide
            // it.
            binding.circularProgressIndicator.show()

            val url = KmmCommonUtil.normalizeUrl(it)
            Uri.parse(url)

            imageLoader.loadWithCallbacks(
                url = url,
                imageView = binding.rankedChoiceImage,
                onSuccess = {
                    hideProgress()
                },
                onError = {
                    hideProgress()
                }
            )

            // Tapping the image opens the normalized URL.
            binding.rankedChoiceImage.setOnClickListener { imageView ->
                Util.performHapticFeedback(imageView)
                Util.openImage(context = context, image = url)
            }
        } ?: run {
            // With no image URL, the image view is hidden so an image set by an earlier bind does
            // not stay visible.
            binding.rankedChoiceImage.visibility = View.GONE
        }
    }

    private fun hideProgress() {

        // Hiding goes through Util.postOnMainThread rather than running directly inside the loader
        // callbacks.
        Util.postOnMainThread {
            binding.circularProgressIndicator.hide()
        }
    }

    /**
     * Overwrites `checked`, so the rank label colour and check tint always agree with isSelected.
     */
    fun setRankLabel(isSelected: Boolean, index: Int?) {
        checked = isSelected
        binding.rankLabel.visibility = View.VISIBLE
        updateCheckColor()

        if (isSelected) {
            binding.rankLabel.setLabelColor(context.getColor(SharedResources.SharedColors.selected))
        } else {
            binding.rankLabel.setLabelColor(context.getColor(SharedResources.SharedColors.unselectedRank))
        }

        // A null index keeps the previously shown rank number.
        index?.let {
            binding.rankText.text = it.toString()
        }
    }

    /**
     * The tint depends only on `checked`; callers must change the flag before calling this.
     */
    private fun updateCheckColor() {

        if (checked) {
            binding.checkBoxImage.setImageColor(context.getColor(SharedResources.SharedColors.selected))
        } else {
            binding.checkBoxImage.setImageColor(context.getColor(SharedResources.SharedColors.unselectedCheck))
        }
    }

    /**
     * Replaces any existing LengthFilter and keeps other filters; calling it with 50 and then 20
     * leaves one LengthFilter(20).
     */
    fun setMaxTextLengthForLastTextEntry(maxLength: Int) {
        val newFilters = binding.preferredAnswer.filters.toMutableList().apply {
            removeAll { it is InputFilter.LengthFilter }
            add(InputFilter.LengthFilter(maxLength))
        }
        binding.preferredAnswer.filters = newFilters.toTypedArray()
    }

    /**
     * For a null or rank type, this only records the flag and recolors; no control is shown or
     * hidden.
     */
    fun setMultipleChoiceBox(selected: Boolean){
        checked = selected
        when (boxType) {
            BoxType.checkBox -> {
                binding.checkBox.visibility = View.VISIBLE
                binding.choiceButton.visibility = View.GONE
                binding.checkBox.isChecked = selected
            }
            BoxType.radioButton -> {
                binding.choiceButton.visibility = View.VISIBLE
                binding.checkBox.visibility = View.GONE
                binding.choiceButton.isChecked = selected
            }
            else -> {

            }
        }
        updateCheckColor()
    }

    companion object {
        enum class BoxType { radioButton, checkBox, rank }
    }
}
