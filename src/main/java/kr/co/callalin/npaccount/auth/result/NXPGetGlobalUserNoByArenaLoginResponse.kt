package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPGetGlobalUserNoByArenaLoginResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:サーバーから送られてくる globalUserNo と guid を格納する定義体です。
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 * @param requestTag RequestTag
 */
@ExcludeFromDocs
internal class NXPGetGlobalUserNoByArenaLoginResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
    requestTag: Int = 0
) : NXToyResult(code, text, detail, requestTag) {

    val result = ResultSet()

    /**
     * Both ids start as null because the constructor takes neither of them. Check each one for
     * null before use.
     */
    class ResultSet() : NXClassInfo() {
        var globalUserNo: String? = null
        var guid: String? = null
    }
}
