package com.callalin.platform.ui.policy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUILinearLayout

/**
 * Confirm dialog body with title, description, back and close icons, and Yes/No buttons. Every
 * setter uses a safe call, so a call made before initView has bound the views does nothing and is
 * not applied later.
 */
class NUISettlementFundParentConfirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NUILinearLayout(context, attrs, defStyleAttr) {

    private var titleTextView: TextView? = null
    private var closeButton: ImageButton? = null
    private var backButton: ImageButton? = null
    private var descriptionTextView: TextView? = null
    private var noButton: Button? = null
    private var yesButton: Button? = null

    /**
     * Initializes the view by binding the UI components.
     */
    override fun initView() {
        // The layout must hold all six ids with these widget types. A missing id gives null, and
        // casting null to a non-null type throws.
        titleTextView = findViewById<View>(R.id.title) as TextView
        closeButton = findViewById<View>(R.id.closeBtn) as ImageButton
        backButton = findViewById<View>(R.id.backBtn) as ImageButton
        descriptionTextView = findViewById<View>(R.id.tvDesc) as TextView
        yesButton = findViewById<View>(R.id.btnYes) as Button
        noButton = findViewById<View>(R.id.btnNo) as Button
    }

    /**
     * Sets the description text.
     * Allows customization of the description text displayed in the view.
     *
     * @param descriptionText The new description text.
     */
    fun setDescriptionText(descriptionText: String) {
        descriptionTextView?.text = descriptionText
    }

    /**
     * Configures the "No" button with a specific text and click listener.
     * Sets up the button with a new label and a corresponding click action.
     *
     * @param buttonText    The text to display on the "No" button.
     * @param clickListener The listener to handle "No" button clicks.
     */
    fun setNoButton(buttonText: String, clickListener: OnClickListener) {
        noButton?.text = buttonText
        // Setting a listener replaces any earlier one, so calling this again swaps both the label
        // and the action.
        noButton?.setOnClickListener(clickListener)
    }

    /**
     * Sets a click listener for the back button.
     * Defines the action to be taken when the back button is pressed.
     *
     * @param clickListener The listener to handle the back button click event.
     */
    fun setOnBackButtonClickListener(clickListener: OnClickListener) {
        backButton?.setOnClickListener(clickListener)
    }

    /**
     * Sets a click listener for the close button.
     * Specifies the action to be executed when the close button is clicked.
     *
     * @param clickListener The listener to handle the close button click event.
     */
    fun setOnCloseButtonClickListener(clickListener: OnClickListener) {
        closeButton?.setOnClickListener(clickListener)
    }

    /**
     * Updates the title text of the view.
     * Changes the text displayed in the title area.
     *
     * @param title The new title text.
     */
    fun setTitle(title: String) {
        titleTextView?.text = title
    }

    /**
     * Sets the text and click listener for the "Yes" button.
     * This method allows for setting the label and click action of the "Yes" button.
     *
     * @param buttonText    The text to display on the "Yes" button.
     * @param clickListener The listener to be invoked when the "Yes" button is clicked.
     */
    fun setYesButton(buttonText: String, clickListener: OnClickListener) {
        yesButton?.text = buttonText
        yesButton?.setOnClickListener(clickListener)
    }
}
