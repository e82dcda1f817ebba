package com.callalin.datasdk

import java.util.concurrent.ConcurrentHashMap

/**
 * @brief   게임 접속 중인 유저 정보
 */
class NXDUserInfo {
    /**
     * @brief NPSN
     */
    var npsn: Long? = null

    /**
     * @brief Guid
     */
    var guid: String? = null

    /**
     * @brief NexonSn
     */
    var nexonSn: Long? = null

    /**
     * @brief NexonSn Type
     */
    var nexonSnType: String? = null

    /**
     * @brief 유저 계정 번호
     */
    var accountNo: String? = null

    /**
     * @brief 계정 타입
     */
    var accountType: String? = null

    /**
     * @brief 유저 세션 아이디
     */
    var sessionId: String? = null

    /**
     * @brief UMK 값
     */
    var umk: String? = null

    /**
     * @brief TPAType
     */
    var tpaType: String? = null

    /**
     * Shared key names for info(). "sessionid" has no constant and is written inline.
     */
    @PublishedApi
    internal companion object {
        const val KEY_NPSN = "npsn"                 // npsn
        const val KEY_GUID = "guid"                 // guid
        const val KEY_ACCOUNTNO = "accountno"       // 계정번호
        const val KEY_ACCOUNTTYPE = "accounttype"   // accounttype
        const val KEY_UMK = "umk"                   // umk
        const val KEY_NEXONSN = "nexonsn"           // nexonsn
        const val KEY_NEXONSNTYPE = "nexonsntype"           // nexonsn Type
        const val KEY_TPATYPE = "tpatype"           // tpatype
    }

    /**
     * @brief   NXDUserInfo 생성자
     */
    constructor()

    /**
     * Copies the fields one by one, so later changes to the copy do not alter userInfo.
     */
    internal constructor(userInfo: NXDUserInfo) {
        npsn = userInfo.npsn
        guid = userInfo.guid
        nexonSn = userInfo.nexonSn
        nexonSnType = userInfo.nexonSnType
        accountNo = userInfo.accountNo
        accountType = userInfo.accountType
        sessionId = userInfo.sessionId
        umk = userInfo.umk
        tpaType = userInfo.tpaType
    }

    /**
     * @brief 현재 유저 정보를 반환
     *
     * @return 현재 유저 정보를 Map<String, Any> 타입으로 래핑한 결과
     */
    fun info(): Map<String, Any> {
        // 여기서는 빈 문자열은 등록하지 않는다.
        return ConcurrentHashMap<String, Any>().apply {
            // ConcurrentHashMap rejects null values, so each field is checked before put. A zero
            // id is skipped, like an empty string.
            npsn?.let { value -> if (value != 0L) put(KEY_NPSN, value) }
            guid?.let { value -> if (value.isNotEmpty()) put(KEY_GUID, value) }
            sessionId?.let { value -> if (value.isNotEmpty()) put("sessionid", value) }
            accountNo?.let { value -> if (value.isNotEmpty()) put(KEY_ACCOUNTNO, value) }
            accountType?.let { value -> if (value.isNotEmpty()) put(KEY_ACCOUNTTYPE, value) }
            umk?.let { value -> if (value.isNotEmpty()) put(KEY_UMK, value) }
            nexonSn?.let { value -> if (value != 0L) put(KEY_NEXONSN, value) }
            nexonSnType?.let { value -> if (value.isNotEmpty()) put(KEY_NEXONSNTYPE, value) }
            tpaType?.takeIf { it.isNotEmpty() }?.let { put(KEY_TPATYPE, it) }
        }
    }

    /**
     * @brief 유저 정보가 같은지 확인
     *
     * @param userInfo 비교할 유저 정보
     * @return 유저 정보가 같은지 여부
     */
    fun isEquals(userInfo: NXDUserInfo?): Boolean {

        // A null argument never matches, even when every field here is null.
        if (userInfo == null) {
            return false
        }

        // Uses == on all nine fields, so two nulls are equal. An empty string and a null count as
        // different, although info() omits both.
        return listOf(
            npsn to userInfo.npsn,
            guid to userInfo.guid,
            nexonSn to userInfo.nexonSn,
            nexonSnType to userInfo.nexonSnType,
            accountNo to userInfo.accountNo,
            accountType to userInfo.accountType,
            sessionId to userInfo.sessionId,
            umk to userInfo.umk,
            tpaType to userInfo.tpaType
        ).all { (a, b) -> a == b }
    }
}
