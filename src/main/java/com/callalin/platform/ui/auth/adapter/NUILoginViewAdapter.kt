/*
 * Turns a list of integer login types into a RecyclerView of styled login buttons. The constructor
 * first narrows the caller's list in place to fourteen displayable types. It then sorts that list
 * by one of two priority tables, chosen by whether the environment is GAMANIA. Binding gives every
 * button its type as tag, a selector background, a label, padding, auto-sized text and the one
 * shared click listener. The button for formerLoginType gets an end icon when that type counts as
 * a main provider, and onViewRecycled strips the icon before the holder is reused.
 */
package com.callalin.platform.ui.auth.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.util.getLoginButtonDisplayText
import com.callalin.platform.ui.auth.util.getLoginSelectorResourceId

/**
 * This is a recycler view adapter for login button.
 */
internal class NUILoginViewAdapter(
    membershipList: MutableList<Int>,
    private var formerLoginType: Int,
    private var onClickListener: View.OnClickListener,
    environment: NXPAuthenticationEnvironment
) : RecyclerView.Adapter<NUILoginViewAdapter.ViewHolder>() {

    /**
     * After init this is the same list object passed to the constructor, filtered and sorted in
     * place, so the caller's list changes too and later changes to it reach the adapter.
     */
    private var membershipList = mutableListOf<Int>()

    init {
        this.membershipList = filterDisplayableMembershipList(membershipList)

        // Lower priority values come first. For example, in GAMANIA [Google, Guest, Beanfun,
        // Apple] maps to 2, 9999, 0, 1 and sorts to Beanfun, Apple, Google, Guest.
        if (NXPAuthenticationEnvironment.GAMANIA == environment) {
            sortDisplayPriority(this.membershipList) { p1, p2 ->
                getDisplayPriorityForGamaniaEnvironment(p1)
                    .compareTo(getDisplayPriorityForGamaniaEnvironment(p2))
            }
        } else {
            // For example, outside GAMANIA [Guest, Email, FaceBook, GameCenter] maps to 9999, 11,
            // 0, 9998 and sorts to FaceBook, Email, GameCenter, Guest.
            sortDisplayPriority(this.membershipList) { p1, p2 ->
                getDisplayPriorityForIntegrationAccount(p1)
                    .compareTo(getDisplayPriorityForIntegrationAccount(p2))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NUILoginViewAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.nui_login_select_view_button_light, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount equals membershipList.size, so an index equal to the size would be out of
        // range; in that case the holder is left as it was.
        if (position == membershipList.size) {
            return
        }
        val loginType = membershipList[position]
        val loginSelectorResourceId = getLoginSelectorResourceId(loginType)

        // -1 means there is no selector drawable for this type, and the method returns without
        // setting the tag, text, listener or former-login icon.
        if (loginSelectorResourceId == -1) {
            return
        }

        holder.button.run {
            // The tag carries the login type, so the single listener shared by all buttons can
            // tell which button was clicked.
            tag = loginType
            text = getLoginButtonDisplayText(context, loginType)
            setBackgroundResource(loginSelectorResourceId)
            setOnClickListener(onClickListener)

            val paddingNoSpaceTxtPaddingLeft =
                context.resources.getDimensionPixelOffset(R.dimen.login_selector_no_space_text_left_padding)
            val txtPaddingLeft =
                context.resources.getDimensionPixelOffset(R.dimen.login_selector_text_left_padding)

            // The start padding is the sum of the two dimensions, the end keeps the button's
            // current end padding, and top and bottom are set to zero.
            setPadding(
                paddingNoSpaceTxtPaddingLeft + txtPaddingLeft,
                0,
                paddingEnd,
                0
            )

            // Text shrinks from 14sp down to 8sp in 1sp steps to fit; if the call throws, the
            // error is logged and binding carries on.
            try {
                setAutoSizeTextTypeUniformWithConfiguration(8, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            } catch (throwable: Throwable) {
                ToyLog.e(
                    Authentication.AUTHENTICATION,
                    "setAutoSizeTextTypeUniformWithConfiguration failed. error:${throwable.message}"
                )
            }
        }

        // Only the item whose type equals formerLoginType gets the marker, and only if
        // NXToyLoginType.isMainProviderType accepts that type.
        if (NXToyLoginType.isMainProviderType(formerLoginType) && formerLoginType == loginType) {
            setAllFormerLoginTypeViewChanges(holder.button)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Holders are reused for other positions, so the former-login icon has to be cleared here
        // or it would stay on an unrelated button.
        restoreAllViewChanges(holder)
    }

    override fun getItemCount(): Int = membershipList.size

    /**
     * NUILoginWithNexonPlayViewAdapter also uses this holder; the !! throws a NullPointerException
     * at creation if the inflated layout has no login_button.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var button: AppCompatButton = itemView.findViewById(R.id.login_button)!!
    }

    /**
     * retainAll changes the argument itself and the same list is returned. Order and duplicates
     * survive, while any type outside these fourteen, or any unknown integer, is dropped.
     */
    private fun filterDisplayableMembershipList(membershipList: MutableList<Int>): MutableList<Int> {
        membershipList.retainAll(
            listOf(
                NXToyLoginType.LoginTypeFaceBook.value,
                NXToyLoginType.LoginTypeGoogle.value,
                NXToyLoginType.LoginTypeNaver.value,
                NXToyLoginType.LoginTypeApple.value,
                NXToyLoginType.LoginTypeNXCom.value,
                NXToyLoginType.LoginTypeNXArena.value,
                NXToyLoginType.LoginTypeTwitter.value,
                NXToyLoginType.LoginTypeNaverChannel.value,
                NXToyLoginType.LoginTypeEmail.value,
                NXToyLoginType.LoginTypeGameCenter.value,
                NXToyLoginType.LoginTypeGuest.value,
                NXToyLoginType.LoginTypeNXJapan.value,
                NXToyLoginType.LoginTypeLine.value,
                NXToyLoginType.LoginTypeBeanfun.value,
            )
        )
        return membershipList
    }

    /**
     * Lower values display first: Beanfun 0, Apple 1, Google 2, FaceBook 3, every other type 100
     * and Guest 9999, so Guest ends the sorted list.
     */
    private fun getDisplayPriorityForGamaniaEnvironment(loginType: Int): Int {
        val enumLoginType = NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)
        val priority = when (enumLoginType) {
            NXToyLoginType.LoginTypeApple -> {
                1
            }

            NXToyLoginType.LoginTypeFaceBook -> {
                3
            }

            NXToyLoginType.LoginTypeGoogle -> {
                2
            }

            NXToyLoginType.LoginTypeBeanfun -> {
                0
            }

            NXToyLoginType.LoginTypeGuest -> {
                9999
            }

            else -> 100
        }
        return priority
    }

    /**
     * 통합계정 멤버십 노출 순서는 페이스북 -> 구글 -> 네이버 -> 애플 -> ... -> 게스트
     */
    private fun getDisplayPriorityForIntegrationAccount(loginType: Int): Int {
        val enumLoginType = NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)

        // Types without a case here, such as Beanfun, get 100. That places them after Email (11)
        // and before GameCenter (9998) and Guest (9999).
        val priority = when (enumLoginType) {
            NXToyLoginType.LoginTypeApple -> {
                3
            }
            NXToyLoginType.LoginTypeFaceBook -> {
                0
            }
            NXToyLoginType.LoginTypeGoogle -> {
                1
            }
            NXToyLoginType.LoginTypeGuest -> {
                9999
            }
            NXToyLoginType.LoginTypeNaver -> {
                2
            }
            NXToyLoginType.LoginTypeTwitter -> {
                4
            }
            NXToyLoginType.LoginTypeLine -> {
                5
            }
            NXToyLoginType.LoginTypeNXCom -> {
                6
            }
            NXToyLoginType.LoginTypeNXArena -> {
                7
            }
            NXToyLoginType.LoginTypeNXJapan -> {
                8
            }
            NXToyLoginType.LoginTypeNaverChannel -> {
                10
            }
            NXToyLoginType.LoginTypeEmail -> {
                11
            }
            NXToyLoginType.LoginTypeGameCenter -> {
                9998
            }
            else -> 100
        }
        return priority
    }

    private fun restoreAllViewChanges(holder: ViewHolder) {
        val absoluteAdapterPosition = holder.absoluteAdapterPosition

        // The marker is cleared only when the recycled holder's position maps to formerLoginType,
        // by removing all compound drawables and their padding.
        if (formerLoginType == membershipList[absoluteAdapterPosition]) {
            holder.button.run {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
        }
    }

    private fun setAllFormerLoginTypeViewChanges(button: Button) {
        button.run {
            // The icon goes in the right-hand slot at its intrinsic size, spaced 8dp from the text
            // after conversion to whole pixels.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_login_member_type, 0)
            compoundDrawablePadding = 8f.dpToPx().toInt()
        }
    }

    private fun sortDisplayPriority(
        membershipList: MutableList<Int>,
        comparator: Comparator<Int>
    ) {
        ToyLog.d(Authentication.AUTHENTICATION, "setMembershipList :$membershipList")
        // An empty list is logged and left as it is, and a single-item list skips sorting.
        if (membershipList.isEmpty()) {
            ToyLog.d(Authentication.AUTHENTICATION, "membershipList is null")
            return
        }

        if (membershipList.size >= 2) {
            // sortWith is stable, so types that share a priority, such as several at 100, keep
            // their filtered input order.
            membershipList.sortWith(comparator)
        }
    }
}
