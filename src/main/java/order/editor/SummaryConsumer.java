/*
 * Rx consumer that unpacks OrderRecalculationData and passes its action, state and handler to the
 * owning middleware's dispatchWhenLoaded, always with false as the first argument; any other input
 * type throws ClassCastException.
 */
package order.editor;

import io.reactivex.rxjava3.functions.Consumer;

public final class SummaryConsumer<T> implements Consumer<T> {
    public final OrderEditorMiddleware this$0;

    public SummaryConsumer(OrderEditorMiddleware orderEditorMiddleware) {
        this.this$0 = orderEditorMiddleware;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(T t) {
        OrderEditorMiddleware.OrderRecalculationData orderRecalculationData = (OrderEditorMiddleware.OrderRecalculationData) t;
        CheckoutAction action = orderRecalculationData.getAction();
        this.this$0.dispatchWhenLoaded(false, action, orderRecalculationData.getState(), orderRecalculationData.getHandler());
    }
}
