/*
 * Supplies the parts of the order editor MviStore over Action2, OrderEditorState and
 * OrderErrorResult: a side-effect bridge for OrderEvent, an empty initial state, one middleware, a
 * CheckoutReducer for CheckoutAction and an effect handler.
 */
package order.editor;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

public final class CustomerModuleConfig extends MviStore<Action2, OrderEditorState, OrderErrorResult> {
    @Override // mvi.MviStore
    public final ActionHandler createSideEffects() {
        return new OrderEditorEventBridge(OrderEvent.class);
    }

    @Override // mvi.MviStore
    public final OrderEditorState createInitialState() {
        // Every field starts at its default (no items, no customer, no order id).
        return new OrderEditorState();
    }

    @Override // mvi.MviStore
    public final Middleware[] createMiddlewares() {
        // The array's runtime type is OrderEditorMiddleware[], so storing a different Middleware
        // type into it throws ArrayStoreException.
        return new OrderEditorMiddleware[]{new OrderEditorMiddleware()};
    }

    @Override // mvi.MviStore
    public final Reducer createStateReducer() {
        return new CheckoutReducer(CheckoutAction.class);
    }

    @Override // mvi.MviStore
    public final ActionSinkHandler createEffectHandler() {
        return new OrderEditorEffectHandler();
    }
}
