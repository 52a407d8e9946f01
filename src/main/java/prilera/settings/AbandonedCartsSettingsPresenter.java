/*
 * Presenter for the abandoned carts settings screen, driven by EventBus events delivered on the
 * main thread. Cart syncs, cart updates and order syncs each trigger syncManager.syncLatest(), and
 * account settings updates are cached. A loaded abandoned orders summary fills the bound view. The
 * recover switch is checked only when both the account setting and the remote feature flag are on.
 * unbind unregisters from the bus and drops the view.
 */
package prilera.settings;

import ralrelio.AbandonedCartSync;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;
import app.cart2.AbandonedCartSyncCompleteEvent;
import app.cart2.AbandonedCartsUpdatedEvent;
import featureflags.FeatureFlags;
import app.format.FormatterRegistry;
import app.profile.events.AccountSettingsUpdated;
import app.summary.AbandonedOrdersSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.Bindable;

import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;

import orderevents.OrdersSyncCompleteEvent;

import org.greenrobot.eventbus.ThreadMode;

public final class AbandonedCartsSettingsPresenter implements Bindable<AbandonedCartsSettingsScreen>
{
    public final AbandonedCartSync syncManager;
    /**
     * Null after unbind; a summary that arrives then is ignored.
     */
    public AbandonedCartsSettingsScreen view;
    /**
     * Set only by onAccountSettingsUpdated, and read when a summary is shown.
     */
    public AccountSettings accountSettings;
    public final AccountSettingsManager settingsStore;
    public final Logger2 logger;

    public AbandonedCartsSettingsPresenter()
    {
        this.syncManager = AbandonedCartSync.INSTANCE;
        this.settingsStore = AccountSettingsManager.INSTANCE;
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        this.logger = new Logger2("PrileRaSettingsPresenter");
    }

    @Override
    public void unbind()
    {
        // After this call, none of the subscriber methods below run for this instance unless it is
        // registered again.
        EventBus.getDefault().unregister(this);
        this.view = null;
    }

    // --- EventBus Subscribers ---

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbandonedCartSyncComplete(AbandonedCartSyncCompleteEvent event)
    {
        syncManager.syncLatest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbandonedCartsUpdated(AbandonedCartsUpdatedEvent event)
    {
        syncManager.syncLatest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbandonedOrdersSummaryLoaded(AbandonedOrdersSummary summary)
    {
        if (view != null)
        {
            // The total redeem sum is formatted as currency before it is passed with the count.
            final String formattedRedeemSum = FormatterRegistry.currencyFormatter.apply(summary.abandonedOrdersTotalRedeemSum);
            view.showOrderSummary(summary.abandonedOrdersCount, formattedRedeemSum);
            view.setLoaderVisible(false);

            boolean isApiRecoverySettingEnabled = accountSettings.getSettings().getAutoAbandonedSalesRecovery();

            boolean isRemoteConfigEnabled = FeatureFlags.INSTANCE.getAutoAbandonedSalesRecovery().get();

            // For instance, with the account setting on but the flag off, the switch is shown
            // unchecked.
            view.setRecoverSwitchChecked(isApiRecoverySettingEnabled && isRemoteConfigEnabled);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountSettingsUpdated(AccountSettingsUpdated event)
    {
        this.accountSettings = event.accountSettings;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdersSyncComplete(OrdersSyncCompleteEvent event)
    {
        syncManager.syncLatest();
    }
}
