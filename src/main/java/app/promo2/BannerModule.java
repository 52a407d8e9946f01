/*
 * Wires the banner store by supplying its initial state, its reducer and the bus-driven presenter
 * as side-effect handler. It also supplies one middleware and no separate effect handler. Store
 * events come in from the presenter, and state changes are made only by the reducer.
 */
package app.promo2;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerModule extends MviStore<BannerEvent, LightspeedPaymentsBannerState, BannerAction> {
    @Nullable
    @Override
    public ActionHandler<BannerEvent> createSideEffects() {
        return new BannerPresenter(BannerEvent.class);
    }

    @Override
    public LightspeedPaymentsBannerState createInitialState() {
        return new LightspeedPaymentsBannerState();
    }

    @NotNull
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Reducer<LightspeedPaymentsBannerState, BannerEvent> createStateReducer() {
        // The reducer is bound to ProfileAction through the class argument: the store gives it only those.
        return (Reducer) new BannerReducer(ProfileAction.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Middleware<BannerEvent, LightspeedPaymentsBannerState, BannerAction>[] createMiddlewares() {
        // A new middleware instance is made on each call, so every store gets its own.
        return new Middleware[]{
                new AllenoBannerFeature()
        };
    }

    @Nullable
    @Override
    public ActionSinkHandler<BannerEvent> createEffectHandler() {
        // Null means no effect handler, so side effects go only through createSideEffects.
        return null;
    }
}
