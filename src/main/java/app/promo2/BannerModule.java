package app.promo2;

import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;
import mvi.SimpleActionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerModule extends MviStore<LightspeedPaymentsBannerState, BannerEvent, BannerEvent> {
    @Nullable
    @Override
    public SimpleActionHandler createSideEffects() {
        // Side effects come from bus events handled by BannerPresenter, not from BannerEvent
        // actions.
        return new BannerPresenter(ProfileEvent.class);
    }

    @Override
    public LightspeedPaymentsBannerState createInitialState() {
        return new LightspeedPaymentsBannerState(0);
    }

    @NotNull
    @Override
    public Reducer<LightspeedPaymentsBannerState, ProfileAction> createStateReducer() {
        // The reducer is bound to ProfileAction through the class argument.
        return new BannerReducer(ProfileAction.class);
    }

    @Override
    public Middleware[] createMiddlewares() {
        return new PaymentsBannerMiddleware[]{
                new PaymentsBannerMiddleware()
        };
    }

    @Nullable
    @Override
    public ActionSinkHandler<BannerEvent> createEffectHandler() {
        // No effect handler, so no handler is registered here for emitted effects.
        return null;
    }
}
