/*
 * Static SHA-512 and HMAC-SHA256 digests, both returned as hex through toHex, plus an instance
 * method that hands body encryption to CipherUtil.
 */
package com.callalin.core.util.NXCrypto;

import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core.util.CipherUtil;
import com.callalin.core_ktx.core.networking.NXPCryptoType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashing and the SDK's body encryption, for the older SDK code.
 */
public class NXCrypto {

    /**
     * SHA-512 of the data as lower-case hex.
     */
    public static String sha512(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("SHA-512").digest(data));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * HMAC-SHA256 of the data with the key, as lower-case hex.
     */
    public static String encodeHmacSha256ToHexString(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        // Key and data are both taken as UTF-8. Any Mac failure reaches the caller, since nothing
        // here catches it.
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return toHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Encrypts the data as the crypto type says (PRIVATE keyed by the npsn); an empty array when it
     * fails.
     */
    public byte[] encrypt(byte[] data, NXToyCryptoType cryptoType, long npsn) {
        // The old crypto type is mapped to NXPCryptoType by constant name. A name with no match
        // makes valueOf throw IllegalArgumentException.
        byte[] result = CipherUtil.Companion.encrypt(data, NXPCryptoType.valueOf(cryptoType.name()), npsn);
        return result == null ? new byte[0] : result;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x prints a byte as unsigned and zero-padded, so -1 gives "ff" and 10 gives "0a".
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
