package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * 장바구니 초기화 API
 * @param cartId 초기화되어 생성된 장바구니 아이디
 * @param code 결과코드
 * @param text 메시지
 * @param detail 상세메시지
 */
class NPInitCartResult @JvmOverloads constructor(
    cartId: String = "",
    code: Int = 0,
    text: String = "",
    detail: String = "") : NXToyResult(code, text, detail){

    /**
     * The cart id is fixed at construction. When it is omitted it defaults to "", so an empty id
     * means none was supplied.
     */
    val result = ResultSet(cartId = cartId)
    data class ResultSet(
        val cartId: String) : NXClassInfo()

}
