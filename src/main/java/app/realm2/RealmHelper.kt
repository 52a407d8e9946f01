/*
 * Builds, opens and recovers the user, settings and profile Realm files under the app's files
 * directory. Each realm opens once, lazily, on its first getter call, after a main-thread check.
 * The user realm's key comes from KeyStoreHelper; if loading it fails, the old user file is
 * deleted and the key is replaced. Open failures are retried after removing a stale lock file or
 * after wiping the whole app data directory.
 */
package app.realm2

import realm.platform.h_2
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.ecwid.android.data.passcode.storage.PassCodePreferenceEntity
import com.ecwid.android.security.storage.EncryptionException
import com.ecwid.android.security.storage.RealmPasswordValidationException
import core.AppComponent
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI
import jm0.j_2
import keystore.KeyStoreHelper
import logging.LoggerFactory
import app.realm.migrations.ProfileRealmMigration
import app.realm.migrations.SettingsRealmMigration
import app.realm.migrations.UserRealmMigration
import schema.ProfileSchema
import schema.RealmSchemaRegistry
import schema.SettingsSchema
import java.io.File
import java.security.SecureRandom
import kotlin.reflect.KClass

object RealmHelper {

    private val logger = LoggerFactory.getLogger("RealmHelper")

    private val guard = MainThreadRealmGuard(logger)


    /**
     * Deletes the parent of filesDir, which holds every realm file and the rest of the app's
     * private data, then posts AppDataClearedRunnable to run on the main looper.
     */
    fun clearAppData() {
        val context = AppComponent.instance.context().applicationContext
        val dataDir = context.filesDir.parentFile
        dataDir?.deleteRecursively()
        Handler(Looper.getMainLooper()).post(
            AppDataClearedRunnable(context)
        )
    }

    /**
     * The configuration gets no key because only its path is used, and that path comes from
     * directory and name alone.
     */
    fun deleteUserRealmFile() {
        val configuration = createConfigBuilder(
            schemaClasses = RealmSchemaRegistry.classes,
            name = "user.realm",
            encryptionKey = null
        ).apply {
            schemaVersion(126L)
            migration(UserRealmMigration.INSTANCE, false)
        }.build()

        val realmPath = configuration.path
        if (h_2.a(realmPath)) {
            val didDelete = booleanArrayOf(false)
            // Reading the field initializes the interop class before the native call
            i0_2.a
            realmcJNI.realm_delete_files(realmPath, didDelete)
            // The native call sets didDelete[0] only when the files were removed, so false ends in
            // IllegalStateException.
            if (!didDelete[0]) {
                throw IllegalStateException(
                    "It's not allowed to delete the file associated with an open Realm. " +
                            "Remember to call 'close()' on the " +
                            "instances of the realm before deleting its file: $realmPath"
                )
            }
        }
    }

    /**
     * A null key leaves the configuration unencrypted. The first name call is always replaced by
     * builder.name(name) below.
     */
    fun createConfigBuilder(
        schemaClasses: Set<KClass<out j_2>>,
        name: String,
        encryptionKey: ByteArray?
    ): RealmConfiguration.Builder {
        val builder = RealmConfiguration.Builder(schemaClasses).apply {
            name("default.realm")
        }
        val realmDirectory = AppComponent.instance.context().filesDir.absolutePath
        builder.directory(realmDirectory)
        // These checks throw IllegalArgumentException; for the user realm, userRealmLazy answers
        // that by resetting the key and retrying.
        require(name.isNotEmpty()) { "A non-empty filename must be provided." }
        require(!name.contains(h_2.a)) {
            "Name cannot contain path separator '${h_2.a}': '$name'"
        }
        require(name != ".realm") { "'.realm' is not a valid filename" }
        builder.name(name)
        if (encryptionKey != null) {
            require(encryptionKey.size == 64) {
                "The provided key must be 64 bytes. The provided key was ${encryptionKey.size} bytes."
            }
            builder.encryptionKey(encryptionKey)
        }
        return builder
    }


    /**
     * On EncryptionException the user file is deleted and 64 random bytes are stored
     * Base64-encoded and read back as the new key. A failure there, or a
     * RealmPasswordValidationException, falls back to prepareEncryptionKey, whose own exceptions
     * leave this method.
     */
    @Throws(EncryptionException::class, RealmPasswordValidationException::class)
    private fun openUserRealmWithKey(
        realmOpener: (RealmConfiguration) -> Realm
    ): Realm {
        val storedKey = try {
            KeyStoreHelper.loadRealmKey()
        } catch (error: EncryptionException) {
            deleteUserRealmFile()
            try {
                val newKey = ByteArray(64)
                SecureRandom().nextBytes(newKey)
                val encodedKey = Base64.encodeToString(newKey, Base64.NO_WRAP)
                val storage = KeyStoreHelper.storage
                val keyName = KeyStoreHelper.keyName
                val saveMode = storage.save(keyName, encodedKey)
                KeyStoreHelper.storeValidation(encodedKey, newKey)
                KeyStoreHelper.logger.info(saveMode, "Realm key saved: {}")
                KeyStoreHelper.loadRealmKey()
            } catch (saveError: Exception) {
                prepareEncryptionKey()
            }
        } catch (validationError: RealmPasswordValidationException) {
            prepareEncryptionKey()
        }

        val configuration = createConfigBuilder(
            schemaClasses = RealmSchemaRegistry.classes,
            name = "user.realm",
            encryptionKey = storedKey
        ).apply {
            schemaVersion(126L)
            migration(UserRealmMigration.INSTANCE, false)
        }.build()

        return realmOpener(configuration)
    }

