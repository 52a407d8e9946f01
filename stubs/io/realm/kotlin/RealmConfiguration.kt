// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The realm
// configuration and its builder, with the settings that the app gives.
package io.realm.kotlin

import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.migration.RealmMigration
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import java.io.File
import kotlin.reflect.KClass

interface Configuration {
    val path: String
    val name: String
    val schema: Set<KClass<out BaseRealmObject>>
    val schemaVersion: Long
    val encryptionKey: ByteArray?

    abstract class SharedBuilder<T, S : SharedBuilder<T, S>>(
        protected var schema: Set<KClass<out BaseRealmObject>> = setOf(),
    ) {
        protected abstract var name: String
        protected var schemaVersion: Long = 0
        protected var encryptionKey: ByteArray? = null

        abstract fun name(name: String): S
        abstract fun build(): T

        @Suppress("UNCHECKED_CAST")
        fun schemaVersion(schemaVersion: Long): S {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this as S
        }

        @Suppress("UNCHECKED_CAST")
        fun encryptionKey(encryptionKey: ByteArray): S {
            require(encryptionKey.size == Realm.ENCRYPTION_KEY_LENGTH) {
                "The provided key must be ${Realm.ENCRYPTION_KEY_LENGTH} bytes. The provided key was ${encryptionKey.size} bytes."
            }
            this.encryptionKey = encryptionKey.copyOf()
            return this as S
        }

        protected fun checkName(name: String) {
            require(name.isNotEmpty()) { "A non-empty filename must be provided." }
            require(!name.contains(File.separator)) { "Name cannot contain path separator '${File.separator}': '$name'" }
        }
    }
}

interface RealmConfiguration : Configuration {
    val deleteRealmIfMigrationNeeded: Boolean

    class Builder(schema: Set<KClass<out TypedRealmObject>>) : Configuration.SharedBuilder<RealmConfiguration, Builder>(schema) {
        override var name: String = Realm.DEFAULT_FILE_NAME
        private var directory: String = File(System.getProperty("user.dir") ?: ".").absolutePath
        private var deleteIfMigrationNeeded: Boolean = false
        private var migration: AutomaticSchemaMigration? = null

        fun directory(path: String): Builder = apply { directory = path }

        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteIfMigrationNeeded = true }

        /**
         * The resolveEmbeddedObjectConstraints argument is ignored in this stub. In the SDK, true
         * makes Realm fix embedded-object constraints after the migration block runs, by deleting
         * orphaned embedded objects and duplicating shared ones.
         */
        fun migration(migration: AutomaticSchemaMigration, resolveEmbeddedObjectConstraints: Boolean = false): Builder =
            apply { this.migration = migration }

        override fun name(name: String): Builder = apply {
            checkName(name)
            this.name = name
        }

        override fun build(): RealmConfiguration =
            StandInConfiguration(
                File(directory, name).absolutePath, name, schema, schemaVersion, encryptionKey,
                deleteIfMigrationNeeded, migration,
            )
    }
}

/** A built configuration: where the realm's file lies, its classes, version, key and migration. */
internal class StandInConfiguration(
    override val path: String,
    override val name: String,
    override val schema: Set<KClass<out BaseRealmObject>>,
    override val schemaVersion: Long,
    override val encryptionKey: ByteArray?,
    override val deleteRealmIfMigrationNeeded: Boolean,
    val migration: RealmMigration?,
) : RealmConfiguration
