package app.range2;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Closed integer range whose endpoints are put in order when it is built. The hash and string are
 * computed lazily and are transient, so they are rebuilt after deserialization.
 */
public final class Range2<T> implements Serializable {
    public final Integer lower;

    public final Integer upper;

    public transient int hash;
    public transient String string;

    public final NaturalComparator comparator = NaturalComparator.INSTANCE;

    /**
     * Constructs an instance. If {@code lower} and {@code upper} are out of order, they will be
     * swapped (e.g. [5, 3] becomes [3, 5]).
     *
     * @param lower the lower endpoint (inclusive)
     * @param upper the upper endpoint (inclusive)
     * @throws NullPointerException if either endpoint is null
     */
    public Range2(Integer lower, Integer upper) {
        // "< 1" means lower <= upper, so equal endpoints keep their order. [5, 3] is stored as
        // 3..5.
        if (comparator.compare(lower, upper) < 1) {
            this.lower = lower;
            this.upper = upper;
        } else {
            this.lower = upper;
            this.upper = lower;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Only an exact Range2 is equal, never a subclass.
        if (object != null && object.getClass() == Range2.class) {
            Range2<?> other = (Range2<?>) object;
            return lower.equals(other.lower) && upper.equals(other.upper);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = hash;
        // 0 marks "not yet computed". A hash that works out to 0 is recomputed on every call.
        if (result == 0) {
            result = 629 + Range2.class.hashCode();
            result = result * 37 + lower.hashCode();
            result = result * 37 + upper.hashCode();
            hash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        String result = string;
        if (result == null) {
            result = "[" + lower + ".." + upper + "]";
            string = result;
        }
        return result;
    }

    public enum NaturalComparator implements Comparator {
        INSTANCE;

        @SuppressWarnings("unchecked")
        @Override
        public int compare(Object left, Object right) {
            return ((Comparable) left).compareTo(right);
        }
    }
}
