/*
 * Downloads background-music files into the app's private files directory and reports each
 * finished download to listeners. Callers hand items to queueDownload or validateOrRedownload,
 * which put each file name into a channel once. A single worker coroutine, started from init,
 * drains that channel, writes the file and emits the item on downloadedFlow. The queued and
 * downloading name sets are shared between callers and the worker, so they are only touched inside
 * synchronized blocks.
 */
package com.callalin.tm.data.datasource.remote

import android.content.Context
import com.callalin.tm.data.internet.api.FileDownloadApi
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.util.AudioFileValidator
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BgmRemoteDataSource @Inject constructor(
    private val fileDownloadApi: FileDownloadApi,
    @ApplicationContext private val context: Context
) {
    private val semaphore = Semaphore(4)
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the item, and
     * an item emitted while nobody collects is dropped.
     */
    private val _downloadedFlow = MutableSharedFlow<BgmInfo>()
    val downloadedFlow: SharedFlow<BgmInfo> = _downloadedFlow.asSharedFlow()

    /**
     * Unlimited capacity means send never suspends for lack of room.
     */
    private val downloadQueue = Channel<BgmInfo>(capacity = Channel.UNLIMITED)

    // 중복 다운로드 방지를 위한 상태 관리 (메모리)
    private val queuedSet = mutableSetOf<String>() // 큐에 올린 파일명
    private val downloadingSet = mutableSetOf<String>() // 다운로드 중인 파일명

    private val scope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)
    /**
     * Keeps startDownloadWorker from launching a second consumer on the same channel.
     */
    private var workerStarted = false

    init {
        startDownloadWorker()
    }

    /**
     * Every exception, including a rejected path from getFile, comes back as a failure instead of
     * being thrown.
     */
    private suspend fun downloadAndSave(item: BgmInfo): Result<File> {
        return try {
            val destinationFile = getFile(item)
            val response = fileDownloadApi.download(item.musicUrl)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                body.byteStream().use { inputStream ->
                    FileOutputStream(destinationFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                Result.success(destinationFile)
            } else {
                Result.failure(IOException("응답 실패"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    private suspend fun emitDownloadSuccess(item: BgmInfo) {
        _downloadedFlow.emit(item)
    }

    /**
     * Both paths are canonicalized before the prefix check. For example, "a/b.mp3" resolves under
     * filesDir and passes, while "../b.mp3" resolves outside it and throws.
     */
    private fun getFile(item: BgmInfo): File {
        val baseDir = context.filesDir.canonicalFile
        val file = File(baseDir, item.fileName).canonicalFile
        if (!file.path.startsWith(baseDir.path + File.separator)) {
            throw IOException("잘못된 파일 경로")
        }
        return file
    }
    private fun startDownloadWorker() {

        if (workerStarted) return
        workerStarted = true

        scope.launch {
            // The loop ends only if the channel is closed, which nothing here does.
            for (item in downloadQueue) {
                val key = item.fileName

                val alreadyDownloading = synchronized(downloadingSet) {
                    if (downloadingSet.contains(key)) {
                        true
                    } else {
                        downloadingSet.add(key)
                        false
                    }
                }
                if (alreadyDownloading) continue

                semaphore.acquire() // 동시 4개 제한

                try {
                    // 실패는 무시하고, 이후 다시 큐에 올릴 수 있도록 상태만 정리
                    downloadAndSave(item)
                        .onSuccess {
                            emitDownloadSuccess(item)
                        }.onFailure { }
                } finally {
                    semaphore.release()

                    synchronized(queuedSet) {
                        queuedSet.remove(key)
                    }
                    synchronized(downloadingSet) {
                        downloadingSet.remove(key)
                    }
                }
            }
        }
    }
    /**
     * 다운로드 큐에 추가 (중복 방지)
     */
    fun queueDownload(item: BgmInfo) {
        // add returns false when the name is already queued, so duplicates never reach the
        // channel.
        val isNew = synchronized(queuedSet) {
            queuedSet.add(item.fileName)
        }

        if (isNew) {
            // 제한 없이 큐에 추가 (논블로킹)
            scope.launch {
                downloadQueue.send(item)
            }
        }
    }
    /**
     * 파일 유효성 확인 후, 없으면 다운로드 큐에 추가
     */
    fun validateOrRedownload(item: BgmInfo): Result<File> {
        val file = try {
            getFile(item)
        } catch (e: IOException) {
            return Result.failure(e)
        }

        return if (file.exists() && AudioFileValidator.isValid(file)) {
            Result.success(file)
        } else {
            // A file that fails validation is deleted before it is queued again.
            if (file.exists()) file.delete()

            // 다운로드 큐에 넣고 즉시 리턴 (코루틴 없이)
            queueDownload(item)

            // Returns at once; the caller learns of completion only through downloadedFlow.
            Result.failure(IllegalStateException("다운로드 중"))
        }
    }
}
