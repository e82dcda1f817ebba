/*
 * Shows one catalog image passed in as an intent extra and lets the user save it, share it or
 * download an attached PDF. onCreate reads the ImageContent, wires the buttons, subscribes to
 * FileDownloadViewModel's LiveData and calls setImage, which lays out the views by type1 and fills
 * downloadUrl for the save and share buttons. Below Android Q each download action first checks
 * write-storage permission and otherwise only asks for it. A DownloadManagerReceiver is built and
 * registered in onResume, then unregistered and dropped in onStop; the PDF button hands its
 * DownloadManager id to that receiver.
 */
package com.callalin.tm.ui.activity

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.callalin.tm.R
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.data.type.HomeViewType
import com.callalin.tm.databinding.ActivityCatalogDetailViewBinding
import com.callalin.tm.receiver.DownloadManagerReceiver
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.custom.MtbToast
import com.callalin.tm.ui.viewmodel.FileDownloadViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.DownloadController
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.SerializableUtil
import com.callalin.tm.util.ShareUtil
import com.callalin.tm.util.UnitUtil
import com.callalin.tm.util.image.ImageManager
import com.callalin.tm.util.splitList
import dagger.hilt.android.AndroidEntryPoint

/**
 * 배경화면 상세 페이지 View
 * */
