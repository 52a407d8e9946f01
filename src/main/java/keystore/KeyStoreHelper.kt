package keystore

import android.util.Base64
import app.secure.EncryptedStorage
import com.ecwid.android.security.storage.EncryptionException
import com.ecwid.android.security.storage.RealmPasswordValidationException
import logging.Logger2
import logging.LoggerFactory
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Keeps the user realm's 64-byte encryption key in [EncryptedStorage], Base64 encoded, with a
 * SHA-256 check value beside it. A missing key is made and stored on first load.
 */
object KeyStoreHelper {
    val logger: Logger2 = LoggerFactory.getLogger("KeyStoreHelper")

    val storage by lazy { EncryptedStorage() }

    const val keyName = "realm_encryption_key"

    /** Names under which earlier versions kept the key; they are dropped when the key is reset. */
    const val legacyKey = "realm_key"
    const val oldKey = "realmKey"

    /** Set when the key has been reset. */
    const val markerKey = "realm_encryption_key_reset"
    const val markerValue = "true"

    private const val validationName = "realm_encryption_key_check"

    /**
     * The stored key, checked against its check value; a new one when none is stored.
     *
     * @throws EncryptionException when the stored key cannot be decrypted
     * @throws RealmPasswordValidationException when it does not match its check value
     */
    @Throws(EncryptionException::class, RealmPasswordValidationException::class)
    fun loadRealmKey(): ByteArray {
        val encodedKey = storage.load(keyName) ?: return createRealmKey()
        val key = try {
            Base64.decode(encodedKey, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            throw RealmPasswordValidationException("Realm key is not Base64")
        }
        if (key.size != 64 || storage.load(validationName) != checkValue(key)) {
            throw RealmPasswordValidationException("Realm key does not match its check value")
        }
        return key
    }

    /** Saves the check value of a key that has just been stored under [keyName]. */
    fun storeValidation(encodedKey: String, key: ByteArray) {
        storage.saveUncoded(validationName, checkValue(key))
        logger.info(encodedKey.length, "Realm key check saved for a key of {} characters")
    }

    private fun createRealmKey(): ByteArray {
        val key = ByteArray(64)
        SecureRandom().nextBytes(key)
        val encodedKey = Base64.encodeToString(key, Base64.NO_WRAP)
        logger.info(storage.save(keyName, encodedKey), "Realm key created: {}")
        storeValidation(encodedKey, key)
        return key
    }

    private fun checkValue(key: ByteArray): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(key), Base64.NO_WRAP)
}
