/*
 * Builds an age-check panel inside a NUILinearLayout. initView looks up the title, close,
 * description, birthday and confirm views and hides the back button. The public setters then fill
 * in text and attach listeners. Every field stays null until initView runs, so a setter called
 * earlier does nothing because of its safe call.
 */
package com.callalin.platform.ui.policy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUILinearLayout

class NUISettlementFundAgeCheckView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NUILinearLayout(context, attrs, defStyleAttr) {

    private var titleTextView: TextView? = null
    private var closeButton: ImageButton? = null
    private var descriptionTextView: TextView? = null
    private var confirmButton: Button? = null
    private var birthDayText: TextView? = null

    /**
     * Each cast requires the layout to hold a view with that id and type, and a missing id makes
     * the cast throw. The back button is the exception, because its safe call lets it be absent.
     */
    override fun initView() {
        titleTextView = findViewById<View>(R.id.title) as TextView
        closeButton = findViewById<View>(R.id.closeBtn) as ImageButton
        findViewById<View>(R.id.backBtn)?.apply { visibility = View.INVISIBLE }
        descriptionTextView = findViewById<View>(R.id.tvDesc) as TextView
        // The birthday field is held only as a TextView, so this class uses just its text and its
        // click listener.
        birthDayText = findViewById<View>(R.id.etBirthDay) as TextView
        confirmButton = findViewById<View>(R.id.btnConfirm) as Button
    }

    //=============================================================================
    // setter methods
    //=============================================================================
    fun setTitle(title: String) {
        titleTextView?.text = title
    }

    fun setDescriptionText(descriptionText: String) {
        descriptionTextView?.text = descriptionText
    }

    fun setBirthDay(dateMessage: String) {
        birthDayText?.text = dateMessage
    }

    /**
     * @param buttonText Button title text
     * @param clickListener Button click listener
     */
    fun setConfirmButton(buttonText: String, clickListener: OnClickListener) {
        confirmButton?.apply {
            text = buttonText
            setOnClickListener(clickListener)
        }
    }

    /**
     * Only toggles the enabled state; the text and listener set by setConfirmButton stay as they
     * were.
     */
    fun setConfirmButtonEnabled(enabled: Boolean) {
        confirmButton?.apply { isEnabled = enabled }
    }

    fun setOnCloseButtonClickListener(clickListener: OnClickListener) {
        closeButton?.setOnClickListener(clickListener)
    }

    fun setOnBirthDayEditTextClickListener(clickListener: OnClickListener) {
        birthDayText?.setOnClickListener(clickListener)
    }
}
