/*
 * Stateless Rx mapping function, shared as INSTANCE, that returns the updated number from an
 * OrderRecalculationData's state; any other input type throws ClassCastException.
 */
package order.editor;

import io.reactivex.rxjava3.functions.Function;

public final class ExtractSummary<T, R> implements Function<T, R> {
    public static final ExtractSummary INSTANCE = new ExtractSummary();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((OrderEditorMiddleware.OrderRecalculationData) obj).getState().getUpdatedNumber();
    }
}
