/*
 * Rx consumer that, on each Boolean emission, has the orders list presenter recompute fast-filter
 * visibility.
 */
package app.orders.list;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer<T> implements Consumer {
    public final OrdersListPresenter presenter;

    public ResultConsumer(OrdersListPresenter ordersListPresenter) {
        this.presenter = ordersListPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        ((Boolean) obj).booleanValue();
        // The presenter decides visibility itself; the emitted Boolean is only unboxed and is not
        // passed to it.
        this.presenter.updateFastFilterVisibility();
    }
}
