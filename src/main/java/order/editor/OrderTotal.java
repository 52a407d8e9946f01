/*
 * Immutable pair of subtotal and total amounts with value equality; the no-argument and int
 * constructors both give 0.0 for each.
 */
package order.editor;

public final class OrderTotal {
    public final double subtotal;
    public final double total;

    public OrderTotal() {
        this(0);
    }

    public OrderTotal(double d, double d2) {
        this.subtotal = d;
        this.total = d2;
    }

    public OrderTotal(int i) {
        this(0.0d, 0.0d);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderTotal)) {
            return false;
        }
        OrderTotal orderTotal = (OrderTotal) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return Double.compare(this.subtotal, orderTotal.subtotal) == 0 && Double.compare(this.total, orderTotal.total) == 0;
    }

    public int hashCode() {
        // Computes 31 × hash(subtotal) + hash(total), consistent with the compare-based equals.
        return Double.hashCode(this.total) + (Double.hashCode(this.subtotal) * 31);
    }

    public String toString() {
        return "OrderTotal(subtotal=" + this.subtotal + ", total=" + this.total + ")";
    }
}
