/*
 * Open activity that routes activity and permission results to a MediaPicker first. Permission
 * results the picker does not claim go to KmmPermissionManager, which reports to the callback from
 * the latest askPermissions call. openVideo shows a file in an external viewer through a
 * FileProvider content URI.
 */
package io.lorralor.sdk.sectionsurvey.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import io.lorralor.sharedmodule.media.MediaPicker
import io.lorralor.sharedmodule.utils.KmmPermissionManager
import java.io.File

open class MediaSurveyActivity : AppCompatActivity() {

    protected val mediaHelper = MediaPicker(this)
    private var permissionCallback: ((Boolean) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Returning once the picker reports it handled the result keeps the stored callback from
        // firing for the same request.
        if (mediaHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return
        }
        with(KmmPermissionManager) { this@MediaSurveyActivity.handlePermissionResult(
            permissions, grantResults
        ) { allGranted ->
            permissionCallback?.invoke(allGranted)
        } }
    }

    fun openVideo(file: File?) {
        file?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            val fileUri = FileProvider.getUriForFile(
                this,
                this.applicationContext.packageName + ".provider", it
            )
            intent.setDataAndType(fileUri, "video/*")
            // Lets the receiving viewer read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    /**
     * Only the latest callback is kept, replacing any earlier one, and a null permissions array
     * throws at the non-null assertion.
     */
    fun askPermissions(requestCode: Int, permissions: Array<out String>?, callBack: (Boolean) -> Unit) {
        this.permissionCallback = callBack
        ActivityCompat.requestPermissions(
            this,
            permissions!!,
            requestCode
        )
    }
}