    /**
     * lazy is synchronized by default; if this initializer throws, nothing is stored and the next
     * getUserRealm tries again. IllegalStateException wipes app data before one retry, and
     * IllegalArgumentException resets the key first. A second failure propagates.
     */
    private val userRealmLazy: Lazy<Realm> = lazy {
        try {
            openUserRealmWithKey(::openRealm)
        } catch (illegalState: IllegalStateException) {
            logger.error("openUserRealm()", illegalState)
            clearAppData()
            openUserRealmWithKey(::openRealm)
        } catch (illegalArgument: IllegalArgumentException) {
            logger.error("openUserRealm()", illegalArgument)
            prepareEncryptionKey()
            openUserRealmWithKey(::openRealm)
        }
    }

    private val settingsRealmLazy: Lazy<Realm> = lazy {
        val configuration = createConfigBuilder(
            SettingsSchema.classes,
            "settings.realm",
            "PLACEHOLDER_REALM_ENCRYPTION_KEYPLACEHOLDER_REALM_ENCRYPTION_KEY".toByteArray()
        ).apply {
            schemaVersion(14L)
            migration(SettingsRealmMigration.INSTANCE, false)
        }.build()

        // If the open fails, app data is wiped and the retry calls openRealm2 directly, skipping
        // the lock-file handling.
        try {
            openRealm(configuration)
        } catch (openError: Exception) {
            logger.error("openSettingsRealm()", openError)
            clearAppData()
            openRealm2(configuration)
        }
    }


    /**
     * Only a mismatched-config error is retried: the lock file beside the realm, such as
     * user.realm.lock, is deleted and the open repeated once. Other errors reach the caller
     * unchanged.
     */
    fun openRealm(configuration: RealmConfiguration): Realm {
        return try {
            openRealm2(configuration)
        } catch (error: IllegalStateException) {
            if (error.message?.contains("RLM_ERR_MISMATCHED_CONFIG") == true) {
                val lockFilePath = "${configuration.path}.lock"
                val lockFile = File(lockFilePath)
                if (lockFile.exists()) {
                    lockFile.delete()
                }
                openRealm2(configuration)
            } else {
                throw error
            }
        }
    }

    private val profileRealmLazy: Lazy<Realm> = lazy {
        val configuration = createConfigBuilder(
            ProfileSchema.classes,
            "profile.realm",
            "PLACEHOLDER_REALM_ENCRYPTION_KEYPLACEHOLDER_REALM_ENCRYPTION_KEY".toByteArray()
        ).apply {
            // A schema change deletes and recreates profile.realm instead of migrating it.
            deleteRealmIfMigrationNeeded()
            schemaVersion(1L)
            migration(ProfileRealmMigration.INSTANCE, false)
        }.build()

        try {
            openRealm(configuration)
        } catch (openError: Exception) {
            logger.error("openProfileRealm()", openError)
            clearAppData()
            openRealm2(configuration)
        }
    }




    fun openRealm2(
        config: RealmConfiguration
    ): Realm {
        val wrapper: Realm
        wrapper = Realm.open(config)

        return wrapper
    }

    val passCodeEntityClasses: Set<KClass<out j_2>> = setOf(
        PassCodePreferenceEntity::class
    )


    /**
     * Because the guard only logs, a first call on the main thread still opens the realm there,
     * and later calls return the same instance.
     */
    fun getUserRealm(): Realm {
        guard.assertNotOnMainThread()
        return userRealmLazy.value
    }

    fun getProfileRealm(): Realm {
        guard.assertNotOnMainThread()
        return profileRealmLazy.value
    }

    fun getSettingsRealm(): Realm {
        guard.assertNotOnMainThread()
        return settingsRealmLazy.value
    }

    /**
     * Fails with IllegalStateException while the user realm is open, since deleteUserRealmFile
     * runs first. Then the marker is saved and the keyName, legacyKey and oldKey entries are
     * removed. The result is whatever loadRealmKey reads afterwards.
     */
    @Throws(EncryptionException::class, RealmPasswordValidationException::class)
    fun prepareEncryptionKey(): ByteArray {
        deleteUserRealmFile()
        KeyStoreHelper.let { helper ->
            helper.storage.save(helper.markerKey, helper.markerValue)
            helper.storage.remove(helper.keyName)
            helper.storage.remove(helper.legacyKey)
            helper.storage.remove(helper.oldKey)
        }
        val resultKey = KeyStoreHelper.loadRealmKey()
        return resultKey
    }

}
