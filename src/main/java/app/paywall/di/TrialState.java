/*
 * Trial status values: a shared Active instance, or EndOfTrial carrying a day count and compared
 * by that count.
 */
package app.paywall.di;

import common.BuilderUtils;

public abstract class TrialState {

    public static final class Active extends TrialState {
        /**
         * Active holds no data, so one instance serves all uses and keeps identity equality.
         */
        public static final Active INSTANCE = new Active();
    }

    public static final class EndOfTrial extends TrialState {
        public final int days;

        public EndOfTrial(int days) {
            this.days = days;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EndOfTrial)) {
                return false;
            }
            return this.days == ((EndOfTrial) obj).days;
        }

        @Override
        public int hashCode() {
            // Hash is the day count itself: 3 days hashes to 3, matching equals.
            return Integer.hashCode(this.days);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("EndOfTrial(days=");
            return BuilderUtils.appendWithSuffix(this.days, ")", sb);
        }
    }
}
