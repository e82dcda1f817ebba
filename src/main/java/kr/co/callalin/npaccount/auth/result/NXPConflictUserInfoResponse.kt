/*
 * Carries a server response's code, text, detail and request tag to the base result, alongside a
 * ResultSet of conflicting-user fields that all start as null.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPConflictUserInfoResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:競合するユーザー情報としてサーバーから送られてくるデータを格納するためのクラスです。
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 * @param requestTag RequestTag
 */
@ExcludeFromDocs
internal class NXPConflictUserInfoResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
    requestTag: Int = 0
) : NXToyResult(code, text, detail, requestTag) {

    /**
     * Made with no arguments, so none of the constructor values reach it; each field stays null
     * until something assigns it after construction.
     */
    val result = ResultSet()

    class ResultSet() : NXClassInfo() {
        var email: String? = null
        var lastAccessedAt: String? = null
        var lastMemberType: Int? = null
        var noticeUrl: String? = null
        var os: String? = null
    }
}
