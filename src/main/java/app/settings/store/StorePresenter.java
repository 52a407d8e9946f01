/*
 * Presenter for the store settings screen that turns account-settings events into view state. Each
 * AccountSettingsUpdated event is mapped by StoreSummaryMapper into a summary, which is written
 * both into the Navigator's state holders and onto the attached StoreView, followed by the
 * finance, linkup, sales channel and reviews flags. Profile and orders-sync events also launch
 * StoreEnabledSync in the view scope. Every view update first checks for a null view.
 */
package app.settings.store;

import com.ecwid.android.AppState;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.auth3.Analytics;
import app.analytics6.LogSink;
import featureflags.FeatureFlags;
import app.di10.RemoteFlags;
import app.features.StoreFeature;
import app.merchant.AcmePaymentsDetails;
import app.merchant.PaymentsAccountStatus;
import app.merchant.SettingsState;
import app.orders4.OrdersModel;
import app.presenter.BasePresenter;
import app.profile.events.AccountSettingsUpdated;
import app.di.definitions.ScopedJobRunner;
import app.core2.EnvironmentResolver;
import orderevents.OrdersSyncCompleteEvent;
import com.ionos.ecommerce.R;
import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;
import sso.links.SettingsLinks;

public final class StorePresenter extends BasePresenter<StoreView> implements KoinComponent {
    /**
     * detachView casts this value to ScopedJobRunner and cancels its job. Reading the lazy there
     * creates the value if nothing read it earlier.
     */
    public final Lazy cacheLazy;
    public final OrdersModel source;
    public final StoreAnalytics analytics = new StoreAnalytics();
    public final AccountSettingsManager session = AccountSettingsManager.INSTANCE;
    /**
     * SYNCHRONIZED lazies compute their value once under a lock, on the first getValue, even when
     * several threads call at once.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this));
    public final Lazy resourceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StateResolver(this));
    public final ContextScope scope = (ContextScope) CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    /**
     * Jobs held here are cancelled, and the list cleared, in detachView.
     */
    public final ArrayList pendingJobs = new ArrayList();
    public final Analytics appAnalytics = Analytics.instance;
    public final LogSink logger = new LogSink("Store");
    public final FeatureFlags features = FeatureFlags.INSTANCE;
    public final AppState appState = AppState.INSTANCE;
    public final Navigator arguments;

    public StorePresenter(Navigator navigator) {
        OrdersModel instance = OrdersModel.instance;
        this.arguments = navigator;
        this.source = instance;
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.cacheLazy = LazyKt.lazy(lazyThreadSafetyMode, new ServiceResolver(this));
        // Settings are reloaded while the presenter is being built, before any event can be
        // handled.
        this.session.reload();
    }

    @Override
    public final void detachView() {
        // Cancels every pending job without a cause, then empties the list so finished jobs are no
        // longer referenced.
        ArrayList pendingJobs = this.pendingJobs;
        for (Job job : (ArrayList<Job>) pendingJobs) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        pendingJobs.clear();
        // Unregistering stops EventBus from delivering further sync and profile events to this
        // presenter after detach.
        EventBus.getDefault().unregister(this);
        ((ScopedJobRunner) this.cacheLazy.getValue()).cancelJob();
        super.detachView();
    }

