package com.callalin.core_ktx.core.utils

import android.net.Uri
import android.util.Base64
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
* 문자열 관련 유틸리티 클래스
*/
object NXPStringUtil {
    fun base64DecodeStr(encodedStr: String): String {
        return base64DecodeStr(encodedStr, Base64.DEFAULT)
    }

    fun base64EncodeStr(originalString: String): String? {
        return base64EncodeStr(originalString, Base64.DEFAULT)
    }

    fun base64DecodeStr(encodedStr: String, flags: Int): String {
        // Blank input, not just empty input, returns "" without attempting to decode.
        if (isNull(encodedStr)) {
            return ""
        }
        // The decode call sits outside the try, so an IllegalArgumentException from malformed
        // Base64 reaches the caller. Only the byte-to-String step is guarded.
        val decodedBytes: ByteArray = Base64.decode(encodedStr.toByteArray(), flags)
        return try {
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun base64EncodeStr(originalString: String, flags: Int): String? {
        // Kotlin's toByteArray() defaults to UTF-8, which matches the charset used when decoding.
        val bytes = originalString.toByteArray()
        return base64EncodeStr(bytes, flags)
    }

    fun base64EncodeStr(bytes: ByteArray?, flags: Int): String? {
        // A null array gives "" rather than null.
        if (bytes == null) return ""
        return try {
            Base64.encodeToString(bytes, flags)
        } catch (e: Exception) {
            "" //빈문자열 리턴, 기존 정책과 동일하게 exception에 대한 처리 x
        }
    }

    /**
     * String타입 List를 String타입으로 변환한다.
     *
     * ex) list("a", "b", "c") -> "a, b, c"
     *
     * @param stringList
     * @param delimeter 구분문자 null인 경우 ', '가 default
     * @return 결과 String
     */
    fun changeStringListToString(stringList: List<String>, delimeter: String?): String {
        val stringBuilder = StringBuilder()
        for (i in stringList.indices) {
            stringBuilder.append(stringList[i])
            if (i != stringList.size - 1) {
                // A blank delimiter such as " " also falls back to ", " because isNull treats
                // whitespace as missing.
                if (isNull(delimeter)) {
                    stringBuilder.append(", ")
                } else {
                    stringBuilder.append(delimeter)
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 문자열 배열을 구분자(delimiter)를 이용해 합친다.
     *
     * @param strArr
     * @param delimiter
     */
    fun convertStringArrayToString(strArr: Array<String>, delimiter: String?): String? {
        val sb = StringBuilder()
        val separator = escapeNull(delimiter)
        for (str in strArr) {
            sb.append(str).append(separator)
        }
        // The trailing delimiter is cut, e.g. ["a","b"] with "," gives "a,b". An empty
        // array with a non-empty delimiter makes the end index negative, and substring throws.
        return sb.substring(0, sb.length - separator.length)
    }

    /**
     * Core SDK에서 사용할 InSign URL을 생성한다.
     *
     * @param npToken 엔프 토큰
     * @param redirectUrlString 콜백받을 RedirectUrl 스트링
     * @param locale locale 정보
     *
     * @return 생성된 Url String
     */
    fun createInSignSSOUrlString(npToken: String, redirectUrlString: String, locale: String): String {
        val url: String = NXPApplicationConfigManager.getInstance()
            .getServerURL(NXPApplicationConfigInterface.ServerType.InSign)
        val gameId: String = NXPApplicationConfigManager.getInstance().serviceId
        val ssoUrl = Uri.parse(url)
        // Uri.Builder percent-encodes the path segment and each query value, and parameters keep
        // the order they were appended in.
        val builder = ssoUrl.buildUpon()
            .appendPath("sso")
            .appendQueryParameter("gid", gameId)
            .appendQueryParameter("game_token", npToken)
            .appendQueryParameter("redirect_uri", redirectUrlString)
            .appendQueryParameter("locale", locale)
        return builder.build().toString()
    }

    /**
     * 문자열이 비었는지 확인합니다.
     *
     * @param str 문자열
     * @return 비었으면 true, 비지 않았으면 false
     */
    fun isNull(str: String?): Boolean {
        // Whitespace-only strings count as null here, unlike isNullOrEmpty.
        return str.isNullOrBlank()
    }

    /**
     * 문자열이 비었지 않았는지 확인합니다.
     *
     * @param str 문자열
     * @return 비었으면 false, 비지 않았으면 true
     */
    fun isNotNull(str: String?): Boolean {
        return !isNull(str)
    }

    /**
     * NullPointerException 을 방지하기 위해 null 처리 할 때 사용
     * Null 이면 empty 문자를 반환 ""
     *
     * @param Str
     * @return Null 일때 empty 문자 반환
     */
    fun escapeNull(Str: String?): String {
        return Str ?: ""
    }

    /**
     * 값이 없을 경우 지정한 문자열 값으로 반환하도록 한다.
     *
     * @param str 문자열
     * @param defaultStr 디폴트 문자열
     *
     * @return 기존 문자열 값 또는 디폴트 문자열
     */
    fun getOrDefault(str: String?, defaultStr: String): String {
        // Only null is replaced. An empty or blank string is returned unchanged.
        return str ?: defaultStr
    }

    /**
     * 값이 없을 경우 빈 문자열로 반환하도록 한다.
     *
     * @param str 문자열
     * @return 기존 문자열 값 또는 빈 문자열
     */
    fun getOrEmpty(str: String?): String {
        return getOrDefault(str, "")
    }

    /**
     * 유효한 이메일 형식인지 확인하는 메소드
     *
     * @param email email String
     * @return 이메일 형식이 맞으면 True, 아니면 False
     */
    fun isValidEmail(email: CharSequence): Boolean {
        // Only checks that the text is non-empty and contains '@'. "@" alone passes.
        return !isNullOrEmpty(email) && indexOf(email, "@", 0) > -1
    }

    /**
     * attribues로 주어진 쿼리 문자열을 파라미터로 변환
     *
     * @param queryString
     */
    fun parseQueryString(queryString: String): Map<String, String> {
        val parameters: MutableMap<String, String> = HashMap()
        // Trailing empty pieces are dropped. An empty middle piece ("a=1&&b=2") fails the size
        // check below and is skipped.
        val params = queryString.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (param in params) {
            val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // An entry needs a key and a non-empty value after trailing empties are removed. "k="
            // and "k=a=b" are skipped. A repeated key keeps its last value.
            if (keyValue.size == 2) {
                try {
                    // Only the value is URL-decoded, so '+' becomes a space. The key is stored as
                    // is.
                    parameters[keyValue[0]] = URLDecoder.decode(keyValue[1], "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.toString()
                }
            }
        }
        return parameters
    }

    /**
     * 이메일 주소 마스킹 처리.
     *
     * 아이디의 앞쪽 절반(올림)을 남기고 나머지를 가리도록 처리
     *
     * abcd***@mail.example과 같은 형태로 반환
     *
     * @param targetEmail
     * @return 올바른 이메일이 아닐 경우 빈 문자열 반환
     */
    fun getMaskedEmail(targetEmail: String): String {
        var maskedEmail = ""
        if (!isValidEmail(targetEmail)) {
            return maskedEmail
        }
        val splitEmail = targetEmail.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        maskedEmail = targetEmail.replace(("(^[^@]{" + Math.ceil(
            splitEmail[0].length.toDouble() / 2
        ).toInt() + "}|(?!^)\\G)[^@]").toRegex(), "$1*")
        return maskedEmail
    }

    fun isNumeric(str: String): Boolean {
        // Accepts anything Kotlin parses as a Double, including "1e3" and "NaN".
        return str.toDoubleOrNull() != null
    }

    /**
     * 10진수(Decimal number)인지 확인하는 메소드
     *
     * @param str
     */
    fun isDecimal(str: String): Boolean {
        var isDecimal = true
        // An empty string returns true. Character.isDigit also accepts non-ASCII digits, while
        // signs and '.' fail.
        for (element in str) {
            if (!Character.isDigit(element)) {
                isDecimal = false
                break
            }
        }
        return isDecimal
    }

    /**
     * 유효한 정수 형식인지 확인한다.
     *
     * @param str 문자열
     *
     * @return 유효하면 true, 그렇지 않으면 false
     */
    fun isInteger(str: String): Boolean {
        // Must fit in Int: "2147483647" passes, "2147483648" fails. A leading '+' or '-' is
        // allowed.
        return str.toIntOrNull() != null
    }

    /**
     * 문자열이 Null 혹은 길이가 0인지 체크하는 메서드
     *
     * @param text Null 혹은 길이를 조사할 문자열
     * @return 문자열이 Null 혹은 length 가 0 이면 false, 그렇지 않으면 true 를 반환함.
     */
    fun isNotEmpty(text: CharSequence?): Boolean {
        return !isNullOrEmpty(text)
    }

    /**
     * 문자열이 Null 혹은 길이가 0인지 체크하는 메서드
     *
     * @param text Null 혹은 길이를 조사할 문자열
     * @return 문자열이 Null 혹은 length 가 0 이면 true, 그렇지 않으면 false 를 반환함.
     */
    fun isNullOrEmpty(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }

    /**
     * 문자열이 space, tab 문자 등이 아닌 실제 문자가 포함되어 있는지 검사한다.
     *
     * @param input 문자열
     * @return 실제 문자열이 있으면 true, 없으면 false
     */
    fun isNotBlank(input: CharSequence?): Boolean {
        return !isNullOrBlank(input)
    }

    /**
     * 문자열이 space, tab 문자 등이 아닌 실제 문자가 포함되어 있는지 검사한다.
     *
     * @param input 문자열
     * @return 실제 문자열이 없으면 true, 있으면 false
     */
    fun isNullOrBlank(input: CharSequence?): Boolean {
        return input == null || input.isBlank()
    }

    /**
     * RFC 20 문자열(공백, 아스키 코드)인지 검사한다.
     *
     * @param plainText 대상 문자열
     * @return 아스키 코드이면 true, 아니면 false
     */
    fun isValidASCIIText(plainText: String): Boolean {
        for (i in 0 until plainText.length) {
            val asciiValue = plainText[i].code
            // Allows only printable ASCII, codes 32..126. Tab, newline and DEL are rejected, and
            // an empty string returns true.
            if (asciiValue > 126 || asciiValue < 32) {
                return false
            }
        }
        return true
    }

    /**
     * 앞뒤의 공백 및 제어 문자(코드 32 이하)를 제거한다.
     */
    fun trim(sequence: CharSequence): CharSequence {
        var startIndex = 0
        var endIndex = sequence.length

        // Codes up to 32 cover space and ASCII control characters. Unicode spaces such as U+00A0
        // are kept.
        while (startIndex < endIndex && sequence[startIndex].code <= 32) {
            startIndex++
        }

        while (startIndex < endIndex && sequence[endIndex - 1].code <= 32) {
            endIndex--
        }

        // The same instance is returned when nothing was trimmed.
        return if (startIndex > 0 || endIndex < sequence.length) {
            sequence.subSequence(startIndex, endIndex)
        } else {
            sequence
        }
    }

    /**
     * Returns index of first occurrence of target within source string.
     * If no occurrence of target is found, it returns -1.
     * If the the occurrence of target is found within source string,
     * it returns the starting index of the match.
     *
     * @param source - Full string to be searched.
     * @param target - String which is to be searched within source.
     * @param fromIndex - Starting index for search.
     * @return - index of first occurrence of target within source string.
     * If no occurrence of target is found, it returns -1.
     */
    fun indexOf(source: CharSequence, target: CharSequence, fromIndex: Int): Int {
        var idxFrom = fromIndex
        val fullLength = source.length
        val strLength = target.length

        // Past the end, an empty target matches at the length, as String.indexOf does.
        if (idxFrom >= fullLength) return if (strLength == 0) fullLength else -1
        if (idxFrom < 0) idxFrom = 0
        if (strLength == 0) return idxFrom
        val charFirst = target[0]
        var i = idxFrom
        // max is the last start position where the whole target still fits.
        val max = fullLength - strLength

        startLoop@ while (i <= max) {
            if (source[i] != charFirst) {
                while (++i <= max && source[i] != charFirst); //skip till we find charFirst
            }
            if (i <= max) {
                var j = i + 1
                // Compares target characters 1 through strLength-1, since character 0 already
                // matched at i.
                val end = j + strLength - 1
                var k = 1
                while (j < end) {
                    if (source[j++] != target[k++]) {
                        // On a mismatch, the search resumes one position after the current
                        // candidate start.
                        i++;
                        continue@startLoop //continue outer loop
                    }
                }
                return i //Match found
            }
            i++
        }
        return -1
    }
}
