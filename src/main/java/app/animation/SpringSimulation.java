/*
 * Advances a damped spring toward a final position, giving the position and velocity at a later
 * time. The no-argument constructor leaves the final position unset, and computeValues throws
 * until one is set. setStiffness changes the natural frequency and clears initialized, so the next
 * computeValues call rebuilds the cached roots or damped frequency. Each call overwrites and
 * returns the same shared values object.
 */
package app.animation;

public final class SpringSimulation {
    public double dampedFrequency;

    public boolean initialized;
    public double mFinalPosition;
    public double naturalFrequency;
    public double currentPosition;
    public double currentVelocity;
    public double dampingRatio;
    public double gammaPlus;
    public double gammaMinus;

    public SpringSimulation() {
        // The default stiffness of 1500 gives a natural frequency of sqrt(1500), about 38.7 rad/s,
        // and a damping ratio of 0.5 makes the spring underdamped.
        naturalFrequency = Math.sqrt(1500.0D);
        dampingRatio = 0.5D;
        initialized = false;
        // Double.MAX_VALUE marks the final position as unset, and computeValues checks for exactly
        // this value.
        mFinalPosition = Double.MAX_VALUE;
        values = new DynamicAnimation.MotionState();
    }

    public SpringSimulation(float finalPosition) {
        naturalFrequency = Math.sqrt(1500.0D);
        dampingRatio = 0.5D;
        initialized = false;
        values = new DynamicAnimation.MotionState();
        mFinalPosition = finalPosition;
    }

    public final DynamicAnimation.MotionState values;

    public final void setStiffness(float stiffness) {
        if (stiffness <= 0.0F) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        } else {
            naturalFrequency = Math.sqrt(stiffness);
            // Clearing the flag makes computeValues recompute gammaPlus, gammaMinus or
            // dampedFrequency from the new frequency, so no stale values are used.
            initialized = false;
        }
    }

    // Solves the damped spring equation for the displacement from the final position after elapsedMillis.
    public final DynamicAnimation.MotionState computeValues(double lastPosition, double lastVelocity, long elapsedMillis) {
        if (!initialized) {
            if (mFinalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }

            // Overdamped case with two real roots: for a ratio of 1.25 and a frequency of 2,
            // sqrt(1.5625 - 1) = 0.75, which gives gammaPlus = -2.5 + 1.5 = -1 and gammaMinus =
            // -2.5 - 1.5 = -4.
            if (dampingRatio > 1.0D) {
                gammaPlus = -dampingRatio * naturalFrequency + naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1.0D);
                gammaMinus = -dampingRatio * naturalFrequency - naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1.0D);
            } else if (dampingRatio >= 0.0D && dampingRatio < 1.0D) {
                dampedFrequency = naturalFrequency * Math.sqrt(1.0D - dampingRatio * dampingRatio);
            }

            initialized = true;
        }

        // Milliseconds become seconds, and l is the offset from the final position that the
        // closed-form solutions decay toward zero.
        double deltaT = (double) elapsedMillis / 1000.0D;
        double l = lastPosition - mFinalPosition;
        double position;
        double velocity;
        double c1;
        double c2;
        if (dampingRatio > 1.0D) {
            // The constants are fitted so that at deltaT = 0 the position equals l (c1 + c2 = l)
            // and the velocity equals lastVelocity.
            c2 = (gammaMinus * l - lastVelocity) / (gammaMinus - gammaPlus);
            c1 = l - c2;
            position = c1 * Math.pow(2.718281828459045D, gammaMinus * deltaT) + c2 * Math.pow(2.718281828459045D, gammaPlus * deltaT);
            velocity = c1 * gammaMinus * Math.pow(2.718281828459045D, gammaMinus * deltaT) + c2 * gammaPlus * Math.pow(2.718281828459045D, gammaPlus * deltaT);
        } else if (dampingRatio == 1.0D) {
            // Critically damped: the position is (l + c2*t)e^(-w*t), and c2 is chosen so that the
            // derivative at t = 0 equals lastVelocity.
            c2 = lastVelocity + naturalFrequency * l;
            c1 = l + c2 * deltaT;
            position = c1 * Math.pow(2.718281828459045D, -naturalFrequency * deltaT);
            velocity = c1 * Math.pow(2.718281828459045D, -naturalFrequency * deltaT) * -naturalFrequency + c2 * Math.pow(2.718281828459045D, -naturalFrequency * deltaT);
        } else {
            // Underdamped: c1 = l sets the starting offset, and c2 is solved from the starting
            // velocity, the decay rate and dampedFrequency.
            c2 = 1.0D / dampedFrequency * (dampingRatio * naturalFrequency * l + lastVelocity);
            c1 = l;
            position = Math.pow(2.718281828459045D, -dampingRatio * naturalFrequency * deltaT) * (c1 * Math.cos(dampedFrequency * deltaT) + c2 * Math.sin(dampedFrequency * deltaT));
            velocity = Math.pow(2.718281828459045D, -dampingRatio * naturalFrequency * deltaT) * (-dampedFrequency * c1 * Math.sin(dampedFrequency * deltaT) + dampedFrequency * c2 * Math.cos(dampedFrequency * deltaT)) + -naturalFrequency * position * dampingRatio;
        }

        // The offset is shifted back to an absolute position and narrowed to float, and the
        // returned object is reused on every call, so callers must read it before calling again.
        values.position = (float) (position + mFinalPosition);
        values.velocity = (float) velocity;
        return values;
    }
}
