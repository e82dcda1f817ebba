/*
 * Holds a replaceable suspend function that encrypts a message with a key and salt; platform code
 * installs it through setCodeEncryptor, after which encrypt uses it.
 */
package io.lorralor.sharedmodule

@OptIn(ExperimentalUnsignedTypes::class)
object SodiumUtil {
    private var codeEncryptor: (
        suspend (UByteArray, UByteArray, UByteArray) -> String
    ) = { _, _, _ -> "" }

    suspend fun encrypt(key: ByteArray, salt: ByteArray, message: ByteArray): String =
        codeEncryptor(key.asUByteArray(), salt.asUByteArray(), message.asUByteArray())

    fun setCodeEncryptor(newEncryptor: suspend (UByteArray, UByteArray, UByteArray) -> String) {
        codeEncryptor = newEncryptor
    }
}
