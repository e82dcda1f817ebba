/*
 * Shows a RecyclerView that holds exactly one login button, always bound to LoginTypeNexonPlay
 * whatever the position. It borrows NUILoginViewAdapter.ViewHolder and the same button layout, and
 * repeats that adapter's binding steps: tag, label, selector background, shared click listener,
 * padding and text auto-size. Unlike that adapter it has no list, no sorting and no former-login
 * icon, so it needs no work on recycle.
 */
package com.callalin.platform.ui.auth.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.util.getLoginButtonDisplayText
import com.callalin.platform.ui.auth.util.getLoginSelectorResourceId

/**
 * This is a recycler view adapter for login with nexon play.
 */
internal class NUILoginWithNexonPlayViewAdapter(private var onClickListener: View.OnClickListener) :
    RecyclerView.Adapter<NUILoginViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NUILoginViewAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.nui_login_select_view_button_light, parent, false)
        return NUILoginViewAdapter.ViewHolder(itemView)
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: NUILoginViewAdapter.ViewHolder, position: Int) {
        // The position is ignored because getItemCount fixes the count at 1 and the only item is
        // this type.
        val loginType = NXToyLoginType.LoginTypeNexonPlay.value
        val loginSelectorResourceId = getLoginSelectorResourceId(loginType)

        // If the type has no selector drawable, the button stays as inflated, with no tag, text or
        // listener.
        if (loginSelectorResourceId == -1) {
            return
        }

        holder.button.run {
            tag = loginType
            text = getLoginButtonDisplayText(context, loginType)
            setBackgroundResource(loginSelectorResourceId)
            setOnClickListener(onClickListener)

            val paddingNoSpaceTxtPaddingLeft =
                context.resources.getDimensionPixelOffset(R.dimen.login_selector_no_space_text_left_padding)
            val txtPaddingLeft =
                context.resources.getDimensionPixelOffset(R.dimen.login_selector_text_left_padding)

            // The start padding adds the two dimensions, the end padding is kept, and top and
            // bottom are set to zero.
            setPadding(
                paddingNoSpaceTxtPaddingLeft + txtPaddingLeft,
                0,
                paddingEnd,
                0
            )
            // Auto-size failures are logged and not rethrown, so the button keeps its other
            // settings.
            try {
                setAutoSizeTextTypeUniformWithConfiguration(8, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            } catch (throwable: Throwable) {
                ToyLog.e(
                    Authentication.AUTHENTICATION,
                    "setAutoSizeTextTypeUniformWithConfiguration failed. error:${throwable.message}"
                )
            }
        }
    }

    override fun getItemCount(): Int = 1
}
