// Stand-in for the maker's account service (the toy server's sign-in, user info, token, terms,
// policy and country endpoints), which is not rebuilt. It answers the SDK's requests as the service
// does for a normal user, with the data kept in memory: a guest sign-in without a known guest id
// makes a new user number and token, user info returns what was stored at sign-in, a signed-out
// token is refused and a removed account is gone. The user's country is the one the device
// reports (KR when it reports none). Entering the service answers the service's settings, game
// info, maintenance and blocked countries from data.json "sdk.services" (by the x-toy-service-id
// header; setMaintenance and setBlockedCountries change them): while it is under maintenance or
// the user's country is blocked, entering is refused with the maintenance data. The terms it
// lists are data.json "sdk.terms" (handed over by stubs.backend.SdkServers) and the policies it
// lists ("sdk.policies") carry the user's answers. It also answers the SDK's newer Bolt requests (core_ktx: token
// refresh, open-API and funds-settlement policies, event keys, batch-notice check; see CORE_PATHS).
package kr.co.callalin.npaccount.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object ToyAccountServiceStandIn : HttpHandler {

    /** The part of the path the SDK's Bolt server address ends with. */
    const val CONTEXT_PATH = "/sdk/bolt/"

    private const val SUCCESS = 0
    private const val TOYSERVER_CONSOLE_MAINTENANCE = 10013
    private const val CATEGORY_MAINTENANCE = 1
    private const val CATEGORY_COUNTRY_BLOCK = 2
    private const val INVALID_ARGS = 10005
    private const val TOYSERVER_AUTH_NOT_VALID = 10012
    private const val INVALID_AUTH = 2002
    private const val ARENA_ALREADY_EXIST_ID = 2204
    private const val NOT_FOUND = 404

    private const val LOGIN_TYPE_GUEST = 9999

    private class Account(
        val npsn: Long,
        val loginType: Int,
        val key: String,
        val passwordHash: String,
        val email: String,
        val npaCode: String,
        val nexonSn: Long,
    ) {
        val tokens = mutableSetOf<String>()
        val loginHistory = mutableListOf<Map<String, String>>()
        var loginHistoryAgreed = false
        val agreedTermIds = mutableSetOf<Int>()
        val policyStatus = mutableMapOf<Int, Int>()
    }

    private val gson = Gson()
    private val lock = Any()
    private val nextNpsn = AtomicLong(100_000_001L)
    private val nextNexonSn = AtomicLong(500_000_001L)
    private val accounts = mutableMapOf<Long, Account>()
    private val accountsByKey = mutableMapOf<String, Long>()
    private val memberships = mutableMapOf<String, Pair<Long, String>>()

    /** Arena accounts by email: their global user number, password hash and linked account. */
    private class ArenaAccount(val globalUserNo: Long, val passwordHash: String, var linkedGuid: String = "")

    private val arenaAccounts = mutableMapOf<String, ArenaAccount>()

    private var server: HttpServer? = null

    /**
     * Serves the account service on the port of the tm.server.url setting, unless it already
     * runs. Returns the port.
     */
    @JvmStatic
    fun start(): Int = synchronized(lock) {
        server?.let { return it.address.port }
        val url = URI(System.getProperty("tm.server.url", "http://127.0.0.1:18080"))
        val port = if (url.port > 0) url.port else 80
        val httpServer = HttpServer.create(InetSocketAddress(url.host ?: "127.0.0.1", port), 0)
        httpServer.createContext(CONTEXT_PATH, this)
        httpServer.start()
        server = httpServer
        return httpServer.address.port
    }

    @JvmStatic
    fun stop() = synchronized(lock) {
        server?.stop(0)
        server = null
    }

    /**
     * Forgets every account, for a fresh start.
     */
    @JvmStatic
    fun reset() = synchronized(lock) {
        accounts.clear()
        accountsByKey.clear()
        memberships.clear()
        arenaAccounts.clear()
    }

    override fun handle(exchange: HttpExchange) {
        val bytes = exchange.requestBody.use { it.readBytes() }
        val body = String(bytes, Charsets.UTF_8)
        val headers = exchange.requestHeaders.entries.associate { (key, values) -> key.lowercase() to values.firstOrNull().orEmpty() }
        // The SDK's Bolt requests join the server address ("/sdk/bolt/") and their path ("/sdk/...")
        // with a doubled slash.
        val path = exchange.requestURI.path.replace(Regex("/{2,}"), "/").removePrefix(CONTEXT_PATH.removeSuffix("/"))
        // A body of the COMMON crypto type (NXPGetUserSecurityInfoLookupRequest) is read with the
        // key of the setting tm.crypto.common, as on the SDK's side.
        val plain = if (body.isBlank() || body.trimStart().startsWith("{")) body else
            System.getProperty("tm.crypto.common")?.takeIf { it.isNotBlank() }
                ?.let { decryptJson(hexToBytes(it), bytes)?.toString() } ?: body
        val answer = if (path in CORE_PATHS) handleCore(path, headers, bytes) else handle(path, headers, plain)
        if (System.getenv("TM_BACKEND_TRACE") != null) System.err.println("[account stand-in] $path npsn=${headers["npsn"]} -> $answer")
        val response = answer.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, response.size.toLong())
        exchange.responseBody.use { it.write(response) }
    }

    /**
     * Answers one request: path is the request's path after the Bolt server address (for example
     * "/sdk/signIn.nx"), headers are keyed in lower case, body is the request's JSON.
     */
    fun handle(path: String, headers: Map<String, String>, body: String): String {
        val request = runCatching { JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject }.getOrNull()
            ?: return error(INVALID_ARGS, "request body is not JSON")
        return synchronized(lock) {
            when (path) {
                "/sdk/enterToy.nx" -> enterToy(headers)
                "/sdk/getCountry.nx" -> getCountry(headers)
                "/sdk/signIn.nx" -> signIn(request, headers)
                "/sdk/getNexonSN.nx" -> getNexonSN(request)
                "/sdk/recoverUserWithTicket.nx" -> error(INVALID_AUTH, "the ticket is not valid")
                "/sdk/arena/sendCodeByEmail.nx" -> success(mapOf<String, Any>())
                "/sdk/arena/verifyCode.nx" -> verifyArenaCode(request)
                "/sdk/arena/signUp.nx" -> arenaSignUp(request)
                "/sdk/getGlobalUserNoByArenaLogin.nx" -> getGlobalUserNoByArenaLogin(request)
                else -> {
                    val account = authenticate(headers)
                        ?: return@synchronized error(TOYSERVER_AUTH_NOT_VALID, "auth is not valid")
                    when (path) {
                        "/sdk/getUserInfo.nx" -> getUserInfo(account, headers)
                        "/sdk/logoutSVC.nx" -> logout(account, headers)
                        "/sdk/unregisterSVC.nx" -> unregister(account)
                        "/sdk/getTermsList.nx" -> success(mapOf("terms" to terms(account)))
                        "/sdk/getTermsListByGameToken.nx" -> success(mapOf("termsAgree" to terms(account)))
                        "/sdk/updatePrimaryPlatform.nx" -> success(mapOf<String, Any>())
                        "/sdk/getUserSecurityInfoLookup.nx" -> success(mapOf("securityId" to "", "securityState" to 0))
                        "/sdk/validateSecurityInfoWithNexonOtp.nx" -> success(mapOf("toySecurityToken" to newToken(), "securityState" to 0))
                        "/sdk/conflictUserInfo.nx" -> conflictUserInfo(request)
                        "/sdk/linkMembership.nx" -> linkMembership(account, request)
                        "/sdk/agreeTerms.nx" -> agreeTerms(account, request)
                        "/sdk/getPolicyList.nx" -> success(mapOf("policies" to policies(account)))
                        "/sdk/setPolicy.nx" -> setPolicy(account, request)
                        "/sdk/getLoginHistory.nx" -> success(mapOf("isAgree" to if (account.loginHistoryAgreed) 1 else 0, "histories" to account.loginHistory.reversed()))
                        "/sdk/setLoginHistoryAgreement.nx" -> {
                            account.loginHistoryAgreed = request.int("agree") == 1
                            success(mapOf<String, Any>())
                        }
                        "/sdk/getUserSecurityInfo.nx" -> success(mapOf("securityState" to 0, "securityId" to "", "guid" to account.npsn.toString()))
                        "/sdk/getGameInfo.nx" -> success(service(headers).get("gameInfo") ?: JsonObject())
                        "/sdk/encryptForIdentityVerification.nx" -> success(mapOf("state" to "ready", "webToken" to newToken()))
                        else -> error(NOT_FOUND, "unknown request $path")
                    }
                }
            }
        }
    }

    /**
     * The user number of the account that holds this sign-in token, or null; the stand-ins of the
     * SDK's other servers (which take the same token) use it to know the user.
     */
    @JvmStatic
    fun npsnOfToken(token: String?): Long? = synchronized(lock) {
        if (token.isNullOrEmpty()) null else accounts.values.firstOrNull { token in it.tokens }?.npsn
    }

    /** Whether the account exists and has a live sign-in. */
    @JvmStatic
    fun isSignedIn(npsn: Long): Boolean = synchronized(lock) { accounts[npsn]?.tokens?.isNotEmpty() == true }

    /** Whether the account is a guest account. */
    @JvmStatic
    fun isGuest(npsn: Long): Boolean = synchronized(lock) { accounts[npsn]?.loginType == LOGIN_TYPE_GUEST }

    /** A new sign-in token for a signed-in account (the SDK API's token refresh), or null. */
    @JvmStatic
    fun issueToken(npsn: Long): String? = synchronized(lock) {
        accounts[npsn]?.takeIf { it.tokens.isNotEmpty() }?.let { account -> newToken().also { account.tokens += it } }
    }

    /**
     * Paths of the SDK's newer Bolt requests (core_ktx NXPBoltRequestBase). They carry the user's
     * number in the npsn header but no Authorization header: their token travels only inside the
     * npparams header, encrypted like the body as the request's crypto type says: PRIVATE with the
     * key made from the user number (the SDK's CipherUtil way), COMMON with the key of the setting
     * tm.crypto.common (hex), as on the SDK's side. Where npparams can be read, its npToken must be
     * one of the account's tokens; a COMMON request without the setting is taken for the
     * signed-in account of the npsn header. A body that cannot be read counts as empty.
     */
    private val CORE_PATHS = setOf(
        "/sdk/createNPToken.nx", "/sdk/getNxOpenApiPolicy.nx", "/sdk/putNxOpenApiPolicy.nx",
        "/sdk/putFundsSettlementPolicy.nx", "/toy/sdk/getEventKeys", "/toy/sdk/isExistBatchNotice",
    )

    private const val POLICY_DISAGREE = 2
    private const val POLICY_FUNDS_SETTLEMENT = 3
    private const val POLICY_OPEN_API = 6
    private const val ADULT_AGE = 19

    /** Settings the stand-in of the SDK servers hands over: event keys and batch notices. */
    @Volatile
    private var sdkData: JsonObject = JsonObject()

    @JvmStatic
    fun setSdkData(data: JsonObject) {
        sdkData = data
    }

    /** Puts every service under maintenance (true) or opens it again (false). */
    @JvmStatic
    fun setMaintenance(on: Boolean) = synchronized(lock) {
        services().forEach { it.getAsJsonObject("maintenance").addProperty("inProgress", on) }
    }

    /** Country codes (e.g. "KR") from which every service is refused. */
    @JvmStatic
    fun setBlockedCountries(codes: List<String>) = synchronized(lock) {
        services().forEach { service ->
            service.getAsJsonObject("countryBlock").add("countries", com.google.gson.JsonArray().apply { codes.forEach { add(it) } })
        }
    }

    private fun services(): List<JsonObject> =
        sdkData.getAsJsonObject("services")?.entrySet()?.map { it.value.asJsonObject }.orEmpty()

    /** The settings of the request's service (data.json "sdk.services", by the x-toy-service-id header). */
    private fun service(headers: Map<String, String>): JsonObject =
        sdkData.getAsJsonObject("services")?.getAsJsonObject(headers["x-toy-service-id"].orEmpty()) ?: JsonObject()

    private fun handleCore(path: String, headers: Map<String, String>, bytes: ByteArray): String = synchronized(lock) {
        val npsn = headers["npsn"]?.toLongOrNull() ?: 0L
        val account = accounts[npsn]?.takeIf { it.tokens.isNotEmpty() }
            ?: return@synchronized error(TOYSERVER_AUTH_NOT_VALID, "auth is not valid")
        // npparams and the body are encrypted as the request's crypto type says: PRIVATE (the
        // user number's key) or COMMON (the setting's key).
        val common = System.getProperty("tm.crypto.common")?.takeIf { it.isNotBlank() }?.let { hexToBytes(it) }
        val keys = listOfNotNull(privateKey(npsn), common)
        val params = headers["npparams"]?.let { hex -> keys.firstNotNullOfOrNull { decryptJson(it, hexToBytes(hex)) } }
        if ((params != null || common != null) && params?.string("npToken") !in account.tokens) {
            return@synchronized error(TOYSERVER_AUTH_NOT_VALID, "auth is not valid")
        }
        val text = String(bytes, Charsets.UTF_8).trim()
        val request = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: keys.firstNotNullOfOrNull { decryptJson(it, bytes) }
            ?: JsonObject()
        when (path) {
            "/sdk/createNPToken.nx" -> success(mapOf("npToken" to newToken().also { account.tokens += it }))
            "/sdk/getNxOpenApiPolicy.nx" -> success(mapOf("state" to (account.policyStatus[POLICY_OPEN_API] ?: 0)))
            "/sdk/putNxOpenApiPolicy.nx" -> {
                val state = request.int("state")
                if (state !in 0..2) return@synchronized error(INVALID_ARGS, "state must be 0, 1 or 2")
                account.policyStatus[POLICY_OPEN_API] = state
                success(mapOf("state" to state))
            }
            "/sdk/putFundsSettlementPolicy.nx" -> fundsSettlement(account, request.string("birth"))
            "/toy/sdk/getEventKeys" -> success(sdkData.getAsJsonObject("eventKeys") ?: JsonObject())
            else -> success(mapOf("isExist" to ((sdkData.getAsJsonArray("batchNotices")?.size() ?: 0) > 0)))
        }
    }

    /**
     * The age check before a payment: the birth date (yyyyMMdd) is stored; adults may subscribe.
     */
    private fun fundsSettlement(account: Account, birth: String): String {
        val date = runCatching { java.time.LocalDate.parse(birth, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
            ?: return error(INVALID_ARGS, "birth must be yyyyMMdd")
        val age = java.time.Period.between(date, java.time.LocalDate.now()).years
        if (age < 0) return error(INVALID_ARGS, "birth is in the future")
        account.policyStatus[POLICY_FUNDS_SETTLEMENT] = 1
        return success(
            mapOf(
                "policy" to mapOf("type" to POLICY_FUNDS_SETTLEMENT, "title" to "", "status" to 1, "termsList" to listOf<Any>()),
                "isSubscription" to if (age >= ADULT_AGE) 1 else 0,
            )
        )
    }

    private fun decryptJson(key: ByteArray, data: ByteArray): JsonObject? =
        runCatching { JsonParser.parseString(String(aes(Cipher.DECRYPT_MODE, key, data), Charsets.UTF_8)).asJsonObject }.getOrNull()

    /** Hex text as bytes, a non-hex digit counting as 0 (as the SDK reads its key). */
    private fun hexToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { i -> ((Character.digit(hex[2 * i], 16).coerceAtLeast(0) shl 4) or Character.digit(hex[2 * i + 1], 16).coerceAtLeast(0)).toByte() }

    /** The PRIVATE crypto key of a user number, made as the SDK's CipherUtil makes it. */
    private fun privateKey(npsn: Long): ByteArray? = runCatching {
        val digits = String.format(Locale.ENGLISH, "%019d", npsn)
        aes(Cipher.ENCRYPT_MODE, digits.substring(3).toByteArray(), digits.substring(4).toByteArray())
    }.getOrNull()

    private fun aes(mode: Int, keyBytes: ByteArray, data: ByteArray): ByteArray {
        val key = ByteArray(16)
        System.arraycopy(keyBytes, 0, key, 0, minOf(16, keyBytes.size))
        return Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES")) }.doFinal(data)
    }

    private fun success(result: Any): String = gson.toJson(mapOf("errorCode" to SUCCESS, "errorText" to "", "errorDetail" to "", "result" to result))

    private fun error(code: Int, text: String): String = gson.toJson(mapOf("errorCode" to code, "errorText" to text, "errorDetail" to text))

    private fun JsonObject.string(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun JsonObject.int(key: String): Int = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull() ?: 0

    private fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    private fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private fun countryOf(headers: Map<String, String>): String =
        headers["devicecountry"]?.takeIf { it.isNotEmpty() } ?: headers["acceptcountry"]?.takeIf { it.isNotEmpty() } ?: "KR"

    /**
     * The service's settings; while the service is under maintenance or the user's country is
     * blocked, TOYSERVER_CONSOLE_MAINTENANCE with the maintenance data (its category tells which).
     */
    private fun enterToy(headers: Map<String, String>): String {
        val service = service(headers)
        val country = countryOf(headers)
        val maintenance = service.getAsJsonObject("maintenance")
        val block = service.getAsJsonObject("countryBlock")
        val closed = when {
            maintenance?.get("inProgress")?.asBoolean == true ->
                maintenance.deepCopy().apply { remove("inProgress"); addProperty("categoryCode", CATEGORY_MAINTENANCE) }
            block?.getAsJsonArray("countries")?.any { it.asString.equals(country, ignoreCase = true) } == true ->
                block.deepCopy().apply { remove("countries"); addProperty("categoryCode", CATEGORY_COUNTRY_BLOCK) }
            else -> null
        }
        if (closed != null) {
            val text = closed.string("message")
            return gson.toJson(mapOf("errorCode" to TOYSERVER_CONSOLE_MAINTENANCE, "errorText" to text, "errorDetail" to text,
                "result" to mapOf("country" to country, "maintenanceData" to closed)))
        }
        return success(mapOf("country" to country, "serviceInfo" to (service.get("serviceInfo") ?: JsonObject())))
    }

    private fun getCountry(headers: Map<String, String>): String = success(
        mapOf("country" to countryOf(headers), "countryCode" to 0)
    )

    /**
     * The account of the request's npsn header, when the Authorization header carries one of its
     * tokens.
     */
    private fun authenticate(headers: Map<String, String>): Account? {
        val npsn = headers["npsn"]?.toLongOrNull() ?: return null
        val token = headers["authorization"]?.removePrefix("Toy ")?.trim().orEmpty()
        val account = accounts[npsn] ?: return null
        return if (token.isNotEmpty() && token in account.tokens) account else null
    }

    private fun signIn(request: JsonObject, headers: Map<String, String>): String {
        val loginType = request.int("loginType")
        val id = request.string("id")
        val password = request.string("password")
        val key = when (loginType) {
            LOGIN_TYPE_GUEST -> request.string("guestUserId").takeIf { it.isNotEmpty() }?.let { "guest:$it" }
            else -> id.takeIf { it.isNotEmpty() }?.let { "$loginType:$it" }
                ?: return error(INVALID_ARGS, "sign-in id is missing")
        }

        var isNewAccount = false
        val account = key?.let { accountsByKey[it] }?.let { accounts[it] } ?: run {
            isNewAccount = true
            val npsn = nextNpsn.getAndIncrement()
            val accountKey = key ?: "guest:$npsn"
            Account(
                npsn = npsn,
                loginType = loginType,
                key = accountKey,
                passwordHash = if (password.isEmpty()) "" else hash(password),
                email = request.string("email"),
                npaCode = newToken().take(12).uppercase(),
                nexonSn = if (loginType == LOGIN_TYPE_GUEST) 0L else nextNexonSn.getAndIncrement(),
            ).also {
                accounts[npsn] = it
                accountsByKey[accountKey] = npsn
            }
        }
        if (!isNewAccount && account.passwordHash.isNotEmpty() && account.passwordHash != hash(password)) {
            return error(INVALID_AUTH, "id or password is wrong")
        }

        val token = newToken()
        account.tokens += token
        account.loginHistory += mapOf(
            "date" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date()),
            "device" to request.string("deviceModel"),
            "country" to countryOf(headers),
        )
        return success(
            mapOf(
                "guid" to account.npsn.toString(),
                "npsn" to account.npsn,
                "npToken" to token,
                "token" to token,
                "loginType" to account.loginType,
                "npaCode" to account.npaCode,
                "umKey" to "",
                "sessionToken" to newToken(),
                "loginResultType" to if (isNewAccount) 1 else 0,
                "termsAgree" to listOf<Any>(),
                "nkUserInfo" to mapOf("NexonSN" to account.nexonSn, "MainAuthLevel" to 0, "NickName" to ""),
            )
        )
    }

    private fun getUserInfo(account: Account, headers: Map<String, String>): String {
        val token = headers["authorization"]?.removePrefix("Toy ")?.trim().orEmpty()
        val memberId = if (account.loginType == LOGIN_TYPE_GUEST) "" else account.key.substringAfter(':')
        return success(
            mapOf(
                "npsn" to account.npsn,
                "guid" to account.npsn.toString(),
                "npToken" to token,
                "npaCode" to account.npaCode,
                "loginType" to account.loginType,
                "npsnUserInfo" to mapOf("memID" to memberId, "email" to account.email, "nickName" to ""),
            )
        )
    }

    private fun logout(account: Account, headers: Map<String, String>): String {
        account.tokens.remove(headers["authorization"]?.removePrefix("Toy ")?.trim().orEmpty())
        return success(mapOf<String, Any>())
    }

    private fun unregister(account: Account): String {
        accounts.remove(account.npsn)
        accountsByKey.remove(account.key)
        return success(mapOf<String, Any>())
    }

    /**
     * A membership is made on its first check and keeps its serial number; later checks need the
     * same password.
     */
    private fun getNexonSN(request: JsonObject): String {
        val id = request.string("id")
        val password = request.string("password")
        if (id.isEmpty() || password.isEmpty()) {
            return error(INVALID_ARGS, "id and password are required")
        }
        val membership = memberships.getOrPut(id) { nextNexonSn.getAndIncrement() to hash(password) }
        if (membership.second != hash(password)) {
            return error(INVALID_AUTH, "id or password is wrong")
        }
        return success(mapOf("nexonSN" to membership.first, "nexonSNString" to membership.first.toString()))
    }

    /**
     * Records the agreed terms. With updateToken the session gets a new token, which is returned.
     */
    /**
     * No mail leaves the stand-in, so any code the user types is taken as the one sent.
     */
    private fun verifyArenaCode(request: JsonObject): String =
        if (request.string("verificationCode").isEmpty()) error(INVALID_ARGS, "verification code is missing")
        else success(mapOf<String, Any>())

    private fun arenaSignUp(request: JsonObject): String {
        val email = request.string("email")
        if (email.isEmpty() || request.string("passwd").isEmpty()) {
            return error(INVALID_ARGS, "email and password are required")
        }
        if (arenaAccounts.containsKey(email)) {
            return error(ARENA_ALREADY_EXIST_ID, "an account with this email exists")
        }
        val arena = ArenaAccount(nextNexonSn.getAndIncrement(), hash(request.string("passwd")))
        arenaAccounts[email] = arena
        return success(mapOf("globalUserNo" to arena.globalUserNo.toString()))
    }

    private fun getGlobalUserNoByArenaLogin(request: JsonObject): String {
        val arena = arenaAccounts[request.string("userID")]
        if (arena == null || arena.passwordHash != hash(request.string("passwd"))) {
            return error(INVALID_AUTH, "id or password is wrong")
        }
        return success(mapOf("globalUserNo" to arena.globalUserNo.toString(), "guid" to arena.linkedGuid))
    }

    /**
     * The earlier account that is to be moved: its email and its last sign-in.
     */
    private fun conflictUserInfo(request: JsonObject): String {
        val previous = request.string("prevGuid").toLongOrNull()?.let { accounts[it] }
            ?: return error(INVALID_ARGS, "the earlier account is not known")
        return success(
            mapOf(
                "email" to previous.email,
                "lastAccessedAt" to previous.loginHistory.lastOrNull()?.get("date").orEmpty(),
                "lastMemberType" to previous.loginType,
                "noticeUrl" to "",
                "os" to "A",
            )
        )
    }

    private fun linkMembership(account: Account, request: JsonObject): String {
        val memberId = request.string("memberId")
        val arena = arenaAccounts.values.firstOrNull { it.globalUserNo.toString() == memberId }
            ?: return error(INVALID_ARGS, "the member is not known")
        val guid = request.string("prevGuid").ifEmpty { account.npsn.toString() }
        arena.linkedGuid = guid
        return success(mapOf("guid" to guid, "memberId" to memberId))
    }

    private fun agreeTerms(account: Account, request: JsonObject): String {
        request.getAsJsonArray("terms")?.forEach { term ->
            val item = term.asJsonObject
            if (item.int("isAgree") == 1) account.agreedTermIds += item.int("termID")
            if (item.int("isAgree") == 2) account.agreedTermIds -= item.int("termID")
        }
        val npToken = if (request.get("updateToken")?.asBoolean == true) newToken().also { account.tokens += it } else ""
        return success(mapOf("npToken" to npToken))
    }

    /**
     * The service's terms (data.json "sdk.terms"), each with the account's answer: isAgree 1 when
     * agreed, else 0.
     */
    private fun terms(account: Account): List<JsonObject> =
        (sdkData.getAsJsonArray("terms") ?: com.google.gson.JsonArray()).map { e ->
            e.asJsonObject.deepCopy().apply {
                addProperty("isAgree", if (get("termID").asInt in account.agreedTermIds) 1 else 0)
            }
        }

    /**
     * The service's policies (data.json "sdk.policies"), each with the account's status: 1 agreed,
     * 2 declined or not answered yet. Each listed policy applies to every user (0, none, would
     * mean it does not apply).
     */
    private fun policies(account: Account): List<JsonObject> =
        (sdkData.getAsJsonArray("policies") ?: com.google.gson.JsonArray()).map { e ->
            e.asJsonObject.deepCopy().apply { addProperty("status", account.policyStatus[get("type").asInt]?.takeIf { it != 0 } ?: POLICY_DISAGREE) }
        }

    private fun setPolicy(account: Account, request: JsonObject): String {
        val type = request.int("type")
        val previous = account.policyStatus[type] ?: 0
        val status = request.int("status")
        account.policyStatus[type] = status
        return success(mapOf("status" to status, "previousStatus" to previous, "telephonyStatus" to (account.policyStatus[1] ?: 0)))
    }
}
