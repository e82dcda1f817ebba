package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPArenaSendCodeByEmailResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:ユーザーのメール情報送信後にサーバーから返されるデータを格納する定義体です。
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 * @param requestTag RequestTag
 */
@ExcludeFromDocs
internal class NXPArenaSendCodeByEmailResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
    requestTag: Int = 0
) : NXToyResult(code, text, detail, requestTag) {

    /**
     * This result carries no data. Only code, text, detail and requestTag report the outcome.
     */
    val result = ResultSet()

    /**
     * Unlike the other ResultSet classes here, this one has no fields and does not extend
     * NXClassInfo.
     */
    class ResultSet()
}
