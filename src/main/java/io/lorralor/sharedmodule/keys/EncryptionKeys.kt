/*
 * Reads both keys from JVM system properties on each access and never caches them, so a property
 * set later applies from the next read on.
 */
package io.lorralor.sharedmodule.keys

/**
 * Keys the test user code is encrypted with before it is sent. The tree carries no key material,
 * so the host supplies both through system properties; unset keys read as empty.
 */
object EncryptionKeys {
    val SECRET_KEY: String
        get() = System.getProperty("lorralor.secretKey", "")

    val NONCE_KEY: String
        get() = System.getProperty("lorralor.nonceKey", "")
}
