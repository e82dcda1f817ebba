/*
 * Wraps one NXToyTerm as a data-bound row whose checked state writes back to the term's isAgree
 * field and is broadcast to registered listeners. Items also listen to each other: an item whose
 * parentTermsID matches a changed item's id follows that item, being enabled only while it is
 * checked and unchecked when it is cleared. GDPR-type terms get a rich description in which
 * #{target} placeholders in the title are replaced, and each replacement becomes a clickable link
 * passed to termsItemClickListener.
 */
package com.callalin.platform.ui.auth.terms.viewmodel

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core.session.model.NXToyTerm.ExposureType
import com.callalin.platform.ui.BR
import java.util.concurrent.ConcurrentLinkedDeque

data class NUIObservableTermsItem(
    private val termsData: NXToyTerm,
    var enabled: ObservableBoolean = ObservableBoolean(true),
    private val titlePrefix: String,
) : BaseObservable(), NUIOnCheckedChangeListener {

    private data class LinkInfo(
        val startIndex: Int,
        val replacedText: String,
        val link: String
    )

    interface NUITermsItemClickListener {
        fun onClickTerms(termsID: Int) = Unit
        fun onClickSpannableText(link: String) = Unit
    }

    val id = termsData.termID
    val parentTermsID = termsData.pTermsID
    val optional = termsData.optional
    val types = termsData.type
    private var title: String = "$titlePrefix ${termsData.title}".trim()
    private var linkInfoList = mutableListOf<LinkInfo>()
    val description = ObservableField<CharSequence>()
    /**
     * Lazy, so the spannable is built only after init has replaced the placeholders in title; the
     * disabled variant carries no link spans.
     */
    private val richContentEnableStatusDescription: CharSequence by lazy { createSpannableTitle(true) }
    private val richContentDisableStatusDescription: CharSequence by lazy { createSpannableTitle(false) }
    private val observerList: ConcurrentLinkedDeque<NUIOnCheckedChangeListener> by lazy {
        ConcurrentLinkedDeque()
    }
    var termsItemClickListener: NUITermsItemClickListener? = null

    init {
        when (termsData.getExposureType()) {
            ExposureType.NORMAL -> {
                description.set(title)
            }

            ExposureType.GDPR -> {
                initRichTitle()
                updateRichContent()
            }

            else -> Unit
        }
    }

    @Bindable
    var checked: Boolean = false
        set(isChecked) {
            // Skipping unchanged values stops repeated isAgree writes and listener cascades.
            if (isChecked == field) return
            // isAgree uses 1 for agreed and 2 for not agreed.
            termsData.isAgree = when (isChecked) {
                true -> 1
                false -> 2
            }
            field = isChecked
            notifyStatusChanged()
            notifyPropertyChanged(BR.checked)
        }

    private fun createClickableSpan(clickAction: (View) -> Unit) = object : ClickableSpan() {
        override fun onClick(view: View) {
            clickAction(view)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
            // Falls back to Color.BLUE if the hex string fails to parse.
            textPaint.color = runCatching { Color.parseColor("#0A74FF") }.getOrDefault(Color.BLUE)
        }
    }

    private fun createSpannableTitle(isEnabledStyle: Boolean) = SpannableString(title).apply {
        if (isEnabledStyle.not()) return@apply
        linkInfoList.forEach {
            setSpan(
                createClickableSpan { _ -> termsItemClickListener?.onClickSpannableText(it.link) },
                it.startIndex,
                it.startIndex + it.replacedText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun initRichTitle() {
        val targetStringList = termsData.titleReplacements ?: emptyList()
        // Copies first, so rewriting target below leaves the term's own replacement objects
        // unchanged.
        val replacementsDeepCopyObjectList = targetStringList.map { sample ->
            sample.copy()
        }
        // Placeholders are handled in order of their position in the title; a target that is not
        // present gets index -1, sorts first and is skipped below.
        replacementsDeepCopyObjectList.map { sample ->
            sample.apply { target = "#{$target}" }
        }.sortedWith { str1, str2 ->
            compareValues(title.indexOf(str1.target), title.indexOf(str2.target))
        }.forEach {
            // The index is taken on the title as already rewritten, so spans stay aligned after
            // earlier replacements change its length; e.g. in "See #{A} and #{B}" with A ->
            // "Terms", A starts at 4, then B is found at 14 in "See Terms and #{B}".
            val startIndex = title.indexOf(it.target)
            if (startIndex == -1) return@forEach
            title = title.replace(it.target, it.replacement)
            linkInfoList.add(
                LinkInfo(
                    startIndex = startIndex,
                    replacedText = it.replacement,
                    link = it.link
                )
            )
        }
    }


    private fun notifyStatusChanged() {
        observerList.iterator().forEach {
            it.onCheckedChanged(this, checked)
        }
    }

    private fun updateRichContent() {
        description.set(
            if (enabled.get()) {
                richContentEnableStatusDescription
            } else {
                richContentDisableStatusDescription
            }
        )
    }

    fun addCheckedChangeListener(
        listener: NUIOnCheckedChangeListener,
        priority: NUIOnCheckedChangeListener.Priority
    ) {
        // HIGH listeners go to the front of the deque, so they are notified before LOW ones.
        when (priority) {
            NUIOnCheckedChangeListener.Priority.LOW -> observerList.addLast(listener)
            NUIOnCheckedChangeListener.Priority.HIGH -> observerList.addFirst(listener)
        }
    }

    override fun onCheckedChanged(item: NUIObservableTermsItem, isChecked: Boolean) {
        // Reacts only to changes of the item whose id equals this item's parentTermsID.
        if (parentTermsID != item.id) return
        // Checking the parent only enables this item; unchecking it also clears this item, which
        // notifies this item's own listeners in turn.
        if (isChecked.not()) checked = isChecked
        enabled.set(isChecked)
        if (termsData.getExposureType() == ExposureType.GDPR) updateRichContent()
    }

    /**
     * Drops the listeners and the click callback so that items no longer hold references to each
     * other.
     */
    fun onCleared() {
        observerList.clear()
        termsItemClickListener = null
    }
}
