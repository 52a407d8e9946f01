package ui.motion;

/**
 * Constants for deceleration calculations.
 */
public final class DecelerationConstants {
    /**
     * log(0.78) / log(0.9) ≈ -0.2485 / -0.1054 ≈ 2.358. Both logs are negative, so the ratio is
     * positive.
     */
    public static final float DECELERATION_RATIO = (float) (Math.log(0.78) / Math.log(0.9));
}
