/*
 * Fragment for the paged discount coupon list, driven by CouponListPresenter through the
 * CouponsListView callbacks. The presenter and the search-text subscription live only between
 * onStart and onStop. onViewCreated looks up the views and wires the toolbar, search, adapter and
 * refresh listeners. The show* methods make exactly one of content, empty, search-empty and
 * loading visible and skip the work when that state is already shown. VisibilityHelper swaps the
 * coupons feature stub against the list and create button depending on
 * FeatureFlags.couponsEnabled.
 */
package com.ecwid.android.melmevel.couponslist.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import clicks.ButtonClickListener;

import com.ecwid.android.component.toolbar.SearchState;
import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.performancemonitoring.api.MainScreenSectionsTrace;
import com.ecwid.android.ui.component.WorkaroundLinearLayoutManager;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.ecwid.android.upgrade.UpgradeDialogHelper;
import com.ecwid.android.upgrade.UpgradeDialogInfo;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core2.KeyboardVisibility;

import coupons.CouponListPresenter;

import app.couponslist.ActivateCouponListener;
import app.couponslist.AdapterRefreshFunction;
import app.couponslist.CouponRefreshListener;
import app.couponslist.CouponSelectedListener;
import app.couponslist.CouponsListView;
import app.couponslist.PauseCouponListener;
import app.couponslist.SearchBackListener;
import app.couponslist.SearchCloseListener;
import app.couponslist.SearchQueryConsumer;
import app.couponslist.SearchResultListener;
import app.couponslist.SearchTextFunction;
import app.couponslist.ShareCouponListener;
import app.couponslist.ToolbarMenuClickListener;
import app.couponslist.ViewClickDelegate;

import app.di10.AppResources;
import featureflags.FeatureFlags;
import com.ionos.ecommerce.R;

import injection.KoinInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import keyboard.KeyboardUtils;

import kotlin.Lazy;

import app.api.AnalyticsTracker;

import app.paging.list.PagedListBinder;
import app.paging.list.PagedListController;

import app.perf.ScreenTracker;

import app.search.ListUpdater;


import app.transition2.DeviceUtils;
import app.transition2.ToolbarUtils;
import app.transition2.TransitionUtils;

import app.views.ViewInsetsHelper;
import app.views.ViewUtils;

public class DiscountCouponsListFragment extends BaseFragment implements CouponsListView {
    public final CouponListPresenter presenter = new CouponListPresenter();
    /**
     * Calls settingsLazy.getValue() during construction, so the presenter's settings are created
     * together with the fragment.
     */
    public final g0_2 tracker = presenter.settingsLazy.getValue().reloadSignal;
    /**
     * Non-null only between onStart and onStop.
     */
    public Disposable searchSubscription;
    public ViewGroup contentContainer;
    public FrameLayout toolbarsContainer;
    public Toolbar toolbar;
    public SearchToolbar searchToolbar;
    public AppBarLayout appBar;
    public RecyclerView couponsList;
    public SwipeRefreshLayout refreshLayout;
    public View contentView;
    public ListPlaceholder emptyPlaceholder;
    public ListPlaceholder searchPlaceholder;
    public ListPlaceholder loadingPlaceholder;
    public FloatingActionButton createButton;
    public View featureStub;
    public final VisibilityHelper visibilityHelper = new VisibilityHelper();
    /**
     * Created once per fragment instance, so it outlives view recreation. bindCoupons attaches it
     * to the RecyclerView only when no adapter is set.
     */
    public final DiscountCouponsAdapter couponsAdapter = new DiscountCouponsAdapter();
    public View createCouponStub;
    public final Lazy<MainScreenSectionsTrace> sectionsTrace = KoinInjection.injectLazy(MainScreenSectionsTrace.class);
    public final ListUpdater lifecycleDelegate = new ListUpdater(this, new SearchTextFunction(this));

    @Override
    public final String getSearchQuery() {
        // searchToolbar is assigned in onViewCreated, so this and the other search methods need
        // the view to exist.
        return searchToolbar.getQuery();
    }

    @Override
    public final void setSearchQuery(String query) {
        searchToolbar.applyQuery(query, true);
    }

