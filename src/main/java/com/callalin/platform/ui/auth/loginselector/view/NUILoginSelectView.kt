/*
 * Shows a login selection screen with a title, a description, an optional history button, a grid
 * of login buttons built from a list of login type values, and an optional second button list with
 * a divider. After initView binds the child views, callers set the membership list and
 * formerLoginType and then call updateMembershipUI, which builds the adapters from that state on
 * its first run. Every button click, including clicks inside the adapters, goes through one
 * NUIClickListener. That listener picks the caller's listener by view id.
 */
package com.callalin.platform.ui.auth.loginselector.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.toylog.ToyLog
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.adapter.NUILoginViewAdapter
import com.callalin.platform.ui.auth.adapter.NUILoginWithNexonPlayViewAdapter
import com.callalin.platform.ui.auth.util.NUIGridSpacingItemDecoration
import com.callalin.platform.ui.auth.util.getOrientation
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIConstraintLayout

class NUILoginSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NUIConstraintLayout(context, attrs, defStyleAttr) {

    private var loginSelectLayout: ConstraintLayout? = null

    private var loginTitleImageView: ImageView? = null
    private var loginTitleTextView: TextView? = null
    private var loginDescriptionTextView: TextView? = null

    private var btnLoginHistory: ImageButton? = null

    /**
     * Login type values that decide which buttons appear. updateMembershipUI reads them, so set
     * them before that call.
     */
    private var membershipList: List<Int> = emptyList()

    /**
     * Passed by value to the main grid's adapter when that adapter is first created, so changing
     * it afterwards does not reach an existing adapter.
     */
    var formerLoginType: Int = NXToyLoginType.LoginTypeNotLogined.value

    private var loginButtonClickListener: NUILoginButtonClickListener? = null

    private var closeButtonClickListener: View.OnClickListener? = null

    private var loginHistoryClickListener: View.OnClickListener? = null

