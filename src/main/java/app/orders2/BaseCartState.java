/*
 * Abstract base that places the cart and orders states under StoreSummaryAction.
 */
package app.orders2;

public abstract class BaseCartState extends StoreSummaryAction {
    public BaseCartState() {
    }
}