@AndroidEntryPoint
class CatalogDetailActivity : Hilt_CatalogDetailActivity() {
    /**
     * Inflated in onCreate after the extra is read; every listener, observer and setImage branch
     * reaches views through it.
     */
    private lateinit var binding: ActivityCatalogDetailViewBinding
    /**
     * Null until onResume and reset to null in onStop, so the next onResume builds a fresh
     * receiver; the PDF button writes its download id through a safe call, so while this is null
     * the id is not stored anywhere.
     */
    private var onDownloadManagerReceiver: DownloadManagerReceiver? = null
    private val fileDownloadViewModel: FileDownloadViewModel by viewModels()
    /**
     * Filled only by setImage; if type1 matches no setImage branch it keeps its initial value, and
     * that is what save and share pass to the view model.
     */
    private var downloadUrl: String = ""
    /**
     * Assigned in onCreate either from the extra or from a default ImageContent, so later reads
     * never hit an uninitialized lateinit.
     */
    private lateinit var imageContent : ImageContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set to black only from API 30 (R); older versions keep the theme
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }

        // When the extra is missing the run block assigns a default and calls finish(), but
        // onCreate keeps going, so the layout, listeners, setImage and the preview log still run
        // once with the default object.
        SerializableUtil.getSerializableExtra(intent, BG_ITEMS_KEY, ImageContent::class.java)?.let {
            imageContent = it as ImageContent
        } ?: run {
            imageContent = ImageContent()
            finish()
        }
        binding = ActivityCatalogDetailViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val view = binding.root
        applyEdgeToEdgeInsets(view)
        binding.closeBtn.setOnClickListener {
            finish()
        }
        // Save passes false as the second download argument; from Q on it skips the permission
        // check, below Q it downloads only if write permission is already held, else requests it.
        // Only this path logs the save event.
        binding.saveBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileDownloadViewModel.download(downloadUrl, false,imageContent.id)
                fileDownloadViewModel.getPackagePickContent(imageContent.id)
                downloadNxLog()
            } else {
                if (EtcUtil.writeExterNalStoragePermissionCheck(this)) {
                    fileDownloadViewModel.download(downloadUrl, false,imageContent.id)
                    fileDownloadViewModel.getPackagePickContent(imageContent.id)
                    downloadNxLog()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        requestExternalStorageCode
                    )
                }
            }
        }
        // Share mirrors save but passes true as the second download argument and logs nothing; the
        // share observer in observe() then sends saveContentUri.
        binding.shareBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileDownloadViewModel.download(downloadUrl, true,imageContent.id)
                fileDownloadViewModel.getPackagePickContent(imageContent.id)
            } else {
                if (EtcUtil.writeExterNalStoragePermissionCheck(this)) {
                    fileDownloadViewModel.download(downloadUrl, true,imageContent.id)
                    fileDownloadViewModel.getPackagePickContent(imageContent.id)
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        requestExternalStorageCode
                    )
                }
            }
        }
        observe()
        setImage()

        // Preview event key depends on type1: WATCH_LIST logs a fixed platform value, the other
        // cases log type1 as text under different keys, e.g. a PC_BG_LIST item logs
        // "targetcontentstype" with its type1 number.
        when(imageContent.type1){
            HomeViewType.WATCH_LIST.type.toLong() ->{
                nxLogManager.playerEventCataloguePreview("platformtype","aos")
            }
            HomeViewType.PC_BG_LIST.type.toLong() ->{
                nxLogManager.playerEventCataloguePreview("targetcontentstype",imageContent.type1.toString())
            }
            HomeViewType.BG_LIST.type.toLong() ->{
                nxLogManager.playerEventCataloguePreview("imagename",imageContent.type1.toString())
            }
            else->{
                nxLogManager.playerEventCataloguePreview("targetcontentscategory",imageContent.type1.toString())
            }
        }
    }

    /**
     * pdf 파일이 맞는지 확인
     * */
    private fun checkUrlInPdf(url: List<String>) {
        // Matches any URL whose text contains "pdf" anywhere, case-sensitively; each match shows
        // the PDF views and replaces the button's listener, so with two matching URLs the button
        // downloads the last one.
        url.forEach { urlStr ->
            if (urlStr.contains("pdf")) {
                binding.pdfBtn.visibility = View.VISIBLE
                binding.pdfIv.visibility = View.VISIBLE
                binding.pdfBtn.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // DownloadController's download returns an id that is stored on the live
                        // receiver; the same permission rule as save applies, and the view model
                        // call runs after the download is queued.
                        val downloadId = DownloadController(this@CatalogDetailActivity, urlStr).download()
                        onDownloadManagerReceiver?.downloadId = downloadId
                        fileDownloadViewModel.getPackagePickContent(imageContent.id)
                    } else {
                        if (EtcUtil.writeExterNalStoragePermissionCheck(this@CatalogDetailActivity)) {
                            val downloadId = DownloadController(this@CatalogDetailActivity, urlStr).download()
                            onDownloadManagerReceiver?.downloadId = downloadId
                            fileDownloadViewModel.getPackagePickContent(imageContent.id)
                        } else {
                            ActivityCompat.requestPermissions(
                                this@CatalogDetailActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                requestExternalStorageCode
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same type1-to-key mapping as the preview log in onCreate, but for the save event; only the
     * save button calls it.
     */
    private fun downloadNxLog(){
        when(imageContent.type1){
            HomeViewType.WATCH_LIST.type.toLong() ->{
                nxLogManager.playerEventCatalogueSave("platformtype","aos")
            }
            HomeViewType.PC_BG_LIST.type.toLong() ->{
                nxLogManager.playerEventCatalogueSave("targetcontentstype",imageContent.type1.toString())
            }
            HomeViewType.BG_LIST.type.toLong() ->{
                nxLogManager.playerEventCatalogueSave("imagename",imageContent.type1.toString())
            }
            else->{
                nxLogManager.playerEventCatalogueSave("targetcontentscategory",imageContent.type1.toString())
            }
        }
    }

    private fun observe() {
        // Only a true value shows the toast, anchored to detailCl; false is ignored.
        fileDownloadViewModel.saveComplete.observe(this@CatalogDetailActivity) {
            if (it) {
                val mtbToast = MtbToast()
                mtbToast.saveCompleteToast(this@CatalogDetailActivity, binding.detailCl)
            }
        }

        // Shows the progress overlay while the view model reports work and hides it with GONE
        // otherwise.
        fileDownloadViewModel.progressing.observe(this@CatalogDetailActivity) {
            if(it){
                binding.progressView.root.visibility = View.VISIBLE
            }else{
                binding.progressView.root.visibility = View.GONE
            }
        }

        // Shares only when the flag is true and the view model holds a saved content URI; with a
        // null URI nothing happens, and the share text is empty.
        fileDownloadViewModel.share.observe(this@CatalogDetailActivity) { share ->
            if (share) {
                fileDownloadViewModel.saveContentUri?.let {
                    ShareUtil.shareImageUri(this@CatalogDetailActivity, it, "")
                }
            }
        }
    }

    private fun setImage() {
        // Each branch picks which image view is shown and sets downloadUrl; a type1 outside these
        // six cases leaves the views as inflated and downloadUrl unchanged.
        when (imageContent.type1) {
            HomeViewType.BG_LIST.type.toLong() -> {
                binding.whiteBgV.visibility = View.GONE
                binding.centerDisplayIv.visibility = View.GONE
                // Full-screen case: the white backdrop and centered view are hidden and the image
                // fills fullDisplayIv.
                downloadUrl = imageContent.resUrl01
                ImageManager.setImage(
                    context = this@CatalogDetailActivity,
                    src = imageContent.resUrl01,
                    target = binding.fullDisplayIv,
                    placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION
                )
            }

            HomeViewType.GOODNOTE_HORIZONTAL_LIST.type.toLong() -> {
                binding.whiteBgV.visibility = View.VISIBLE

                val layoutParams =
                    binding.centerDisplayIv.layoutParams as ConstraintLayout.LayoutParams
                // A width-to-height ratio of 1:0.707 makes the height 70.7% of the width, e.g. a
                // 1000 px wide view becomes 707 px tall.
                layoutParams.dimensionRatio = "1:0.707"

                // 현재 작은 디바이스사용시 카드 좌우 가로길이 약간 줄여줌
                if (DeviceScreenSizeUtil.getDeviceType(this@CatalogDetailActivity)
                    == DeviceScreenSizeUtil.DeviceType.PHONE
                ) {
                    // Margins are applied in dp on both sides: 30 dp each on phones, 80 dp each on
                    // other device types.
                    binding.centerDisplayIv.setMarginHorizontal(30f)
                } else {
                    binding.centerDisplayIv.setMarginHorizontal(80f)
                }

                // resUrl01 is split into several URLs; the first is both the preview and the
                // save/share target, and all entries are scanned for a PDF.
                val splitUrl = imageContent.resUrl01.splitList()
                downloadUrl = splitUrl[0]
                checkUrlInPdf(splitUrl)
                binding.centerDisplayIv.setBackgroundColor(Color.WHITE)
                binding.centerDisplayIv.elevation = UnitUtil.dpToPx(this@CatalogDetailActivity, 10f)
                ImageManager.setImage(
                    context = this@CatalogDetailActivity,
                    src = splitUrl[0],
                    target = binding.centerDisplayIv,
                    placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION
                )
            }

            HomeViewType.GOODNOTE_VERTICAL_LIST.type.toLong() -> {
                binding.whiteBgV.visibility = View.VISIBLE

                // Posted so the code runs after layout, when goodNoteLayout has real width and
                // height instead of 0.
                binding.goodNoteLayout.post {
                    // Width minus height in pixels; above -80 means the area is wider than tall,
                    // or taller by under 80 px, so height limits the card. Example: 1080x1500
                    // gives -420, taking the width-based branch.
                    val deviceHeightSizeDouble =
                        binding.goodNoteLayout.width - binding.goodNoteLayout.height
                    if (deviceHeightSizeDouble > -80) {
                        // Width 0 lets the 1:1.414 ratio derive width from height; e.g. a 2000 px
                        // tall layout at 2.625 density loses 105 px (40 dp), giving height 1895
                        // and width about 1340.
                        val (width, height) = 0 to (binding.goodNoteLayout.height - UnitUtil.dpToPx(
                            this@CatalogDetailActivity,
                            40f
                        )).toInt()
                        binding.centerDisplayIv.layoutParams =
                            ConstraintLayout.LayoutParams(width, height).apply {
                                dimensionRatio = "1:1.414"
                            }
                    } else {
                        // Portrait case: width is the layout width minus 40 dp on phones or 150 dp
                        // otherwise, and height 0 lets the ratio compute it, e.g. 1080 minus 105
                        // px gives 975 px wide and about 1379 px tall.
                        val width = if (DeviceScreenSizeUtil.getDeviceType(this@CatalogDetailActivity)
                            == DeviceScreenSizeUtil.DeviceType.PHONE
                        ) {
                            (binding.goodNoteLayout.width - UnitUtil.dpToPx(
                                this@CatalogDetailActivity,
                                40f
                            )).toInt()
                        } else {
                            (binding.goodNoteLayout.width - UnitUtil.dpToPx(
                                this@CatalogDetailActivity,
                                150f
                            )).toInt()
                        }
                        binding.centerDisplayIv.layoutParams =
                            ConstraintLayout.LayoutParams(width, 0).apply {
                                dimensionRatio = "1:1.414"
                            }
                    }
                    // Fresh LayoutParams carry no constraints, so the view is reattached to all
                    // four parent edges here to keep it centered; without this it would be placed
                    // unconstrained.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.goodNoteLayout)
                    constraintSet.connect(
                        binding.centerDisplayIv.id,
                        ConstraintSet.TOP,
                        binding.goodNoteLayout.id,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        binding.centerDisplayIv.id,
                        ConstraintSet.BOTTOM,
                        binding.goodNoteLayout.id,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.connect(
                        binding.centerDisplayIv.id,
                        ConstraintSet.LEFT,
                        binding.goodNoteLayout.id,
                        ConstraintSet.LEFT
                    )
                    constraintSet.connect(
                        binding.centerDisplayIv.id,
                        ConstraintSet.RIGHT,
                        binding.goodNoteLayout.id,
                        ConstraintSet.RIGHT
                    )
                    constraintSet.applyTo(binding.goodNoteLayout)

                    // Because this runs inside the posted block, downloadUrl and the PDF button
                    // are set only after the first layout pass.
                    val splitUrl = imageContent.resUrl01.splitList()
                    downloadUrl = splitUrl[0]
                    checkUrlInPdf(splitUrl)
                    binding.centerDisplayIv.setBackgroundColor(Color.WHITE)
                    binding.centerDisplayIv.elevation =
                        UnitUtil.dpToPx(this@CatalogDetailActivity, 10f)
                    ImageManager.setImage(
                        context = this@CatalogDetailActivity,
                        src = splitUrl[0],
                        target = binding.centerDisplayIv,
                        placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION
                    )
                }
            }

            // Sticker case uses a translucent white drawable behind the image and 40 dp (phone) or
            // 100 dp side margins; the image URL is used unsplit.
            HomeViewType.GOODNOTE_STICKER_LIST.type.toLong() -> {
                binding.whiteBgV.visibility = View.VISIBLE
                binding.centerDisplayIv.visibility = View.VISIBLE
                binding.centerDisplayIv.setBackgroundResource(R.drawable.item_alpha_nine_five_white_background)
                if (DeviceScreenSizeUtil.getDeviceType(this@CatalogDetailActivity)
                    == DeviceScreenSizeUtil.DeviceType.PHONE
                ) {
                    binding.centerDisplayIv.setMarginHorizontal(40f)
                } else {
                    binding.centerDisplayIv.setMarginHorizontal(100f)
                }
                downloadUrl = imageContent.resUrl01
                binding.centerDisplayIv.elevation = UnitUtil.dpToPx(this@CatalogDetailActivity, 10f)
                ImageManager.setImage(
                    context = this@CatalogDetailActivity,
                    src = imageContent.resUrl01,
                    target = binding.centerDisplayIv,
                    placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION
                )
            }

            // PC case hides the centered view and shows the PC frame pair instead; the image goes
            // into pcDisplayIv.
            HomeViewType.PC_BG_LIST.type.toLong() -> {
                binding.centerDisplayIv.visibility = View.GONE
                binding.whiteBgV.visibility = View.VISIBLE
                binding.pcDisplayIv.visibility = View.VISIBLE
                binding.pcBgIv.visibility = View.VISIBLE
                downloadUrl = imageContent.resUrl01
                ImageManager.setImage(
                    context = this@CatalogDetailActivity,
                    src = imageContent.resUrl01,
                    target = binding.pcDisplayIv,
                    placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION
                )
            }

            // The watch frame gets margins 23.5 dp smaller than the image on both device types (55
            // vs 31.5, 105 vs 81.5), so it sticks out 23.5 dp past the image on each side.
            HomeViewType.WATCH_LIST.type.toLong() -> {
                binding.whiteBgV.visibility = View.VISIBLE
                binding.watchBgIv.visibility = View.VISIBLE
                binding.centerDisplayIv.setBackgroundResource(R.drawable.item_alpha_ten_white_background)
                if (DeviceScreenSizeUtil.getDeviceType(this@CatalogDetailActivity)
                    == DeviceScreenSizeUtil.DeviceType.PHONE
                ) {
                    binding.centerDisplayIv.setMarginHorizontal(55f)
                    binding.watchBgIv.setMarginHorizontal(31.5f)
                } else {
                    binding.centerDisplayIv.setMarginHorizontal(105f)
                    binding.watchBgIv.setMarginHorizontal(81.5f)
                }
                downloadUrl = imageContent.resUrl01
                ImageManager.setImage(
                    context = this@CatalogDetailActivity,
                    src = imageContent.resUrl01,
                    target = binding.centerDisplayIv,
                    placeHolderType = ImageManager.PlaceHolderType.BG_GRADATION
                )
            }
        }
    }

    /**
     * No action on network changes for this screen; both callbacks are intentionally empty
     * overrides.
     */
    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    /**
     * The receiver needs binding, which exists by now because onCreate runs first; it is
     * registered for DownloadManager completion broadcasts with the exported flag.
     */
    override fun onResume() {
        super.onResume()
        if (onDownloadManagerReceiver == null) {
            onDownloadManagerReceiver =
                DownloadManagerReceiver(this@CatalogDetailActivity, binding.detailCl)
        }
        registerReceiver(
            onDownloadManagerReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        )
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered; that
     * case is swallowed, and the field is cleared either way so onResume builds a new one.
     */
    override fun onStop() {
        super.onStop()
        onDownloadManagerReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // BroadcastReceiver not registered
            }
            onDownloadManagerReceiver = null
        }
    }

    /**
     * Hands the base class the view models whose errors it handles, as returned by
     * getBaseViewModelArray.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray()
    }

    /**
     * 가로 길이 margin 지정
     * */
    private fun View.setMarginHorizontal(dpx: Float) {
        (layoutParams as ConstraintLayout.LayoutParams).marginStart =
            UnitUtil.dpToPx(this@CatalogDetailActivity, dpx).toInt()
        (layoutParams as ConstraintLayout.LayoutParams).marginEnd =
            UnitUtil.dpToPx(this@CatalogDetailActivity, dpx).toInt()
    }

    /**
     * The extra key is shared by startActivity and onCreate, so both sides must use this same
     * constant.
     */
    companion object {
        private const val BG_ITEMS_KEY = "bgItemKey"
        /**
         * Puts the ImageContent into the intent as an extra and starts this screen from any
         * Context.
         */
        fun startActivity(context: Context, imageContent: ImageContent) {
            val intent = Intent(context, CatalogDetailActivity::class.java)
            intent.putExtra(BG_ITEMS_KEY,imageContent)
            context.startActivity(intent)
        }
    }
}
