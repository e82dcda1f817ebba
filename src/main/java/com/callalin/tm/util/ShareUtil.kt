/*
 * Opens the system share chooser for plain text, for an existing image URI, or for a bitmap. A
 * bitmap is first written to the app cache and turned into a FileProvider content URI. The send
 * intent carries that URI, every app that resolves the chooser gets read and write grants on it,
 * and then the chooser starts.
 */
package com.callalin.tm.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object ShareUtil {

    fun shareText(context: Context, title: String, text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"

        intent.putExtra(Intent.EXTRA_TEXT, text)

        val shareIntent = Intent.createChooser(intent, title)
        context.startActivity(shareIntent)
    }

    fun shareImageUri(context: Context, uri: Uri, name: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // The incoming uri is rebuilt from its string form before it is sent as EXTRA_STREAM, and
        // name becomes the chooser title.
        val imageUri = Uri.parse(uri.toString())

        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)

        context.startActivity(
            Intent.createChooser(
                intent,
                name
            )
        )
    }

    private fun getUriFromBitmapAndSaveTemporarily(context: Context, bitmap: Bitmap): Uri? {
        // A millisecond timestamp names the file, so each share writes a new cache file instead of
        // overwriting the last one.
        val file = File(context.cacheDir, System.currentTimeMillis().toString() + ".png")
        try {
            file.createNewFile()
            val out: FileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // Any exception while creating or writing the file returns null. Otherwise the authority
        // string must match a declared FileProvider, or getUriForFile throws.
        return FileProvider.getUriForFile(context, "com.callalin.tm.provider", file)
    }

    // bitmap -> uri로 치환 후 권한 부여해 공유
    @SuppressLint("QueryPermissionsNeeded")
    fun shareImageBitmap(context: Context, bitmap: Bitmap, name: String, text: String? = null) {
        val uri = getUriFromBitmapAndSaveTemporarily(context, bitmap)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TITLE, name)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
            // 텍스트 존재 시 텍스트 추가
            text?.let {
                putExtra(Intent.EXTRA_TEXT, text)
            }
        }
        val chooserIntent = Intent.createChooser(shareIntent, name)

        val resInfoList = context.packageManager.queryIntentActivities(
            chooserIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        // The chooser's resolved activities stand for the possible receivers, and each one's
        // package gets the grant so it can open the content URI.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        context.startActivity(chooserIntent)
    }
}
