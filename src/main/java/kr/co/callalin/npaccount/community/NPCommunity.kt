/*
 * Launches the community screen and queries its alarm count, translating the UI layer's raw
 * callbacks into the SDK's listener and result types. Listeners passed to showCommunity and
 * getCommunityAlarmInfo are stored in companion-object fields. The fixed callback lambdas handed
 * to NUICommunity read those fields when they fire, so each new call replaces the listeners that
 * earlier pending callbacks will reach. Failures reach the caller as an NXToyResult tagged with
 * the ShowCommunity request tag.
 */
package kr.co.callalin.npaccount.community

import android.app.Activity
import android.content.Context

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.platform.ui.R
import com.callalin.platform.ui.community.NUICommunity
import com.callalin.platform.ui.util.NUILocaleManager

import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.board.result.NXPCommunityAlarmInfoResult
import kr.co.callalin.npaccount.listener.NPBannerClickListener
import kr.co.callalin.npaccount.listener.NPCloseListener
import kr.co.callalin.npaccount.listener.NXPCommunityAlarmInfoListener
import kr.co.callalin.toy.listener.NPListener

/**
 * 커뮤니티 앱을 실행시키는 클래스입니다.
 */
class NPCommunity {

    companion object {
        /**
         * Assigned in getCommunityAlarmInfo before the request starts, and that request is the
         * only path to alarmInfoCallback, so the field is initialised whenever the callback reads
         * it.
         */
        private lateinit var alarmInfoListener: NXPCommunityAlarmInfoListener
        private var closeListener: NPCloseListener? = null
        private var failedListener: NPListener? = null
        private var bannerClickListener: NPBannerClickListener? = null

        private val bannerClickCallback: (String) -> Unit = { meta ->
            bannerClickListener?.onClickBanner(meta)
        }

        /**
         * Nothing is built when no close listener is set; otherwise the screen name and request
         * tag from the UI layer are copied into a close result.
         */
        private val closeCallback: (String, Int) -> Unit = { screenName, requestTag ->
            closeListener?.let {
                val result = NXToyCloseResult().apply {
                    this.screenName = screenName
                    this.requestTag = requestTag
                }
                it.onClose(result)
            }
        }

        /**
         * An error takes precedence over the count: with a non-null error the result carries only
         * its code, text and detail, and newRecordNum is stored only on success.
         */
        private val alarmInfoCallback: (Int, NXPError?) -> Unit = { newRecordNum, error ->
            val result = if (error != null) NXPCommunityAlarmInfoResult(
                error.errorCode,
                error.errorText,
                error.errorDetail
            ) else NXPCommunityAlarmInfoResult().apply { result.newRecordNum = newRecordNum }
            alarmInfoListener.onResult(result)
        }

        private fun getErrorText(context: Context, error: NXPError): String =
            when(error.errorCode) {
                // An invalid-auth error gets a localized user-info failure message instead of the
                // server text; every other code keeps its own error text.
                NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code -> NUILocaleManager.getString(context,
                    R.string.npres_get_userinfo_fail)
                else -> error.errorText.toString()
            }

        private fun convertForClientErrorCode(error: NXPError): Int {
            // Codes below 100 are offset by the community-unavailable code, so error code 5
            // becomes COMMUNITY_NOT_AVAILABLE.code + 5, while codes of 100 and above pass through
            // unchanged.
            return if(error.errorCode < 100) NXToyErrorCode.COMMUNITY_NOT_AVAILABLE.code + error.errorCode else error.errorCode
        }

        /**
         * Built on each showCommunity call, so it captures the context that is used to look up the
         * localized error text.
         */
        private fun failedCallback(context: Context): (NXPError) -> Unit = { error ->
            failedListener?.let {
                val result = NXToyResult().apply {
                    errorCode = convertForClientErrorCode(error)
                    errorText = getErrorText(context, error)
                    errorDetail = error.errorDetail ?: ""
                    requestTag = NXToyRequestTag.ShowCommunity.value
                }
                it.onResult(result)
            }
        }

        fun showCommunity(activity: Activity, bannerClickListener: NPBannerClickListener?,
                          closeListener: NPCloseListener?, failedListener: NPListener?) {
            // Delegates with an empty meta map, so no banner identification values are passed on.
            showCommunity(activity, mapOf(), bannerClickListener, closeListener, failedListener)
        }

        /**
         * 커뮤니티 앱을 실행합니다.
         *
         * @param activity 커뮤니티 앱 사용을 요청한 액티비티입니다.
         * @param meta 광고 배너 식별 설정값입니다.
         * @param bannerClickListener 유저가 광고 배너 클릭할 때 선언한 메서드(onClickBanner)를 호출합니다.
         * @param failedListener API 호출에 실패한 경우 선언한 메서드(onResult)를 호출합니다.
         *
         */
        fun showCommunity(
            activity: Activity,
            meta: Map<String, String>,
            bannerClickListener: NPBannerClickListener?,
            closeListener: NPCloseListener?,
            failedListener: NPListener?) {
            // Listeners are stored before the launch, so the callbacks, which read these fields,
            // already see the new listeners when the UI layer first invokes them.
            this.bannerClickListener = bannerClickListener
            this.closeListener = closeListener
            this.failedListener = failedListener

            NUICommunity.showCommunity(activity, meta, bannerClickCallback, closeCallback,
                failedCallback(activity.applicationContext))
        }

        /**
         * 커뮤니티 알림 건수를 조회합니다.
         *
         * @param activity 커뮤니티 알림 건수 조회를 요청한 액티비티입니다.
         * @param listener 응답 결과를 받아오는 콜백입니다. 조회 결과는 성공과 실패 모두 NXPCommunityAlarmInfoListener의 onResult 함수로 전달되며, 실패한 경우 결과에 오류 정보가 담깁니다.
         *
         * @see NXPCommunityAlarmInfoResult
         */
        fun getCommunityAlarmInfo(activity: Activity, listener: NXPCommunityAlarmInfoListener) {
            alarmInfoListener = listener
            NUICommunity.getCommunityAlarmInfo(activity.applicationContext, alarmInfoCallback)
        }
    }
}
