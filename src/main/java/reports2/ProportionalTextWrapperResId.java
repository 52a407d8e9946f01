/*
 * Wraps an int text resource id as a value object that is equal to another only when the ids
 * match.
 */
package reports2;

public final class ProportionalTextWrapperResId extends ReportLabel {

    public final int textResId;

    public ProportionalTextWrapperResId(int textResId) {
        super();
        this.textResId = textResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProportionalTextWrapperResId)) {
            return false;
        }
        ProportionalTextWrapperResId other2 = (ProportionalTextWrapperResId) other;
        return this.textResId == other2.textResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.textResId);
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name; an id of 42 prints as
        // ReportsProportionalTextWrapperResId(textResId=42).
        StringBuilder builder = new StringBuilder("ReportsProportionalTextWrapperResId(textResId=");
        builder.append(this.textResId);
        builder.append(")");
        return builder.toString();
    }
}
