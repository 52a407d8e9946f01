/*
 * Precomputes, once at class load, a 101-entry table sampling a cubic curve, then answers queries
 * by linear interpolation between neighbouring entries. For each step i, the static block bisects
 * on a parameter t until one cubic reaches i/100, then stores a second cubic's value at that t.
 * lookupFlingResult reads distanceCoefficientTable and returns the interpolated distance, with the
 * segment's slope as the velocity.
 */
package ui.motion;

import interpolation.Interpolation;

/**
 * Lookup table for fling spline curve values.
 */
public final class FlingSplineTable {

    public static final float[] distanceCoefficientTable;

    static {
        float[] velocityTable = new float[101];
        float[] distanceTable = new float[101];

        float startTime = 0.0f;
        float startDistance = 0.0f;

        // Only entries 0 to 99 are solved here; entry 100 is fixed after the loop.
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float searchEnd = 1.0f;

            float lastTime;
            float currentTime;
            float invCurrentTime;
            float polynomial;

            while (true) {
                // startTime is not reset between steps. Targets rise with i, so the previous
                // solution remains a valid lower bound, and only searchEnd restarts at 1.
                currentTime = (searchEnd - startTime) / 2.0f + startTime;
                invCurrentTime = 1.0f - currentTime;
                lastTime = currentTime * 3.0f * invCurrentTime;
                polynomial = currentTime * currentTime * currentTime;
                // The curve is (0.35t + 0.175(1−t))·3t(1−t) + t³, which is 0 at t=0 and 1 at t=1.
                // For i=0 the first guess t=0.5 gives 0.321875 > 0, so the upper bound drops to
                // 0.5.
                float guessProgress = (currentTime * 0.35000002f + invCurrentTime * 0.175f) * lastTime + polynomial;

                // The search ends only once the guess is within 1e-5 of the target; there is no
                // iteration cap.
                if (Math.abs(guessProgress - target) < 1.0E-5) {
                    break;
                }
                if (guessProgress > target) {
                    searchEnd = currentTime;
                    continue;
                }
                startTime = currentTime;
            }

            // The stored value uses the same t in (0.5(1−t) + t)·3t(1−t) + t³, so the table maps
            // i/100 on the first curve to this second curve.
            distanceTable[i] = (invCurrentTime * 0.5f + currentTime) * lastTime + polynomial;

            // Now solve for velocity
            searchEnd = 1.0f;

            while (true) {
                currentTime = (searchEnd - startDistance) / 2.0f + startDistance;
                invCurrentTime = 1.0f - currentTime;
                lastTime = currentTime * 3.0f * invCurrentTime;
                polynomial = currentTime * currentTime * currentTime;

                float guessVel = (invCurrentTime * 0.5f + currentTime) * lastTime + polynomial;

                if (Math.abs(guessVel - target) < 1.0E-5) {
                    break;
                }
                if (guessVel > target) {
                    searchEnd = currentTime;
                    continue;
                }
                startDistance = currentTime;
            }

            velocityTable[i] = (currentTime * 0.35000002f + invCurrentTime * 0.175f) * lastTime + polynomial;
        }

        velocityTable[100] = 1.0f;
        // Pinning the last entry to 1 gives the segment from 0.99 to 1.0 an exact end point.
        distanceTable[100] = 1.0f;
        distanceCoefficientTable = distanceTable;
    }


    public static FlingResult lookupFlingResult(float time) {
        float scaledTime = 100.0f * time;
        // Expects a time of 0 or more. The cast truncates toward zero, so 0.255 gives index 25,
        // while −0.01 or less gives a negative index and the array read throws.
        int index = (int) scaledTime;
        float distance = 1.0f;
        float velocity = 0.0f;

        // At a time of 1.0 or more the index reaches 100, and the defaults of distance 1 and
        // velocity 0 are returned.
        if (index < 100) {
            float t1 = (float) index / 100.0f;

            float d1 = distanceCoefficientTable[index];
            float d2 = distanceCoefficientTable[index + 1];

            float scale = d2 - d1;
            float t_diff = (float) (index + 1) / 100.0f - t1;

            // The velocity is the segment's slope: for index 25 it is (table[26] − table[25]) /
            // 0.01. Interpolation.interpolate then receives the time, the segment start 0.25, this
            // slope and table[25].
            velocity = (scale / t_diff);
            distance = Interpolation.interpolate(time, t1, velocity, d1);
        }

        return new FlingResult(distance, velocity);
    }


    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        /**
         * Float.compare makes NaN equal NaN and separates 0.0 from −0.0, which agrees with the
         * Float.hashCode used in hashCode.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FlingResult)) {
                return false;
            }
            FlingResult other = (FlingResult) o;
            if (Float.compare(distanceCoefficient, other.distanceCoefficient) != 0) {
                return false;
            }
            return Float.compare(velocityCoefficient, other.velocityCoefficient) == 0;
        }

        @Override
        public final int hashCode() {
            int result = Float.hashCode(distanceCoefficient) * 31;
            return Float.hashCode(velocityCoefficient) + result;
        }

        @Override
        public final String toString() {
            return FloatStringAppender.appendFloat(new StringBuilder("FlingResult(distanceCoefficient=")
                    .append(distanceCoefficient).append(", velocityCoefficient="), velocityCoefficient, ')');
        }
    }
}
