/*
 * Turns SDK error codes into short user-facing messages drawn from eighteen per-locale text
 * tables, and separately reports a local IP address. convertLocalizedErrorText folds an
 * NXPErrorCode into one of the ResourceId message keys. getLocaleText then picks a text table by
 * exact locale string, and that table returns the sentence for the key. isNetworkError classifies
 * a raw integer code on its own, and getIPAddress walks the host's network interfaces. The object
 * holds no fields, so its methods share no state and need no call order.
 */
package com.callalin.core_ktx.core.utils

import com.callalin.core_ktx.core.NXPErrorCode

import java.net.NetworkInterface
import java.net.SocketException

import kotlin.jvm.JvmStatic

@SuppressWarnings("unused")
object NXPNetworkUtil {
    /**
     * Message keys that every locale table answers. convertLocalizedErrorText only ever produces
     * the first three, so idpw_error text is reachable only by calling getLocaleText directly.
     */
    enum class ResourceId {
        request_failed,
        check_network,
        invalid_args_error,
        idpw_error
    }

    @JvmStatic
    fun isNetworkError(errorCode: Int): Boolean {
        return (errorCode == NXPErrorCode.INVALID_NETWORK.code
                || errorCode == NXPErrorCode.NETWORK_CANCELED.code
                || errorCode == NXPErrorCode.NETWORK_TIMEOUT.code
                || errorCode == NXPErrorCode.NETWORK_UNAVAILABLE.code
                || errorCode == NXPErrorCode.NETWORK_CONNECTION_LOST.code)
    }

