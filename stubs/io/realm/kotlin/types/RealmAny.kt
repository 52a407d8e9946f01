// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The mixed-value type: one stored value of any of the kinds in [RealmAny.Type].
package io.realm.kotlin.types

import org.mongodb.kbson.BsonDecimal128
import org.mongodb.kbson.BsonObjectId
import kotlin.reflect.KClass

/** A value of one of several kinds, told by [type]; each as* member reads it as that kind. */
interface RealmAny {
    /** The kind of value held. */
    val type: Type

    fun asLong(): Long
    fun asBoolean(): Boolean
    fun asString(): String
    fun asFloat(): Float
    fun asDouble(): Double
    fun asDecimal128(): BsonDecimal128
    fun asObjectId(): BsonObjectId
    fun asByteArray(): ByteArray
    fun asRealmInstant(): RealmInstant
    fun asRealmUUID(): RealmUUID
    fun <T : BaseRealmObject> asRealmObject(clazz: KClass<T>): T

    /** The kinds of value that a [RealmAny] can hold. */
    enum class Type {
        INT, BOOL, STRING, BINARY, TIMESTAMP, FLOAT, DOUBLE, DECIMAL128, OBJECT_ID, UUID, OBJECT, LIST, DICTIONARY
    }
}
