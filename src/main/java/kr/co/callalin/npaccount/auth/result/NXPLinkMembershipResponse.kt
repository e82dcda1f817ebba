package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPLinkMembershipResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:サーバーからの応答データ
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 * @param requestTag RequestTag
 */
@ExcludeFromDocs
internal class NXPLinkMembershipResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
    requestTag: Int = 0
) : NXToyResult(code, text, detail, requestTag) {

    val result = ResultSet()

    /**
     * guid and memberId start as null and the constructor sets neither. Each must be assigned
     * after construction, or it stays null.
     */
    class ResultSet() : NXClassInfo() {
        var guid: String? = null
        var memberId: String? = null
    }
}
