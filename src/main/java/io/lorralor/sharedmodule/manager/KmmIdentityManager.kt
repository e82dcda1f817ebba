/*
 * A single shared object holds the SDK's identity state: credentials, server URL, session data,
 * member and service ids, mode flags and callbacks, all as mutable properties that any caller can
 * read or write. The init and configure methods set the client source, vendor and environment. The
 * client source then decides what resolveToken returns and where loadTestUserCode reads from. A
 * login response passes through updateSessionFromJson, which stores the token, ids and contact
 * fields and decodes a User2 into sessionInfo. reset clears session and member data but keeps
 * credentials, server URL, npToken and the mode settings.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.http.HeadersBuilder
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.enum_.EngineType
import io.lorralor.sharedmodule.enum_.Environment2
import io.lorralor.sharedmodule.enum_.IdentifierType
import io.lorralor.sharedmodule.enum_.Platform2
import io.lorralor.sharedmodule.enum_.SdkVendor
import io.lorralor.sharedmodule.model.CampaignParticipant
import io.lorralor.sharedmodule.model.User2
import io.lorralor.sharedmodule.utils.KmmUtility
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

object KmmIdentityManager {

    // region State
    var clientId: String? = null
    var clientSecret: String? = null
    var appKey: String? = null
    var serverUrl: String? = null
    var clientKey: String? = null
    var testUserCode: String? = null
    var sessionToken: String? = null
    var email: String? = null
    var screenName: String? = null
    var phoneNumber: String? = null

    var sessionInfo: User2? = null
    var account: CampaignParticipant? = null
    var objectId: String? = null

    var loggingEnabled = false
    var debugEnabled = false
    var sandboxEnabled = false
    var autoLoginEnabled = false

    // Nexon SDK
    var npToken: String? = null
    /**
     * Stored as a non-null string with "" meaning unset, so isReady and the request headers treat
     * an empty value as absent rather than null.
     */
    var memberSn: String = ""
    var serviceId: String = ""
    /**
     * Read once from Platform.locale when the object is first initialised, and not refreshed
     * afterwards.
     */
    var toyLocale: String = Platform.locale
    var extraInfo: String? = null
    var osType: Platform2 = Platform2.UNDEFINED
    var sdkType: EngineType = EngineType.UNDEFINED
    var system: ClientSource = ClientSource.APP
    var platform: SdkVendor = SdkVendor.MTK
    var environment: Environment2 = Environment2.PROD
    // endregion

    // region Callbacks
    private var logger: (String?) -> Unit = { println(it) }
    var errorLogCallback: ((Throwable) -> Unit)? = null
    var invalidTokenCallback: (() -> Unit)? = null
    // endregion

    // region Computed properties

    fun isNexonPlatform(): Boolean = platform == SdkVendor.NEXON

    fun isNormalUser(): Boolean {
        // With no decoded session the user is never considered normal; with one, the type "BYOU"
        // and special users are both excluded.
        val user = sessionInfo ?: return false
        return user.userType != "BYOU" && !user.isSpecialUser
    }

    fun isSandbox(): Boolean = sandboxEnabled

    fun isToySdk(): Boolean = system == ClientSource.TOY_SDK

    /**
     * Both ids must be present; an account with only one of them, or no account at all, gives
     * false.
     */
    fun hasAccountIds(): Boolean = account?.primaryId != null && account?.secondaryId != null

    /**
     * Either the locally stored number or the one inside sessionInfo is enough; blank strings
     * count as missing.
     */
    fun hasContactInfo(): Boolean = !phoneNumber.isNullOrBlank() || !sessionInfo?.phoneNumber.isNullOrBlank()

    /**
     * Both values are normally supplied by initToySdk, so this stays false until that call passes
     * a non-empty memberSn and npToken.
     */
    fun isReady(): Boolean = memberSn.isNotEmpty() && !npToken.isNullOrEmpty()

    // endregion

    // region Configuration

    fun initAppTest(context: Any?, clientKey: String?, serverUrl: String?) {
        this.serverUrl = serverUrl
        this.clientKey = clientKey
        // The system is switched to APP_TEST_SDK before the next call, so loadTestUserCode here
        // always reads from preferences and never returns memberSn.
        this.system = ClientSource.APP_TEST_SDK
        KmmUtility.printTruncated("initial server url: $serverUrl")
        testUserCode = loadTestUserCode(context)
    }

    fun initNexon(context: Any?, clientKey: String?, serverUrl: String?, isNexon: Boolean, isDebug: Boolean) {
        // Unlike initialize, both flags are applied either way, so passing false resets the vendor
        // to MTK and the environment to PROD.
        platform = if (isNexon) SdkVendor.NEXON else SdkVendor.MTK
        environment = if (isDebug) Environment2.DEBUG else Environment2.PROD
        initAppTest(context, clientKey, serverUrl)
    }

    fun initialize(
        clientId: String?,
        clientSecret: String?,
        appKey: String?,
        clientKey: String?,
        serverUrlStr: String,
        isNexon: Boolean,
        isDebug: Boolean,
        errorLogCallback: (Throwable) -> Unit,
        invalidSessionTokenCallback: () -> Unit
    ) {
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.appKey = appKey
        this.serverUrl = serverUrlStr
        this.clientKey = clientKey

        // These flags only switch modes on; a false value leaves the vendor and environment from
        // an earlier call unchanged.
        if (isNexon) platform = SdkVendor.NEXON
        if (isDebug) environment = Environment2.DEBUG

        KmmUtility.printTruncated("initial server url: $serverUrl")
        this.errorLogCallback = errorLogCallback
        this.invalidTokenCallback = invalidSessionTokenCallback
    }

    fun configure(platform: SdkVendor, system: ClientSource, environment: Environment2, objectId: String?, account: CampaignParticipant?, clientKey: String?) {
        this.platform = platform
        this.system = system
        this.environment = environment
        this.objectId = objectId
        this.account = account
        // The account's client objectId takes precedence: an account whose client is non-null
        // ignores the clientKey argument, and only a missing account or client falls back to it.
        val owner = account?.client
        if (owner != null) this.clientKey = owner.objectId
        else this.clientKey = clientKey
    }

    fun initToySdk(
        serviceId: String?,
        serverUrl: String?,
        osType: String?,
        memberSn: String?,
        extraInfo: String?,
        sdkType: String?,
        npToken: String?,
        isLoggingEnabled: Boolean,
        isDebug: Boolean,
        isSandbox: Boolean
    ) {
        this.serverUrl = serverUrl
        this.serviceId = serviceId ?: ""
        this.platform = SdkVendor.NEXON
        this.npToken = npToken

        // The match is case-sensitive, so "ios", null or any unknown value all map to ANDROID.
        this.osType = if (osType == "IOS") Platform2.IOS
        else if (osType == "PC") Platform2.PC
        else Platform2.ANDROID

        // An unrecognised SDK type keeps the previous value
        this.sdkType = when (sdkType) {
            "UNITY" -> EngineType.UNITY
            "UNREAL" -> EngineType.UNREAL
            "NATIVE" -> EngineType.NATIVE
            else -> this.sdkType
        }

        // A null memberSn becomes "", which keeps isReady false and sends an empty member header.
        this.memberSn = memberSn ?: ""
        this.extraInfo = extraInfo
        this.system = ClientSource.TOY_SDK
        this.loggingEnabled = isLoggingEnabled
        this.debugEnabled = isDebug
        this.sandboxEnabled = isSandbox

        // Marks the Nexon id as the source of test data for this session.
        TestDataManager.setDataOrigin(IdentifierType.NEXON_ID)
        KmmUtility.printTruncated("Initial server url: ${this.serverUrl}")
        KmmUtility.printTruncated("SDK : ${this.sdkType.name}")
        KmmUtility.printTruncated("OS : ${this.osType.name}")
        KmmUtility.printTruncated("GUID : ${this.memberSn}")
        KmmUtility.printTruncated("Environment : ${this.environment.name}")
        KmmUtility.printTruncated("ServiceID : ${this.serviceId}")
        // Only a non-empty token is masked as "***"; a null or empty token is printed as it is.
        KmmUtility.printTruncated("npToken: ${if (this.npToken.isNullOrEmpty()) this.npToken else "***"}")
    }

    // endregion

    // region Token & Session

    suspend fun resolveToken(): String? = when (system) {
        // Test sources derive the token by encrypting the stored test user code, the toy SDK uses
        // npToken directly, and every other source gets null.
        ClientSource.APP_TEST_SDK, ClientSource.APP_TEST_PATCHER ->
            KmmUserCodeManager.getEncryptedUserCode(testUserCode)
        ClientSource.TOY_SDK -> npToken
        else -> null
    }

    fun updateNpToken(token: String?) {
        npToken = token
    }

    fun updateAccount(account: CampaignParticipant?) {
        this.account = account
    }

    private fun extractJsonString(json: JsonObject, key: String): String? {
        return try {
            // contentOrNull turns a JSON null into null, while an object or array value makes
            // jsonPrimitive throw, which the catch also maps to null.
            json[key]?.jsonPrimitive?.contentOrNull
        } catch (_: Throwable) {
            null
        }
    }

    fun updateSessionFromJson(responseBody: String?, sandbox: Boolean) {
        // A null body is ignored, but malformed JSON makes decodeFromString throw out of this
        // method before any field is changed.
        if (responseBody == null) return

        val jsonObject = Json.decodeFromString(JsonObject.serializer(), responseBody)

        val token = extractJsonString(jsonObject, "sessionToken")
        // Keys that are missing or null leave the previous values in place instead of clearing
        // them.
        token?.let { sessionToken = it }
        extractJsonString(jsonObject, "objectId")?.let { objectId = it }

        // Contact fields are taken from the response only on non-Nexon platforms.
        if (!isNexonPlatform()) {
            extractJsonString(jsonObject, "email")?.let { email = it }
            extractJsonString(jsonObject, "screenName")?.let { screenName = it }
            extractJsonString(jsonObject, "phoneNumber")?.let { phoneNumber = it }
        }

        // The session token is masked before the response is logged
        KmmUtility.printTruncated(if (token.isNullOrEmpty()) responseBody else responseBody.replace(token, "***"))

        // A decode failure is swallowed and leaves the earlier sessionInfo unchanged, so the
        // sandbox flag below may be written onto a session from an earlier response.
        try {
            val ser = KmmNetworkManager.json.serializersModule.serializer<User2>()
            sessionInfo = KmmNetworkManager.json.decodeFromString(ser, responseBody)
        } catch (_: Throwable) {}

        sessionInfo?.sandbox = sandbox
    }

    fun appendHeaders(headers: HeadersBuilder) = with(headers) {
        // Values are appended even when empty, so requests made before initToySdk carry empty
        // member and service headers.
        append("nexon-member-sn", memberSn)
        append("nexon-service-id", serviceId)
        append("nexon-toy-locale", toyLocale)
    }
    // endregion

    // region User

    fun getUserId(): String? = objectId ?: sessionInfo?.objectId

    // endregion

    // region Test User Code

    fun saveTestUserCode(context: Any?, value: String?) {
        // The value is persisted first and then mirrored in memory, so later calls to resolveToken
        // use it without reading it back.
        Platform.putStringPreference(context, "MTK_APP_TEST_PREFERENCE", "MTK_APP_TEST_USER_CODE", value)
        testUserCode = value
    }

    /**
     * In toy SDK mode memberSn is returned instead and the stored preference is not read at all.
     */
    fun loadTestUserCode(context: Any?): String? =
        if (system == ClientSource.TOY_SDK) memberSn
        else Platform.getStringPreference(context, "MTK_APP_TEST_PREFERENCE", "MTK_APP_TEST_USER_CODE")

    // endregion

    // region Logging

    fun logMessage(message: String?) {
        // Null messages are dropped before they reach the logger.
        if (message != null) logger(message)
    }

    fun setLogger(logger: ((String?) -> Unit)?) {
        // Passing null restores the default logger, which prints to standard output.
        this.logger = logger ?: { println(it) }
    }

    // endregion

    // region Cleanup

    fun reset() {
        // Credentials, server URL, client key, npToken, sandbox flag, platform, system,
        // environment, test user code and callbacks all survive a reset.
        sessionToken = null
        objectId = null
        sessionInfo = null
        account = null
        email = null
        screenName = null
        phoneNumber = null
        extraInfo = null
        memberSn = ""
        serviceId = ""
        loggingEnabled = false
        debugEnabled = false
    }

    // endregion
}
