/*
 * Base class for a picked image or video. The companion create picks the subclass from the
 * resolver's MIME type, the constructor resolves a file path, and subclasses supply metadata,
 * dimensions and thumbnails. Metadata and dimensions are computed on first access and then cached,
 * and rotated thumbnails wrap the subclass thumbnail.
 */
package io.lorralor.sharedmodule.media

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.IOException

abstract class MediaFile(
    activity: Activity,
    val uri: Uri
) {
    enum class MediaType(val label: String) {
        IMAGE("image"),
        VIDEO("video")
    }

    /**
     * Resolved eagerly during construction; empty when the URI has no matching row or the query
     * returns no cursor.
     */
    val path: String = resolvePath(activity, uri).orEmpty()
    abstract val mediaType: MediaType

    abstract fun createThumbnail(): Bitmap?

    fun createPlaceholderBitmap(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    /**
     * The source bitmap is recycled whether scaling succeeds or fails, and a failure yields null.
     */
    fun createRotatedThumbnail(degrees: Int): Bitmap? {
        return createThumbnail()?.let { bitmap ->
            runCatching {
                MediaUtil.scaleBitmap(bitmap, degrees)
            }.onSuccess {
                bitmap.recycle()
            }.getOrElse {
                bitmap.recycle()
                null
            }
        }
    }

    val metadata: Map<String, String> by lazy {
        // Any exception from readMetadata, including IOException, is swallowed and cached as an
        // empty map.
        runCatching {
            readMetadata()
        }.getOrElse {
            emptyMap()
        }
    }

    @Throws(IOException::class)
    protected abstract fun readMetadata(): Map<String, String>

    /**
     * An exception from readDimensions is not caught here and reaches whoever first reads this
     * property.
     */
    val dimensions: List<Int?> by lazy {
        readDimensions()
    }

    protected abstract fun readDimensions(): List<Int?>

    // Looks up the file system path of a content URI through the "_data" column.
    private fun resolvePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null) ?: return null
        return cursor.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (it.moveToFirst()) it.getString(columnIndex) else null
        }
    }

    companion object {
        fun create(activity: Activity, uri: Uri): MediaFile {
            val mimeType = activity.contentResolver.getType(uri).orEmpty()
            return when {
                // Substring match, so "image/jpeg" gives ImageFile; a null type becomes "" and
                // falls through to the exception.
                mimeType.contains("image") -> ImageFile(activity, uri)
                mimeType.contains("video") -> VideoFile(activity, uri)
                else -> throw IllegalArgumentException("Unsupported media type: $mimeType")
            }
        }
    }
}
