/*
 * Shows a list of user consent entries, one row per item, each with a subtitle, an optional
 * description and at most one control picked by the item's button type. onBindViewHolder hands the
 * item to the holder's bind, which first restores every view to visible with 16dp margins and then
 * hides or adjusts parts for that item. One click listener, set once per holder, reads the item
 * stored by the last bind and reports either a link tap with the item's URL or a switch change
 * with placement code, checked state and list index.
 */
package com.callalin.platform.ui.board.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPUserConsentAgreementStatus
import com.callalin.platform.ui.board.NUIUserConsentListDialog
import com.callalin.platform.ui.databinding.NuiUserConsentListViewItemBinding

class NUIUserConsentListAdapter(
    val items: List<NUIUserConsentListDialog.UserConsentInfo>,
    val openExternalLinkCallback: (url: String) -> Unit,
    val setDataConsentStateCallback: (placementCode: String, consentState: Boolean, position: Int) -> Unit
) : RecyclerView.Adapter<NUIUserConsentListAdapter.ConsentItemViewHolderBase>() {

    /**
     * The button type strings matched in bind; a type matching none of them leaves both the switch
     * and the link visible.
     */
    companion object {
        const val BUTTON_TYPE_SWITCH = "TOGGLE_SWITCH_BUTTON"
        const val BUTTON_TYPE_LINK = "EXTERNAL_LINK"
        const val BUTTON_TYPE_NONE = "NO_BUTTON"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentItemViewHolderBase {

        return ConsentItemViewHolderBase(NuiUserConsentListViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ConsentItemViewHolderBase, position: Int) {

        holder.bind(items[position])
    }

    /**
     * One holder shows many items over time, so the per-item state lives in item and is rewritten
     * on every bind.
     */
    inner class ConsentItemViewHolderBase(var binding: NuiUserConsentListViewItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind before the row can be clicked; reading it before the first bind throws.
         */
        lateinit var item: NUIUserConsentListDialog.UserConsentInfo

        init {

            // Made once per holder but reads this.item when the click happens, so it acts on the
            // item most recently bound.
            binding.setOnClickListener {

                if (it == binding.tvExternalLink) {

                    openExternalLinkCallback(this.item.buttonUrl)
                }
                else if (it == binding.switchUserAgreement) {

                    // indexOf returns the first equal entry, so if several items are equal the
                    // position reported is the first one's.
                    setDataConsentStateCallback(this.item.placementCode, binding.switchUserAgreement.isChecked, items.indexOf(this.item))
                }
            }
        }

        /**
         * Recycled holders may keep hidden views or 18dp margins from an earlier item; this resets
         * them before bind applies this item's changes.
         */
        private fun initView() {

            binding.switchUserAgreement.visibility = View.VISIBLE
            binding.tvExternalLink.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE

            binding.subTitleView.let { view ->

                val params = view.layoutParams as ConstraintLayout.LayoutParams

                params.let {

                    it.topMargin = 16f.dpToPx().toInt()
                    it.bottomMargin = 16f.dpToPx().toInt()

                    view.layoutParams = it
                }
            }
        }

        fun bind(item: NUIUserConsentListDialog.UserConsentInfo) {

            this.item = item

            initView()

            binding.userConsentInfo = item

            // For example, an empty description hides its text and raises the subtitle's top and
            // bottom margins from 16dp to 18dp.
            if(item.description.isEmpty()) {

                binding.tvDescription.visibility = View.GONE

                binding.subTitleView.let { view ->

                    val params = view.layoutParams as ConstraintLayout.LayoutParams

                    params.let {

                        it.topMargin = 18f.dpToPx().toInt()
                        it.bottomMargin = 18f.dpToPx().toInt()

                        view.layoutParams = it
                    }
                }
            }

            when(item.buttonType) {

                BUTTON_TYPE_SWITCH -> {

                    // only toggle

                    binding.tvExternalLink.visibility = View.GONE

                    // The switch can be used only when the agreement is not Unknown; it shows as
                    // on only for Agree, so any other known status shows it off.
                    binding.isSwitchEnabled = item.agreement != NXPUserConsentAgreementStatus.Unknown.value
                    binding.isUserAgreement = item.agreement == NXPUserConsentAgreementStatus.Agree.value
                }

                BUTTON_TYPE_LINK -> {

                    // only link text

                    binding.switchUserAgreement.visibility = View.GONE

                    val title = SpannableString(item.buttonName)
                    // The underline covers the whole button name; an empty name gives a
                    // zero-length span.
                    title.setSpan(UnderlineSpan(), 0, item.buttonName.length, 0)

                    binding.linkTitle = title
                }

                BUTTON_TYPE_NONE -> {

                    // no buttons

                    binding.switchUserAgreement.visibility = View.GONE
                    binding.tvExternalLink.visibility = View.GONE
                }
            }
        }

    }

    override fun getItemCount(): Int {

        return items.size
    }
}
