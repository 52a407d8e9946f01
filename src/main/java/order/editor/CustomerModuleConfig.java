package order.editor;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

/**
 * Store wiring for the order editor: OrderEvent side effects, one middleware, a CheckoutActions
 * reducer and the effect handler.
 */
public final class CustomerModuleConfig extends MviStore<CheckoutState, OrderEvent, CheckoutActions> {
    @Override // mvi.MviStore
    public final ActionHandler createSideEffects() {
        return new OrderEditorEventBridge(OrderEvent.class);
    }

    @Override // mvi.MviStore
    public final CheckoutState createInitialState() {
        // Every field starts null, and the boolean starts false. The last argument is passed as
        // given.
        return new CheckoutState(null, null, null, null, null, null, null, false, null, null, null, null, null, 65535);
    }

    @Override // mvi.MviStore
    public final Middleware[] createMiddlewares() {
        return new OrderEditorMiddleware[]{new OrderEditorMiddleware()};
    }

    @Override // mvi.MviStore
    public final Reducer createStateReducer() {
        return new CheckoutReducer(CheckoutActions.class);
    }

    @Override // mvi.MviStore
    public final ActionSinkHandler createEffectHandler() {
        return new OrderEditorEffectHandler();
    }
}
