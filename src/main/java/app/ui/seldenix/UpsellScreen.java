/*
 * Supplies the pieces of the upsell screen's MVI store, each create method returning a new
 * instance: side-effect presenter, initial state, one effect middleware, reducer and event
 * handler. The constructor's title becomes the analytics source in the initial state, and the
 * billing manager goes to the middleware.
 */
package app.ui.seldenix;

import java.util.EnumMap;

import app.billing.resolution.BillingAvailabilityManager;
import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;
import com.ecwid.android.analytics.AnalyticsSource;
import com.ecwid.android.ui.seldenix.UpsellAction;
import com.ecwid.android.ui.seldenix.UpsellEffectHandler;
import com.ecwid.android.ui.seldenix.UpsellEventHandler;
import com.ecwid.android.ui.seldenix.UpsellPresenter;
import com.ecwid.android.ui.seldenix.UpsellReducer;
import com.ecwid.android.ui.seldenix.UpsellResult;
import com.ecwid.android.ui.seldenix.UpsellAction2;
import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

/**
 * Builds the upsell screen's store from the pieces below: presenter, initial state, middleware,
 * reducer and effect handler.
 */
public final class UpsellScreen extends MviStore {
    public final String title;
    public final BillingAvailabilityManager source;

    public UpsellScreen(String title, BillingAvailabilityManager source) {
        this.title = title;
        this.source = source;
    }

    @Override
    public final ActionHandler createSideEffects() {
        return new UpsellPresenter(UpsellAction.class);
    }

    @Override
    public final Object createInitialState() {
        EnumMap featureByPlan = UpsellState.Companion.getFEATURE_BY_PLAN();
        // Reads the current account settings each time initial state is built, so plan and channel
        // id reflect that moment; a null value here would throw at pricingPlan().
        AccountSettings settings = AccountSettingsManager.currentSettings;
        AccountSettings.PricingPlan plan = settings.pricingPlan();
        String title = this.title;
        String channelId = settings.getChannelId();
        // The title is wrapped in an AnalyticsSource next to the plan and channel id.
        return new UpsellState(plan, channelId, null, new AnalyticsSource(title), false);
    }

    @Override
    public final Middleware[] createMiddlewares() {
        // The only middleware; it receives the billing manager passed to the constructor.
        return new UpsellEffectHandler[]{new UpsellEffectHandler(source)};
    }

    @Override
    public final Reducer createStateReducer() {
        return new UpsellReducer(UpsellResult.class);
    }

    @Override
    public final ActionSinkHandler createEffectHandler() {
        return new UpsellEventHandler(UpsellAction2.class);
    }
}
