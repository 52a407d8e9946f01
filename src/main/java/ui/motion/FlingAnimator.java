/*
 * Contract for building a packed-offset duration animation from two packed longs, plus an enabled
 * flag.
 */
package ui.motion;

import animation.DurationSpecification;
import unit.PackedOffset;

public interface FlingAnimator {
    public DurationSpecification<PackedOffset> createAnimation(long initialVelocity, long velocityThreshold);

    public boolean isEnabled();
}
