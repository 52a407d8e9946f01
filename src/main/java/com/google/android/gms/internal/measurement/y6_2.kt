package com.google.android.gms.internal.measurement

import kotlin.math.abs

/**
 * Price and amount comparisons: two doubles count as equal, and a double as zero, when they differ by less than
 * [EPSILON]. A missing value counts as zero.
 */
class y6_2 {

    companion object {
        private const val EPSILON = 0.00001

        /** The two amounts are equal. */
        @JvmStatic
        fun b(first: Double, second: Double): Boolean = abs(first - second) < EPSILON

        /** The amount is zero (or missing). */
        @JvmStatic
        fun c(value: Double?): Boolean = abs(value ?: 0.0) < EPSILON

        /** The two amounts differ; a missing one counts as zero. */
        @JvmStatic
        fun d(first: Double?, second: Double?): Boolean = !b(first ?: 0.0, second ?: 0.0)

        /** The amount is not zero. */
        @JvmStatic
        fun e(value: Double?): Boolean = !c(value)
    }
}
