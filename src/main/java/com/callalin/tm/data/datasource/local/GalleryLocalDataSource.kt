/*
 * Saves a bitmap as a PNG, named after the current epoch milliseconds, into shared storage. On API
 * 29 and above it goes through MediaStore; below that it is a plain file under the external
 * storage root. Both paths record the resulting Uri in saveUri, which saveContentUri exposes. That
 * field holds only the result of the most recent call, so callers read it right after saving.
 * Failures are printed and swallowed, so callers get no exception.
 */
package com.callalin.tm.data.datasource.local

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.callalin.tm.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class GalleryLocalDataSource @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Stays null until a save yields a Uri, and each later save overwrites it.
     */
    private var saveUri: Uri? = null
    val saveContentUri
        @RequiresApi(Build.VERSION_CODES.Q)
        get() = saveUri

    @SuppressLint("Recycle")
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveBitmapToGallery(bitmap: Bitmap) {
        val name = System.currentTimeMillis().toString() + ".png"
        val downloadPath = context.getText(R.string.download_path).toString()

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, downloadPath)
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }

        val contentResolver = context.contentResolver

        // The Uri is stored before any bytes are written, so saveUri points at the new entry even
        // if the write below fails.
        val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).also {
            saveUri = it
        }

        try {
            uri?.let {
                // Nothing is written when no descriptor can be opened for the new entry
                contentResolver.openFileDescriptor(uri, "w", null)?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        // For PNG the quality value 100 has no effect, because the format is
                        // lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)

                        values.clear()
                        contentResolver.update(uri, values, null, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The target directory is the external storage root plus the download_path_under_29 string,
     * created with its parent directories when it is missing.
     */
    fun saveBitmapToGalleryUnderApiLevel29(bitmap: Bitmap) {
        val name = System.currentTimeMillis().toString() + ".png"
        val downloadPath = Environment.getExternalStorageDirectory().absolutePath + context.getText(
            R.string.download_path_under_29,
        ).toString()

        val file = File(downloadPath)
        if (!file.exists()) {
            file.mkdirs()
        }

        try {
            val outputFile = File(file.toString() + "/" + name)
            outputFile.createNewFile()

            val fileOutputStream = FileOutputStream(outputFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()

            // The media scanner broadcast lets media apps index the new file. The authority must
            // match a FileProvider declared for the app, or getUriForFile throws and saveUri keeps
            // its previous value.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)))
            saveUri = FileProvider.getUriForFile(context, "com.callalin.tm.provider", outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
