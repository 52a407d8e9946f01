package math;

/**
 * Arithmetic helpers for the interpolators.
 */
public final class MathUtils {

    /**
     * Linear interpolation: start plus fraction of the step from lower to upper. With start equal to lower, a fraction
     * of 0 gives lower and 1 gives upper.
     */
    public static float interpolate(float upper, float lower, float fraction, float start) {
        return start + fraction * (upper - lower);
    }
}
