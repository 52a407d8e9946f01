/*
 * Estimates a one-dimensional velocity from recent timestamped positions held in a 20-slot ring
 * buffer. addDataPoint advances the index and fills that slot, reusing the sample object already
 * there. calculateVelocity walks backwards from the newest sample and copies positions and
 * negative ages into the shared positions and distances arrays. It then reduces them with the
 * fixed strategy, scales the result by 1000 and clamps it to the caller's maximum. Because the
 * scratch arrays are fields, two calculations must not run at once on one instance.
 */
package app.sensor

import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

class VelocityTracker2 {
    /**
     * A slot stays null until it is first written, and a null slot ends the backward walk.
     */
    val samples = arrayOfNulls<DataPointAtTime>(RingBufferSize)
    /**
     * Points at the newest sample; the first add writes slot 1, so slot 0 is filled only after the
     * buffer wraps.
     */
    var index = 0
    val positions = FloatArray(RingBufferSize)
    /**
     * Each entry is minus the sample's age in ms, so the newest sample sits at 0 and older ones
     * are negative.
     */
    val distances = FloatArray(RingBufferSize)
    /**
     * Receives CurveFitter's solution, and coefficient 1 is read as the velocity.
     */
    val coefficients = FloatArray(3)

    fun addDataPoint(
        dataPoint: Float,
        timeMillis: Long
    ) {
        index = (index + 1) % RingBufferSize
        val sample = samples[index]
        // Reuse the sample object already stored in this slot
        if (sample == null) {
            samples[index] = DataPointAtTime().apply {
                time = timeMillis
                this.dataPoint = dataPoint
            }
        } else {
            sample.time = timeMillis
            sample.dataPoint = dataPoint
        }
    }

    fun calculateVelocity(maximumVelocity: Float): Float {
        // A zero or negative maximum throws IllegalStateException.
        check(maximumVelocity > 0f) {
            "maximumVelocity should be a positive value. You specified=" +
                    maximumVelocity
        }
        var currentIndex = index
        // With no sample stored yet, the velocity is 0.
        val newestSample = samples[currentIndex] ?: return 0f
        var previousSample: DataPointAtTime = newestSample
        var sampleCount = 0
        // Walk back through the ring buffer until a sample is too old or the pointer paused
        while (true) {
            val sample = samples[currentIndex] ?: break
            // Example: samples at 200, 170 and 120 ms give ages 0, 30 and 80; the gap from 170 to
            // 120 is 50 > 40, so the walk keeps two samples.
            val age = (newestSample.time - sample.time).toFloat()
            val delta = abs(sample.time - previousSample.time).toFloat()
            if (age > HorizonMilliSeconds || delta > AssumePointerMoveStoppedMilliseconds) {
                break
            }
            positions[sampleCount] = sample.dataPoint
            distances[sampleCount] = -age
            // Wraps the backward step from slot 0 to slot 19.
            if (currentIndex == 0) {
                currentIndex = RingBufferSize
            }
            currentIndex--
            if (++sampleCount >= RingBufferSize) {
                break
            }
            previousSample = sample
        }

        // For Lsq2, fewer than 3 samples yield 0, and for Impulse fewer than 2.
        val instantVelocity = if (sampleCount >= historySize) {
            // Velocity calculation using a specified strategy
            val velocity = when (strategy) {
                Strategy.Lsq2 -> try {
                    CurveFitter.solveLeastSquares(
                        distances,
                        positions,
                        sampleCount,
                        coefficients
                    )
                    coefficients[1]
                } catch (e: IllegalArgumentException) {
                    0f
                }
                Strategy.Impulse -> {
                    if (sampleCount < 2) {
                        0f
                    } else if (sampleCount == 2) {
                        // Two samples with the same timestamp would divide by zero, so they give
                        // 0.
                        if (distances[0] == distances[1]) {
                            0f
                        } else {
                            ((if (reverse) positions[0]
                            else positions[0] - positions[1]) /
                                    (distances[0] - distances[1]))
                        }
                    } else {
                        // Calculate v[i] for all i
                        var work = 0f
                        for (i in sampleCount - 1 downTo 1) {
                            // Skips intervals with equal timestamps, which would give a zero dt.
                            if (distances[i] == distances[i - 1])
                                continue

                            // Turns the accumulated work back into a signed speed, sign * sqrt(2 *
                            // |work|).
                            val vPrev = sign(work) * sqrt(abs(work) * 2)
                            @Suppress("UnnecessaryVariable")
                            val dx = if (reverse) -positions[i - 1]
                            else (positions[i] - positions[i - 1])
                            val dt = distances[i] - distances[i - 1]
                            val vCurrent = dx / dt

                            work += (vCurrent - vPrev) * abs(vCurrent)
                            // The oldest interval, handled first, has its contribution halved.
                            if (i == sampleCount - 1) work *= 0.5f
                        }
                        sign(work) * sqrt(abs(work) * 2)
                    }
                }
            }
            // Timestamps are in ms, so this converts per-millisecond values to per-second.
            velocity * 1000
        } else 0f

        // The maximum velocity constrains the final value
        return if (instantVelocity != 0f) {
            if (instantVelocity > 0)
                instantVelocity.coerceAtMost(maximumVelocity)
            else
                instantVelocity.coerceAtLeast(-maximumVelocity)
        } else {
            0f
        }
    }

    companion object {
        private const val RingBufferSize = 20
        /**
         * Samples older than this many ms before the newest one are ignored.
         */
        private const val HorizonMilliSeconds = 100
        /**
         * A larger gap than this between neighbouring samples ends the history.
         */
        private const val AssumePointerMoveStoppedMilliseconds = 40
        private const val MinSampleSize = 3
    }

    /**
     * The strategy is fixed to Lsq2 and reverse to false, so historySize is 3 and the Impulse
     * branch does not run.
     */
    val strategy = Strategy.Lsq2
    val reverse = false
    val historySize = when (strategy) {
        Strategy.Impulse -> MinSampleSize - 1
        Strategy.Lsq2 -> MinSampleSize
    }

    enum class Strategy {
        Lsq2,

        Impulse,
    }
}
