// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The realm
// interfaces with the members that the app calls; the in-memory store behind them is in StandInStore.kt.
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.schema.RealmSchema
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/** Something that can be deleted in a write: an object, a list of objects, query results or a query. */
interface Deleteable

interface Versioned {
    fun version(): VersionId
}

/** The version of a realm: the number of writes committed to it. */
data class VersionId(val version: Long) : Comparable<VersionId> {
    override fun compareTo(other: VersionId): Int = version.compareTo(other.version)
    override fun toString(): String = "VersionId(version=$version)"
}

enum class UpdatePolicy { ERROR, ALL }

interface BaseRealm : Versioned {
    val configuration: Configuration
    fun schema(): RealmSchema
    fun schemaVersion(): Long
    fun isClosed(): Boolean
}

interface TypedRealm : BaseRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
    fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt = UInt.MAX_VALUE): T
    fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt = UInt.MAX_VALUE): List<T>
}

interface Realm : TypedRealm {
    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T>
    fun <R> writeBlocking(block: MutableRealm.() -> R): R
    fun close()

    companion object {
        const val DEFAULT_FILE_NAME: String = "default.realm"
        const val ENCRYPTION_KEY_LENGTH: Int = 64

        /** Opens the realm that [configuration] names, creating its file and running its migration if needed. */
        fun open(configuration: Configuration): Realm = StandInStore.open(configuration)
    }
}

interface MutableRealm : TypedRealm {
    fun <T : BaseRealmObject> findLatest(obj: T): T?
    fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T
    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T>
    fun delete(deleteable: Deleteable)
    fun deleteAll()
    fun <T : TypedRealmObject> delete(schemaClass: KClass<T>)
}
