/*
 * Immutable value recording whether the order-list select-item menu is visible, with equality and
 * hash based only on that flag.
 */
package orderlist2;

public final class OrdersListSelectItemMenuState {

    public final boolean isVisible;

    public OrdersListSelectItemMenuState(final boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OrdersListSelectItemMenuState)) {
            return false;
        }

        OrdersListSelectItemMenuState otherState = (OrdersListSelectItemMenuState) other;

        return this.isVisible == otherState.isVisible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public String toString() {
        // The text uses the label ShowOrdersListSelectItemMenu, not the class name, so logs show
        // that label.
        return "ShowOrdersListSelectItemMenu(isVisible=" + this.isVisible + ")";
    }
}
