/*
 * One-method callback that CardWidgetClickListener invokes on the pager's current fragment.
 */
package app.order.address;

public interface CardActionListener {

    void handleCardAction();
}
