/*
 * Produces a user code whose form depends on the client source the identity manager reports: null
 * for the app, the identity manager's npToken for the toy SDK, and otherwise the caller's code
 * encrypted with libsodium together with a timestamp. Both public entry points run the same
 * resolution step on one shared background scope and differ only in how they deliver results and
 * failures.
 */
@file:OptIn(ExperimentalUnsignedTypes::class)

package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.SodiumUtil
import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.keys.EncryptionKeys
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Provides the user code, taken from the identity manager or encrypted
 * locally with libsodium.
 */
object KmmUserCodeManager {
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope, so later calls can still
     * launch.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private fun String.toBytes(): ByteArray = this.encodeToByteArray()

    private suspend fun encryptUserCode(code: String): String? {
        val time = DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds
        // The code and the current epoch seconds are joined with "**", so code "abc" becomes
        // "abc**" followed by the seconds value.
        val messageString = "${code}**${time}"
        val msg = messageString.toBytes()
        return SodiumUtil.encrypt(
            message = msg,
            key = EncryptionKeys.SECRET_KEY.toBytes(),
            salt = EncryptionKeys.NONCE_KEY.toBytes()
        )
    }

    private suspend fun resolveUserCode(userCode: String?): String? {
        val identityManager = KmmIdentityManager
        return when (identityManager.system) {
            ClientSource.APP -> null
            ClientSource.TOY_SDK -> identityManager.npToken
            else -> {
                if (userCode == null) {
                    null
                } else if (Platform.isLibsodiumAvailable()) {
                    encryptUserCode(userCode)
                } else {
                    null
                }
            }
        }
    }

    suspend fun getEncryptedUserCode(userCode: String?): String? {
        // Suspends the caller until the launched job resumes it with the result or rethrows its
        // failure here.
        return suspendCoroutine { continuation ->
            scope.launch {
                try {
                    val result = resolveUserCode(userCode)
                    continuation.resume(result)
                } catch (error: Throwable) {
                    error.printStackTrace()
                    continuation.resumeWithException(error)
                }
            }
        }
    }

    /**
     * Callback form: the callback runs on a Default dispatcher thread, and failures become null
     * instead of being thrown.
     */
    fun getEncryptedUserCode(userCode: String?, callback: (String?) -> Unit): Unit {
        scope.launch {
            try {
                val result = resolveUserCode(userCode)
                callback(result)
            } catch (error: Throwable) {
                error.printStackTrace()
                callback(null)
            }
        }
    }
}
