/*
 * Wraps an inflated Button and ProgressBar in a ConstraintLayout. showLoading blanks and disables
 * the button while showing the progress bar, and hideLoading restores the saved label and the
 * container's enabled state. Both, like setEnabled, post their work to the main looper, so they
 * can be called off the main thread and run in call order. Both do nothing while the view is GONE.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import io.lorralor.sharedmodule.R

/*
 *  Confirm button that can swap its label for a progress indicator while loading
 */
class MTKConfirmButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    
    private var button: Button? = null
    private var progressBar: ProgressBar? = null
    
    /**
     * This is the label that hideLoading restores, and init, showLoading and setText keep it in
     * step.
     */
    private var savedText: CharSequence? = ""
    
    init {
        inflate(context, R.layout.mtk_confirm_button, this)
        button = findViewById<Button>(R.id.confirm_button)
        progressBar = findViewById<ProgressBar>(R.id.confirm_progress_bar)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.MTKConfirmButton, 0, 0)
            // Without the attribute the label falls back to R.string.confirm; with null attrs the
            // layout's own text stays and savedText remains empty.
            val text = resources.getText(
                ta.getResourceId(
                    R.styleable.MTKConfirmButton_confirm_Button_Text,
                    R.string.confirm
                )
            )
            button?.text = text
            savedText = text
            ta.recycle()
        }
    }
    
    fun showLoading() {
        if (visibility == View.GONE)
            return
        Handler(Looper.getMainLooper()).post {
            // The visibility check makes repeated calls harmless, since a second call would
            // otherwise save the blank label over the real one.
            if (progressBar?.visibility != View.VISIBLE) {
                progressBar?.visibility = View.VISIBLE
                savedText = button?.text
                button?.text = ""
                if (button?.isEnabled == true)
                    button?.isEnabled = false
            }
        }
    }
    
    fun hideLoading() {
        if (visibility == View.GONE)
            return
        Handler(Looper.getMainLooper()).post {
            if (progressBar?.visibility != View.GONE) {
                progressBar?.visibility = View.GONE
                button?.text = savedText
                if (button?.isEnabled == false)
                    // Matches the container's enabled flag, so a button disabled through
                    // setEnabled(false) stays disabled.
                    button?.isEnabled = isEnabled
            }
        }
    }
    
    override fun setEnabled(enabled: Boolean) {
        Handler(Looper.getMainLooper()).post {
            super.setEnabled(enabled)
            button?.isEnabled = enabled
            if (enabled)
                button?.setTextColor(context.getColor(R.color.confirm_button_text_enabled))
            else
                button?.setTextColor(context.getColor(R.color.confirm_button_text_disabled))
        }
    }
    
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Set on both views so the same listener fires whichever one receives the click.
        button?.setOnClickListener(l)
    }
    
    fun setTextColor(@ColorInt color: Int) {
        button?.setTextColor(color)
    }
    
    fun setText(text: String) {
        savedText = text
        button?.text = text
    }
    
}
