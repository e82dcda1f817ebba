/*
 * Runs as a Hilt-injected background job that asks TMAlarmManager to recompute alarm times, then
 * reports success or asks WorkManager to retry if an exception is thrown.
 */
package com.callalin.tm.data.woker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.callalin.tm.data.manager.TMAlarmManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
internal class AlarmRestoreWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val tmAlarmManager: TMAlarmManager
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // An empty lambda is passed, so this worker does nothing further once the update
            // returns.
            tmAlarmManager.updateAlarmTime {} // 자동 복원 로직 호출
            Result.success()
        } catch (e: Exception) {
            Result.retry() // 실패 시 재시도
        }
    }
}
