/*
 * Shows a sharing dialog built around the user's character widget: a QR code of a share link
 * carrying the user's publicId, a "by." label, and a character view that shows either the user's
 * own widget or a matched pair. Widget data comes from the activity-scoped FriendWidgetViewModel.
 * Its myWidgetRoomContainer flow and the matching switch both feed setMyRoomWidget, which chooses
 * the layout from viewModel.matchingOnOff. The share and save buttons render targetShareLayout to
 * a bitmap: share passes it to ShareUtil, and save stores it through the view model after a check
 * that depends on the API level. Callers attach their callbacks through the chained setters before
 * showing the dialog.
 */
package com.callalin.tm.ui.dialog

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.callalin.tm.R
import com.callalin.tm.data.mapper.convertMatchedToMyWidget
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.databinding.DiaolgShareMyWidgetBinding
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.ShareUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Because the view model comes from activityViewModels, this dialog shares the hosting activity's
 * instance, so the matching state and widget data are the activity's own.
 */
@AndroidEntryPoint
class ShareMyWidgetDialog : Hilt_ShareMyWidgetDialog() {
    private lateinit var binding: DiaolgShareMyWidgetBinding
    /**
     * Runs from onDismiss after the super call, so it fires on every dismissal: close, share, save
     * or the back key.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Invoked after a save call is issued on either API branch, but not when a storage permission
     * request is made instead.
     */
    internal var saveListener: (() -> Unit)? = null
    internal val viewModel: FriendWidgetViewModel by activityViewModels()
    /**
     * The empty body discards any exception from the save coroutine; that coroutine then ends
     * early, so its dismiss() call is skipped.
     */
    val handler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Passed to ActivityCompat.requestPermissions with the activity, so the permission result goes
     * to the activity's callback.
     */
    private val requestExternalStorageCode = 2000

    override fun getTheme(): Int {
        return R.style.Theme_DialogPopup // DialogFragment 자체에 테마를 지정
    }

