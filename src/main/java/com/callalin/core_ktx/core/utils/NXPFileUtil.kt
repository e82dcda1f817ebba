/*
 * Turns an image file into size-capped JPEG bytes or Base64 text, and maps a Uri to a File through
 * the media store's data column. fileToString is built on fileToByteArray, so any failure there
 * gives an empty string. uriToFile queries the context's ContentResolver for content Uris and
 * colon-style paths, and otherwise uses the Uri path. It returns a File even when no row matches.
 */
package com.callalin.core_ktx.core.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object NXPFileUtil {

    // binary file to bytearray
    fun fileToByteArray(file: File?): ByteArray? {
        // Stays null unless the file exists, decodes as a bitmap, and compresses without an
        // exception.
        var byteArray: ByteArray? = null
        if (file?.exists() == true) {
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeFile(file.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The longer side is capped at 720 pixels and the aspect ratio is kept, so 1440x960
            // becomes 720x480. Images already within the cap keep their size, and square images
            // take the height branch.
            if (bitmap != null) {
                var convertedBitmap: Bitmap? = null
                var width = bitmap.width
                var height = bitmap.height
                val widthMaxSize = 720
                val heightMaxSize = 720
                if (width > height) {
                    if (widthMaxSize < width) {
                        height = (height * (widthMaxSize.toFloat() / width)).toInt()
                        width = widthMaxSize
                    }
                } else {
                    if (heightMaxSize < height) {
                        width = (width * (heightMaxSize.toFloat() / height)).toInt()
                        height = heightMaxSize
                    }
                }
                try {
                    convertedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

                    val stream = ByteArrayOutputStream()

                    // Output is always JPEG at quality 100, whatever the source format.
                    convertedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

                    byteArray = stream.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Recycled in finally so both bitmaps' pixel memory is freed whether or not
                    // compression succeeded.
                    bitmap.recycle()
                    convertedBitmap?.recycle()
                }

            }
        }
        return byteArray
    }

    fun fileToString(file: File): String? {

        // A null byte array becomes an empty string here, so this method only returns non-null
        // strings.
        val byteArray = fileToByteArray(file) ?: return ""
        var base64Str = ""

        try {
            // 줄바꿈 없이 인코딩
            base64Str = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return base64Str
    }

    // DocumentProvider, MediaProvider Uri -> File Path
    @SuppressLint("Range")
    fun uriToFile(
        context: Context,
        uri: Uri
    ): File {
        var filePath = ""
        // A path containing a colon is treated as document-style, with the media id after the
        // first colon.
        if (uri.path!!.contains(":")) {

            val path =
                uri.path!!

            val splitPathChunks = path.split(":")

            // 끝의 빈 항목 제거
            val splitPathChunkList = run {
                val resultList = mutableListOf<String>()

                // Walks backwards from the end. At the first non-empty chunk, nextIndex() equals
                // its index, so take keeps everything through it: "/document/image:42:" yields
                // ["/document/image", "42"].
                splitPathChunks.listIterator(splitPathChunks.size).apply {
                    while (hasPrevious()) {
                        if (previous().isNotEmpty()) {
                            resultList.addAll(splitPathChunks.take(nextIndex() + 1))
                            break
                        }
                    }
                }
                resultList
            }

            val splitPath = splitPathChunkList.toTypedArray()// Array<String>

            // The second chunk is the id bound to "_id=?". By argument position, this array is the
            // selection args and the one named selection is the projection.
            val projection = arrayOf(splitPath[1])  // media id param
            val selection = arrayOf(MediaStore.Images.Media.DATA)
            val selectionArgs = "_id=?"

            // GET real path
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                selection,
                selectionArgs,
                projection,
                null
            )

            val columnIndex = cursor!!.getColumnIndex(selection[0])
            // With no matching row, filePath stays empty and the returned File has an empty path.
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex)
            }

            cursor.close()
        } else {
            val selection = arrayOf(MediaStore.Images.Media.DATA)

            if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
                val cursor = context.contentResolver.query(uri, selection, null, null, null)
                if (cursor!!.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    filePath = cursor.getString(columnIndex)
                }
            } else {
                // Non-content schemes such as file use the Uri path directly.
                filePath = uri.path ?: ""
            }
        }
        return File(filePath)
    }

}
