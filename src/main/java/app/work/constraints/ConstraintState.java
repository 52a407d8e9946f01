/*
 * Result type for a work item's constraints: either the shared idle singleton or a not-met value
 * with an int reason. Not-met values compare and hash by reason alone, so two with the same reason
 * are equal.
 */
package app.work.constraints;

import activity.AppResetSupplier;

public abstract class ConstraintState {

    public static final class ConstraintsIdle extends ConstraintState {
        /**
         * Has no equals override, so it is compared by identity.
         */
        public static final ConstraintsIdle INSTANCE = new ConstraintsIdle();
    }

    public static final class ConstraintsNotMet extends ConstraintState {
        public final int reason;

        public ConstraintsNotMet(int reason) {
            this.reason = reason;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConstraintsNotMet)) {
                return false;
            }
            return this.reason == ((ConstraintsNotMet) obj).reason;
        }

        public final int hashCode() {
            return Integer.hashCode(this.reason);
        }

        public final String toString() {
            return AppResetSupplier.appendAndBuild(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
        }
    }
}
