/*
 * Shows the "Play Now" account menu screen. initView fills in the title, a description with a
 * bolded phrase and a link-account button, then calls onConfigurationChanged to fit the layout to
 * the current orientation. Close clicks go to the listener from setCloseButtonClickListener, and
 * the link-account button goes to the listener stored by the overridden setOnClickListener. Both
 * are routed by onSwallowClickListener according to view id.
 */
package com.callalin.platform.ui.auth.accountmenu.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.callalin.core.util.NXStringUtil
import com.callalin.core_ktx.core.extensions.toBoldSpannableString
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuOnClickListener
import com.callalin.platform.ui.auth.util.getOrientation
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUILinearLayout
import com.callalin.platform.ui.util.NUILocaleManager

internal class NUIAccountMenuPlayNowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    NUILinearLayout(context, attrs, defStyleAttr), NUIAccountMenuOnClickListener {

    private var buttonClickListener: OnClickListener? = null
    private var closeButtonClickListener: OnClickListener? = null

    override fun initView() {
        val localizedContext = NUILocaleManager.localizedContext(context)
        findViewById<View>(R.id.backBtn)?.apply {
            visibility = INVISIBLE
        }

        findViewById<View>(R.id.closeBtn)?.apply {
            setOnClickListener(onSwallowClickListener)
        }

        // This literal is not localized. It is inserted into the localized template and then
        // located again to be bolded.
        val playNowString = "Play Now"
        findViewById<TextView>(R.id.title)?.apply {
            val accountMenuTitle = localizedContext.getString(R.string.npres_account_menu_title)
            // An empty localized title keeps the layout's default text.
            if (NXStringUtil.isNotEmpty(accountMenuTitle)) {
                text = accountMenuTitle
            }
        }

        findViewById<TextView>(R.id.account_menu_play_now_description)?.apply {
            val descriptionFormat: String =
                localizedContext.getString(R.string.npres_account_menu_play_now_description)
            val playNowDescription = String.format(descriptionFormat, playNowString)
            // indexOf finds the first occurrence. If the template itself contains "Play Now"
            // before the placeholder, that earlier copy gets the bold span instead.
            text = playNowDescription.toBoldSpannableString(
                playNowDescription.indexOf(playNowString),
                playNowDescription.indexOf(playNowString) + playNowString.length
            )
        }

        findViewById<Button>(R.id.account_menu_playnow_change_account)?.apply {
            text = localizedContext.getString(R.string.npres_account_menu_link_account_btn)
            setOnClickListener(onSwallowClickListener)
        }

        // Run once here so the first layout already matches the orientation at creation time.
        onConfigurationChanged(context)
    }

    /**
     * The orientation comes from the context parameter, which shadows the view's own context.
     */
    fun onConfigurationChanged(context: Context) {
        findViewById<View>(R.id.account_menu_top_separator)?.apply {
            this.layoutParams?.let {
                // Only MarginLayoutParams can carry a bottom margin. Any other params type is left
                // unchanged.
                val lp = it as? MarginLayoutParams
                lp?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.account_menu_play_now_layout_title_margin_bottom)
            }
        }

        findViewById<LinearLayout>(R.id.account_menu_play_now_contents_layout)?.apply {
            this.layoutParams?.let {
                // Portrait wraps the contents, while landscape and any other non-portrait value
                // fill the parent.
                it.height =
                    if (getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
            }
        }
    }

    override fun setCloseButtonClickListener(listener: OnClickListener) {
        closeButtonClickListener = listener
    }

    /**
     * Picks the target listener by view id. closeBtn goes to closeButtonClickListener, and every
     * other wired button goes to buttonClickListener.
     */
    private val onSwallowClickListener: NUIClickListener = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            if (view.id == R.id.closeBtn) {
                closeButtonClickListener?.onClick(view)
            } else {
                buttonClickListener?.onClick(view)
            }
        }
    }

    /**
     * This stores the listener instead of attaching it to the layout, so it fires only for the
     * link-account button.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        buttonClickListener = listener
    }

}
