package coupons;

import actions.CouponsViewModel;
import app.account.AccountChangeTracker;
import app.analytics.AnalyticsSetup;
import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;
import app.coupon.CouponsSyncSucceeded;
import app.coupon.CouponsSyncFailed;
import app.sync.callbacks.SyncProgress;
import app.coupon.CouponsSyncStarted;
import app.coupon4.DeleteSucceeded;
import app.couponslist.CouponsListView;
import app.discount.DiscountCouponId;
import app.paging.list.PagedListController;
import app.transition2.DeviceUtils;
import availability.CouponsFeatureAvailabilityChanged;
import events.FlushEvent;
import query.CouponQuery;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import melmevel.events.DiscountCouponCodeUpdated;
import app.couponscreens.CouponScreens;
import melmevel.events.DiscountCouponStatusUpdateError;
import melmevel.events.DiscountCouponStatusUpdated;

import injection.KoinInjection;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;

import mvp.Bindable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the coupon list. The static counter below spans all instances, so attach and
 * release must stay balanced across presenters.
 */
public final class CouponListPresenter implements Bindable {
    /**
     * Incremented in attach and decremented in release. A release without a prior attach drives it
     * below the real count.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);
    public CouponsListView view;
    public final Lazy<CouponsViewModel> settingsLazy = KoinInjection.injectLazy(CouponsViewModel.class);
    public final AnalyticsSetup listLogger = new AnalyticsSetup("Coupon List", 0);
    public final LogSink progress;
    // Built with the presenter and read nowhere; its class is not in this copy.
    public final Object scanner;
    public final CouponListState state;
    public final PagedListController<DiscountCoupon, CouponQuery> pagedList;
    public boolean loadPending;
    public final AccountChangeTracker refresher;

    public CouponListPresenter() {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        this.progress = new LogSink("Coupon List");
        this.scanner = new Object();
        CouponListState couponListState = new CouponListState();
        DeviceUtils.isPhoneOrSmallTablet(EcwidApplication.instance);
        couponListState.loaded = false;
        this.state = couponListState;
        // Reading the lazy here creates the view model during construction, not on first attach.
        this.pagedList = settingsLazy.getValue().couponsPager;
        this.loadPending = false;
        this.refresher = new AccountChangeTracker(new EmptyStateCallback(this));
    }

    @Override
    public final void release() {
        // The shared list drops its listeners once the last presenter is released
        if (instanceCount.decrementAndGet() == 0) {
            this.pagedList.clearListeners();
        }
        // Must mirror the registration in attach. EventBus refuses to register a subscriber that
        // is still registered, so attach again only after release.
        EventBus.getDefault().unregister(this);
        this.refresher.unregister();
    }

    @Override
    public final void attach(Object screen) {
        CouponsListView couponsView = (CouponsListView) screen;
        // Paired with the decrement in release. If they are unbalanced, list listeners are cleared
        // too early or never.
        instanceCount.incrementAndGet();
        this.view = couponsView;
        CouponListState couponListState = this.state;
        // Only the first attach starts from the empty state; updateView below then picks the state.
        if (!couponListState.loaded) {
            couponsView.showEmpty();
            couponListState.loaded = true;
        }
        // Registering can deliver the sticky availability event at once, and its handler uses
        // view, so view must be assigned before this.
        EventBus.getDefault().register(this);
        this.refresher.register();
        RefreshCallback refreshCallback = new RefreshCallback(this);
        PagedListController<DiscountCoupon, CouponQuery> pagedList = this.pagedList;
        // Retry re-runs updateView on this presenter. The most recent attach overwrites any
        // earlier hook.
        pagedList.onRetry = refreshCallback;
        String query = couponsView.getSearchQuery();
        Lazy<CouponsViewModel> settings;
        // Search params must be set before updateView below, because it reads searchParams to pick
        // the state.
        pagedList.setSearchParams(new CouponQuery(query, (settings = this.settingsLazy).getValue().started.get()));
        couponsView.bindCoupons(pagedList);
        updateView();
        // Started only after the first render, so that render sees the view model's started flag
        // as it was at attach time.
        settings.getValue().start();
        if (this.loadPending) {
            couponsView.resetToolbar();
        } else {
            couponsView.updateCreateButtonVisibility();
        }
    }

    /**
     * Every coupon change event only schedules a list update. Refreshing is left to the paged
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCodeUpdated(DiscountCouponCodeUpdated event) {
        this.pagedList.scheduleUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCreated(DiscountCouponId event) {
        this.pagedList.scheduleUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponDeleted(DeleteSucceeded event) {
        this.pagedList.scheduleUpdate();
    }

    // The coupon screens post CouponUpdated after any change they save (name, code, note).
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponNameUpdated(CouponScreens.CouponUpdated event) {
        this.pagedList.scheduleUpdate();
    }

    /**
     * Status errors are only recorded as non-fatal, and the list is not refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponStatusUpdateError(DiscountCouponStatusUpdateError event) {
        NonFatalExceptionsManager manager = NonFatalExceptionsManager.INSTANCE;
        Throwable error = event.error;
        manager.getClass();
        NonFatalExceptionsManager.recordNonFatal(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponStatusUpdated(DiscountCouponStatusUpdated event) {
        this.pagedList.scheduleUpdate();
    }

    /**
     * Sticky, so the last posted availability reaches a presenter as soon as it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCouponsFeatureAvailabilityChanged(CouponsFeatureAvailabilityChanged event) {
        this.view.setFeatureStubVisible(!event.available);
    }

    /**
     * Completion and failure are handled the same way: schedule an update, then end the pull to
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncComplete(CouponsSyncSucceeded event) {
        this.pagedList.scheduleUpdate();
        this.view.hideRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncError(CouponsSyncFailed event) {
        this.pagedList.scheduleUpdate();
        this.view.hideRefreshing();
    }

    /** The sync's end (FlushAction): its pages are saved by now, so the list loads them again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFlushed(FlushEvent event) {
        this.pagedList.scheduleUpdate();
        this.view.hideRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncProgress(SyncProgress event) {
        this.pagedList.scheduleUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncStarted(CouponsSyncStarted event) {
        updateView();
    }

    /**
     * Picks one view state. A list with coupons shows them. An empty one shows loading while the
     * view model is started; otherwise a non-empty search text shows the search's empty state and
     * anything else the list's empty state.
     */
    public final void updateView() {
        PagedListController<DiscountCoupon, CouponQuery> pagedList = this.pagedList;
        if (pagedList.pager.isEmptyList()) {
            if (this.settingsLazy.getValue().started.get()) {
                this.view.showLoadingState();
            } else {
                CouponQuery query = pagedList.searchParams;
                // A null query and an empty search text both take the showEmpty branch.
                if (query != null && !query.text.isEmpty()) {
                    this.view.showSearchEmpty();
                } else {
                    this.view.showEmpty();
                }
            }
        } else {
            this.view.showContent();
        }
    }
}
