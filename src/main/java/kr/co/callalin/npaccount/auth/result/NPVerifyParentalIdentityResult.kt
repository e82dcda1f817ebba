package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * 부모인증 API (부모/대리 인증서비스)
 *
 * @param iivKey 인증 키 (null이면 빈 문자열로 저장)
 * @param code 결과코드
 * @param text 메시지
 * @param detail 상세메시지
 */
class NPVerifyParentalIdentityResult @JvmOverloads constructor(
    iivKey:String?,
    code:Int = 0,
    text:String = "",
    detail:String = ""
): NXToyResult(code, text, detail) {

    /**
     * A null iivKey is stored as "", so result.iivKey is never null. iivKey has no default, so
     * every overload still takes it.
     */
    val result = ResultSet(iivKey = iivKey.orEmpty())
    class ResultSet(
        val iivKey : String
    ) : NXClassInfo()


}
