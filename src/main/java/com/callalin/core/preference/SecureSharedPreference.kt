/*
 * Wraps a private SharedPreferences file so that every key and value is stored AES-encrypted and
 * Base64-encoded, while callers work with plain keys and typed values. Writes go through
 * SecureEditor, which packs each value into a byte record headed by a DataType tag, encrypts the
 * key and the record separately, and stores them as one string pair. Reads encrypt the requested
 * key to find that string, then decrypt it and unpack the record according to its tag. Change
 * listeners are kept in a local list, and a single listener on the underlying file decrypts each
 * changed key and forwards it to them.
 */
package com.callalin.core.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.callalin.core.toylog.ToyLog
import com.callalin.core.util.CipherUtil
import com.callalin.core.util.convertToString
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

class SecureSharedPreference(context: Context, fileName: String) : SharedPreferences {
    companion object {
        /**
         * A null string or null set is stored as this marker. On read, a string equal to it, or a
         * set holding only it, comes back as null, so the getter returns its default.
         */
        private const val NULL_STRING = "__NULL__"

        private val CRYPT_KEY_BYTES = "SecureSharedPreference".toByteArray()
        /**
         * Null input gives null. Otherwise the text is Base64-decoded and then decrypted, and the
         * result is null whenever CipherUtil returns null.
         */
        private fun decryptUsingAES(encryptedKey: String?): ByteArray? {
            return encryptedKey?.toByteArray()
                ?.let { data ->
                    val encodedData = Base64.decode(data, Base64.NO_WRAP)
                    CipherUtil.decryptWithAES128(CRYPT_KEY_BYTES, encodedData)
                }
        }

        /**
         * The output is Base64 with no line breaks, so the result is a single-line string that can
         * serve as a preference key.
         */
        private fun encryptUsingAES(data: ByteArray): String? {
            return CipherUtil.encryptWithAES128(CRYPT_KEY_BYTES, data)
                ?.let { encryptedData ->
                    Base64.encodeToString(encryptedData, Base64.NO_WRAP)
                }
        }
    }

    /**
     * These numbers are written as the first 4 bytes of every stored record, so changing them
     * would make existing entries unreadable or misread.
     */
    private enum class DataType(val value: Int) {
        STRING(0),
        STRING_SET(1),
        INT(2),
        LONG(3),
        FLOAT(4),
        BOOLEAN(5);

        companion object {
            /**
             * An unknown tag gives null, which getDecryptedObject treats as no value, so the
             * getter returns its default.
             */
            fun fromInt(value: Int): DataType? {
                return when (value) {
                    0 -> STRING
                    1 -> STRING_SET
                    2 -> INT
                    3 -> LONG
                    4 -> FLOAT
                    5 -> BOOLEAN
                    else -> null
                }
            }
        }
    }

    /**
     * Each put encrypts straight into the wrapped editor, and nothing is persisted until apply or
     * commit. Every method returns this wrapper, so chained calls still go through encryption.
     */
    class SecureEditor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        private fun putEncryptedObject(key: String, data: ByteArray) {
            // Reads and remove find an entry only if the same key encrypts to the same string
            // every time.
            val encryptedKey = encryptUsingAES(key.toByteArray())
            val encryptedValue = encryptUsingAES(data)
            editor.putString(encryptedKey, encryptedValue)
        }

