/*
 * Shows forum sections as rows in a RecyclerView. addDataAndSubmit wraps each section in a
 * SectionItem on a background dispatcher and submits the list on the main thread, where
 * ListAdapter diffs it with SectionDiffCallback. Each bound row shows the section's name and
 * description, then either a private label or a post count capped at "99+". A tap on a row passes
 * its section to onClick.
 */
package io.lorralor.sdk.forum.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.databinding.SectionItemBinding
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.model.KmmForumSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SectionAdapter(val context: Context, val onClick: (KmmForumSection) -> Unit) :
    ListAdapter<SectionAdapter.SectionItem, RecyclerView.ViewHolder>(SectionAdapter.SectionDiffCallback()) {

    /**
     * One scope on the default dispatcher, shared by every call to addDataAndSubmit for the life
     * of the adapter.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    fun addDataAndSubmit(list: List<KmmForumSection>?) {
        scope.launch {
            // Map in the background, submit on the main thread
            val listItem = list?.map {
                SectionItem(it)
            }
            withContext(Dispatchers.Main) {
                submitList(listItem)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionListItem = getItem(position)
        val section = sectionListItem.section
        (holder as SectionViewHolder).bind(section, onClick)
    }

    class SectionDiffCallback : DiffUtil.ItemCallback<SectionItem>() {

        override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
            // Sections are matched on their name field, so two sections that share a name are
            // treated as the same item.
            return oldItem.section.name == newItem.section.name
        }

        override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
            // A matched row is rebound only when its post count differs. Other fields, such as the
            // description or the private flag, are not compared.
            return oldItem.itemCount == newItem.itemCount
        }
    }

    data class SectionItem(val section: KmmForumSection) {
        /**
         * Taken from postCount when the wrapper is built; it is the value that areContentsTheSame
         * compares.
         */
        val itemCount = section.postCount
    }

    class SectionViewHolder(val binding: SectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup) = SectionViewHolder(SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        fun bind(section: KmmForumSection, callback: (KmmForumSection) -> Unit) {
            binding.sectionNameText.text = section.sectionName
            binding.sectionDescText.text = section.sectionDesc
            // A private section never shows a count. The label comes from a string resource, so
            // setText here takes a resource id.
            if (section.isPrivate) {
                // Show private badge text using localized string
                binding.postCountText.setText(SharedResources.SharedStrings.PRIVATE_LABEL)
            } else {
                // Display count with cap for >99
                val count = section.postCount
                // A count of 150 shows "99+", while 99 and below show the exact number, for
                // example "99".
                if (count > 99) {
                    binding.postCountText.text = "99+"
                } else {
                    binding.postCountText.text = count.toString()
                }
            }

            // Only the section layout gets a listener. It reports the bound section with no haptic
            // feedback.
            binding.sectionLayout.setOnClickListener {
                callback(section)
            }
        }
    }

}
