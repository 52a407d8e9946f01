package app.ui.seldenix;

import java.util.EnumMap;

import app.billing.resolution.BillingAvailabilityManager;
import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;
import com.ecwid.android.analytics.AnalyticsSource;
import com.ecwid.android.ui.seldenix.SeldenixAction;
import com.ecwid.android.ui.seldenix.SeldenixEffectHandler;
import com.ecwid.android.ui.seldenix.SeldenixEventHandler;
import com.ecwid.android.ui.seldenix.SeldenixPresenter;
import com.ecwid.android.ui.seldenix.SeldenixReducer;
import com.ecwid.android.ui.seldenix.SeldenixResult;
import com.ecwid.android.ui.seldenix.SeldenixAction2;
import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

/**
 * Builds the seldenix screen's store from the pieces below: presenter, initial state, middleware,
 * reducer and effect handler.
 */
public final class SeldenixScreen extends MviStore {
    public final String title;
    public final BillingAvailabilityManager source;

    public SeldenixScreen(String title, BillingAvailabilityManager source) {
        this.title = title;
        this.source = source;
    }

    @Override
    public final ActionHandler createSideEffects() {
        return new SeldenixPresenter(SeldenixAction.class);
    }

    @Override
    public final Object createInitialState() {
        EnumMap featureByPlan = SeldenixState.Companion.getFEATURE_BY_PLAN();
        // The account settings are read each time an initial state is built, so a later plan
        // change shows up in a new state.
        AccountSettings settings = AccountSettingsManager.currentSettings;
        AccountSettings.PricingPlan plan = settings.pricingPlan();
        String title = this.title;
        String channelId = settings.getChannelId();
        // The initial state carries the current pricing plan, channel id and this screen's title.
        return new SeldenixState(plan, channelId, null, new AnalyticsSource(title), false);
    }

    @Override
    public final Middleware[] createMiddlewares() {
        // A single middleware, handed the billing availability source given to the constructor.
        return new SeldenixEffectHandler[]{new SeldenixEffectHandler(source)};
    }

    @Override
    public final Reducer createStateReducer() {
        return new SeldenixReducer(SeldenixResult.class);
    }

    @Override
    public final ActionSinkHandler createEffectHandler() {
        return new SeldenixEventHandler(SeldenixAction2.class);
    }
}
