/*
 * Checks each completion broadcast against downloadId, then asks DownloadManager for that
 * download's status. It shows the toast only on success; a failed or removed download ends
 * silently.
 */
package com.callalin.tm.receiver

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.callalin.tm.ui.custom.MtbToast

/**
 * Registered by CatalogDetailActivity for DownloadManager.ACTION_DOWNLOAD_COMPLETE. When the
 * download it started (downloadId) has finished successfully, shows the "saved" toast on parent.
 */
class DownloadManagerReceiver(
    private val activity: Activity,
    private val parent: ViewGroup,
) : BroadcastReceiver() {

    /**
     * Stays -1 until the activity sets it, so completions that arrive before a download starts are
     * ignored.
     */
    var downloadId: Long = -1L

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Other downloads, and a broadcast with no id, stop here.
        if (id == -1L || id != downloadId) return

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor. An empty cursor, for a download no longer known, shows nothing.
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    MtbToast().saveCompleteToast(activity, parent)
                }
            }
        }
    }
}
