// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The counter value type: a stored integer that is changed in place.
package io.realm.kotlin.types

/** A mutable integer that a model holds as a counter; reads as the number that [get] gives. */
abstract class MutableRealmInt : Number(), Comparable<MutableRealmInt> {
    /** The current value. */
    abstract fun get(): Long

    override fun toLong(): Long = get()
    override fun toInt(): Int = get().toInt()
    override fun toShort(): Short = get().toShort()
    override fun toByte(): Byte = get().toByte()
    override fun toDouble(): Double = get().toDouble()
    override fun toFloat(): Float = get().toFloat()

    override fun compareTo(other: MutableRealmInt): Int = get().compareTo(other.get())

    override fun equals(other: Any?): Boolean = other is MutableRealmInt && other.get() == get()

    override fun hashCode(): Int = get().hashCode()

    override fun toString(): String = get().toString()
}
