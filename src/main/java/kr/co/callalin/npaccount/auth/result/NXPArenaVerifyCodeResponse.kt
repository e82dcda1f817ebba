package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPArenaVerifyCodeResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:コード認証後にサーバーから送られてくるデータを格納する定義体です。
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 * @param requestTag RequestTag
 */
@ExcludeFromDocs
internal class NXPArenaVerifyCodeResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
    requestTag: Int = 0
) : NXToyResult(code, text, detail, requestTag) {

    val result = ResultSet()

    /**
     * This ResultSet is empty and does not extend NXClassInfo. Only the base result fields tell
     * the caller anything.
     */
    class ResultSet()
}
