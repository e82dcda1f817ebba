/*
 * Builds the editor screen and wires its buttons. Bottom sheets change the background and add
 * stickers through BackgroundEditorViewModel, whose LiveData the screen observes to redraw the
 * background and add each new sticker to editorView. Saving and sharing both capture
 * editorBackgroundLayout as a bitmap, so what is saved is what the screen shows. Saving picks the
 * gallery call by Android version and, from Android 10, opens the saved file in
 * BackgroundPreviewActivity.
 */
package com.callalin.tm.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ActivityBackgroundEditorBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.custom.MtbToast
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.bottomsheet.BackgroundBottomSheet
import com.callalin.tm.ui.dialog.bottomsheet.StickerBottomSheet
import com.callalin.tm.ui.dialog.bottomsheet.TextGuideBottomSheet
import com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.ShareUtil
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.image.ImageUtil

/**
 * Background maker (theme tab, deep link goMakeBg): a catalog or gallery background with
 * stickers on it, saved to the gallery or shared as one image.
 */
class BackgroundEditorActivity : BaseActivity() {
    companion object {
        /**
         * Most stickers one background can carry.
         */
        private const val MAX_STICKER_COUNT = 20

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BackgroundEditorActivity::class.java))
        }
    }

    private lateinit var binding: ActivityBackgroundEditorBinding
    private val viewModel: BackgroundEditorViewModel by viewModels()

    /**
     * The sticker the view model already held when this screen was built, so its replay to the new
     * observer (after recreation) is not added twice.
     */
    private var addedSticker: ImageContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        binding.backBtn.setOnClickListener { finish() }

        binding.backgroundBtn.setOnClickListener {
            BackgroundBottomSheet().show(supportFragmentManager, "BackgroundBottomSheet")
        }

        binding.stickerBtn.setOnClickListener {
            // editorView holds only stickers, so its child count is the sticker count; at 20, a
            // dialog takes the place of the picker.
            if (binding.editorView.childCount >= MAX_STICKER_COUNT) {
                DialogUtil.showNoMoreStickerDialog(this)
            } else {
                StickerBottomSheet().show(supportFragmentManager, "StickerBottomSheet")
            }
        }

        binding.initBtn.setOnClickListener {
            DialogUtil.showCancelDeleteDialog(this) {
                // Reset clears every sticker and sets an empty ImageContent as background. The
                // observer below shows no image when its resUrl01 is empty.
                binding.editorView.removeAllViews()
                viewModel.setCurrentBackground(ImageContent())
            }
        }

        binding.downloadBtn.setOnClickListener {
            DialogUtil.showSaveEditedImageDialog(this) {
                saveEditedImage()
            }
        }

        binding.shareBtn.setOnClickListener {
            // The bitmap is taken at the moment of the tap, stickers included.
            ShareUtil.shareImageBitmap(this, getEditedBitmap(), "")
        }

        // observe must run after binding is set, since every observer writes to it.
        observe()

        // A fresh editor starts with the guide that offers a gallery photo as background.
        if (savedInstanceState == null) {
            TextGuideBottomSheet().show(supportFragmentManager, "TextGuideBottomSheet")
        }
    }

    private fun observe() {
        viewModel.currentBgItem.observe(this) { bgItem ->
            if (bgItem.resUrl01.isEmpty()) {
                // An empty resUrl01 clears the background instead of loading an image.
                binding.editorBackgroundIv.setImageDrawable(null)
            } else {
                ImageManager.setImage(this, bgItem.resUrl01, binding.editorBackgroundIv, ImageManager.PlaceHolderType.BG_GRADATION)
            }
        }

        // Read before observe, because LiveData delivers its latest value to a new observer as
        // soon as it is started.
        addedSticker = viewModel.lastAddedSticker.value
        viewModel.lastAddedSticker.observe(this) { sticker ->
            val replayed = addedSticker != null && sticker === addedSticker
            addedSticker = null
            if (sticker.resUrl01.isNotEmpty() && !replayed) {
                binding.editorView.addSticker(sticker.resUrl01)
            }
        }

        // progressing drives tutorialProgressBase's visibility; GONE also frees its layout space.
        viewModel.progressing.observe(this) { isProgressing ->
            binding.tutorialProgressBase.visibility = if (isProgressing) View.VISIBLE else View.GONE
        }
    }

    /**
     * The background with its stickers, as shown.
     */
    private fun getEditedBitmap(): Bitmap {
        return ImageUtil.getBitmapFromView(binding.editorBackgroundLayout)
    }

    private fun saveEditedImage() {
        // From Android 10 the gallery needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.saveBitmapToGallery(getEditedBitmap())
        } else if (EtcUtil.writeExterNalStoragePermissionCheck(this)) {
            viewModel.saveBitmapToGalleryUnderApiLevel29(getEditedBitmap())
        } else {
            // Without the permission, only the request is made and the method returns before the
            // toast, so nothing is saved on this tap.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestExternalStorageCode
            )
            return
        }
        MtbToast().saveCompleteToast(this, binding.root)
        // The save dialog's button moves on: the saved image opens in the preview, to share it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null content uri opens nothing; below Android 10 the preview is never opened.
            viewModel.getSaveContentUri()?.let { BackgroundPreviewActivity.startActivity(this, it.toString()) }
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        // Hands the view model to BaseActivity for its error handling.
        return getBaseViewModelArray(viewModel)
    }
}
