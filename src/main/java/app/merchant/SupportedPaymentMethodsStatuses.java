/*
 * An immutable pair of flags saying whether supported payment methods are available and whether
 * they are connected, compared by value. The no-argument constructor sets both flags false.
 */
package app.merchant;

public final class SupportedPaymentMethodsStatuses {
    public final boolean supportedPaymentMethodsAreAvailable;
    public final boolean supportedPaymentMethodsAreConnected;

    public SupportedPaymentMethodsStatuses() {
        this(false, false);
    }

    public SupportedPaymentMethodsStatuses(boolean supportedPaymentMethodsAreAvailable, boolean supportedPaymentMethodsAreConnected) {
        this.supportedPaymentMethodsAreAvailable = supportedPaymentMethodsAreAvailable;
        this.supportedPaymentMethodsAreConnected = supportedPaymentMethodsAreConnected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportedPaymentMethodsStatuses)) {
            return false;
        }
        SupportedPaymentMethodsStatuses that = (SupportedPaymentMethodsStatuses) other;
        // Both flags must match for equality; the order of the checks only decides which mismatch
        // returns first.
        if (supportedPaymentMethodsAreAvailable != that.supportedPaymentMethodsAreAvailable) {
            return false;
        }
        return supportedPaymentMethodsAreConnected == that.supportedPaymentMethodsAreConnected;
    }

    @Override
    public int hashCode() {
        // The hash is availability's hash times 31 plus connection's. For available true and
        // connected false, that is 1231*31 + 1237 = 39398.
        int result = Boolean.hashCode(supportedPaymentMethodsAreAvailable) * 31;
        return result + Boolean.hashCode(supportedPaymentMethodsAreConnected);
    }

    @Override
    public String toString() {
        return "SupportedPaymentMethodsStatuses(supportedPaymentMethodsAreAvailable=" + supportedPaymentMethodsAreAvailable + ", supportedPaymentMethodsAreConnected=" + supportedPaymentMethodsAreConnected + ")";
    }
}
