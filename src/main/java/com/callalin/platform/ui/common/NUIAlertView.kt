/*
 * Implements the alert content view. initView finds the title, message, separator and both buttons
 * by id, and gives both buttons one shared click listener that dispatches on view id to the
 * listeners stored here. The text setters fill those views, an empty title hides the header, and a
 * non-empty negative label shows the negative button.
 */
package com.callalin.platform.ui.common

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIAlertViewBase
import com.callalin.platform.ui.base.NUIClickListener
import kotlin.jvm.JvmOverloads

class NUIAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NUIAlertViewBase(context, attrs, defStyleAttr) {


    private var titleTextView: TextView? = null
    private var contentsTextView: TextView? = null
    private var contentsScrollView: NUIScrollView? = null
    private var headerSeparatorView: View? = null

    private var positiveButton: Button? = null
    private var negativeButton: Button? = null

    private var positiveBtnClickListener: View.OnClickListener? = null
    private var negativeBtnClickListener: View.OnClickListener? = null

    private fun adjustHeaderView(showHeaderView: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden title and separator take up no space.
        val visibility = if (showHeaderView) View.VISIBLE else View.GONE
        titleTextView?.visibility = visibility
        headerSeparatorView?.visibility = visibility
    }

    override fun initView() {
        titleTextView = findViewById(R.id.alert_dialog_title)
        contentsTextView = findViewById(R.id.alert_text_contents)
        contentsScrollView = findViewById(R.id.alert_scroll_view)
        headerSeparatorView = findViewById(R.id.alert_header_line)
        positiveButton = findViewById(R.id.alert_btn_positive)
        positiveButton?.setOnClickListener(onSwallowClickListener)
        negativeButton = findViewById(R.id.alert_btn_negative)
        negativeButton?.setOnClickListener(onSwallowClickListener)
    }

    override fun setMessage(message: String) {
        contentsTextView?.text = message
    }

    override fun setPositiveButtonText(buttonText: String) {
        positiveButton?.apply {
            // An empty label keeps whatever text the button already has, such as the text from the
            // layout.
            if (buttonText.isNotEmpty()) {
                this.text = buttonText
            }
        }
    }

    override fun setNegativeButtonText(buttonText: String) {
        negativeButton?.apply {
            // Only a non-empty label makes the button visible; an empty one leaves both its text
            // and its visibility unchanged, so this never hides a button that is already shown.
            if (buttonText.isNotEmpty()) {
                this.text = buttonText
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The listener is only stored here; the button itself keeps onSwallowClickListener, which
     * reads this field when the button is clicked.
     */
    override fun setPositiveButtonClickListener(onClickListener: View.OnClickListener) {
        positiveBtnClickListener = onClickListener
    }

    override fun setNegativeButtonClickListener(onClickListener: View.OnClickListener) {
        negativeBtnClickListener = onClickListener
    }

    override fun setSpannable(spannable: Spannable) {
        contentsTextView?.text = spannable
    }

    override fun setTitle(title: String) {
        titleTextView?.apply {
            text = title
            // For example, setTitle("") sets empty text and hides the title and separator, and a
            // later non-empty title shows both again.
            adjustHeaderView(title.isNotEmpty())
        }
    }

    private val onSwallowClickListener: NUIClickListener = (object : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            // Both buttons share this listener, so the view id picks which stored listener runs;
            // any other id is ignored.
            when (v.id) {
                R.id.alert_btn_positive -> {
                    positiveBtnClickListener?.onClick(v)
                }
                R.id.alert_btn_negative -> {
                    negativeBtnClickListener?.onClick(v)
                }
            }
        }
    })
}
