/*
 * Encrypts and decrypts byte arrays with AES in ECB mode and PKCS5 padding, picking the key by
 * crypto type. The public encrypt and decrypt choose a key for each NXPCryptoType, and every typed
 * overload funnels into cipherWithAES128. The private type first derives a key from a number by
 * one extra AES pass. Every failure path yields null rather than throwing.
 */
package com.callalin.core.util

import android.annotation.SuppressLint
import com.callalin.core_ktx.core.extensions.hexStringToBytes
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPCryptoType
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min

internal class CipherUtil {
    /**
     * Maps each direction to the Cipher mode constant that is handed to Cipher.init.
     */
    internal enum class CipherMode(val value: Int) {
        ENCRYPT(Cipher.ENCRYPT_MODE),
        DECRYPT(Cipher.DECRYPT_MODE) }

    companion object {
        private const val ALGORITHM_AES = "AES"
        private const val TRANSFORMATION_AES_ECB = "AES/ECB/PKCS5Padding"
        // The service's keys are not in the sources; a setting gives the ones of the server in use.
        private val NXCOM_SIGNUP_AES_KEY = System.getProperty("tm.crypto.signup", "YOUR_NXCOM_SIGNUP_AES_KEY")
        /**
         * Decoded from hex into bytes before use, unlike the signup key, whose string bytes serve
         * directly as the key.
         */
        private val COMMON_AES_KEY = System.getProperty("tm.crypto.common", "YOUR_COMMON_AES_KEY_HEX")
        private const val AES_KEY_SIZE_16 = 16

        /**
         * String keys become bytes through Kotlin's UTF-8 default, then cipherWithAES128 fits them
         * to 16 bytes.
         */
        fun decryptWithAES128(key: String, destBytes: ByteArray): ByteArray? {
            return cipherWithAES128(key.toByteArray(), destBytes, CipherMode.DECRYPT)
        }

        fun encryptWithAES128(key: String, destBytes: ByteArray): ByteArray? {
            return cipherWithAES128(key.toByteArray(), destBytes, CipherMode.ENCRYPT)
        }

        fun decryptWithAES128(keyBytes: ByteArray, destBytes: ByteArray): ByteArray? {
            return cipherWithAES128(keyBytes, destBytes, CipherMode.DECRYPT)
        }

        fun encryptWithAES128(keyBytes: ByteArray, destBytes: ByteArray): ByteArray? {
            return cipherWithAES128(keyBytes, destBytes, CipherMode.ENCRYPT)
        }

        /**
         * Formats the number to 19 zero-padded digits and encrypts the last 15 digits, using the
         * last 16 digits as the AES key. The 16-byte ciphertext becomes the key; if any step
         * throws, the result is null.
         */
        private fun makeNPSNAES128Key(npsn: Long): ByteArray? {
            try {
                // For npsn 42 the padded text is 0000000000000000042, so the data is
                // 000000000000042 (15 bytes), which PKCS5 pads to one block.
                val key = String.format(Locale.ENGLISH, "%019d", npsn).substring(4).toByteArray()
                val iv = String.format(Locale.ENGLISH, "%019d", npsn).substring(3)
                return encryptWithAES128(iv, key)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        @SuppressLint("GetInstance")
        fun cipherWithAES128(keyBytes: ByteArray, destBytes: ByteArray, mode: CipherMode): ByteArray? {
            var results: ByteArray?
            try {
                val cipher = Cipher.getInstance(TRANSFORMATION_AES_ECB)
                // The key is always 16 bytes: longer input is cut to its first 16 bytes and
                // shorter input is padded with zero bytes, so a 10-byte key ends in six zeros.
                val key = ByteArray(AES_KEY_SIZE_16)
                val keyLen = min(AES_KEY_SIZE_16, keyBytes.size)
                System.arraycopy(keyBytes, 0, key, 0, keyLen)
                val secretKeySpec = SecretKeySpec(key, ALGORITHM_AES)
                cipher.init(mode.value, secretKeySpec)
                results = cipher.doFinal(destBytes)
            } catch (e: java.lang.Exception) {
                ToyLog.e(DefaultCategory.COMMON, "exception in cipherWithAES128, mode:$mode message:$e")
                results = null
            }
            return results
        }

        fun decrypt(data: ByteArray, decryptType: NXPCryptoType, privateKey: Long): ByteArray? {
            return try {
                // Starting from the input means NONE returns the same array untouched.
                var result: ByteArray? = data
                when (decryptType) {
                    NXPCryptoType.NONE -> {}
                    NXPCryptoType.NXCOMSIGNUP -> result = decryptWithAES128(NXCOM_SIGNUP_AES_KEY, data)
                    NXPCryptoType.COMMON -> result = decryptWithAES128(COMMON_AES_KEY.hexStringToBytes(), data)
                    NXPCryptoType.PRIVATE -> {
                        val privateKeyBytes = makeNPSNAES128Key(privateKey)
                        // If key derivation failed, the result is null rather than the raw data.
                        result = if (privateKeyBytes != null) decryptWithAES128(privateKeyBytes, data) else null
                    }
                }
                result
            } catch (e: Exception) {
                ToyLog.e(DefaultCategory.COMMON, "Catch exception. message is : ${e.message}")
                null
            }
        }

        fun encrypt(data: ByteArray, encryptType: NXPCryptoType, privateKey: Long): ByteArray? {
            return try {
                var result: ByteArray? = data
                when (encryptType) {
                    NXPCryptoType.NONE -> {}
                    // Unlike decrypt, this type returns the data as it is.
                    NXPCryptoType.NXCOMSIGNUP -> Unit
                    NXPCryptoType.COMMON -> result = encryptWithAES128(COMMON_AES_KEY.hexStringToBytes(), data)
                    NXPCryptoType.PRIVATE -> {
                        val privateKeyBytes = makeNPSNAES128Key(privateKey)
                        result = if (privateKeyBytes != null) encryptWithAES128(privateKeyBytes, data) else null
                    }
                }
                result
            } catch (e: Exception) {
                ToyLog.e(DefaultCategory.COMMON, "Catch exception. message is : ${e.message}")
                null
            }
        }
    }
}
