package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPGetUserSecurityInfoLookupResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:検索結果が返される定義です
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 */
@ExcludeFromDocs
class NXPGetUserSecurityInfoLookupResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
) : NXToyResult(code, text, detail) {

    val result = ResultSet()

    /**
     * This class passes no requestTag to NXToyResult, unlike the internal responses beside it.
     */
    class ResultSet() : NXClassInfo(){
        var securityId: String? = null

        // This is a non-null field that defaults to 0, so an unset state cannot be told apart from
        // 0. securityId, by contrast, stays null.
        var securityState : Int = 0
    }
}
