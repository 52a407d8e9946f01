/*
 * Turns a fling's start velocity into a travel distance and a duration using a power law. The
 * velocity is scaled and divided by friction times a density-scaled deceleration, and the log of
 * that ratio is taken. Exponentials of that log give both results. computeFlingInfo gets the
 * shared log term from computeLogDeceneration and packs the results into an immutable FlingInfo
 * with field-wise equality.
 */
package ui.motion;

import hashing.FloatHashing;
import androidx.compose.ui.unit.Density;

/**
 * Calculates fling animation parameters using physics simulation.
 */
public final class FlingCalculator {
    public final float friction;
    public final Density density;

    // Deceleration coefficient scaled by the screen density.
    public final float gravityScale;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        this.density = density;
        float densityValue = density.getDensity();
        float decelerationRatio = DecelerationConstants.DECELERATION_RATIO;
        // With density 1 this is 386.0878 × 160 × 0.84 ≈ 51890.2. It scales linearly with density
        // and is fixed at construction, so a density change needs a new calculator.
        this.gravityScale = densityValue * 386.0878F * 160.0F * 0.84F;
    }

    public final FlingInfo computeFlingInfo(float velocity) {
        // Example with density 1, friction 0.015 and velocity 2000: the divisor is 0.015 × 51890.2
        // ≈ 778.35, so logDec = ln(700 / 778.35) ≈ −0.1061.
        double logDec = computeLogDeceneration(velocity);
        double decRatio = DecelerationConstants.DECELERATION_RATIO;
        double decMinusOne = decRatio - 1.0;
        double gravityScale = this.friction * this.gravityScale;

        // decRatio is ln 0.78 / ln 0.9 ≈ 2.3582, so distance = divisor × ratio^1.7364; the example
        // gives 778.35 × e^(−0.1842) ≈ 647. A zero velocity gives a log of −∞, so distance and
        // duration are both 0.
        float distance = (float) (Math.exp(decRatio / decMinusOne * logDec) * gravityScale);
        // The duration is e^(logDec / 1.3582) seconds, converted to milliseconds and truncated;
        // the example gives e^(−0.0781) × 1000 ≈ 924 ms.
        long duration = (long) (Math.exp(logDec / decMinusOne) * 1000.0);

        return new FlingInfo(velocity, distance, duration);
    }

    public final double computeLogDeceneration(float velocity) {
        float[] table = FlingSplineTable.distanceCoefficientTable;
        float gravityScale = this.friction * this.gravityScale;
        // The sign is dropped here, so velocities of equal size but opposite sign give the same
        // distance and duration; only FlingInfo.initialVelocity keeps the sign.
        float scaledVelocity = Math.abs(velocity) * 0.35f;

        return Math.log((double) scaledVelocity / gravityScale);
    }

    public static final class FlingInfo {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FlingInfo)) {
                return false;
            }
            FlingInfo other = (FlingInfo) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from −0.0, unlike ==.
            if (Float.compare(initialVelocity, other.initialVelocity) != 0) {
                return false;
            }
            if (Float.compare(distance, other.distance) != 0) {
                return false;
            }
            return duration == other.duration;
        }

        @Override
        public final int hashCode() {
            int result = Float.hashCode(initialVelocity) * 31;
            int combined = FloatHashing.combine(distance, result, 31);
            return Long.hashCode(duration) + combined;
        }

        @Override
        public final String toString() {
            return LongStringAppender.appendLong(new StringBuilder("FlingInfo(initialVelocity=").append(initialVelocity)
                    .append(", distance=").append(distance).append(", duration="), duration, ')');
        }
    }
}
