// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The timestamp type of stored dates: seconds and nanoseconds from the UNIX epoch.
package io.realm.kotlin.types

/**
 * A point in time as [epochSeconds] from 1970-01-01T00:00:00Z plus [nanosecondsOfSecond]. Both carry the same sign:
 * half a second before the epoch is (0, -500_000_000). Instants order by time.
 */
interface RealmInstant : Comparable<RealmInstant> {
    val epochSeconds: Long
    val nanosecondsOfSecond: Int

    companion object {
        private const val SEC_AS_NANOSECOND = 1_000_000_000

        /** The earliest instant that can be stored. */
        val MIN: RealmInstant = InstantValue(Long.MIN_VALUE, -999_999_999)

        /** The latest instant that can be stored. */
        val MAX: RealmInstant = InstantValue(Long.MAX_VALUE, 999_999_999)

        /**
         * The instant [epochSeconds] seconds plus [nanosecondAdjustment] nanoseconds from the epoch. Whole seconds
         * in the adjustment move into the seconds, and the two parts are brought to one sign; an instant past
         * [MIN] or [MAX] gives that bound.
         */
        fun from(epochSeconds: Long, nanosecondAdjustment: Int): RealmInstant {
            var nanos = nanosecondAdjustment % SEC_AS_NANOSECOND
            var seconds = try {
                Math.addExact(epochSeconds, (nanosecondAdjustment / SEC_AS_NANOSECOND).toLong())
            } catch (overflow: ArithmeticException) {
                return if (epochSeconds > 0) MAX else MIN
            }
            if (seconds > 0 && nanos < 0) {
                seconds--
                nanos += SEC_AS_NANOSECOND
            } else if (seconds < 0 && nanos > 0) {
                seconds++
                nanos -= SEC_AS_NANOSECOND
            }
            return InstantValue(seconds, nanos)
        }

        /** The current time, to the millisecond. */
        fun now(): RealmInstant {
            val millis = System.currentTimeMillis()
            return from(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
        }
    }
}

/** The instants that [RealmInstant.from] makes; equal to any instant of the same time. */
private class InstantValue(override val epochSeconds: Long, override val nanosecondsOfSecond: Int) : RealmInstant {
    override fun compareTo(other: RealmInstant): Int = when {
        epochSeconds != other.epochSeconds -> epochSeconds.compareTo(other.epochSeconds)
        else -> nanosecondsOfSecond.compareTo(other.nanosecondsOfSecond)
    }

    override fun equals(other: Any?): Boolean =
        other is RealmInstant && other.epochSeconds == epochSeconds && other.nanosecondsOfSecond == nanosecondsOfSecond

    override fun hashCode(): Int = 31 * epochSeconds.hashCode() + nanosecondsOfSecond

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"
}
