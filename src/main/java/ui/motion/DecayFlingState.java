/*
 * Immutable DecayFlingBase whose vector() returns the FlingData given at construction.
 */
package ui.motion;

public final class DecayFlingState extends DecayFlingBase {
    public final FlingData vector;

    public DecayFlingState(FlingData velocityVector) {
        this.vector = velocityVector;
    }

    @Override
    public final FlingData vector() {
        return vector;
    }

}
