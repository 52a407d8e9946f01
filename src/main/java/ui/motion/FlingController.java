/*
 * Bundles the start and end fling states, an observable initial offset and the animator for fling
 * motion, all fixed at construction.
 */
package ui.motion;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import runtime.FloatStateFactory;

public final class FlingController {
    public final VelocityFlingBase velocityState;
    public final DecayFlingBase positionState;
    public final ParcelableSnapshotMutableFloatState initialOffset;
    public final FlingAnimator animator;

    public FlingController(VelocityFlingBase velocityState,
                           DecayFlingBase positionState,
                           float initialOffset,
                           int defaults) {
        // The animator is always an enabled LambdaFlingAnimator built from
        // FlingDefaults.animationFactory; no constructor argument changes it.
        LambdaFlingAnimator defaultAnimator = new LambdaFlingAnimator(true, FlingDefaults.animationFactory);
        // Bit 4 of the defaults mask selects the default initial offset.
        float offset = (defaults & 4) != 0 ? 0.0F : initialOffset;
        this.velocityState = velocityState;
        this.positionState = positionState;
        // Wrapping the offset in a snapshot float state lets readers observe later writes;
        // defaults 4 starts it at 0 whatever initialOffset holds.
        this.initialOffset = FloatStateFactory.create(offset);
        this.animator = defaultAnimator;
    }
}