    /**
     * Nothing is launched when viewScope is null, so a sync event arriving with no view attached
     * is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrdersSyncComplete(OrdersSyncCompleteEvent ordersSyncCompleteEvent) {
        ContextScope contextScope = this.viewScope;
        if (contextScope != null) {
            BuildersKt.launch(contextScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StoreEnabledSyncKt.StoreEnabledSync(this, continuation));
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * With sticky, the latest sticky AccountSettingsUpdated is delivered as soon as the presenter
     * registers, so the screen fills without waiting for a new post. MAIN runs the handler on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onProfileUpdated$Android_app_9_4_1_587_ionosRelease(AccountSettingsUpdated accountSettingsUpdated) {
        PaymentsAccountStatus paymentsAccountStatus;
        boolean z = false;
        AccountSettings accountSettings = accountSettingsUpdated.accountSettings;
        StoreSetupData storeSetupData = StoreSummaryMapper.buildSummary(accountSettings);
        Navigator navigator = this.arguments;
        navigator.storeAddressState.set(storeSetupData.storeAddress);
        navigator.storefrontClosedState.set(Boolean.valueOf(storeSetupData.isStorefrontClosed));
        navigator.paymentVisibleState.set(Boolean.valueOf(storeSetupData.isPaymentVisible));
        String str = storeSetupData.paymentMethods;
        String str2 = null;
        // Blank payment or shipping text is stored in the navigator as null; for example, "  "
        // becomes null. applyStoreSummary still passes the original text to the view.
        if (StringsKt.isBlank(str)) {
            str = null;
        }
        navigator.paymentMethodsState.set(str);
        String str3 = storeSetupData.shippingMethods;
        if (!StringsKt.isBlank(str3)) {
            str2 = str3;
        }
        navigator.shippingMethodsState.set(str2);
        applyStoreSummary(storeSetupData);
        SettingsState settingsState = accountSettings.getSettings();
        AcmePaymentsDetails paymentsDetails = settingsState.payments;
        // Payments count as available only when payment details exist, carry an account status,
        // and that status reports available. Any missing link leaves z false.
        if (!(paymentsDetails == null || (paymentsAccountStatus = paymentsDetails.getAccountStatus()) == null || !paymentsAccountStatus.isAvailable())) {
            z = true;
        }
        navigator.paymentsAvailableState.set(Boolean.valueOf(z));
        StoreView view = this.view;
        if (view != null) {
            view.setFinanceVisible(z);
        }
        ContextScope contextScope = this.viewScope;
        if (contextScope != null) {
            BuildersKt.launch(contextScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StoreEnabledSyncKt.StoreEnabledSync(this, continuation));
        }
        updateSalesState();
        EnvironmentResolver.Environment2 environment = EnvironmentResolver.currentEnvironment();
        // Linkup shows only when the settings enable it and the current environment is one of
        // these four.
        EnvironmentResolver.Environment2[] values = {EnvironmentResolver.Environment2.DEV, EnvironmentResolver.Environment2.SUPPORT, EnvironmentResolver.Environment2.ECWID, EnvironmentResolver.Environment2.ECOM};
        boolean contains = ArraysKt.contains(values, environment);
        boolean linkupVisible = false;
        if (settingsState.linkupEnabled && contains) {
            linkupVisible = true;
        }
        navigator.linkupVisibleState.set(Boolean.valueOf(linkupVisible));
        StoreView view2 = this.view;
        if (view2 != null) {
            view2.setLinkupVisible(linkupVisible);
        }
        // This call sets reviews visibility from the reviews setting and a remote flag.
        updateBillingBadge();
    }

    public final void updateInstagram(boolean z) {
        // The click is logged only when z is true; navigation runs either way.
        if (z) {
            this.logger.logButtonClick(R.string.sales_channels_instagram_title);
        }
        // The admin page opens only when the Instagram shopping flag is on and the plan is not
        // free. Otherwise the view shows the upgrade prompt.
        if (FeatureFlags.INSTANCE.getInstagramShopping().get() && !FeatureFlags.INSTANCE.isFreePlan()) {
            String actionBuyInstagramShopping = SettingsLinks.INSTANCE.buildScreenUrl(SettingsLinks.SettingsScreen.SALES_CHANNEL_INSTAGRAM, StoreFeature.INSTAGRAM_SHOPPING);
            StoreView view = this.view;
            if (view != null) {
                view.openAdminUrl(actionBuyInstagramShopping);
            }
        } else {
            StoreView view2 = this.view;
            if (view2 != null) {
                view2.showInstagramUpgrade();
            }
        }
    }

    public final void updateSalesState() {
        StoreView view = this.view;
        if (view != null) {
            // The websites entry shows only when FeatureFlags marks the user as internal or
            // partner.
            view.setWebsitesVisible(FeatureFlags.isInternalOrPartner);
        }
        StoreView view2 = this.view;
        if (view2 != null) {
            // Messenger entry visibility follows the enabled flag of the current account's
            // messenger settings.
            view2.setMessengerVisible(AccountSettingsManager.currentSettings.getFbMessengerSettings().getEnabled());
        }
    }

    public final void updateBillingBadge() {
        StoreView view = this.view;
        if (view != null) {
            boolean z = AccountSettingsManager.currentSettings.getSettings().reviewsEnabled;
            // Both the account's reviews setting and the remote product-reviews flag must be on.
            // Because && short-circuits, the remote flag is checked only when the setting is on.
            view.setReviewsVisible(z && RemoteFlags.isFlagEnabled(FeatureFlags.INSTANCE.getFlagKeys().productReviewsFlagKey));
        }
    }

    public final void applyStoreSummary(StoreSetupData storeSetupData) {
        StoreView view = this.view;
        if (view != null) {
            // A closed storefront shows the offline status and an open one the online status; the
            // remaining fields are copied as given.
            if (storeSetupData.isStorefrontClosed) {
                view.setOfflineStatus();
            } else {
                view.setOnlineStatus();
            }
            view.setAddress(storeSetupData.storeAddress);
            view.setShippingDescription(storeSetupData.shippingMethods);
            view.setPaymentsVisible(storeSetupData.isPaymentVisible);
            view.setPaymentsDescription(storeSetupData.paymentMethods);
        }
    }
}