    /**
     * Two-step lookup: the error code picks a message key, then the locale picks the language. For
     * example, NETWORK_TIMEOUT with "ja_JP" selects check_network and returns the Japanese network
     * sentence, while the same code with "ja-JP" gets the English one. Codes outside the listed
     * groups skip localization entirely and return the fixed English fallback string whatever the
     * locale.
     */
    internal fun convertLocalizedErrorText(localeCode: String, errorCode: NXPErrorCode): String {
        return when (errorCode) {
            // All three parse errors collapse to the same generic request_failed message, so the
            // returned text does not tell them apart.
            NXPErrorCode.PARSE_ERR1,
            NXPErrorCode.PARSE_ERR2,
            NXPErrorCode.PARSE_ERR3,
            -> getLocaleText(localeCode, ResourceId.request_failed)

            // Connectivity failures get the longer check_network text, which adds a request to
            // check network settings.
            NXPErrorCode.INVALID_NETWORK,
            NXPErrorCode.NETWORK_TIMEOUT,
            NXPErrorCode.NETWORK_UNAVAILABLE,
            NXPErrorCode.NETWORK_CONNECTION_LOST,
            -> getLocaleText(localeCode, ResourceId.check_network)

            NXPErrorCode.INVALID_ARGS -> getLocaleText(localeCode, ResourceId.invalid_args_error)

            else -> {
                "Fail to convert errorResponse"
            }
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextAREG(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "فشل الطلب."
            ResourceId.check_network -> "فشل الطلب. يُرجى التحقق من إعدادات الشبكة الخاصة بك."
            ResourceId.invalid_args_error -> "يُرجى التحقق من معلمات الإدخال."
            ResourceId.idpw_error -> "خطأ في المعرّف أو كلمة المرور."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextDEDE(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Anfrage gescheitert."
            ResourceId.check_network -> "Anfrage gescheitert. Bitte Netzwerk überprüfen."
            ResourceId.invalid_args_error -> "Fehler bei Eingabeparametern"
            ResourceId.idpw_error -> "Fehler bei Kennung oder Passwort"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextENUS(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Request failed."
            ResourceId.check_network -> "Request failed. Please check your network settings."
            ResourceId.invalid_args_error -> "Please check input parameters"
            ResourceId.idpw_error -> "ID or password error"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextESES(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Error de solicitud"
            ResourceId.check_network -> "Error de solicitud. Compruebe las conexiones de red."
            ResourceId.invalid_args_error -> "Errores relacionados al ingreso de parámetros"
            ResourceId.idpw_error -> "Error de ID o Contraseña"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextFRFR(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Échec de la requête."
            ResourceId.check_network -> "Échec de la requête. Vérifiez votre environnement réseau."
            ResourceId.invalid_args_error -> "Erreur liée aux paramètres indiqués."
            ResourceId.idpw_error -> "Identifiant ou mot de passe indiqué incorrect."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextHIIN(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "अनुरोध विफल रहा."
            ResourceId.check_network -> "अनुरोध विफल रहा. कृपया अपनी नेटवर्क सेटिंग जाँचें."
            ResourceId.invalid_args_error -> "कृपया इनपुट पैरामीटर जाँचें."
            ResourceId.idpw_error -> "ID या पासवर्ड त्रुटि."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextIDID(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Permintaan gagal."
            ResourceId.check_network -> "Permintaan gagal. Periksa jaringan kamu."
            ResourceId.invalid_args_error -> "Terjadi kesalahan dalam parameter input."
            ResourceId.idpw_error -> "Kamu memasukkan ID atau sandi yang tidak valid."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextITIT(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "La richiesta non è riuscita."
            ResourceId.check_network -> "La richiesta non è riuscita. Controlla il tuo ambiente di rete."
            ResourceId.invalid_args_error -> "Si è verificato un errore nel parametro input."
            ResourceId.idpw_error -> "Hai immesso un ID o una password non valida."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextJAJP(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "要請に失敗しました。"
            ResourceId.check_network -> "要請に失敗しました。ネットワーク環境をチェックしてください。"
            ResourceId.invalid_args_error -> "入力パラメーターエラーです。"
            ResourceId.idpw_error -> "IDまたはパスワードのエラーです。"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextKOKR(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "요청에 실패하였습니다."
            ResourceId.check_network -> "요청에 실패하였습니다. 네트워크 환경을 체크해 주세요."
            ResourceId.invalid_args_error -> "입력 파라미터 오류 입니다."
            ResourceId.idpw_error -> "아이디 또는 비밀번호 오류입니다."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextPTBR(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Falhou ao pedido."
            ResourceId.check_network -> "Falho ao pedido. Confirme a condição do rede."
            ResourceId.invalid_args_error -> "Erro de parâmetro"
            ResourceId.idpw_error -> "Erro de ID ou senha"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextPTPT(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Request failed."
            ResourceId.check_network -> "Request failed. Please check your network settings."
            ResourceId.invalid_args_error -> "Please check input parameters."
            ResourceId.idpw_error -> "ID or password error."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextRURU(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Не удалось отправить запрос."
            ResourceId.check_network -> "Не удалось отправить запрос. Проверьте состояние сети."
            ResourceId.invalid_args_error -> "Ошибка ввода параметра"
            ResourceId.idpw_error -> "Ошибка логина или пароля"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextTHTH(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "คำขอล้มเหลว"
            ResourceId.check_network -> "คำขอล้มเหลว โปรดตรวจสอบเครือข่ายของคุณ"
            ResourceId.invalid_args_error -> "เกิดข้อผิดพลาดในการป้อนพารามิเตอร์"
            ResourceId.idpw_error -> "คุณป้อนIDหรือรหัสผ่านไม่ถูกต้อง"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextTRTR(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Talep başarısız."
            ResourceId.check_network -> "Talep başarısız. Ağ bağlantınızı kontrol edin."
            ResourceId.invalid_args_error -> "Giriş parametresinde bir hata oluştu."
            ResourceId.idpw_error -> "Yanlış kimlik veya şifre girdiniz."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextVIVN(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "Yêu cầu không thành công."
            ResourceId.check_network -> "Yêu cầu không thành công. Vui lòng kiểm tra môi trường mạng của bạn."
            ResourceId.invalid_args_error -> "Đã xảy ra lỗi với thông số nhập."
            ResourceId.idpw_error -> "Bạn đã nhập ID hoặc mật khẩu không hợp lệ."
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextZHCN(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "请求失败。"
            ResourceId.check_network -> "请求失败，请确认网络环境。"
            ResourceId.invalid_args_error -> "输入参数错误。"
            ResourceId.idpw_error -> "ID或帐号错误。"
            else -> ""
        }
    }

    @SuppressWarnings("LocalVariableName")
    private fun getTextZHTW(rid: ResourceId): String {
        return when (rid) {
            ResourceId.request_failed -> "請求失敗。"
            ResourceId.check_network -> "請求失敗。請確認網路環境。"
            ResourceId.invalid_args_error -> "輸入參數錯誤"
            ResourceId.idpw_error -> "ID或錯誤帳號"
            else -> ""
        }
    }

    /**
     * Returns the text form of the first non-loopback address found, scanning interfaces and then
     * their addresses in the order the JVM enumerates them. There is no filtering by address
     * family, so the result can be either an IPv4 or an IPv6 address depending on that order.
     */
    fun getIPAddress(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val netInterface = interfaces.nextElement()
                val addrs = netInterface.inetAddresses
                while (addrs.hasMoreElements()) {
                    val addr = addrs.nextElement()
                    if (!addr.isLoopbackAddress) {
                        // A null hostAddress makes the whole method return null immediately
                        // instead of moving on to the next address.
                        return addr.hostAddress ?: return null
                    }
                }
            }
        } catch (ex: SocketException) {
        }
        // Reached when no non-loopback address exists or when enumeration threw a SocketException,
        // which is swallowed, so callers see null in both cases.
        return null
    }

    /**
     * Matches the locale string exactly and case-sensitively, in language_COUNTRY form with an
     * underscore. Any other value, such as "fr-FR", "fr_CA" or "en_US", uses the English table.
     */
    fun getLocaleText(localeCode: String, rid: ResourceId): String {
        return when (localeCode) {
            "ar_EG" -> getTextAREG(rid)
            "de_DE" -> getTextDEDE(rid)
            "es_ES" -> getTextESES(rid)
            "fr_FR" -> getTextFRFR(rid)
            "hi_IN" -> getTextHIIN(rid)
            "id_ID" -> getTextIDID(rid)
            "it_IT" -> getTextITIT(rid)
            "ja_JP" -> getTextJAJP(rid)
            "ko_KR" -> getTextKOKR(rid)
            "pt_BR" -> getTextPTBR(rid)
            "pt_PT" -> getTextPTPT(rid)
            "ru_RU" -> getTextRURU(rid)
            "th_TH" -> getTextTHTH(rid)
            "tr_TR" -> getTextTRTR(rid)
            "vi_VN" -> getTextVIVN(rid)
            "zh_CN" -> getTextZHCN(rid)
            "zh_TW" -> getTextZHTW(rid)
            else -> getTextENUS(rid)
        }
    }
}
