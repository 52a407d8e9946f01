/*
 * Abstract orders branch of BaseCartState; its one concrete case, OrdersStateLoaded, is shared
 * through a singleton INSTANCE.
 */
package app.orders2;

public abstract class BaseOrdersState extends BaseCartState {

    public static final class OrdersStateLoaded extends BaseOrdersState {
        public static final OrdersStateLoaded INSTANCE = new OrdersStateLoaded();

        public OrdersStateLoaded() {
        }
    }

    public BaseOrdersState() {
        super();
    }
}