    // 1) onCreateDialog: Dialog 객체 생성 (창 구조 아직 없음)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key cancels the dialog, while touches outside it are ignored.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every later use of binding depends on this assignment having run.
        binding = DiaolgShareMyWidgetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // If user is null, the string template puts the literal text null into the query
            // value.
            val url =
                "https://share.example/live/download/web/tm-welcome/index.html?addFriend=${viewModel.user?.publicId}"
            val bitmap = generateQRCode(url)
            ImageManager.setImage(it, bitmap, binding.qrIv, ImageManager.PlaceHolderType.NONE)
        }
        // Unlike the QR link, the label falls back to an empty string when there is no user.
        val publicId = viewModel.user?.publicId ?: ""
        binding.createdByTv.text = "by. $publicId"

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // Share dismisses right after handing off the bitmap, whereas save dismisses later from
        // inside its coroutine.
        binding.shareBtn.setOnClickListener {
            activity?.let { activity ->
                val bitmap = ImageUtil.getBitmapFromView(binding.targetShareLayout)
                ShareUtil.shareImageBitmap(activity, bitmap, "")
            }
            dismiss()
        }
        binding.saveBtn.setOnClickListener {
            activity?.let {
                saveBackground()
            }
        }

        // Tapping the image only flips the switch; the switch listener below then updates the view
        // model and redraws the widget.
        binding.matchIv.setOnClickListener {
            binding.matchEnableSb1.isChecked = !viewModel.matchingOnOff
        }

        // The view model is updated before the redraw because setMyRoomWidget reads
        // viewModel.matchingOnOff to choose the layout.
        binding.matchEnableSb1.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setMatchingOnOff(isChecked)
            setMyRoomWidget(viewModel.myWidgetRoomContainer.value)
        }
        // Collection restarts each time the dialog reaches STARTED, and collectLatest drops a
        // render still pending when newer data arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myWidgetRoomContainer.collectLatest { data ->
                    setMyRoomWidget(data)
                }
            }
        }
        val matchEnableSb = binding.matchEnableSb1
        // The switch is set from the view model after a 10 ms post. If this changes its state, the
        // listener above writes the same value back and redraws.
        matchEnableSb.postDelayed({
            val isOn = viewModel.matchingOnOff
            Timber.d("alextest : getMatchingOnOff  asdasdasd: $isOn")
            matchEnableSb.isChecked = isOn
        }, 10L)
    }

    /**
     * The matched layout is used only when matching is on and matched data exists. For example,
     * with matching on and matched null, the user's own widget is shown. When widgetData or its
     * widgetData is null, nothing is drawn.
     */
    internal fun setMyRoomWidget(widgetData: MyWidgetRoomContainer?) {
        val myWidget = widgetData?.widgetData?.convertToMyWidget(
            viewModel.user?.publicId ?: "",
            viewModel.user?.themenick ?: ""
        )
        if (viewModel.matchingOnOff && widgetData?.matched != null) {
            val match = widgetData?.matched?.convertMatchedToMyWidget()
            setMatchingCharacter(myWidget!!, match!!)
        } else {
            widgetData?.widgetData?.convertToMyWidget(
                viewModel.user?.publicId ?: "",
                viewModel.user?.themenick ?: ""
            )?.let {
                setMyCharacter(it)
            }
        }
    }

    /**
     * Unlike setMyCharacter, this does not set the view to VISIBLE, so it relies on the view's
     * existing visibility.
     */
    private fun setMatchingCharacter(myWidget: MyWidget, match: MyWidget) {
        activity?.let {
            binding.mycharacterRl.setMatchedLayout(myWidget, match)
        }
    }

    private fun setMyCharacter(data: MyWidget) {
        activity?.let {
            binding.mycharacterRl.apply {
                visibility = View.VISIBLE
                setMyLayout(data)
            }
        }
    }

    private fun saveBackground() {
        // Resets the completion flag before the attempt so observers do not see a result from an
        // earlier save.
        viewModel.setSaveComplete(false)
        activity?.let { activity ->
            CoroutineScope(Dispatchers.Main).launch(handler) {
                val bitmap = ImageUtil.getBitmapFromView(binding.targetShareLayout)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModel.saveBitmapToGallery(bitmap)
                    // saveListener runs on the main thread: the callback sets LiveData values.
                    CoroutineScope(Dispatchers.Main).launch {
                        saveListener?.invoke()
                    }
                } else {
                    if (EtcUtil.writeExterNalStoragePermissionCheck(activity)) {
                        viewModel.saveBitmapToGalleryUnderApiLevel29(bitmap)
                        CoroutineScope(Dispatchers.Main).launch {
                            saveListener?.invoke()
                        }
                    } else {
                        // On this path nothing is saved and saveListener is not invoked, yet the
                        // dialog still dismisses below.
                        val permissions = arrayOf(WRITE_EXTERNAL_STORAGE)
                        ActivityCompat.requestPermissions(
                            activity,
                            permissions,
                            requestExternalStorageCode
                        )
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * QR 코드 생성하기
     */
    private fun generateQRCode(qrSource: String): Bitmap {
        // The size is 48 dp converted to pixels. The 500 by 500 fallback applies only when there
        // is no context.
        var width: Int
        var height: Int
        context?.let {
            width = UnitUtil.dpToPx(it, 48f).toInt()
            height = UnitUtil.dpToPx(it, 48f).toInt()
        } ?: kotlin.run {
            width = 500
            height = 500
        }
        // 인코딩 힌트
        val hints = hashMapOf<EncodeHintType, Any>()
        // Sets the UTF-8 charset hint used when the link text is encoded.
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8" // 변환된 인코딩 문자열
        val bitMatrix: BitMatrix =
            MultiFormatWriter().encode(qrSource, BarcodeFormat.QR_CODE, width, height, hints)
        val barcodeEncoder = BarcodeEncoder()
        // BarcodeEncoder turns the matrix into a bitmap in which set modules are dark pixels.
        return barcodeEncoder.createBitmap(bitMatrix)
    }

    /**
     * Returns this so the setters can be chained, e.g. setDisMissListener {
     * }.setSaveCompleteListener { }.
     */
    fun setDisMissListener(listener: () -> Unit): ShareMyWidgetDialog {
        dismissListener = listener
        return this
    }

    fun setSaveCompleteListener(listener: () -> Unit): ShareMyWidgetDialog {
        saveListener = listener
        return this
    }
}
