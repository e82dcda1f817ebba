/*
 * Plays one video, taken from the uriString intent extra, in a VideoView with a MediaController. A
 * loading view stays visible until the first video frame renders. The close button shows only
 * while the controller is attached to the window. Tapping it goes through onBackPressed, which
 * stops playback and finishes.
 */
package io.lorralor.sdk.common.util

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import io.lorralor.sdk.databinding.ActivityMtkVideoPlayerBinding

class MTKVideoPlayerActivity : AppCompatActivity(),View.OnAttachStateChangeListener {
    lateinit var binding: ActivityMtkVideoPlayerBinding
    /**
     * Stops playback and hides the video before finishing, so no frame or sound continues while
     * the activity closes.
     */
    override fun onBackPressed() {
        binding.videoView.stopPlayback()
        binding.videoView.clearFocus()
        binding.videoView.visibility = View.GONE
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMtkVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingView.visibility = View.VISIBLE
        val stringparam = intent.getStringExtra("uriString")
        val mediaController = MediaController(this)
        mediaController.setAnchorView(binding.videoView)
        val uri = Uri.parse(stringparam)
        binding.videoView.setMediaController(mediaController)
        binding.videoView.setVideoURI(uri)
        binding.videoView.requestFocus()
        binding.videoView.start()
        // Returning false marks the event as not handled here, leaving it to the player's default
        // handling.
        binding.videoView.setOnInfoListener(MediaPlayer.OnInfoListener { mp, whatInfo, extra ->
            if (whatInfo == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                binding.loadingView.visibility = View.GONE
            }
            return@OnInfoListener false
        })
        // Ties the close button's visibility to the controller's attach and detach callbacks
        // below.
        mediaController.addOnAttachStateChangeListener(this)
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        binding.closeButton.visibility = View.VISIBLE
    }

    override fun onViewDetachedFromWindow(v: View) {
        binding.closeButton.visibility = View.GONE
    }
}
