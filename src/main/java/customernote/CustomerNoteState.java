/*
 * Immutable value holding the customer note screen's single loading flag.
 */
package customernote;

public final class CustomerNoteState {
    public final boolean isLoading;

    /**
     * The no-argument form starts with the flag off, so it equals new CustomerNoteState(false).
     */
    public CustomerNoteState() {
        this(false);
    }

    public CustomerNoteState(final boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Two states are equal exactly when their flags match, and hashCode hashes that same flag
        // to stay consistent.
        return obj instanceof CustomerNoteState && this.isLoading == ((CustomerNoteState) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "CustomerNoteState(isLoading=" + this.isLoading + ")";
    }
}
