// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The library's
// own value types (an instant that is also a stored timestamp, a mixed value with the class it holds) and the
// transport of a mixed value.
package io.realm.kotlin.internal

import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.Timestamp
import io.realm.kotlin.internal.interop.nativeOnly
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmUUID
import org.mongodb.kbson.BsonDecimal128
import org.mongodb.kbson.BsonObjectId
import kotlin.reflect.KClass

/** An instant that is also a stored timestamp. */
data class RealmInstantImpl(override val seconds: Long, override val nanoSeconds: Int) : Timestamp, RealmInstant {
    constructor(timestamp: Timestamp) : this(timestamp.seconds, timestamp.nanoSeconds)

    override val epochSeconds: Long
        get() = seconds

    override val nanosecondsOfSecond: Int
        get() = nanoSeconds

    override fun compareTo(other: RealmInstant): Int = when {
        epochSeconds != other.epochSeconds -> epochSeconds.compareTo(other.epochSeconds)
        else -> nanosecondsOfSecond.compareTo(other.nanosecondsOfSecond)
    }

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"
}

/** A mixed value of [type] holding [operand], of class [clazz]. */
class RealmAnyImpl<T : Any>(override val type: RealmAny.Type, val clazz: KClass<T>, private val operand: Any) : RealmAny {

    private fun <R> read(expected: RealmAny.Type, convert: (Any) -> R): R =
        if (type == expected) convert(operand) else throw IllegalStateException("RealmAny type mismatch, wanted a '$expected' but the instance is a '$type'.")

    override fun asLong(): Long = read(RealmAny.Type.INT) { (it as Number).toLong() }
    override fun asBoolean(): Boolean = read(RealmAny.Type.BOOL) { it as Boolean }
    override fun asString(): String = read(RealmAny.Type.STRING) { it as String }
    override fun asFloat(): Float = read(RealmAny.Type.FLOAT) { it as Float }
    override fun asDouble(): Double = read(RealmAny.Type.DOUBLE) { it as Double }
    override fun asDecimal128(): BsonDecimal128 = read(RealmAny.Type.DECIMAL128) { it as BsonDecimal128 }
    override fun asObjectId(): BsonObjectId = read(RealmAny.Type.OBJECT_ID) { it as BsonObjectId }
    override fun asByteArray(): ByteArray = read(RealmAny.Type.BINARY) { it as ByteArray }
    override fun asRealmInstant(): RealmInstant = read(RealmAny.Type.TIMESTAMP) { it as RealmInstant }
    override fun asRealmUUID(): RealmUUID = read(RealmAny.Type.UUID) { it as RealmUUID }
    override fun <T : BaseRealmObject> asRealmObject(clazz: KClass<T>): T = read(RealmAny.Type.OBJECT) { clazz.java.cast(it) }

    override fun equals(other: Any?): Boolean = other is RealmAnyImpl<*> && other.type == type &&
        (if (operand is ByteArray) other.operand is ByteArray && operand.contentEquals(other.operand) else operand == other.operand)

    override fun hashCode(): Int = 31 * type.hashCode() + (if (operand is ByteArray) operand.contentHashCode() else operand.hashCode())

    override fun toString(): String = "RealmAny{type=$type, value=$operand}"
}

/** The transport of a mixed value: its value in a holder of its type; a held object needs a native realm. */
fun MemTrackingAllocator.realmAnyToRealmValueWithoutImport(value: RealmAny?): RealmValue = when (value?.type) {
    null -> nullTransport()
    RealmAny.Type.INT -> longTransport(value.asLong())
    RealmAny.Type.BOOL -> booleanTransport(value.asBoolean())
    RealmAny.Type.STRING -> stringTransport(value.asString())
    RealmAny.Type.BINARY -> byteArrayTransport(value.asByteArray())
    RealmAny.Type.TIMESTAMP -> timestampTransport(value.asRealmInstant().let { RealmInstantImpl(it.epochSeconds, it.nanosecondsOfSecond) })
    RealmAny.Type.FLOAT -> floatTransport(value.asFloat())
    RealmAny.Type.DOUBLE -> doubleTransport(value.asDouble())
    RealmAny.Type.DECIMAL128 -> decimal128Transport(value.asDecimal128())
    RealmAny.Type.OBJECT_ID -> objectIdTransport(value.asObjectId().toByteArray())
    RealmAny.Type.UUID -> uuidTransport(value.asRealmUUID().bytes)
    else -> nativeOnly("Storing a ${value.type} in a RealmAny")
}
