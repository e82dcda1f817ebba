/*
 * Builds the common headers for requests to the Bolt server, whose base URL comes from the
 * application config. The constructor fills the headers once from the auth credential, the
 * preference controller, the config manager, the device and the default Locale. The npparams
 * header holds device and app JSON, encrypted with the COMMON crypto type under the credential's
 * npsn and then hex-encoded. Assigning npToken swaps in a new credential and recomputes npparams
 * only.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPDevice
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.util.CipherUtil
import com.callalin.core.util.NXCrypto.NXCrypto
import com.callalin.core_ktx.core.extensions.toHexString
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPCryptoType
import com.callalin.core_ktx.core.networking.interfaces.NXPEncryptable
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.networking.rpcs.NXPRequestConstraint
import com.callalin.core_ktx.core.utils.NXPDateUtil
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.games.Games
import java.util.Locale

/**
 * Subclasses supply the rest of NXPRequest. The credential is a var because updateNpToken replaces
 * it, and cryptoKey and npToken read it through getters so they follow that replacement.
 */
abstract class NXPBoltRequestBase(
    private var authRequestCredential: NXPAuthRequestCredential,
) : NXPRequest, NXPEncryptable {

    override var headers: MutableMap<String, Any> = mutableMapOf<String, Any>()
    override val pathVariable: List<Pair<String, String>>? = null
    override val additionalHeaders: Map<String, Any>? = emptyMap()
    /**
     * This is resolved once, when the object is built, so a later config change does not affect an
     * existing request.
     */
    override val baseUrl: String = NXPApplicationConfigManager.getInstance()
        .getServerURL(NXPApplicationConfigInterface.ServerType.Bolt)

    /**
     * This is also the key that getNpParams passes to CipherUtil.encrypt.
     */
    override val cryptoKey: Long get() = authRequestCredential.npsn
    override val cryptoType: NXPCryptoType get() = NXPCryptoType.COMMON

    /**
     * This block runs after the property initializers above, so headers already exists.
     * getNpParams calls cryptoType, cryptoKey and npToken from here, so any subclass override of
     * them runs before the subclass's own fields are initialized.
     */
    init {
        val preference = NXToyCommonPreferenceController.getInstance()
        val headerMap: Map<String, Any> = mapOf(
            NXPRequestConstraint.NPSN_HEADER_FIELD_NAME to authRequestCredential.npsn,
            NXPRequestConstraint.X_TOY_SERVICE_ID_HEADER_FIELD_NAME to NXPApplicationConfigManager.getInstance().getServiceId(),
            NXPRequestConstraint.ACCEPT_LANGUAGE_HEADER_FIELD_NAME to preference.locale,
            NXPRequestConstraint.ACCEPT_COUNTRY_HEADER_FIELD_NAME to preference.country,
            NXPRequestConstraint.INITIAL_COUNTRY_HEADER_FIELD_NAME to preference.initialCountry,
            NXPRequestConstraint.DEVICE_COUNTRY_HEADER_FIELD_NAME to Locale.getDefault().country,
            NXPRequestConstraint.UUID_HEADER_FIELD_NAME to preference.uuid,
            NXPRequestConstraint.UUID2_HEADER_FIELD_NAME to preference.uuid2,
            NXPRequestConstraint.CHARSET_HEADER_FIELD_NAME to NXPRequestConstraint.CHARSET_HEADER_FIELD_VALUE,
            NXPRequestConstraint.GAME_SERVER_CODE to (Games.getInstance().getGameServerCode() ?: ""),
            NXPRequestConstraint.NPPARAMS_HEADER_FIELD_NAME to getNpParams(),
            // 광고 ID가 있으면 HMAC-SHA256 해시 값, 없거나 실패하면 빈 문자열
            NXPRequestConstraint.GAID_HEADER_FIELD_NAME to run {
                // An empty advertising ID makes gaid an empty string. Otherwise gaid carries only
                // the HMAC hex, while the raw ID still goes, encrypted, inside npparams as adid.
                val advertisingId: String = preference.advertisingId
                if (advertisingId.isNotEmpty()) {
                    try {
                        NXCrypto.encodeHmacSha256ToHexString(
                            NXPRequestConstraint.GAID_ENCODING_KEY,
                            advertisingId
                        )
                    } catch (e: Exception) {
                        // A hashing failure is logged and becomes an empty gaid, so the exception
                        // does not escape the constructor.
                        ToyLog.e(DefaultCategory.COMMON, "Catch exception. message is ${e.message}")
                        e.printStackTrace()
                        ""
                    }
                } else {
                    ""
                }
            },
            NXPRequestConstraint.APP_SET_ID_SCOPE_HEADER_FIELD_NAME to NXPDevice.getInstance().appSetIdScope.toString(),
            NXPRequestConstraint.APP_SET_ID_HEADER_FIELD_NAME to NXPDevice.getInstance().appSetId,
        )
        // putAll replaces any existing key. Because headers starts empty, this leaves exactly the
        // entries above.
        headers.putAll(headerMap)
    }

    // 단말 및 앱 정보를 JSON으로 만들어 암호화한 뒤 hex 문자열로 반환
    private fun getNpParams(): String {
        // The thirteen entries are serialized to JSON, encoded as UTF-8, encrypted and then
        // hex-encoded. A null from toJsonString throws at the !!, while a null from encrypt gives
        // an empty string. The sdkVer value is a literal in the map.
        return CipherUtil.encrypt(
            NXPJsonUtil.toJsonString(
                mapOf(
                    NXPRequestConstraint.SDK_VERSION_HEADER_FIELD_NAME to "1.6.18",
                    NXPRequestConstraint.OS_TYPE_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().os,
                    NXPRequestConstraint.SERVICE_ID_HEADER_FIELD_NAME to NXPApplicationConfigManager.getInstance().getServiceId(),
                    NXPRequestConstraint.NPTOKEN_HEADER_FIELD_NAME to this.npToken,
                    NXPRequestConstraint.APP_VERSION_CODE_HEADER_FILED_NAME to NXToyCommonPreferenceController.getInstance().appVersionCode,
                    NXPRequestConstraint.APP_ID_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().appId,
                    NXPRequestConstraint.TIME_ZONE_UTC_HEADER_FIELD_NAME to NXPDateUtil.getCurrentTimeZoneOffset(),
                    NXPRequestConstraint.ANDROID_ADVERTISING_ID_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().advertisingId,
                    NXPRequestConstraint.MNC_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().mnc,
                    NXPRequestConstraint.MCC_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().mcc,
                    NXPRequestConstraint.MODEL_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().deviceModel,
                    NXPRequestConstraint.CARRIER_NAME_HEADER_FIELD_NAME to NXToyCommonPreferenceController.getInstance().carrierName,
                    NXPRequestConstraint.MARKET_TYPE_HEADER_FIELD_NAME to NXPApplicationConfigManager.getInstance().getStoreType(),
                )
            )!!.toByteArray(Charsets.UTF_8),
            this.cryptoType,
            this.cryptoKey
        )?.toHexString() ?: ""
    }

    /**
     * A null token reads as an empty string, which then goes into npparams.
     */
    var npToken: String
        get() = authRequestCredential.npToken ?: ""
        set(value) {
            updateNpToken(value)
        }

    /**
     * The credential is replaced before getNpParams runs, so the rebuilt npparams reads the new
     * token through the getter. The new credential is built from guid and the token alone.
     */
    private fun updateNpToken(npToken: String) {
        authRequestCredential = NXPAuthRequestCredential(
            authRequestCredential.guid,
            npToken,
        )
        // Only npparams is recomputed. The npsn header and all other headers keep their values
        // from init.
        headers[NXPRequestConstraint.NPPARAMS_HEADER_FIELD_NAME] = getNpParams()
    }
}
