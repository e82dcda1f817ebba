/*
 * Fetches conflicting-account details for a migration notice and publishes them through
 * data-binding observables that a view can watch. A call flips isLoading on, runs the request off
 * the main thread, flips it off, then fills either migrationNoticeInfo or error.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.model.NUIError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.callalin.npaccount.auth.request.NXPConflictUserInfoRequest
import kr.co.callalin.npaccount.auth.result.NXPConflictUserInfoResponse
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIMigrationNoticeInfo

class NUIArenaAccountMigrationNoticeViewModel {

    val isLoading = ObservableBoolean(false)
    val error = ObservableField<NUIError>()

    val migrationNoticeInfo = ObservableField<NUIMigrationNoticeInfo>()

    fun fetchMigrationNoticeInfo(prevGuid: String, prevMemberType: Int, currentProviderCode: Int, token: String) {
        // Each call starts a new coroutine in a fresh scope that no lifecycle owns, so overlapping
        // calls run side by side and none is cancelled.
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.set(true)
            val response: NXToyResult = withContext(Dispatchers.IO) {
                NXToyRequestPostman.getInstance()
                    .postSyncRequest(NXPConflictUserInfoRequest(prevMemberType, prevGuid, token))
            }
            isLoading.set(false)

            // A success code alone is not enough: the result must also be the conflict-response
            // type, or the error branch runs.
            if (response.errorCode == AuthErrorCode.Success.value && response is NXPConflictUserInfoResponse) {
                // Null email, access date or notice URL become empty strings, and providerCode
                // comes from the caller rather than from the response.
                migrationNoticeInfo.set(
                    NUIMigrationNoticeInfo(
                        currentUser = NUIMigrationNoticeInfo.NUICurrentUser(
                            providerCode = currentProviderCode,
                            email = response.result.email ?: ""
                        ),
                        prevUser = NUIMigrationNoticeInfo.NUIPrevUser(
                            lastAccessDate = response.result.lastAccessedAt ?: ""
                        ),
                        migrationNoticeLinkUrlString = response.result.noticeUrl ?: ""
                    )
                )
            } else {
                // The earlier migrationNoticeInfo is left as it was.
                error.set(NUIError(response.errorCode, response.errorText))
            }
        }
    }
}
