package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * 名前:NXPArenaSignUpResponse
 * 機能:EDGE 側の回答データを格納する
 * 説明:アカウント登録後にサーバーから返されるデータを格納する定義体です。
 * @param code ResultCode
 * @param text Message
 * @param detail DetailMessage
 * @param requestTag RequestTag
 */
@ExcludeFromDocs
internal class NXPArenaSignUpResponse(
    code: Int = 0,
    text: String ="",
    detail: String = "",
    requestTag: Int = 0
) : NXToyResult(code, text, detail, requestTag) {

    val result = ResultSet()

    /**
     * The constructor sets no field, so result starts with globalUserNo set to null.
     */
    class ResultSet() : NXClassInfo() {
        // It stays null until something assigns it after construction, so readers must check for
        // null.
        var globalUserNo: String? = null
    }
}