    /**
     * Shared by the close button, the history button and both adapters, so one place dispatches by
     * view id to the listener the caller registered. A click whose listener is unset is dropped.
     */
    private val onSwallowClickListener: NUIClickListener = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            when (view.id) {
                // Login buttons carry their identifier in the view tag. A null tag becomes the
                // string "null" through Kotlin's nullable toString.
                R.id.login_button -> loginButtonClickListener?.onClick(view.tag.toString())
                R.id.closeBtn -> closeButtonClickListener?.onClick(view)
                R.id.btnLoginHistory -> loginHistoryClickListener?.onClick(view)
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun initView() {
        loginSelectLayout = findViewById(R.id.loginSelectLayout)

        loginTitleImageView = findViewById(R.id.login_title_image)
        loginTitleTextView = findViewById(R.id.tvLoginTitleArea)
        loginDescriptionTextView = findViewById(R.id.tvMessageArea)
        // Each lookup can return null if the inflated layout lacks the id, so every setter below
        // does nothing in that case.
        btnLoginHistory = findViewById<ImageButton>(R.id.btnLoginHistory)?.apply {
            setOnClickListener(onSwallowClickListener)
        }

        findViewById<View>(R.id.closeBtn)?.apply {
            setOnClickListener(onSwallowClickListener)
        }
    }

    fun setDescriptionText(description: String?) {
        loginDescriptionTextView?.text = description
    }

    /**
     * Clears the left constraint (-1 is ConstraintLayout's unset value) and pins the right edge to
     * the parent (id 0), which moves the button to the right side.
     */
    fun setLoginHistoryButtonToRight() {
        btnLoginHistory?.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                leftToLeft = -1
                rightToRight = 0
            }
        }
    }

    fun setLoginHistoryButtonVisibility(visibility: Int) {
        btnLoginHistory?.visibility = visibility
    }

    fun setLoginSelectLayoutVisibility(visibility: Int) {
        loginSelectLayout?.visibility = visibility
    }

    fun setMembershipList(membershipList: List<Int>) {
        ToyLog.d("setMembershipList :$membershipList")

        // An empty list is only logged, then stored and used as it is.
        if (membershipList.isEmpty()) {
            ToyLog.d("membershipList is null")
        }
        this.membershipList = membershipList
    }

    /**
     * CloseButton ClickListener
     */
    fun setOnCloseButtonClickListener(listener: View.OnClickListener?) {
        this.closeButtonClickListener = listener
    }

    /**
     * LoginHistoryButton ClickListener
     */
    fun setOnHistoryRequestClickListener(loginHistoryClickListener: View.OnClickListener?) {
        this.loginHistoryClickListener = loginHistoryClickListener
    }

    /**
     * LoginButton ClickListener
     */
    fun setOnLoginButtonClickListener(listener: NUILoginButtonClickListener?) {
        this.loginButtonClickListener = listener
    }

    /**
     * Gives the embedded terms view the link listener and a fixed light-theme text color, then
     * calls show, which builds the link text.
     */
    fun setTermsAndPrivacyPolicy(onClickListener: OnClickListener?) {
        findViewById<NUITermsPrivacyPolicyView>(R.id.login_selector_terms_policy_layout)?.run {
            this.setButtonClickListener(onClickListener)
            this.setTextColor(resources.getColor(R.color.toy_theme_light_onPrimary))
            this.show()
        }
    }

    fun setTitleImageVisibility(visibility: Int) {
        loginTitleImageView?.visibility = visibility
    }

    fun setTitleText(title: String?) {
        loginTitleTextView?.text = title
    }

    fun setTitleTextVisibility(visibility: Int) {
        loginTitleTextView?.visibility = visibility
    }

    fun updateMembershipUI(context: Context) {
        // Portrait gives a one-column grid, and any other orientation value gives two columns.
        val orientation = getOrientation(context)

        /**
         *  Login button
         */
        findViewById<RecyclerView>(R.id.midContainer)?.run {
            // The layout manager is replaced on every call, so calling again after a rotation
            // switches the column count.
            layoutManager = GridLayoutManager(
                context,
                when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> 1
                    else -> 2
                }
            )

            /**
             *  set margin top
             */
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.login_selector_scroll_margin_top)
            }

            /**
             *  set adapter (Recycler view setting)
             */
            this.adapter?.apply {
                // The adapter is built only once, and later calls just refresh it. It received a
                // copy of membershipList and the value of formerLoginType, so changes to either
                // after the first call do not alter its data.
                notifyDataSetChanged()
            } ?: run {
                adapter = NUILoginViewAdapter(
                    membershipList.toMutableList(),
                    formerLoginType,
                    onSwallowClickListener,
                    NXPService.getAuthenticationEnvironment()
                )
                // The spacing decoration is added only together with the new adapter, so repeated
                // calls do not stack extra spacing.
                addItemDecoration(NUIGridSpacingItemDecoration(context))
            }
        }

        /**
         *  Login button - NexonPlay
         */

        findViewById<RecyclerView>(R.id.nexonPlayContainer)?.run {
            // This second list and the divider below are shown only when the membership list holds
            // this login type. Otherwise both collapse with GONE.
            if (this@NUILoginSelectView.membershipList.contains(NXToyLoginType.LoginTypeNexonPlay.value)) {
                this.visibility = View.VISIBLE
                this.layoutManager = GridLayoutManager(context, 1)

                // notify adapter data changed
                adapter?.apply {
                    notifyDataSetChanged()
                } ?: run {
                    // This adapter takes only the click listener, so its content does not depend
                    // on membershipList.
                    this.adapter = NUILoginWithNexonPlayViewAdapter(onSwallowClickListener)
                    addItemDecoration(NUIGridSpacingItemDecoration(context))
                }
            } else {
                this.visibility = View.GONE
            }
        }

        /**
         *  Divider
         */
        findViewById<ConstraintLayout>(R.id.divider_layout)?.run {
            // Same check as above, which keeps the divider in step with the second list's
            // visibility.
            if (this@NUILoginSelectView.membershipList.contains(NXToyLoginType.LoginTypeNexonPlay.value)) {
                /* Set Divider Layout margin */
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    this.topMargin =
                        resources.getDimensionPixelSize(R.dimen.login_selector_divider_margin)
                    this.bottomMargin =
                        resources.getDimensionPixelSize(R.dimen.login_selector_divider_margin)
                }

                /* Set Divider Text Color : "or" text */
                findViewById<TextView>(R.id.or_text)?.run {
                    this.setTextColor(this.resources.getColor(R.color.toy_theme_light_onPrimary))
                }

                /* Show Divider Layout */
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the tag string of the tapped login button, as dispatched by onSwallowClick.
     */
    interface NUILoginButtonClickListener {
        fun onClick(tag: String)
    }
}
