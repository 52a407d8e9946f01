/*
 * Immutable value telling whether saving a filter failed. The no-argument constructor starts with
 * no error, and equality and hashing depend only on that one flag.
 */
package app.orders.filter;

public final class FilterOrdersSaveState {
    public final boolean hasError;

    public FilterOrdersSaveState() {
        // Defaults to no error.
        this(false);
    }

    public FilterOrdersSaveState(boolean hasError) {
        this.hasError = hasError;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterOrdersSaveState)) {
            return false;
        }
        FilterOrdersSaveState filterOrdersSaveState = (FilterOrdersSaveState) other;
        return this.hasError == filterOrdersSaveState.hasError;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hasError);
    }

    public final String toString() {
        return "FilterOrdersSaveState(hasError=" + this.hasError + ')';
    }
}
