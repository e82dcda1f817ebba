/*
 * Queues one file download from a URL through the system DownloadManager into the public Downloads
 * folder. The file name, title and MIME type all come from the last path segment of the URL.
 */
package com.callalin.tm.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

class DownloadController(private val context: Context, private val url: String) {
    /**
     * Looks up the MIME type from the name's extension and returns null when the extension is
     * unknown.
     */
    private fun getMimeFromFileName(fileName: String): String? {
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName))
    }

    /**
     * With a URL ending in "docs/report.pdf", the file is named "report.pdf". A URL with no '/'
     * uses the whole string as the name. The notification stays visible while the download runs
     * and after it finishes.
     */
    fun download(): Long {
        val fileName = url.substring(url.lastIndexOf('/') + 1)

        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            .apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setTitle(fileName)
            .setMimeType(getMimeFromFileName(fileName))

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // enqueue returns the id that DownloadManager uses to query or cancel this download.
        return manager.enqueue(request)
    }
}
