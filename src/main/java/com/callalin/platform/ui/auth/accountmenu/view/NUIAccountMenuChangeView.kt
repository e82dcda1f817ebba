/*
 * Builds an account-change menu that lists login options in grids and passes their clicks to
 * listeners supplied by the host. The host first stores the membership list and former login type,
 * then calls updateMembershipUI. On its first pass that method creates each RecyclerView adapter,
 * and on later passes it only refreshes them. The header buttons and both adapters share one click
 * listener, which dispatches by view id to the close, history or generic listener. Header texts
 * and the terms view are filled by separate setters that the host calls as needed.
 */
package com.callalin.platform.ui.auth.accountmenu.view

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
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuOnClickListener
import com.callalin.platform.ui.auth.adapter.NUILoginViewAdapter
import com.callalin.platform.ui.auth.adapter.NUILoginWithNexonPlayViewAdapter
import com.callalin.platform.ui.auth.loginselector.view.NUITermsPrivacyPolicyView
import com.callalin.platform.ui.auth.util.NUIGridSpacingItemDecoration
import com.callalin.platform.ui.auth.util.getOrientation
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIConstraintLayout
import com.callalin.platform.ui.util.NUIColorSystem
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.util.getCurrentColorSystem

class NUIAccountMenuChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NUIConstraintLayout(context, attrs, defStyleAttr), NUIAccountMenuOnClickListener {
    /**
     * Passed to the login adapter only when that adapter is first created in updateMembershipUI,
     * so it must be set before the first call.
     */
    var formerLoginType: Int = NXToyLoginType.LoginTypeNotLogined.value
    /**
     * setMembershipList must run before updateMembershipUI, which reads this and would otherwise
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var membershipList: List<Int>
    private var accountMenuLinkAccountDesc: TextView? = null

    private var btnLoginHistory: ImageButton? = null

    private var loginTitleImageView: ImageView? = null
    private var buttonClickListener: OnClickListener? = null
    private var closeButtonClickListener: OnClickListener? = null
    private var loginHistoryClickListener: OnClickListener? = null

    override fun initView() {
        loginTitleImageView = findViewById(R.id.account_menu_selector_title_image)
        accountMenuLinkAccountDesc = findViewById(R.id.account_menu_link_account_desc)
        // Back, close and history buttons all use the dispatcher; back has no id case of its own,
        // so its clicks fall through to buttonClickListener.
        findViewById<View>(R.id.backBtn)?.setOnClickListener(onSwallowClickListener)
        findViewById<View>(R.id.closeBtn)?.setOnClickListener(onSwallowClickListener)
        btnLoginHistory = findViewById<ImageButton>(R.id.btnLoginHistory).also {
            it?.setOnClickListener(onSwallowClickListener)
        }
    }

    fun setLoginHistoryButtonVisibility(visibility: Int) {
        btnLoginHistory?.visibility = visibility
    }

    fun setLoginHistoryClickListener(listener: OnClickListener?) {
        loginHistoryClickListener = listener
    }


    /**
     * Clears the start constraint and pins the end to the parent, moving the button to the right
     * edge; the params are edited in place and no requestLayout is called here.
     */
    fun setLoginHistoryButtonToRight(){
        (btnLoginHistory?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            startToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    fun setAccountDescription(
        loginType: Int
    ) {
        // All strings here come from the context returned by NUILocaleManager, not from the view's
        // own context.
        val localeContext = NUILocaleManager.localizedContext(context)
        findViewById<TextView>(R.id.title)?.text =
            localeContext.getString(R.string.npres_account_menu_title)

        // Only the guest type gets the guest text; game center and every other type, including
        // not-logged-in, get the common text.
        accountMenuLinkAccountDesc?.text = if (loginType == NXToyLoginType.LoginTypeGameCenter.value) {
            localeContext.getString(R.string.npres_account_menu_link_account_common)
        } else if (loginType == NXToyLoginType.LoginTypeGuest.value) {
            localeContext.getString(R.string.npres_account_menu_link_account_guest)
        } else {
            localeContext.getString(R.string.npres_account_menu_link_account_common)
        }
    }

    override fun setCloseButtonClickListener(listener: OnClickListener) {
        closeButtonClickListener = listener
    }

    fun setMembershipList(membershipList: List<Int>?) {
        ToyLog.d("setMembershipList :" + membershipList)
        if (membershipList == null) ToyLog.d("membershipList is null")
        // A null list becomes an empty one, so updateMembershipUI then adds no login items and
        // hides the second container and the divider.
        this.membershipList = membershipList ?: mutableListOf()
    }

    /**
     * Overrides View.setOnClickListener, so the view itself gets no click handler; the listener is
     * stored and receives every click the dispatcher does not route to close or history.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        buttonClickListener = listener
    }

    fun setTermsAndPrivacyPolicy(onClickListener: OnClickListener?) {
        findViewById<NUITermsPrivacyPolicyView>(R.id.account_menu_change_terms_policy_layout)?.run {
            setTextColorByUI(
                getCurrentColorSystem(context) == NUIColorSystem.LIGHT
            )
            setButtonClickListener(onClickListener)
            show()
        }
    }

    fun setTitleImageVisibility(visibility: Int) {
        loginTitleImageView?.visibility = visibility
    }


    fun updateMembershipUI(context: Context) {
        val orientation = getOrientation(context)

        findViewById<RecyclerView>(R.id.midContainer)?.run {
            // One column in portrait, two otherwise; the layout manager is replaced on every call,
            // so an orientation change applies when the host calls this again.
            layoutManager = GridLayoutManager(context, if (orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 2)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                topMargin =
                    resources.getDimensionPixelSize(R.dimen.account_menu_change_button_top_margin)
            }

            // The first call creates the adapter and adds the spacing decoration once; later calls
            // only refresh, so decorations do not stack. The adapter keeps the copy of
            // membershipList made here, so lists passed to setMembershipList afterwards are not
            // handed to it.
            when(adapter) {
                null -> {
                    adapter =
                        NUILoginViewAdapter(membershipList.toMutableList(),
                            formerLoginType,
                            onSwallowClickListener,
                            NXPService.getAuthenticationEnvironment()
                        )
                    addItemDecoration(NUIGridSpacingItemDecoration(context))
                }
                else -> adapter?.notifyDataSetChanged()
            }
        }

        findViewById<RecyclerView>(R.id.nexonPlayContainer)?.run {
            // Shown only when the list contains LoginTypeNexonPlay's value; a list holding guest
            // plus that value shows it, a list holding only guest sets it to GONE.
            if (membershipList.contains(NXToyLoginType.LoginTypeNexonPlay.value)) {
                visibility = View.VISIBLE
                layoutManager = GridLayoutManager(context, 1)
                when (adapter) {
                    null -> {
                        adapter = NUILoginWithNexonPlayViewAdapter(onSwallowClickListener)
                        addItemDecoration(NUIGridSpacingItemDecoration(context))
                    }
                    else -> adapter?.notifyDataSetChanged()
                }
            } else visibility = View.GONE
        }

        findViewById<ConstraintLayout>(R.id.divider_layout)?.run {
            // Uses the same membership test as the container above, so the divider and that
            // container appear or disappear together.
            if (membershipList.contains(NXToyLoginType.LoginTypeNexonPlay.value)) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    topMargin =
                        resources.getDimensionPixelSize(R.dimen.account_menu_change_divider_margin)
                    bottomMargin =
                        resources.getDimensionPixelSize(R.dimen.account_menu_change_divider_margin)
                }
                visibility = View.VISIBLE
            } else
                visibility = View.GONE
        }
    }

    /**
     * Close and history ids go to their own listeners and any other id to buttonClickListener;
     * each call is skipped silently when its listener is unset.
     */
    private val onSwallowClickListener: NUIClickListener = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            when (view.id) {
                R.id.closeBtn -> {
                    closeButtonClickListener?.onClick(view)
                }

                R.id.btnLoginHistory -> {
                    loginHistoryClickListener?.onClick(view)
                }

                else -> {
                    buttonClickListener?.onClick(view)
                }
            }
        }
    }
}
