package com.callalin.core_ktx.operate.userconsent

import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Operate
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestManager
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request.NXPGetConsentPopupRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request.NXPGetUserConsentRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request.NXPSendUserConsentRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPGetConsentPopupResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPUserConsentResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 운영툴로 이용동의 관련 기능을 사용할 수 있습니다.
 *
 */
object NXPUserConsent {

    /**
     * Only the consent popup fetch calls this, so failures from the other consent calls are not
     * logged.
     */
    private fun sendPlexErrorLog(error: NXPError?) {
        // A null error logs nothing.
        error?.let {
            // The orEmptyJsonString fallback keeps the log call from getting a null value.
            val errorToJsonString = it.toJsonString(true).orEmptyJsonString()
            // Logged at info level under the user consent popup category.
            ToyLog.i(Operate.USER_CONSENT_POPUP, errorToJsonString)
        }
    }

    /**
     * 유저에게 보여줄 이용동의 구성 정보를 가져옵니다.
     *
     * @param gid 유저 로그인을 수행한 게임의 gid 입니다.
     * @param placementCode 이용동의를 사용할 placementCode 입니다.
     * @param locale 유저에게 보여줄 이용동의서의 iso 국가 코드입니다.
     *
     * @return Result
     * 성공 시 : NXPGetConsentPopupResponse를 포함한 Result.success 반환
     * 실패 시 : Exception이 포함된 Result.failure 반환
     */
    suspend fun getConsentPopupInfo(
        gid: String,
        placementCode: String,
        guid: String,
        country: String?,
        locale: String
    ): Result<NXPGetConsentPopupResponse> {
        // The request runs on the IO dispatcher, so callers may invoke this from any dispatcher,
        // including the main thread.
        return withContext(Dispatchers.IO) {
            NXPSdkApiRequestManager().execute(
                NXPGetConsentPopupRequest(
                    gid = gid,
                    placementCode = placementCode,
                    guid = guid,
                    country = country,
                    locale = locale
                ),
                NXPGetConsentPopupResponse::class.java
            ).onFailure {
                // Logging is a side effect only; the failed Result is still returned to the caller
                // unchanged.
                sendPlexErrorLog(it as NXPError)
            }
        }
    }

    /**
     * 유저의 이용동의 수락 여부를 확인합니다.
     * [guid], [placementCode] 를 사용해 조회합니다.
     *
     * @param gid 유저 로그인을 수행한 게임의 gid 입니다.
     * @param guid 유저 정보 guid 입니다.
     * @param placementCode 유저의 이용동의를 확인할 placementCode 입니다.
     *
     * @return Result
     * 성공 시 : NXPUserConsentResponse를 포함한 Result.success 반환
     * 실패 시 : Exception이 포함된 Result.failure 반환
     */
    suspend fun getUserConsent(
        gid: String,
        guid: String,
        placementCode: String
    ): Result<NXPUserConsentResponse> {
        // Same IO dispatcher switch as the popup call, but failures here are returned without
        // logging.
        return withContext(Dispatchers.IO) {
            NXPSdkApiRequestManager().execute(
                NXPGetUserConsentRequest(
                    gid = gid,
                    guid = guid,
                    placementCode = placementCode
                ),
                NXPUserConsentResponse::class.java
            )
        }
    }

    /**
     * 유저가 이용동의를 수락 또는 거절했음을 저장합니다.
     *
     * @param gid 유저 로그인을 수행한 게임의 gid 입니다.
     * @param guid 유저 정보 guid 입니다.
     * @param placementCode 유저의 이용동의를 확인할 placementCode 입니다.
     * @param isAgreed 이용동의서 수락 또는 거부 여부입니다.
     *
     * @return Result
     * 성공 시 : NXPUserConsentResponse를 포함한 Result.success 반환
     * 실패 시 : Exception이 포함된 Result.failure 반환
     */
    suspend fun sendUserConsent(
        gid: String,
        guid: String,
        placementCode: String,
        isAgreed: Boolean
    ): Result<NXPUserConsentResponse> {
        // Runs on the IO dispatcher; the agree or reject choice is sent as given, and failures are
        // returned without logging.
        return withContext(Dispatchers.IO) {
            NXPSdkApiRequestManager().execute(
                NXPSendUserConsentRequest(
                    gid = gid,
                    guid = guid,
                    placementCode = placementCode,
                    isAgreed = isAgreed
                ),
                NXPUserConsentResponse::class.java
            )
        }
    }

}
