/*
 * Immutable VelocityFlingBase whose vector() returns the FlingData given at construction.
 */
package ui.motion;

public final class VelocityFlingState extends VelocityFlingBase {
    public final FlingData vector;

    public VelocityFlingState(FlingData velocityVector) {
        this.vector = velocityVector;
    }

    @Override
    public final FlingData vector() {
        return vector;
    }

}
