/*
 * Reads EXIF tags of an image behind a content URI into the string map that MediaFile caches as
 * metadata. It then derives width and height from that map and builds thumbnails through
 * MediaUtil.
 */
package io.lorralor.sharedmodule.media

import android.app.Activity
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import java.io.IOException

internal class ImageFile(
    private val activity: Activity,
    uri: Uri
) : MediaFile(activity, uri) {
    override val mediaType: MediaType = MediaType.IMAGE

    @Throws(IOException::class)
    override fun readMetadata(): Map<String, String> {
        return buildMap {
            // A null stream from the resolver leaves the map empty, and only tags that are present
            // get a key.
            activity.contentResolver.openInputStream(uri)?.use { inputStream ->
                val exif = ExifInterface(inputStream)
                exif.getAttribute(ExifInterface.TAG_MAKE)?.let { this["maker"] = it }
                exif.getAttribute(ExifInterface.TAG_MODEL)?.let { this["model"] = it }
                exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)?.let { this["width"] = it }
                exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)?.let { this["height"] = it }
                val date = exif.getAttributeDouble(ExifInterface.TAG_DATETIME, 0.0)
                // The date is stored only when it is positive, since 0.0 is the default returned
                // when the tag is missing or unreadable.
                if (date > 0.0) this["date"] = date.toString()
            }
        }
    }

    override fun readDimensions(): List<Int?> {
        // Always two entries, width then height: a value such as "4032" becomes 4032, and a
        // missing or non-numeric value becomes null.
        return listOf(metadata["width"]?.toIntOrNull(), metadata["height"]?.toIntOrNull())
    }

    override fun createThumbnail(): Bitmap? = MediaUtil.decodeBitmap(activity, uri)
}
