package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * 장바구니 상품 조회
 * @param count 장바구니 상품 개수 데이터
 * @param code 결과코드
 * @param text 메시지
 * @param detail 상세메시지
 */
class NPGetCartProductCountResult @JvmOverloads constructor(
    count: Int = 0,
    code: Int = 0,
    text: String = "",
    detail: String = ""
): NXToyResult(code, text, detail) {

    /**
     * The count is copied into result once, at construction. Omitting it gives 0, so a missing
     * count reads the same as an empty cart.
     */
    val result = ResultSet(count = count)
    data class ResultSet(
        val count: Int
    ) : NXClassInfo()

}
