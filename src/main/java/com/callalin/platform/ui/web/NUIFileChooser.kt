/*
 * Lets a web page's file input be answered with a picked file or a new camera photo or video.
 * `show` asks for camera permission, plus storage permission up to API 28. Once every permission
 * is granted, it builds a system chooser around an ACTION_GET_CONTENT intent for the accepted type
 * and adds any capture intents that fit. It then registers a result callback under
 * REQUEST_FILECHOOSER_EX and starts the chooser. The callback reports a URI string or null to the
 * listener. `appContext` is shared object state, set just before registration, which the callback
 * uses to delete an unused photo entry.
 */
package com.callalin.platform.ui.web

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore

import com.callalin.core.toylog.ToyLog
import com.callalin.core.util.NXToastUtil
import com.callalin.core_ktx.core.utils.NXPGooglePlayGamesUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.policy.permission.NUIPermissionRequestCodes
import com.callalin.platform.ui.policy.permission.NUIRequestPermissionInfo
import com.callalin.platform.ui.policy.permission.NUIRuntimePermission
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.interfaces.NUIFileChooserListener

import java.util.ArrayList
import java.util.Date

import kr.co.callalin.mdev.android.activity.NPActivityResultManager

internal object NUIFileChooser {
    private const val REQUEST_FILECHOOSER_EX = 10011
    private var appContext: Context? = null
    /**
     * Inserts an empty MediaStore image row named "photo_<epoch millis>.jpg" so the camera has a
     * target URI. It returns whatever `insert` gives, which may be null, and the caller then
     * leaves out the photo option.
     */
    private fun createPhotoFile(context: Context): Uri? {
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val newImage = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + Date().time + ".jpg")
        }
        val photoUri = context.contentResolver.insert(collection, newImage)

        return photoUri
    }

    private fun registerActivityResultCallback(
        cameraPhotoPath: String?,
        fileChooserListener: NUIFileChooserListener?,
    ){
        NPActivityResultManager.getInstance().registerActivityResultCallback(
            REQUEST_FILECHOOSER_EX
        ) { _, resultCode, intent ->
            // The empty capture entry is removed when the camera did not fill it.
            if (cameraPhotoPath != null && (resultCode != Activity.RESULT_OK ||
                        (intent?.data != null && intent.data.toString() != cameraPhotoPath))) {
                appContext?.contentResolver?.delete(Uri.parse(cameraPhotoPath), null, null)
            }
            if(fileChooserListener != null){
                if (resultCode != Activity.RESULT_OK) {
                    fileChooserListener.onReceiveResult(null)
                } else {
                    // A camera writing to EXTRA_OUTPUT may return no data, so an OK result without
                    // data is taken as the capture URI. That value is null when no photo entry was
                    // offered.
                    val path = if(intent?.data != null) intent.data.toString() else cameraPhotoPath
                    fileChooserListener.onReceiveResult(path)
                }
            }
        }
    }

    fun show(activity: Activity,
             requestPermissionTitle: String?,
             acceptType: String?,
             fileChooserListener: NUIFileChooserListener?,
    ){
        val permissionInfo = NUIRequestPermissionInfo()
        permissionInfo.title = requestPermissionTitle
        permissionInfo.addPermission(Manifest.permission.CAMERA, NUILocaleManager.getString(activity.applicationContext, R.string.npres_runtime_permission_group_camera_description_2))
        // API 28 and below also need WRITE_EXTERNAL_STORAGE, since the photo row is inserted into
        // external media.
        if(Build.VERSION.SDK_INT <= 28) {
            permissionInfo.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, NUILocaleManager.getString(activity.applicationContext, R.string.npres_runtime_permission_group_read_storage_description_2) )
        }

        NUIRuntimePermission.requestPermissionsInternal(activity, permissionInfo, NUIPermissionRequestCodes.REQUEST_PERMISSIONS_FILE_CHOOSER.code) { _, _, grantResults ->
            if(activity.isFinishing){
                fileChooserListener?.onReceiveResult(null)
                return@requestPermissionsInternal
            }

            // Empty grant results mean the request finished without an answer, and are reported as
            // null like a denial.
            if(grantResults.isEmpty()){
                fileChooserListener?.onReceiveResult(null)
                return@requestPermissionsInternal
            }

            if(!NUIRuntimePermission.isGrantsAllPermission(grantResults)){
                val msg = NUILocaleManager.getString(activity, R.string.npres_runtime_permission_short_message_after_deny)
                // When `isHpePlatform` returns true, a different string replaces the usual denial
                // message.
                val toastMsg = if(NXPGooglePlayGamesUtil.isHpePlatform(activity)) NUILocaleManager.getString(activity, R.string.npres_runtime_permission_not_supported_env) else msg

                NXToastUtil.show(activity, toastMsg)
                fileChooserListener?.onReceiveResult(null)
                return@requestPermissionsInternal
            }

            ToyLog.dd("FileChooser acceptType: ${acceptType}")
            val type = if(acceptType.isNullOrEmpty()) {"*/*"} else { acceptType }

            val intentList = ArrayList<Intent>()
            var capturePath: String? = null
            if(type.contains("*/*") || type.contains("image") == true) {
                val takePicIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePicIntent.resolveActivity(activity.packageManager) != null) {
                    // The row is created before the user chooses, so it exists even if the gallery
                    // is used. That is why the callback may delete it.
                    val imageUri = createPhotoFile(activity.applicationContext)
                    if(imageUri != null) {
                        capturePath = imageUri.toString()
                        takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        intentList.add(takePicIntent)
                    }
                }
            }

            if(type.contains("*/*") || type.contains("video") == true) {
                val takePicIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                if (takePicIntent.resolveActivity(activity.packageManager) != null) {
                    intentList.add(takePicIntent)
                }
            }
            // EXTRA_INITIAL_INTENTS takes a Parcelable array, so the list is converted.
            val takePicInits = intentList.toTypedArray<Parcelable>()

            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.type = type
            val chooser = Intent(Intent.ACTION_CHOOSER)
            chooser.putExtra(Intent.EXTRA_INTENT, galleryIntent)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, takePicInits)

            // Set before the callback is registered so that the deletion in the callback has a
            // resolver.
            appContext = activity.applicationContext
            registerActivityResultCallback(capturePath, fileChooserListener)

            // call chooser intent
            activity.startActivityForResult(chooser, REQUEST_FILECHOOSER_EX)
        }
    }
}
