/*
 * Shows the image at the url passed by startActivity and offers save and share. Both take their
 * bitmap from backgroundIv, so they export the image as the view draws it, not the file at the
 * url. Saving goes through BackgroundPreviewViewModel, with a call chosen by Android version.
 */
package com.callalin.tm.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.callalin.tm.databinding.ActivityBackgroundPreviewBinding
import com.callalin.tm.ui.custom.MtbToast
import com.callalin.tm.ui.viewmodel.BackgroundPreviewViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.ShareUtil
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Full-screen preview of a background image, which can be saved to the gallery or shared.
 */
@AndroidEntryPoint
class BackgroundPreviewActivity : Hilt_BackgroundPreviewActivity() {
    companion object {
        private const val IMAGE_URL_KEY = "imageUrlKey"

        /**
         * imageUrl may be a content uri string, as BackgroundEditorActivity passes after saving.
         */
        fun startActivity(context: Context, imageUrl: String) {
            val intent = Intent(context, BackgroundPreviewActivity::class.java)
            intent.putExtra(IMAGE_URL_KEY, imageUrl)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBackgroundPreviewBinding
    private val viewModel: BackgroundPreviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // A missing extra becomes an empty url for ImageManager.
        val imageUrl = intent.getStringExtra(IMAGE_URL_KEY) ?: ""
        ImageManager.setImage(this, imageUrl, binding.backgroundIv, ImageManager.PlaceHolderType.BG_GRADATION)

        binding.closeBtn.setOnClickListener { finish() }
        binding.saveBtn.setOnClickListener { saveImage() }
        binding.shareBtn.setOnClickListener {
            // The bitmap is captured again on each tap, so it matches what the view shows at that
            // moment.
            ShareUtil.shareImageBitmap(this, getPreviewBitmap(), "")
        }
    }

    private fun getPreviewBitmap(): Bitmap {
        // Both save and share go through this capture, so they always export the same pixels.
        return ImageUtil.getBitmapFromView(binding.backgroundIv)
    }

    private fun saveImage() {
        // From Android 10 the gallery needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.saveBitmapToGallery(getPreviewBitmap())
        } else if (EtcUtil.writeExterNalStoragePermissionCheck(this)) {
            viewModel.saveBitmapToGalleryUnderApiLevel29(getPreviewBitmap())
        } else {
            // Without the permission, only the request is made and the method returns without a
            // toast; the tap does not save.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestExternalStorageCode
            )
            return
        }
        // The toast follows the call to the view model at once, on both save paths.
        MtbToast().saveCompleteToast(this, binding.root)
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        // Registers viewModel with BaseActivity's error handling.
        return getBaseViewModelArray(viewModel)
    }
}
