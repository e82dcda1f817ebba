/*
 * Builds a purchase confirmation panel inside a NUILinearLayout, showing an item's detail and
 * price, a list of tappable terms and a confirm button. initView finds the child views and hides
 * the back button. Setters then fill in text, attach listeners or show the back button again, and
 * terms are appended one row at a time into a LinearLayout. Fields stay null until initView runs,
 * so earlier calls are skipped.
 */
package com.callalin.platform.ui.policy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUILinearLayout

class NUISettlementFundItemConfirmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NUILinearLayout(context, attrs, defStyleAttr) {

    private var titleTextView: TextView? = null
    private var closeButton: ImageButton? = null
    private var backButton: ImageButton? = null
    private var itemDetailTextView: TextView? = null
    private var itemPriceTextView: TextView? = null
    private var confirmButton: Button? = null
    private var termsLinearLayout: LinearLayout? = null

    /**
     * Each call inflates a new row and appends it after any existing ones. Nothing here removes
     * rows, so calling again with the same text adds a duplicate. A null buttonText shows an empty
     * row.
     */
    fun addTerm(buttonText: String?, clickListener: OnClickListener) {
        termsLinearLayout?.run {
            // Inflating with a null parent drops the layout_ attributes of the row's root, so
            // addView gives the row the LinearLayout's default layout params.
            val textView = View.inflate(this@NUISettlementFundItemConfirmView.context, R.layout.nui_settlement_fund_item_terms, null) as TextView
            textView.text = buttonText ?: ""
            // This color state list replaces any text color set in the row layout.
            AppCompatResources.getColorStateList(this@NUISettlementFundItemConfirmView.context, R.color.text_button_text_color).also {
                textView.setTextColor(it)
            }
            textView.setOnClickListener(clickListener)
            addView(textView)
        }
    }

    override fun initView() {
        titleTextView = findViewById<View>(R.id.title) as TextView
        closeButton = findViewById<View>(R.id.closeBtn) as ImageButton
        // Here the back button is required, so a missing id makes the cast throw. It starts hidden
        // until setBackButtonVisibility shows it.
        backButton = findViewById<View>(R.id.backBtn) as ImageButton
        backButton?.visibility = View.INVISIBLE
        itemDetailTextView = findViewById<View>(R.id.tvItemDetail) as TextView
        itemPriceTextView = findViewById<View>(R.id.tvItemPrice) as TextView
        termsLinearLayout = findViewById<View>(R.id.tvTermsListLayout) as LinearLayout
        confirmButton = findViewById<View>(R.id.btnConfirm) as Button
    }

    //=============================================================================
    // setter methods
    //=============================================================================
    fun setTitle(title: String) {
        titleTextView?.text = title
    }

    fun setItemDetailText(descriptionText: String) {
        itemDetailTextView?.text = descriptionText
    }

    fun setItemPriceText(descriptionText: String) {
        itemPriceTextView?.text = descriptionText
    }

    /**
     * @param buttonText Button title text
     * @param clickListener OnClickListener for Confirm button
     */
    fun setOnConfirmButton(buttonText: String, clickListener: OnClickListener) {
        confirmButton?.apply {
            text = buttonText
            setOnClickListener(clickListener)
        }
    }

    /**
     * @param clickListener OnClickListener for Back button
     */
    fun setOnBackButtonClickListener(clickListener: OnClickListener) {
        backButton?.setOnClickListener(clickListener)
    }

    /**
     * @param clickListener OnClickListener for Close button
     */
    fun setOnCloseButtonClickListener(clickListener: OnClickListener) {
        closeButton?.setOnClickListener(clickListener)
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE. INVISIBLE keeps the button's space, while
     * GONE removes it from the layout.
     */
    fun setBackButtonVisibility(visibility: Int) {
        backButton?.setVisibility(visibility)
    }
}