        override fun apply() {
            editor.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean {
            return editor.commit()
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // The record is a 4-byte tag plus one byte, 1 for true and 0 for false, for 5 bytes in
            // total.
            val entry = ByteBuffer.allocate(5).apply {
                putInt(DataType.BOOLEAN.value)
                put(if (value) 1 else 0)
            }.array()
            putEncryptedObject(key, entry)

            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            val entry = ByteBuffer.allocate(8).apply {
                putInt(DataType.FLOAT.value)
                putFloat(value)
            }.array()
            putEncryptedObject(key, entry)

            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            // The record is a 4-byte tag plus a 4-byte int, for 8 bytes. Both are written in
            // ByteBuffer's default big-endian order and read back in the same order.
            val entry = ByteBuffer.allocate(8).apply {
                putInt(DataType.INT.value)
                putInt(value)
            }.array()
            putEncryptedObject(key, entry)

            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            // The record is a 4-byte tag plus an 8-byte long, for 12 bytes.
            val entry = ByteBuffer.allocate(12).apply {
                putInt(DataType.LONG.value)
                putLong(value)
            }.array()
            putEncryptedObject(key, entry)

            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            (value ?: NULL_STRING).also {
                ToyLog.dd("SecureEditor.putString(${key})")
                // The length prefix counts UTF-8 bytes, not characters. For example, "héllo" is 6
                // bytes, so its record is 6 + 8 = 14 bytes.
                val buffer = it.toByteArray()
                // Layout: type, length, UTF-8 bytes
                val entry = ByteBuffer.allocate(buffer.size + 8).apply {
                    putInt(DataType.STRING.value)
                    putInt(buffer.size)
                    put(buffer)
                }.array()
                putEncryptedObject(key, entry)
            }

            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            (values ?: hashSetOf(NULL_STRING)).also { newSet ->
                val byteArrayItems = mutableListOf<ByteArray>()
                // Each item gets a 4-byte length prefix. For {"a", "bc"} this is 8 + 1 + 2 = 11
                // bytes, and adding the 4-byte tag gives 15. An empty set stores only the tag.
                var byteArraySize = newSet.size * 4
                newSet.forEach {
                    it.toByteArray().also {
                        byteArrayItems.add(it)
                        byteArraySize += it.size
                    }
                }
                byteArraySize += 4
                // Layout: type, then a length-prefixed entry per item
                val entry = ByteBuffer.allocate(byteArraySize).apply {
                    putInt(DataType.STRING_SET.value)
                    byteArrayItems.forEach { bytes ->
                        putInt(bytes.size)
                        put(bytes)
                    }
                }.array()

                putEncryptedObject(key, entry)
            }

            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            // The key is encrypted the same way as in putEncryptedObject, so it addresses the same
            // stored entry. If encryption yields null, nothing is removed.
            encryptUsingAES(key.toByteArray())?.let {
                editor.remove(it)
            }
            return this
        }
    }

