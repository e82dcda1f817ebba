/*
 * Shows images and videos in a RecyclerView. Each item is a RawImage that may carry a local url, a
 * bitmap, a remote url or an AttachedMedia. addDataAndSubmit hands the list to ListAdapter on the
 * main thread. Each bind picks video or image display from the attached media type and then
 * chooses the image source. When a click callback is given, tapping the delete icon passes the
 * item back. Otherwise the icon is hidden, and tapping the image hands its remote or local url to
 * Util.openImage.
 */
package io.lorralor.sdk.forum.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.databinding.ImageItemBinding
import io.lorralor.sdk.common.util.ImageLoader
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.forum.adapter.ImagesAdapter.ImagesCompanion.RawImage
import io.lorralor.sharedmodule.model.AttachedMedia
import io.lorralor.sharedmodule.utils.KmmCommonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesAdapter(private val context: Context, private val onItemClick: ((RawImage) -> Unit)?) :
    ListAdapter<RawImage, RecyclerView.ViewHolder>(ImageDiffCallback()) {

    private val scope = CoroutineScope(Dispatchers.Default)



    companion object ImagesCompanion {
        // All fields are optional. The diff callback bases item identity only on url and
        // remoteUrl, so two items that differ only in bitmap or parseObjectId count as the same
        // item.
        data class RawImage(val url: String? = null,
                               val bitmap: Bitmap? = null,
                               val remoteUrl: String? = null,
                               val parseObjectId: String? = null,
                               val attachedMedia: AttachedMedia? = null)
    }

    class ImageViewHolder(val binding: ImageItemBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context : Context, media: RawImage, function: ((RawImage) -> Unit)?) {
            // Only the type strings video and image are handled. With a null attachedMedia or any
            // other type, neither branch runs, so even a RawImage holding only a bitmap shows
            // nothing here.
            when(media.attachedMedia?.type) {
                "video" -> {
                    binding.videoView.visibility = View.VISIBLE
                    binding.postImage.visibility = View.GONE
                    // A thumbnail url selects the combined thumbnail-and-video setter. Otherwise a
                    // bare video url is used, and with neither url no video is loaded.
                    if (media.attachedMedia?.thumbUrl != null) {
                        binding.videoView.setThumbnailAndVideo(
                            KmmCommonUtil.normalizeUrl(media.attachedMedia!!.thumbUrl),
                            KmmCommonUtil.normalizeUrl(media.attachedMedia!!.url)
                        )
                    } else if (media.attachedMedia?.url != null) {
                        binding.videoView.setVideoUrl(KmmCommonUtil.normalizeUrl(media.attachedMedia!!.url!!))
                    }
                }
                "image" -> {
                    binding.videoView.visibility = View.GONE
                    binding.postImage.visibility = View.VISIBLE
                    // The source order is remoteUrl, then the in-memory bitmap, then url. For
                    // example, an item with both a bitmap and a remoteUrl loads remoteUrl through
                    // ImageLoader and ignores the bitmap.
                    if (media.remoteUrl != null) {
                        val imageUrl = KmmCommonUtil.normalizeUrl(media.remoteUrl)
                        ImageLoader.create(context).load(imageUrl, binding.postImage)
                    } else if (media.bitmap != null) {
                        binding.postImage.setImageBitmap(media.bitmap)
                    } else if (media.url != null) {
                        ImageLoader.create(context).load(media.url, binding.postImage)
                    }
                }
            }
            // With a callback, the delete icon reports the item, and this bind sets no click
            // listener on the image. Without a callback, the icon is hidden and the image opens on
            // tap.
            if (function != null) {
                binding.deleteIcon.setOnClickListener {
                    function.invoke(media)
                }
            } else {
                binding.deleteIcon.visibility = View.GONE
                binding.postImage.setOnClickListener {
                    Util.performHapticFeedback(it)
                    Util.openImage(context, media.remoteUrl ?: media.url)
                }
            }
        }
        companion object {
            fun create(parent: ViewGroup): ImageViewHolder {
                return ImageViewHolder(
                    ImageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

        }
    }

    /**
     * Items are the same when both url and remoteUrl match. Contents compare every field.
     */
    class ImageDiffCallback: DiffUtil.ItemCallback<RawImage>() {
        override fun areItemsTheSame(oldItem: RawImage, newItem: RawImage): Boolean {
            return oldItem.url == newItem.url && oldItem.remoteUrl == newItem.remoteUrl
        }

        override fun areContentsTheSame(oldItem: RawImage, newItem: RawImage): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * No transformation happens on the background scope. It only dispatches submitList to the main
     * thread, which lets callers invoke this from any thread.
     */
    fun addDataAndSubmit(images: List<RawImage>?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                submitList(images)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).bind(context,
            getItem(position), onItemClick)
    }


}