    @Override
    public final void resetSearchState() {
        searchToolbar.close();
        toolbar.setTitle(AppResources.appContext.getString(R.string.discount_coupons_list_title));
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public final void resetToolbar() {
        // The toolbar title is cleared while the search toolbar is open, and resetSearchState
        // restores it.
        toolbar.setTitle(null);
        searchToolbar.open();
    }

    @Override
    public final boolean isSearchOpen() {
        return searchToolbar.getState() == SearchState.OPENED;
    }

    @Override
    public final void reloadData() {
        ListUpdater.refresh(lifecycleDelegate);
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public final void updateCreateButtonVisibility() {
        // The null check covers calls made before onViewCreated has found the button.
        boolean isCouponsEnabled = FeatureFlags.couponsEnabled.get();
        FloatingActionButton button = createButton;
        if (button != null) {
            ViewUtils.setVisible(button, isCouponsEnabled);
        }
    }

    @Override
    public final void hideCreateButton() {
        ViewUtils.hide(createButton);
    }

    @Override
    public final void setFeatureStubVisible(boolean visible) {
        VisibilityHelper.updateVisibility(visibilityHelper, visible);
    }

    @Override
    public final void showUpgradeDialog() {
        UpgradeDialogHelper.showUpgradeDialog(requireActivity(), UpgradeDialogInfo.DiscountCoupons.INSTANCE);
    }

    @Override
    public final void showEmpty() {
        DiscountCouponsListFragment fragment = this;
        // Returns early when the empty state is already shown. The check also requires featureStub
        // to be gone, which this method never changes, so while the stub is visible the method
        // runs every time.
        if (VisibilityHelper.hasVisibility(8, fragment.searchPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.loadingPlaceholder) && VisibilityHelper.hasVisibility(0, fragment.emptyPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.contentView) && VisibilityHelper.hasVisibility(8, fragment.featureStub)) {
            return;
        }

        DiscountCouponsListFragment receiver = DiscountCouponsListFragment.this;

        TransitionUtils.runFastTransition(receiver.contentContainer);

        // Clearing the menu removes the search action in the empty state, and showContent adds it
        // back through setupToolbarMenu.
        receiver.toolbar.getMenu().clear();

        receiver.emptyPlaceholder.setVisibility(0);
        receiver.searchPlaceholder.setVisibility(8);
        receiver.contentView.setVisibility(8);
        receiver.loadingPlaceholder.setVisibility(8);
    }

    @Override
    public final void showContent() {
        DiscountCouponsListFragment fragment = this;
        if (VisibilityHelper.hasVisibility(8, fragment.searchPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.emptyPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.loadingPlaceholder) && VisibilityHelper.hasVisibility(0, fragment.contentView) && VisibilityHelper.hasVisibility(8, fragment.featureStub)) {
            return;
        }

        DiscountCouponsListFragment receiver = DiscountCouponsListFragment.this;

        TransitionUtils.runFastTransition(receiver.contentContainer);

        receiver.toolbar.getMenu().clear();
        ToolbarUtils.setupToolbarMenu(receiver.toolbar, R.menu.menu_search, R.id.search);

        receiver.contentView.setVisibility(0);
        receiver.emptyPlaceholder.setVisibility(8);
        receiver.searchPlaceholder.setVisibility(8);
        receiver.loadingPlaceholder.setVisibility(8);
    }

    @Override
    public final void showSearchEmpty() {
        DiscountCouponsListFragment fragment = this;
        if (VisibilityHelper.hasVisibility(0, fragment.searchPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.loadingPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.emptyPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.contentView) && VisibilityHelper.hasVisibility(8, fragment.featureStub)) {
            return;
        }

        DiscountCouponsListFragment receiver = DiscountCouponsListFragment.this;

        TransitionUtils.runFastTransition(receiver.contentContainer);

        // Unlike showEmpty and showContent, this state keeps the current toolbar menu.
        receiver.searchPlaceholder.setVisibility(0);
        receiver.emptyPlaceholder.setVisibility(8);
        receiver.contentView.setVisibility(8);
        receiver.loadingPlaceholder.setVisibility(8);
    }

    @Override
    public final void showLoadingState() {
        DiscountCouponsListFragment fragment = this;
        if (VisibilityHelper.hasVisibility(0, fragment.loadingPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.searchPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.emptyPlaceholder) && VisibilityHelper.hasVisibility(8, fragment.contentView) && VisibilityHelper.hasVisibility(8, fragment.featureStub)) {
            return;
        }

        DiscountCouponsListFragment receiver = DiscountCouponsListFragment.this;
        // Switches to loading without running a transition and without touching the toolbar menu.
        receiver.emptyPlaceholder.setVisibility(8);
        receiver.searchPlaceholder.setVisibility(8);
        receiver.contentView.setVisibility(8);
        receiver.loadingPlaceholder.setVisibility(0);
    }

    @Override
    public final void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void bindCoupons(PagedListController<DiscountCoupon, ?> pagedList) {
        // The binder is run on every call. After the first call, later calls only change the data
        // source of the existing adapter and do not replace the RecyclerView's adapter.
        PagedListBinder.INSTANCE.bind(pagedList, getViewLifecycleOwner(), couponsList, new AdapterRefreshFunction(this));
        couponsAdapter.coupons = pagedList;
        if (couponsList.getAdapter() == null) {
            couponsList.setAdapter(couponsAdapter);
        }
    }

    @Override
    public final void setupLayout() {
        // With search open, the pending load is cancelled, search is closed, the create button is
        // updated and the paged list's query is cleared. Only the closed-search case reaches
        // AnalyticsTracker.
        if (isSearchOpen()) {
            presenter.loadPending = false;
            resetSearchState();
            updateCreateButtonVisibility();
            presenter.pagedList.setQuery(null);
        } else {
            // A tab's root: Back leaves the chain, and with it the app, as on Today.
            AnalyticsTracker.initialize();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with saveState in onSaveInstanceState, so the refresher's state survives
        // recreation.
        presenter.refresher.restoreState(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_discount_coupons, container, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Calling getValue is enough to create the trace the first time the fragment is shown.
            // Later calls return the same instance.
            sectionsTrace.getValue();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The stub is re-evaluated on every resume, so a change to couponsEnabled while the
        // fragment was away takes effect on return.
        ScreenTracker.finishScreen(ScreenTracker.ScreenType.DISCOUNTS);
        boolean shouldShowUpgradeBanner = !FeatureFlags.couponsEnabled.get();
        VisibilityHelper.updateVisibility(visibilityHelper, shouldShowUpgradeBanner);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        presenter.refresher.saveState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The presenter is attached before search text starts arriving. Emissions are moved to the
        // main thread before SearchQueryConsumer hands them to the presenter.
        presenter.attach(this);
        Observable searchObservable = searchToolbar.getSearchTextObservable().observeOn(AndroidSchedulers.mainThread());
        searchSubscription = searchObservable.subscribe(new SearchQueryConsumer(presenter));
    }

    @Override
    public final void onStop() {
        // Disposing before presenter.release keeps search text from reaching a released presenter.
        if (searchSubscription != null) {
            searchSubscription.dispose();
            searchSubscription = null;
        }
        presenter.release();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final DiscountCouponsListFragment fragment = DiscountCouponsListFragment.this;
        fragment.contentContainer = (ViewGroup) view.findViewById(R.id.coupons_content_container);
        fragment.toolbarsContainer = (FrameLayout) view.findViewById(R.id.fragment_discount_coupons_frame_layout_toolbars_container);
        fragment.toolbar = (Toolbar) view.findViewById(R.id.coupons_list_toolbar);
        fragment.searchToolbar = (SearchToolbar) view.findViewById(R.id.coupons_list_search_toolbar);
        fragment.couponsList = (RecyclerView) view.findViewById(R.id.discount_coupons_list);
        fragment.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_container);
        fragment.contentView = view.findViewById(R.id.coupons_content);
        fragment.emptyPlaceholder = (ListPlaceholder) view.findViewById(R.id.coupons_placeholder);
        fragment.searchPlaceholder = (ListPlaceholder) view.findViewById(R.id.coupons_search_placeholder);
        fragment.loadingPlaceholder = (ListPlaceholder) view.findViewById(R.id.coupons_loading_placeholder);
        fragment.appBar = (AppBarLayout) view.findViewById(R.id.app_bar_stub);
        fragment.featureStub = view.findViewById(R.id.coupons_feature_stub);
        createCouponStub = view.findViewById(R.id.create_coupon_stub_button);
        fragment.createButton = (FloatingActionButton) view.findViewById(R.id.fragment_coupons_button_create);
        fragment.searchToolbar.setHint(getString(R.string.search_hint_coupons));
        ToolbarUtils.setupToolbarMenu(toolbar, R.menu.menu_search, R.id.search);
        // The result is not used. requireContext throws if the fragment is not attached to a
        // context.
        fragment.requireContext();
        fragment.couponsList.setLayoutManager(new WorkaroundLinearLayoutManager());
        fragment.couponsList.setOnTouchListener(KeyboardVisibility.KeyboardHidingTouchListener.INSTANCE);
        boolean shouldShowUpgradeBanner = !FeatureFlags.couponsEnabled.get();
        // Sets the initial stub state. The same call is repeated on every resume.
        VisibilityHelper.updateVisibility(visibilityHelper, shouldShowUpgradeBanner);
        emptyPlaceholder.setEmoji("\ud83c\udf89");
        ViewInsetsHelper.INSTANCE.applyTopPadding(fragment.toolbarsContainer);
        ViewInsetsHelper.INSTANCE.applyTopPadding(fragment.appBar);
        fragment.toolbar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this));
        fragment.searchToolbar.setOnDoneClickAction(new SearchResultListener(this));
        fragment.searchToolbar.setOnCloseListener(new SearchCloseListener(presenter));
        fragment.searchToolbar.setOnVoiceInputListener(new SearchBackListener(presenter));
        // Row selection goes to the fragment. Activate, pause and share go straight to the
        // presenter.
        DiscountCouponsAdapter.CouponClickDispatcher listeners = couponsAdapter.dispatcher;
        listeners.selectedListener = new CouponSelectedListener(this);
        listeners.activateListener = new ActivateCouponListener(presenter);
        listeners.pauseListener = new PauseCouponListener(presenter);
        listeners.shareListener = new ShareCouponListener(presenter);
        fragment.refreshLayout.setOnRefreshListener(new CouponRefreshListener(presenter));
        createCouponStub.setOnClickListener(new ViewClickDelegate(this, 0));
        createButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    public final class VisibilityHelper {
        // Shows the feature stub and hides the list and the create button, or the other way round.
        public static void updateVisibility(VisibilityHelper receiver, boolean visible) {
            DiscountCouponsListFragment fragment = receiver.getFragment();
            View view = fragment.featureStub;
            // Acts only when the stub's current visibility differs from the request. For example,
            // a stub at GONE (8) with visible true gives false != true, so the stub shows and the
            // refresh layout and create button hide. A repeated call changes nothing, and a null
            // stub (before onViewCreated) is skipped.
            if (view != null && (view.getVisibility() == 0) != visible) {
                ViewUtils.setVisible(view, visible);
                SwipeRefreshLayout swipeRefreshLayout = fragment.refreshLayout;
                boolean contentVisible = !visible;
                if (swipeRefreshLayout != null) {
                    ViewUtils.setVisible(swipeRefreshLayout, contentVisible);
                }
                FloatingActionButton fab = fragment.createButton;
                if (fab != null) {
                    ViewUtils.setVisible(fab, contentVisible);
                }
            }
        }

        public static boolean hasVisibility(int visibility, View view) {
            // Compares the raw visibility constant, and view must be non-null.
            return view.getVisibility() == visibility;
        }

        private DiscountCouponsListFragment getFragment() {
            return DiscountCouponsListFragment.this;
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void onConnectivityChanged() {
        // A full adapter refresh happens only when the device is not classified as a phone or
        // small tablet, and other devices get no refresh here.
        if (!DeviceUtils.isPhoneOrSmallTablet(getContext())) {
            couponsAdapter.notifyDataSetChanged();
        }
    }
}