    /**
     * The file is opened on first use rather than at construction.
     */
    private val sharedPreferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * This listener is held in a field, so it stays reachable for as long as this object does.
     */
    private val sharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreference, key ->
        onSharedPreferenceChanged(sharedPreference, key)
    }

    // The underlying listener is registered once, the first time the observer list is needed
    private val sharedPreferenceChangeObservers: CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener> by lazy {
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        CopyOnWriteArrayList()
    }


    private fun getDecryptedObject(key: String): Any? {
        // The lookup goes through the encrypted key. The result is null for a missing entry, a
        // failed decryption, an unknown tag, or the null marker, and in every one of these cases
        // the typed getters fall back to their default.
        return encryptUsingAES(key.toByteArray())?.let { encryptedKey ->
            val data = sharedPreferences.getString(encryptedKey, null)
            if (null == data) {
                ToyLog.dd("[getDecryptedObject] cached value is null. key:$key encryptedKey:[$encryptedKey]")
                null
            } else {
                decryptUsingAES(data)
                    .let { bytes ->
                        if (null == bytes) {
                            ToyLog.e("[getDecryptedObject] decrypt failed. key:$key")
                            null
                        } else {
                            ByteBuffer.wrap(bytes)
                                .apply {
                                    position(0)
                                }
                                .run {
                                    // Reading the tag advances the position by 4, so the reads
                                    // that follow start at the payload.
                                    when (DataType.fromInt(int)) {
                                        DataType.STRING -> {
                                            val length = int
                                            // slice starts at the current position and is limited
                                            // to the stored length, so no trailing bytes are
                                            // included in the string.
                                            slice().apply { limit(length) }.convertToString().also {
                                                ToyLog.dd("getString key:$key")
                                            }.let {
                                                if (NULL_STRING == it) {
                                                    null
                                                } else {
                                                    it
                                                }
                                            }
                                        }
                                        DataType.INT -> int

                                        DataType.LONG -> long

                                        DataType.FLOAT -> float

                                        // Any byte other than 1 reads as false.
                                        DataType.BOOLEAN -> (1 == get().toInt())
                                        DataType.STRING_SET -> {
                                            hashSetOf<String>().apply {
                                                // Items are read until the buffer is exhausted. The
                                                // parent position has to be advanced by hand because
                                                // reading the slice does not move it. A record
                                                // holding only the tag reads back as an empty set.
                                                while (hasRemaining()) {
                                                    val length = int
                                                    val item = slice().apply { limit(length) }
                                                    position(position() + length)
                                                    add(item.convertToString())
                                                }
                                            }.let {
                                                // Only a set whose single element is the marker maps
                                                // to null. A larger set that happens to contain the
                                                // marker is returned unchanged.
                                                if (1 == it.size && NULL_STRING == it.first()) {
                                                    null
                                                } else {
                                                    it
                                                }
                                            }
                                        }
                                        else -> null
                                    }
                                }
                        }
                    }
            }
        }
    }

    /**
     * If the key is null or cannot be decrypted, no one is notified. Observers receive this
     * wrapper, not the underlying file, together with the plaintext key.
     */
    private fun onSharedPreferenceChanged(preference: SharedPreferences, encryptedKey: String?) {
        decryptUsingAES(encryptedKey)
            ?.let { String(it) }
            ?.let { unencryptedKey ->
                sharedPreferenceChangeObservers.forEach {
                    it.onSharedPreferenceChanged(this, unencryptedKey)
                }
            }
    }

    override fun contains(key: String): Boolean {
        // Returns false when the key cannot be encrypted.
        return encryptUsingAES(key.toByteArray())
            ?.let {
                sharedPreferences.contains(it)
            }
            ?: false

    }

    override fun edit(): SharedPreferences.Editor {
        // Each call wraps a new editor from the underlying file.
        return SecureEditor(sharedPreferences.edit())
    }

    /**
     * Each stored key is decrypted to plaintext, and its value is then read through
     * getDecryptedObject, which encrypts the key again. Entries whose key or value fails to
     * decrypt, and values stored as the null marker, are left out of the map.
     */
    override fun getAll(): MutableMap<String, *> {
        return hashMapOf<String, Any?>().apply {
            sharedPreferences.all.forEach { (key, _) ->
                decryptUsingAES(key)
                    ?.let {
                        String(it)
                    }
                    ?.let { decryptedKey ->
                        getDecryptedObject(decryptedKey)?.let { value ->
                            this[decryptedKey] = value
                        }
                    }
            }
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // A value stored under another type yields the default. For example, getBoolean on a key
        // written with putInt returns defValue.
        return getDecryptedObject(key)?.let { it as? Boolean } ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getDecryptedObject(key)?.let { it as? Float } ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getDecryptedObject(key)?.let { it as? Int } ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getDecryptedObject(key)?.let { it as? Long } ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        return getDecryptedObject(key)?.let { it as? String } ?: defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        // The set is built fresh on every read, so changing it has no effect on the stored data.
        return getDecryptedObject(key)?.let { it as? MutableSet<String> } ?: defValues
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Registering the same listener twice has no effect. The first access to the observer list
        // also registers the underlying listener.
        if (sharedPreferenceChangeObservers.contains(listener).not()) {
            sharedPreferenceChangeObservers.add(listener)
        }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // If this is the first access to the observer list, it still triggers registration of the
        // underlying listener.
        sharedPreferenceChangeObservers.remove(listener)

    }

    override fun toString(): String {
        return sharedPreferences.toString()
    }
}
