/*
 * Shows a video preview and opens playback when the play button is tapped. setVideoUrl picks a
 * path by URL. For YouTube links it extracts the video id and loads a thumbnail from a path under
 * SharedConstants.baseUrl. For other URLs it loads the video into the VideoView and enables the
 * button once the media is prepared. setThumbnailAndVideo skips both and uses a given thumbnail
 * image. The shared isYoutube flag, set by whichever setter ran last, decides at tap time between
 * an ACTION_VIEW intent and the in-app player activity.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.lorralor.sdk.databinding.MtkVideoThumbnailBinding
import io.lorralor.sdk.common.util.ImageLoader
import io.lorralor.sdk.common.util.MTKVideoPlayerActivity
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.model.SharedConstants
import java.util.regex.Pattern

class MTKVideoThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding = MtkVideoThumbnailBinding.inflate(LayoutInflater.from(context), this, true)
    private val imageLoader = ImageLoader.create(context)

    /**
     * This is read when the button is tapped, not when the listener is attached, so the latest
     * setter call decides the action.
     */
    private var isYoutube = false

    private fun loadThumbnail(url: String) {
        imageLoader.load(url, binding.videoThumbnailView)
    }

    private fun setInteractions(url: String?) {
        // A null URL leaves the play button without a new listener.
        if (url == null) return
        val uri = Uri.parse(url)
        binding.playButton.setOnClickListener { onThumbnailClicked(uri, url, it) }
    }

    fun setVideoUrl(url: String?) {
        if (url == null) return

        setVisibility(VISIBLE)
        binding.playButton.setVisibility(INVISIBLE)
        binding.loadingView.setVisibility(VISIBLE)
        binding.loadingView.show()

        if (url.contains("youtube.com") || url.contains("youtu.be")) {
            binding.loadingView.hide()
            isYoutube = true
            val pattern =
                Pattern.compile("https?://(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)")
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                val id = matcher.group(1)
                if (!id.isNullOrBlank()) {
                    val thumbUrl = SharedConstants.baseUrl + "/youtube-thumbnail/vi/$id/mqdefault.jpg"
                    loadThumbnail(thumbUrl)
                }
            }
            // Even when no id matched and no thumbnail loaded, the button is still shown and opens
            // the original URL.
            binding.playButton.setVisibility(VISIBLE)
            setInteractions(url)
        } else {
            isYoutube = false
            binding.videoView.setVisibility(VISIBLE)
            binding.videoThumbnailView.setVisibility(GONE)
            binding.videoView.setVideoURI(Uri.parse(url))

            // The play button stays invisible and the loading view stays visible until the player
            // reports it is prepared.
            binding.videoView.setOnPreparedListener { onVideoPrepared(url, it) }
        }
    }

    fun setThumbnailAndVideo(thumbnail: String?, videUrl: String?) {
        // Clearing the flag means a tap always opens the in-app player, whatever the URL is.
        isYoutube = false
        setVisibility(VISIBLE)
        binding.loadingView.hide()
        binding.loadingView.setVisibility(GONE)
        binding.playButton.setVisibility(VISIBLE)
        binding.videoThumbnailView.setVisibility(VISIBLE)

        thumbnail?.let {
            loadThumbnail(it)
        }
        setInteractions(videUrl)
    }

    private fun onVideoPrepared(url: String?, mp: MediaPlayer) {
        binding.playButton.setVisibility(VISIBLE)
        binding.loadingView.setVisibility(GONE)
        // This moves the position to 100 ms without starting playback.
        mp.seekTo(100)
        setInteractions(url)
    }

    private fun onThumbnailClicked(uri: Uri?, url: String?, v: View) {
        Util.performHapticFeedback(v)
        if (isYoutube) {
            // The link is handed to whichever app handles ACTION_VIEW for it.
            val iv = Intent(Intent.ACTION_VIEW).apply { setData(uri) }
            context.startActivity(iv)
        } else {
            val i = Intent(context, MTKVideoPlayerActivity::class.java)
            // The player receives the raw URL string under "uriString". The parsed uri is used
            // only by the YouTube branch.
            i.putExtra("uriString", url)
            context.startActivity(i)
        }
    }
}
