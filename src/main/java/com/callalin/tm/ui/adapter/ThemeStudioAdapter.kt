/*
 * Shows a fixed list of three rows, where each row's position is also its view type, so row 0 gets
 * the theme layout, row 1 the background layout and row 2 the coming-soon layout. Every holder
 * sends taps on its image button to onItemClickListener along with its position. The theme row
 * also observes makeCharacterFaqAddr on the activity's lifecycle. While that address is non-null,
 * the row shows an info button. The button opens the address in WebViewActivity when the network
 * is connected, or shows a disconnected-network dialog when it is not.
 */
package com.callalin.tm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.databinding.ItemMainThemeStudioBgBinding
import com.callalin.tm.databinding.ItemMainThemeStudioCommingSoonBinding
import com.callalin.tm.databinding.ItemMainThemeStudioThemeBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.EtcUtil

class ThemeStudioAdapter(
    private val activity: FragmentActivity,
    private val makeCharacterFaqAddr : LiveData<String>,
    private val onItemClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * viewType comes from getItemViewType and equals the position. So 0 and 1 choose the theme and
     * background layouts, 2 falls to else, and any other value would also get the coming-soon
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            0 -> {
                val binding = ItemMainThemeStudioThemeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ThemeViewHolder(binding)
            }
            1 -> {
                val binding = ItemMainThemeStudioBgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BgViewHolder(binding)
            }
            else -> {
                val binding = ItemMainThemeStudioCommingSoonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CommingSoonViewHolder(binding)
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than the position. Each bind gets the position so
     * the click callback can report which row was tapped.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ThemeViewHolder -> {
                holder.bind(position)
            }
            is BgViewHolder -> {
                holder.bind(position)
            }
            is CommingSoonViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed at three and must match the view types handled in onCreateViewHolder.
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type gives each row its own layout and keeps holders from
        // being reused across rows.
        return position
    }


    inner class ThemeViewHolder(private val itemBinding: ItemMainThemeStudioThemeBinding) :
        BaseViewHolder<Int>(itemBinding.root) {
        /**
         * Holds the observer from the last bind so that a rebind can detach it first.
         */
        private var faqAddrObserver: Observer<String>? = null

        override fun bind(position: Int) {
            itemBinding.studioImgBtn.setOnClickListener {
                onItemClickListener(position)
            }

            // Removes the previous observer before registering a new one. Without this, every
            // rebind would add another observer on the same LiveData, each kept alive by the
            // activity and each rewriting this row's views.
            faqAddrObserver?.let { makeCharacterFaqAddr.removeObserver(it) }
            val observer = Observer<String> { addr ->
                if(addr != null) {
                    itemBinding.themeInfoIv.visibility = View.VISIBLE
                    itemBinding.themeInfoBtn.visibility = View.VISIBLE
                    itemBinding.themeInfoBtn.setOnClickListener {
                        // Connectivity is checked when the button is tapped, not when the address
                        // arrives.
                        if (EtcUtil.isNetWorkConnected(activity)) {
                            WebViewActivity.startActivity(activity, addr)
                        } else {
                            val title = activity.getText(R.string.dialog_disconnected_network_title)
                            val message = activity.getText(R.string.dialog_disconnected_network_msg)
                            DialogUtil.showDialog(activity, title, message)
                        }
                    }
                } else {
                    itemBinding.themeInfoIv.visibility = View.GONE
                    itemBinding.themeInfoBtn.visibility = View.GONE
                }
            }
            faqAddrObserver = observer
            // Registers against the activity's lifecycle, not the row's. The observer stays until
            // the next bind removes it or the activity is destroyed, and LiveData delivers its
            // current value once the activity is at least started.
            makeCharacterFaqAddr.observe(activity, observer)
        }
    }

    inner class BgViewHolder(private val itemBinding: ItemMainThemeStudioBgBinding) :
        BaseViewHolder<Int>(itemBinding.root) {
        /**
         * The background row only forwards taps; it has no observer to manage.
         */
        override fun bind(position: Int) {
            itemBinding.bgmakerImgBtn.setOnClickListener {
                onItemClickListener(position)
            }
        }

    }

    inner class CommingSoonViewHolder(private val itemBinding: ItemMainThemeStudioCommingSoonBinding) :
        BaseViewHolder<Int>(itemBinding.root) {
        /**
         * The coming-soon row also just forwards taps with its position.
         */
        override fun bind(position: Int) {
            itemBinding.commingsoonImgBtn.setOnClickListener {
                onItemClickListener(position)
            }
        }

    }
}
