/*
 * Opens the community screen. It first checks for a valid login session, then fetches community
 * info for the current locale's country. On success or maintenance it opens a NUICommunityDialog
 * in a main-dispatcher coroutine, fed either with the parsed community info or with maintenance
 * text built from the error payload. The listeners given to showCommunity are kept in companion
 * fields and attached to each new dialog, together with regionChangeListener, which loads another
 * community id into the same dialog and restarts it. A per-country cache of community ids lets
 * getCommunityAlarmInfo skip the info request before asking for the new-record count.
 */
package com.callalin.platform.ui.community

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.gson.reflect.TypeToken
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXActivityUtil
import com.callalin.core.util.NXCharUtil
import com.callalin.core.util.NXDateUtil
import com.callalin.core_ktx.auth.NXPLoginType
import com.callalin.core_ktx.community.NXPCommunity
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Community
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.community.response.NXPGetCommunityResponse
import com.callalin.core_ktx.core.networking.rpcs.community.response.NXPGetCommunityThreadsResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.boara.response.NXPNewRecordNumResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.community.models.NUICommunityInfo
import com.callalin.platform.ui.security.NUISecurity
import com.callalin.platform.ui.util.NUILocaleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * GO 커뮤니티 SDK 모듈.
 */
class NUICommunity {
    companion object {
        const val KEY_META_BOARD_ID = "boardId"
        const val KEY_META_THREAD_ID = "threadId"

        /**
         * Keys of the map built by getMaintenanceInfo, which the dialog receives as its
         * maintenance info.
         */
        const val KEY_MAINTENANCE_INFO_DATE = "date"
        const val KEY_MAINTENANCE_INFO_CONTENT = "content"

        /**
         * Keys that getMaintenanceInfo requires in the JSON error detail of a maintenance failure.
         */
        const val KEY_MAINTENANCE_INFO_STARTDATE = "startDate"
        const val KEY_MAINTENANCE_INFO_ENDDATE = "endDate"

        /**
         * Shared across calls: each showCommunity call overwrites all three, and showDialog
         * attaches the values current at creation time. regionChangeListener reads failedListener
         * when a failure happens, so it reports to whichever listener was stored last.
         */
        var bannerClickListener:((String) -> Unit)? = null
        var closeListener: ((String, Int) -> Unit)? = null
        var failedListener: ((NXPError) -> Unit)? = null

        /**
         * 커뮤니티 바로가기
         */
        fun showCommunity(activity: Activity,
                                  bannerClickListener: ((urlString: String) -> Unit)?,
                                  closeListener: ((communityName: String, newThreadCount: Int) -> Unit)?,
                                  failedListener: ((errCode: NXPError) -> Unit)?) {
            // Same flow with no metadata forwarded to the fetch or the dialog.
            showCommunity(activity, emptyMap(), bannerClickListener, closeListener, failedListener)
        }

        /**
         * 커뮤니티 바로가기
         *
         * @param metaData 커뮤니티 조회 및 커뮤니티 화면에 전달될 추가 정보.
         */
        fun showCommunity(activity: Activity,
                                  metaData: Map<String, String> = emptyMap(),
                                  bannerClickListener: ((urlString: String) -> Unit)?,
                                  closeListener: ((communityName: String, newThreadCount: Int) -> Unit)?,
                                  failedListener: ((errCode: NXPError) -> Unit)?) {
            // The listeners are stored before the session check, so even a call that fails right
            // away replaces the ones an earlier caller set.
            this.bannerClickListener = bannerClickListener
            this.closeListener = closeListener
            this.failedListener = failedListener

            // Used here only to localize the auth failure message.
            val context = activity.applicationContext

            val session = NXToySessionManager.getInstance().validSession
            // With no session, or a login type that isValidLoginType rejects, the flow ends with
            // an auth error and no request is sent.
            if (session == null || !NXPLoginType.isValidLoginType(session.type)) {
                failedListener?.invoke(
                    NXPError(
                        NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
                        NUILocaleManager.localizedContext(context).getString(R.string.npres_get_userinfo_fail)
                    )
                )
                return
            }

            val countryCode = NUILocaleManager.getCountry().countryCode
            NXPCommunity.fetchCommunityInfo(countryCode = countryCode, metaData = metaData, callback = object : NXPNetworkCallback<NXPGetCommunityResponse> {
                override fun onSuccess(response: NXPGetCommunityResponse) {
                    // The response can arrive after the activity has stopped running; then nothing
                    // is shown and no listener is called.
                    if (NXActivityUtil.isNotRunningActivity(activity)) {
                        ToyLog.e(Community.COMMUNITY, "Failed showCommunity. Activity is not running.")
                        return
                    }

                    // The response is serialized back to JSON and read as NUICommunityInfo. A
                    // parse error is logged and gives null, and showDialog then refuses to open,
                    // because no maintenance info is passed on this path.
                    val jsonString = response.toJsonString().orEmptyJsonString()
                    val communityInfo: NUICommunityInfo? = try {
                        NXPJsonUtil.serializeNullsGson.fromJson<NUICommunityInfo>(jsonString, object : TypeToken<NUICommunityInfo>() {}.type)
                    } catch (e: Exception) {
                        ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $e\n originalJsonString:$jsonString")
                        null
                    }

                    // lastAccessCommunityId값이 있을경우, 지역 변경 이력 체크
                    val community = NXPCommunity
                    // The alert appears only when an earlier community id is stored, the response
                    // has no region change entries (null counts as empty), and the alert has not
                    // been shown yet. For example, lastAccessCommunityId 5 with an empty list and
                    // the flag false shows the popup; once the flag is true the else branch runs
                    // instead.
                    if (community.lastAccessCommunityId > 0L && (communityInfo?.regionChangeList.isNullOrEmpty() && !community.regionChangeAlertShown)) {
                        // 지역 변경 이력이 없으며 팝업이 노출된 적이 없을경우, 팝업 표시
                        showRegionChangeAlertPopup(
                            activity = activity,
                            communityName = communityInfo?.userTitle ?: "",
                            onConfirmListener = {
                                // 유지 버튼 클릭, 지역변경 무시한채 플로팅 화면 호출
                                showDialog(activity, communityInfo = communityInfo, metaData = metaData)
                            },
                            onCancelListener = {
                                // lastAccessCommunityId를 0으로, regionChangeAlertShown을 false로 초기화.
                                community.lastAccessCommunityId = 0
                                community.regionChangeAlertShown = false
                                // 탈퇴 버튼 클릭, 지역변경 무시한채 플로팅화면 호출
                                showDialog(activity, communityInfo = communityInfo, metaData = metaData)
                            }
                        )
                    }
                    else {
                        // Only this branch fills the cache. Null info stores 0, and
                        // getCommunityAlarmInfo then uses that 0 rather than falling back, so it
                        // fetches the info again.
                        cachedCommunityIdMap[NUILocaleManager.getCountry().countryCode] = communityInfo?.communityId ?: 0
                        // 정상 정보 조회, 최종 플로팅화면 호출
                        showDialog(activity, communityInfo = communityInfo, metaData = metaData)
                    }
                }

                override fun onFailure(nxpError: NXPError) {
                    // A maintenance error opens the dialog with maintenance info only. If the
                    // detail cannot be read, getMaintenanceInfo returns null, showDialog logs and
                    // returns, and failedListener is not called.
                    if (nxpError.errorCode == NUICommunityErrorCode.Maintenance.value) {
                        showDialog(activity, maintenanceInfo = getMaintenanceInfo(nxpError.errorDetail))
                    }
                    else if (nxpError.errorCode == NUICommunityErrorCode.RestrictCountry.value)  {
                        // For a restricted country, failedListener runs only after the coming-soon
                        // popup is confirmed or cancelled.
                        showComingSoonPopup(activity, false) {
                            failedListener?.invoke(nxpError)
                        }
                    }
                    else {
                        failedListener?.invoke(nxpError)
                    }
                }

            })
        }

        /**
         * Needs communityInfo or maintenanceInfo. When an existing dialog is passed, only its
         * maintenance info is replaced and it restarts. Otherwise a new dialog is built with the
         * companion listeners current at this moment.
         */
        private fun showDialog(
            activity: Activity,
            dialog: NUICommunityDialog? = null,
            communityInfo: NUICommunityInfo? = null,
            metaData: Map<String, String>? = null,
            maintenanceInfo: HashMap<String, String>? = null
        ) {
            if (communityInfo == null && maintenanceInfo == null) {
                ToyLog.e(Community.COMMUNITY, "At least 1 non null data required, communityInfo or maintenanceInfo")
                return
            }

            // Creating and showing the dialog run on the main dispatcher, so this can be called
            // from any thread.
            CoroutineScope(Dispatchers.Main).launch {
                if (dialog != null) {
                    dialog.setMaintenanceInfo(maintenanceInfo)
                    dialog.restartDialog()
                }
                else {
                    val dialog = NUICommunityDialog.newInstance(
                        communityInfo = communityInfo,
                        metaData = metaData,
                        maintenanceInfo = maintenanceInfo
                    )
                    dialog.setBannerClickListener(bannerClickListener)
                    dialog.setCloseListener(closeListener)
                    // This hook lets the dialog ask for a different community without going
                    // through showCommunity again.
                    dialog.setRegionChangeListener(regionChangeListener)
                    dialog.showDialog(activity, "")
                }
            }
        }

        /**
         * Returns a two-entry map (formatted date text and unescaped content) only when the detail
         * parses to a JSON object holding all three of startDate, endDate and content. Missing
         * keys give null, and any exception, such as asString on a value that is not a string, is
         * printed and also gives null.
         */
        private fun getMaintenanceInfo(errorDetail: String?): HashMap<String, String>? {
            try {
                val map = HashMap<String, String>()
                val jsonObject = NXPJsonUtil.fromJsonString(errorDetail)
                if (jsonObject != null &&
                    jsonObject.has(KEY_MAINTENANCE_INFO_STARTDATE) &&
                    jsonObject.has(KEY_MAINTENANCE_INFO_ENDDATE) &&
                    jsonObject.has(KEY_MAINTENANCE_INFO_CONTENT)) {

                    val strStartDate = jsonObject[KEY_MAINTENANCE_INFO_STARTDATE].asString
                    val strEndDate = jsonObject[KEY_MAINTENANCE_INFO_ENDDATE].asString
                    val strContent = jsonObject[KEY_MAINTENANCE_INFO_CONTENT].asString

                    val strDate = generateMaintenanceDateString(strStartDate, strEndDate)
                    val strEncodeContent = unescapeMaintenanceContentString(strContent)

                    map[KEY_MAINTENANCE_INFO_DATE] = strDate
                    map[KEY_MAINTENANCE_INFO_CONTENT] = strEncodeContent

                    return map
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return null
        }

        /**
         * Builds three lines: the raw range labelled KST, then the same times moved back 17 hours
         * for PST and 14 hours for EST, read and written as yyyy.MM.dd HH:mm. For example, a start
         * at 09:00 becomes 16:00 of the previous day on the PST line and 19:00 of the previous day
         * on the EST line.
         */
        protected fun generateMaintenanceDateString(startDate: String, endDate: String): String {
            val fmtDateTime = "yyyy.MM.dd HH:mm"

            val strKST = String.format("[KST] %s - %s", startDate, endDate)
            val strPST = String.format("[PST] %s - %s",
                NXDateUtil.changeHour(startDate, fmtDateTime, -17),
                NXDateUtil.changeHour(endDate, fmtDateTime, -17)
            )
            val strEST = String.format("[EST] %s - %s",
                NXDateUtil.changeHour(startDate, fmtDateTime, -14),
                NXDateUtil.changeHour(endDate, fmtDateTime, -14)
            )
            return String.format("%s\n%s\n%s", strKST, strPST, strEST)
        }

        protected fun unescapeMaintenanceContentString(content: String): String {
            // The content goes through NXCharUtil.unescape as a char array, and the result is
            // turned back into a String.
            return String(NXCharUtil.unescape(content.toCharArray()))
        }


        /**
         * 최신 게시글 번호 정보를 가져옵니다.
         *
         * [callback] : response 중 NewRecordNum 데이터
         */
        fun getCommunityAlarmInfo(context: Context, callback: (Int, NXPError?) -> Unit) {
            // Same session gate as showCommunity; a rejected session reports a count of 0 together
            // with an auth error.
            val session = NXToySessionManager.getInstance().validSession
            if (session == null || !NXPLoginType.isValidLoginType(session.type)) {
                callback(0, NXPError(
                    NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
                    NUILocaleManager.localizedContext(context).getString(R.string.npres_get_userinfo_fail))
                )
                return
            }

            val countryCode = NUILocaleManager.getCountry().countryCode
            val cachedCommunityId = cachedCommunityIdMap[countryCode]
            // The id is chosen in this order: cached id for the country, then
            // lastAccessCommunityId if positive, then 0. A cached 0 is still used as it is. For
            // example, with no cache entry and lastAccessCommunityId 12, the count is requested
            // for 12; with a cached 0, the info fetch runs.
            var communityId = cachedCommunityId ?: (if (NXPCommunity.lastAccessCommunityId > 0) NXPCommunity.lastAccessCommunityId else 0)

            // A positive id goes straight to the count request. Otherwise the info is fetched with
            // id 0, the returned id is cached for the country, and the count is requested with it.
            if (communityId > 0) getCommunityAlarmInfo(context, communityId, callback)
            else {
                NXPCommunity.fetchCommunityInfo(countryCode = countryCode, communityId = communityId, callback = object : NXPNetworkCallback<NXPGetCommunityResponse> {
                    override fun onSuccess(response: NXPGetCommunityResponse) {
                        communityId = response.communityId
                        cachedCommunityIdMap[countryCode] = communityId
                        getCommunityAlarmInfo(context, communityId, callback)
                    }
                    override fun onFailure(nxpError: NXPError) {
                        callback(0, nxpError)
                    }
                })
            }
        }

        /**
         * Gets an SDK key for "boara" inside a main-dispatcher coroutine, then uses it to request
         * the new-record number for the given community.
         */
        protected fun getCommunityAlarmInfo(context: Context, communityId: Long, callback: (Int, NXPError?) -> Unit) {
            CoroutineScope(Dispatchers.Main).launch {
                NUISecurity.getSdkKey(context, "boara")
                    .onSuccess {
                        NXPCommunity.fetchNewRecordNum(communityId, it, object : NXPNetworkCallback<NXPNewRecordNumResponse> {
                            override fun onSuccess(response: NXPNewRecordNumResponse) {
                                ToyLog.d(Community.COMMUNITY, "getCommunityAlarmInfo success, $response")
                                // A response without a result reports 0 with no error, so callers
                                // see the same count as when there are no new records.
                                callback(response.result?.newRecordNum ?: 0, null)
                            }

                            override fun onFailure(nxpError: NXPError) {
                                ToyLog.e(Community.COMMUNITY, "getCommunityAlarmInfo failure, $nxpError")
                                callback(0, nxpError)
                            }
                        })
                    }
                    .onFailure {
                        // A key failure is reported like a request failure: count 0 plus the
                        // error.
                        callback(0, it as NXPError)
                    }
            }
        }


        /**
         * 국가 코드별 community Id 캐시
         */
        internal val cachedCommunityIdMap = mutableMapOf<String, Long>()

        /**
         * Called by the dialog with the target community id. If the dialog's activity is still
         * running, it shows progress and fetches that community. On success the id is stored as
         * lastAccessCommunityId and the same dialog restarts with the new info. If the activity
         * has stopped, nothing happens.
         */
        internal val regionChangeListener = {
            dialog: NUICommunityDialog, moveId: Long ->
            val activity = dialog.activity
            if (!NXActivityUtil.isNotRunningActivity(activity)) {
                dialog.showProgressDialog()

                val countryCode = NUILocaleManager.getCountry().countryCode

                NXPCommunity.fetchCommunityInfo(countryCode = countryCode, communityId = moveId, callback = object : NXPNetworkCallback<NXPGetCommunityResponse> {
                    override fun onSuccess(response: NXPGetCommunityResponse) {
                        NXPCommunity.lastAccessCommunityId = moveId
                        // Parsed with NXPJsonUtil.fromObject directly, not through the try/catch
                        // Gson path used in showCommunity.
                        val communityInfo = NXPJsonUtil.fromObject(response.toJsonString(), NUICommunityInfo::class.java)
                        dialog.setCommunityInfo(communityInfo)
                        dialog.restartDialog()
                    }

                    override fun onFailure(nxpError: NXPError) {
                        // The failure branches mirror showCommunity's but act on the open dialog.
                        // Maintenance swaps its content in place; a restricted country shows the
                        // popup and then dismisses; any other error dismisses on the main thread.
                        // Both of the last two then report to the stored failedListener.
                        if (nxpError.errorCode == NUICommunityErrorCode.Maintenance.value) {
                            dialog.setMaintenanceInfo(getMaintenanceInfo(nxpError.errorDetail))
                            dialog.restartDialog()
                        }
                        else if (nxpError.errorCode == NUICommunityErrorCode.RestrictCountry.value)  {
                            showComingSoonPopup(dialog.getActivity(), true){
                                dialog.dismiss()
                                failedListener?.invoke(nxpError)
                            }
                        }
                        else {
                            CoroutineScope(Dispatchers.Main).launch {
                                dialog.dismiss()
                                failedListener?.invoke(nxpError)
                            }
                        }
                    }
                })
            }

        }

        /**
         * The shown flag is set as soon as the coroutine runs, before the user answers, so
         * showCommunity will not raise this popup again. Each optional lambda is wrapped in a
         * View.OnClickListener; a null lambda passes null to the button setter.
         */
        private fun showRegionChangeAlertPopup(activity: Activity, communityName: String, onConfirmListener: ((View?) -> Unit)?, onCancelListener: ((View?) -> Unit)?) {
            CoroutineScope(Dispatchers.Main).launch {
                // 지역변경 팝업 노출여부값 true설정
                NXPCommunity.regionChangeAlertShown = true

                val alertDialog = NUIAlertDialog(activity, false, true)

                val maintainText = NUILocaleManager.getString(activity.applicationContext, R.string.npres_community_region_change_remain)
                val resignText = NUILocaleManager.getString(activity.applicationContext, R.string.npres_community_region_change_not_remain)

                val message = String.format(NUILocaleManager.getString(activity.applicationContext, R.string.npres_community_region_change_not_support_popup_message), communityName)
                alertDialog.setMessage(message)
                alertDialog.setPositiveButton(maintainText, onConfirmListener?.let {
                    oldLister -> View.OnClickListener { v ->
                        oldLister.invoke(v)
                    }
                })
                alertDialog.setNegativeButton(resignText, onCancelListener?.let {
                    oldLister -> View.OnClickListener { v ->
                        oldLister.invoke(v)
                    }
                })
                // Cancelling the dialog runs the negative action with a null view, so it also
                // resets lastAccessCommunityId and the shown flag before opening the dialog.
                alertDialog.setOnCancelListener { onCancelListener?.invoke(null) }
                alertDialog.show()
            }
        }

        /**
         * Shows a non-cancel-style alert; confirming or cancelling both invoke onClickListener.
         */
        fun showUnavailablePopup(activity: Activity, onClickListener: (() -> Unit)?) {
            CoroutineScope(Dispatchers.Main).launch {
                val alertDialog = NUIAlertDialog(activity, false, false)
                alertDialog.setMessage(NUILocaleManager.getString(activity.applicationContext, R.string.npres_community_error_in_baseplate))
                alertDialog.setPositiveButton(NUILocaleManager.getString(activity.applicationContext, R.string.confirm)) {
                    onClickListener?.invoke()
                }
                alertDialog.setOnCancelListener { onClickListener?.invoke() }
                alertDialog.show()
            }
        }

        /**
         * 커뮤니티 준비중 알럿 팝업 노출
         * @param activity 커뮤니티 서비스 중단 알럿팝업을 노출하기 위한 액티비티
         */
        fun showComingSoonPopup(activity: Activity, callback: (() -> Unit)? = null) {
            // Public shortcut that always passes false as isInnerCall.
            showComingSoonPopup(activity, false, callback)
        }

        fun showComingSoonPopup(activity: Activity, isInnerCall: Boolean = false, callback: (() -> Unit)? = null) {
            CoroutineScope(Dispatchers.Main).launch {
                // isInnerCall becomes the third NUIAlertDialog constructor argument; the
                // region-change path passes true, the first showCommunity path passes false.
                val alertDialog = NUIAlertDialog(activity, false, isInnerCall)
                alertDialog.setMessage(NUILocaleManager.getString(activity.applicationContext, R.string.npres_community_error_coming_soon))
                alertDialog.setPositiveButton(NUILocaleManager.getString(activity.applicationContext, R.string.confirm)) {
                    callback?.invoke()
                }
                // Cancelling runs the same callback as the confirm button, so the caller's
                // follow-up runs either way.
                alertDialog.setOnCancelListener { callback?.invoke() }
                alertDialog.show()
            }
        }

        /**
         * The callback always receives a response. On failure the error is logged and a
         * default-constructed NXPGetCommunityThreadsResponse is passed instead of the error.
         */
        fun fetchThreads(boardId: Long, callback: (NXPGetCommunityThreadsResponse) -> Unit) {
            NXPCommunity.fetchThreads(boardId, object : NXPNetworkCallback<NXPGetCommunityThreadsResponse> {
                override fun onSuccess(response: NXPGetCommunityThreadsResponse) {
                    callback.invoke(response)
                }

                override fun onFailure(nxpError: NXPError) {
                    ToyLog.e(Community.COMMUNITY, "fetchThreads is failed : ${nxpError.toJsonString(true)}")
                    callback.invoke(NXPGetCommunityThreadsResponse())
                }
            })
        }
    }
}
