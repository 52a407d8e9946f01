/*
 * Stores string values in private shared preferences, RSA-encrypted with a key-store key when one
 * is available and in plain text otherwise. Each key maps to an encoded_ and an uncoded_ entry,
 * and each write removes the other one. Loading prefers the decrypted entry and falls back to the
 * plain one; values that only decrypt with PKCS1 padding are saved again through save.
 */
package app.secure

import android.content.Context
import android.util.Base64

import app.di10.StorageGroup

import com.ecwid.android.security.storage.EncryptionException

import java.util.concurrent.ConcurrentHashMap

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

import keystore.KeyStoreProvider
import keystore.RsaKey

import kotlin.text.Charsets

import logging.LoggerFactory as LoggerProvider

class EncryptedStorage {
    private val keyProvider = GlobalCallbacksHolder()
    private val log = LoggerProvider.getLogger("EncryptedStorage")

    private val prefs = StorageGroup.STORAGE.application.getSharedPreferences(
        "global_encrypted_storage", Context.MODE_PRIVATE
    )
    /**
     * Filled by load with each non-null value it finds and emptied per key by remove.
     */
    private val cache = ConcurrentHashMap<String, String>()

    @Throws(EncryptionException::class)
    fun load(key: String): String? {
        // Example: key "token" reads the entries "encoded_token" and "uncoded_token".
        val encodedKey = encodedKey(key)
        val encoded = prefs.getString(encodedKey, null)
        val next = prefs.getString(uncodedKey(key), null)

        // A missing encoded entry or a missing RSA key gives null here, so the uncoded value is
        // used instead; a decrypt failure throws EncryptionException rather than falling back.
        val value = if (encoded != null) {
            val provider = KeyStoreProvider.rsaKey.value
            if (provider != null) {
                decodeValue(encoded, provider, key).also {
                    if (it == null) log.debug(key, "Load value for key {}")
                }
            } else {
                log.debug(key, "Load value for key {}")
                null
            }
        } else {
            log.debug(key, "Load value for key {}")
            null
        } ?: next
        if (value != null) {
            cache[key] = value
        }
        return value
    }

    fun saveUncoded(key: String, value: String): SaveMode {
        // Removing the encoded entry keeps an old ciphertext from shadowing this plain value,
        // since load reads the encoded entry first.
        prefs.edit().remove(encodedKey(key)).putString(uncodedKey(key), value).apply()
        log.debug(key, "Save value for key {}")
        return SaveMode.UNCODED
    }

    fun remove(key: String) {
        cache.remove(key)
        prefs.edit().remove(encodedKey(key)).remove(uncodedKey(key)).apply()
    }

    /**
     * Falls back to a plain entry when no RSA key exists or encryption fails, and reports which
     * mode was used.
     */
    fun save(key: String, value: String): SaveMode {
        val provider = KeyStoreProvider.rsaKey.value
        if (provider != null) {
            val result = encodeValue(key, value, provider)
            if (result != null) {
                prefs.edit()
                    .putString(encodedKey(key), result)
                    .remove(uncodedKey(key))
                    .apply()
                log.debug(key, "Save encoded value for key {}")
                return SaveMode.ENCODED
            }
        }
        return saveUncoded(key, value)
    }

    private fun encodeValue(key: String, value: String, provider: RsaKey): String? {
        return try {
            // Encrypts with the certificate's public key using OAEP and Base64-encodes the bytes
            // without line breaks; any exception is logged and gives null.
            val encryptedBytes = Base64.encodeToString(Cipher.getInstance("RSA/ECB/OAEPPadding").run {
                init(Cipher.ENCRYPT_MODE, provider.entry.certificate.publicKey)
                doFinal(value.toByteArray(Charsets.UTF_8))
            }, Base64.NO_WRAP)
            encryptedBytes
        } catch (e: Exception) {
            log.warn("Can't encode value for key $key", e)
            null
        }
    }

    private fun decodeValue(encoded: String, provider: RsaKey, key: String): String? {
        return try {
            val decodedBytes = Base64.decode(encoded, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding").run {
                init(Cipher.DECRYPT_MODE, provider.entry.privateKey)
                doFinal(decodedBytes)
            }
            String(cipher, Charsets.UTF_8).also { log.debug(key, "Load encoded value for key {}") }
        } catch (e: Exception) {
            when (e) {
                is IllegalBlockSizeException, is BadPaddingException -> {
                    log.warn("Can't decode value with new algorithm. Load add recipher value for key $key", e)
                    val result = runCatching {
                        val decodedBytes = Base64.decode(encoded, Base64.NO_WRAP)
                        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
                            init(Cipher.DECRYPT_MODE, provider.entry.privateKey)
                            doFinal(decodedBytes)
                        }
                        String(cipher, Charsets.UTF_8)
                    }
                    // A successful retry re-saves the plain text through save, which stores it
                    // encrypted with OAEP or as an uncoded entry if encryption fails.
                    result.getOrNull()?.also {
                        save(key, it)
                    }.let {
                        val exception = result.exceptionOrNull()  // Исключение при неудачном вызове
                        if (exception != null) {
                            throw EncryptionException("Unable to decode value for key $key", exception)
                        }
                        it
                    }
                }
                else -> {
                    // Other errors, such as an invalid Base64 string, are wrapped and rethrown.
                    throw EncryptionException("Unable to decode value for key $key", e)
                }
            }
        }
    }

    companion object {
        /**
         * The prefixes keep the encrypted and plain entries for one key apart in the same
         * preferences file.
         */
        fun encodedKey(key: String) = "encoded_$key"
        fun uncodedKey(key: String) = "uncoded_$key"
    }

    enum class SaveMode {
        ENCODED,
        UNCODED,
    }
}
