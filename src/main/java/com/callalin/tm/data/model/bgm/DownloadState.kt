/*
 * Sealed states of a download, so a `when` over them can cover every case: idle, loading, success
 * with the file, or error with a message.
 */
package com.callalin.tm.data.model.bgm

import java.io.File

sealed class DownloadState {
    object Idle : DownloadState()
    object Loading : DownloadState()
    data class Success(val file: File) : DownloadState()
    data class Error(val message: String) : DownloadState()
}
