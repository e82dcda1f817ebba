/*
 * Assembles the arena login security-info body: member type, user ID, encoded password, device
 * identifier and an optional map. Secondary constructors set either login fields or an auto
 * sign-in platform user ID, both delegating to the one-argument constructor that alone assigns
 * deviceIdentifier. The password bytes are derived lazily and zeroed after encoding.
 */
package kr.co.callalin.npaccount.auth.request.model

import com.callalin.core.util.NXByteUtil
import com.callalin.core_ktx.core.utils.NXPStringUtil

class NXPArenaUserSecurityInfoBody: UserSecurityInfoOptionalBodyInterface {

    private val deviceIdentifier: String
    /**
     * Built once from a copy of passwdChars, or empty when that is null; since the cached array is
     * zeroed after the first body build, later calls encode zeroed bytes.
     */
    private val passwd: ByteArray by lazy { passwdChars?.copyOf()?.let { NXByteUtil.charArrayToBytes(it) } ?: ByteArray(0) }
    private var memType: Int = 0
    private var id: String? = null
    private var fbBizToken: String? = null
    private var passwdChars: CharArray? = null
    private var platformUserIdForAutoSignIn: String?  = null

    constructor(
        memType: Int,
        id: String? = null,
        passwdChars: CharArray?,
        fbBizToken: String?,
        deviceIdentifier: String

    ) : this(deviceIdentifier) {
        this.memType = memType
        this.id = id
        this.fbBizToken = fbBizToken
        this.passwdChars = passwdChars
    }

    constructor(
        deviceIdentifier: String,
        platformUserIdForAutoSignIn: String?
    ) : this(deviceIdentifier) {
        this.platformUserIdForAutoSignIn = platformUserIdForAutoSignIn
    }

    constructor(
        deviceIdentifier: String
    ) {
        this.deviceIdentifier = deviceIdentifier
    }

    private fun createOptionalInfo(): Map<String, String> {
        // platformType is always arena and the other keys appear only when non-null, e.g.
        // fbBizToken null and platformUserId u1 give {platformType=arena, platformUserId=u1}.
        val optionalInfo: MutableMap<String, String> = mutableMapOf("platformType" to "arena")
        fbBizToken?.let { optionalInfo["fbBizToken"] = it }
        platformUserIdForAutoSignIn?.let { optionalInfo["platformUserId"] = it }

        return optionalInfo
    }

    override fun getUserSecurityInfoBody(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>(
            "memType" to memType,
            "userID" to id.orEmpty(),
            "passwd" to NXPStringUtil.base64EncodeStr(passwd, 0).orEmpty(),
            "deviceIdentifier" to deviceIdentifier,
            "optional" to createOptionalInfo()
        ).also {
            // wipe the password bytes once they have been encoded
            passwd.fill(0)
        }
    }
}
