/*
 * Orders screen that holds a child orders list, a search list, an empty-state stub and a create
 * button under a toolbar. Overrides of the base list fragment's hooks bind views, wire listeners
 * and build the toolbar. initContent adds the placed-orders list under the tag section, showSearch
 * adds a second list under the tag search, and onSearchClosed removes it. EventBus events from the
 * lists switch the screen between list and stub: the stub hides the list, the create button and
 * the menu, and the list event brings them back. searchMode, stubVisible and createVisible decide
 * what is shown, and searchMode is kept across recreation through the saved bundle.
 */
package com.ecwid.android.ui.orders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;
import com.ecwid.android.orders.list.view.OrdersListFragment;
import com.ecwid.android.ui.AbsListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.account.AccountChangeTracker;
import app.analytics.Screen2;
import app.analytics.AnalyticsSetup;
import analytics.AnalyticsTracker;
import app.billing.BillingStates;
import app.billing.resolution.BillingAvailabilityManager;
import app.cartactions.ActionClickListener;
import compat.DrawableHelpers;
import app.di10.AppStartAction;
import featureflags.FeatureFlags;
import core.R;
import app.di10.OrdersMenuAction;
import app.core2.CameraUtils;
import app.core2.PermissionRequester;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import injection.KoinInjection;
import app.notifications2.NotificationsModel;
import app.order.details.MapOrBlogClickListener;
import app.order.details.ReminderOrScannerClickListener;
import orderevents.OrdersListEvent;
import orderlist2.OrdersListSelectItemMenuState;
import orderevents.OrdersListStubEvent;
import app.orders.list2.OrdersFilterType;
import app.orders4.OrdersModel;
import ui.orders.NotificationPermissionController;
import ui.orders.OrdersSearchListener;
import app.orders3.OrdersNavigator;
import app.paging.list.PagedListController;
import app.perf.ScreenTracker;
import app.profile.events.AccountSettingsUpdated;
import query.CouponQuery;
import app.search.ButtonBinder;
import app.search.FeedbackEvent;
import settings.SettingsLauncher;
import app.transition2.AndroidResources;
import app.transition2.FragmentUtils;
import app.transition2.ToolbarUtils;
import app.views.ViewInsetsHelper;
import app.views.ViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Lazy;
import kotlin.Pair;

import org.greenrobot.eventbus.ThreadMode;

public class OrdersFragment extends AbsListFragment {

    /**
     * Unboxed in setupToolbar(). It is only ever set to TRUE or FALSE, never null.
     */
    public Boolean stubVisible = Boolean.FALSE;

    /**
     * True while the search toolbar is open; it is saved in onSaveInstanceState and read back in
     * onCreate, so setupToolbar can reopen search.
     */
    public boolean searchMode = false;
    /**
     * Last visibility the screen asked for, before the billing and feature-flag checks;
     * onProfileUpdated applies it again.
     */
    public boolean createVisible = false;

    /**
     * Subscription to search text; it exists between onStartLegacy and onStopLegacy, and is null
     * otherwise.
     */
    public Disposable searchDisposable;
    public AndroidResources resourceHelper;

    public TextView stubDescription;
    public MaterialButton stubButton;
    public FloatingActionButton createButton;

    // Layout
    public AppBarLayout appBar;
    public FrameLayout fragmentContainer;
    public FrameLayout toolbarsContainer;
    public ConstraintLayout stubLayout;
    public View searchScanView;

    public final OrdersNavigator screenNavigator = new OrdersNavigator();
    public final AnalyticsSetup screenTracker = new AnalyticsSetup("Order List", 0);
    public final Lazy<BillingAvailabilityManager> orderListFeatures = KoinInjection.injectLazy(BillingAvailabilityManager.class);
    public final Lazy<AnalyticsTracker> orderAnalytics = KoinInjection.injectLazy(AnalyticsTracker.class);
    public final NotificationPermissionController notificationPermissionController = new NotificationPermissionController(
            this,
            (NotificationsModel) KoinInjection.inject(NotificationsModel.class),
            (SettingsLauncher) KoinInjection.inject(SettingsLauncher.class)
    );

    /**
     * The tracker's state is restored in onCreate, and its lastStoreId is written to the bundle in
     * onSaveInstanceState.
     */
    public final AccountChangeTracker accountChangeTracker = new AccountChangeTracker(new AppStartAction(this, 1));

    /**
     * Other hooks such as setupContent and setupToolbar use these view fields without null checks,
     * so this binding has to happen first.
     */
    @Override
    public final void findToolbar(View parent) {
        super.findToolbar(parent);
        appBar = (AppBarLayout) parent.findViewById(R.id.app_bar);
        toolbarsContainer = (FrameLayout) parent.findViewById(R.id.fragment_orders_frame_layout_toolbars_container);
        stubLayout = (ConstraintLayout) parent.findViewById(R.id.fragment_orders_stub);
        fragmentContainer = (FrameLayout) parent.findViewById(R.id.fragment_container);
        stubDescription = (TextView) parent.findViewById(R.id.fragment_orders_stubs_textview_description);
        stubButton = (MaterialButton) parent.findViewById(R.id.fragment_orders_stubs_buttonwidget);
        createButton = (FloatingActionButton) parent.findViewById(R.id.fragment_orders_button_create);
        searchScanView = parent.findViewById(R.id.v_toolbar_search_scan);
    }

    @Override
    public final void setupContent() {
        createButton.setOnClickListener(new ActionClickListener(this, 1));
        searchScanView.setOnClickListener(new ReminderOrScannerClickListener(this, 1));
        searchToolbar.setOnAdditionalMenuListener(new OrdersMenuAction(this, 2));
    }

    @Override
    public final void setupToolbar(Bundle savedInstanceState) {
        super.setupToolbar(savedInstanceState);
        searchToolbar.searchView.setVisibility(View.VISIBLE);
        ViewUtils.hide(stubButton);
        // Requests a visible create button; setCreateButtonVisible still hides it unless billing
        // or the order editor flag allows creating orders.
        setCreateButtonVisible(true);

        // Tint the overflow icon with the accent color
        Drawable overflow = toolbar.getOverflowIcon();
        overflow.setColorFilter(DrawableHelpers.ColorResolver.resolve(resourceHelper.context, R.color.u2_accent_label), PorterDuff.Mode.SRC_ATOP);

        // Now set font appearance on toolbar
        toolbar.setSubtitleTextAppearance(requireContext(), R.style.U2_TextStyle_Body2);

        // Hide, show scan view
        boolean isCameraAvailable = CameraUtils.INSTANCE.hasCamera(requireContext());
        // The scan shortcut is shown only on devices that have a camera.
        ViewUtils.setVisible(searchScanView, isCameraAvailable);

        ViewInsetsHelper.INSTANCE.applyTopPadding(toolbarsContainer);

        // Reopens search when searchMode came back as true from the saved state.
        if (searchMode) showSearch();
    }

    @Override
    public final void initContent() {
        String TAG_CONTENT = "section";
        // A list restored by the child fragment manager under this tag is reused; a new
        // placed-orders list is added only when none exists. commitAllowingStateLoss lets the add
        // go through even after state has been saved, but such an add is then lost on recreation.
        this.contentFragment = getChildFragmentManager().findFragmentByTag(TAG_CONTENT);
        if (this.contentFragment == null) {
            // Create ordersListFragment and put it into the container
            Bundle arguments = new Bundle();
            arguments.putString("orders_type", OrdersFilterType.PLACED.name());
            Fragment fragment = new OrdersListFragment();
            fragment.setArguments(arguments);
            this.contentFragment = fragment;
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(R.id.fragment_container, this.contentFragment, TAG_CONTENT);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public final String getSearchHint(Context context) {
        return context.getString(R.string.search_hint_orders);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // searchMode is restored before any view setup, so setupToolbar can act on it.
        if (savedInstanceState != null) {
            searchMode = savedInstanceState.getBoolean("search_mode");
        }

        // Init account change tracker
        accountChangeTracker.restoreState(savedInstanceState);
        // AndroidResources needs a context, which requireContext() only gives once the fragment is
        // attached, so it cannot be built as a field initializer.
        resourceHelper = new AndroidResources(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup fm, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_orders, fm, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, notification permission is requested if
        // the controller holds a requester.
        if (!hidden) {
            // After user come to this fragment - request notification permissions
            PermissionRequester permissionRequester = notificationPermissionController.permissionRequester;
            if (permissionRequester != null) {
                permissionRequester.requestPermissions(null);
            }
        }
    }

    /**
     * Handles toolbar menu clicks
     *
     * @param menuItem clicked menu item
     * @return always true
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.menu_item_orders_search) {
            showSearch();
            return true;
        }

        if (id == R.id.menu_item_orders_filter) {
            FilterStoreOrdersSettings filterOrdersSettings = new FilterStoreOrdersSettings();
            screenNavigator.openFilterOrdersFragment(filterOrdersSettings);
            return true;
        }

        // Open select orders list screen
        if (id == R.id.menu_item_orders_select) {
            // The current search text is passed on, so the selection screen starts with the same
            // query.
            String searchQuery = searchToolbar.getQuery();
            openSelectOrders(searchQuery);
            return true;
        }

        return true;
    }

    /**
     * Opens the "Select orders" screen
     */
    public final void openSelectOrders(String searchQuery) {
        // Track it
        orderAnalytics.getValue();
        AnalyticsTracker.trackGlobalEvent("mass_orders_selection");

        ButtonBinder.bind(toolbar, FeedbackEvent.REJECT);

        String screenTitle = toolbar.getTitle().toString();
        OrdersFilterType filter = OrdersFilterType.PLACED;
        String analyticsScreenName = Screen2.ORDERS_LIST_SELECTION.getScreenName();
        screenNavigator.openSelectOrdersListFragment(screenTitle, filter, analyticsScreenName, searchQuery);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenTracker.finishScreen(ScreenTracker.ScreenType.ORDERS);
    }

    @Override
    public final void setupViews() {
        String title = resourceHelper.resources.getString(R.string.orders);
        toolbar.setTitle(title);
    }

    @Override
    public final void setupToolbar() {
        // While the stub is shown no menu is built, which matches onShowOrdersStub clearing the
        // menu.
        if (!stubVisible) {
            int groupId = R.menu.menu_orders;
            int filterItem = R.id.menu_item_orders_filter;
            int searchItem = R.id.menu_item_orders_search;
            int selectItem = R.id.menu_item_orders_select;
            ToolbarUtils.setupToolbarMenu(toolbar, groupId, filterItem, searchItem, selectItem);
            // special case, this menu item always hidden by default
            MenuItem menuItemOrdersSelect = toolbar.getMenu().findItem(R.id.menu_item_orders_select);
            if (menuItemOrdersSelect != null) {
                menuItemOrdersSelect.setVisible(false);
            }
        }
    }

    /**
     * Shows the button only if visible is true and either billing reports order creation as
     * available or the orderEditor flag is on. Example: visible true, billing unavailable and flag
     * off gives hidden; turning the flag on shows the button whatever billing says. visible false
     * always hides it.
     */
    public final void setCreateButtonVisible(boolean visible) {
        createVisible = visible;

        BillingAvailabilityManager availabilityManager = orderListFeatures.getValue();
        boolean creatingOrdersAvailable = BillingStates.isAvailable(availabilityManager.getAvailability());

        // order creating available if store has billing OR the order editor flag is enabled
        boolean orderEditorEnabled = FeatureFlags.orderEditor.get();

        // set visibility
        ViewUtils.setVisible(createButton, visible && (orderEditorEnabled || creatingOrdersAvailable));
    }

    @Override
    public final void setupSearch() {
        super.setupSearch();
        // Clears the text-changed listener; on this screen search text reaches
        // OrdersSearchListener through the observable subscribed in onStartLegacy.
        searchToolbar.setOnSearchTextChangedListener(null);
    }

    @Override
    public final void onStartLegacy() {
        // Registered on start and unregistered in onStopLegacy, so the subscriber methods below
        // only change views while the fragment is started.
        EventBus.getDefault().register(this);
        searchDisposable = searchToolbar.getSearchTextObservable()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OrdersSearchListener(this));

        accountChangeTracker.register();
    }

    @Override
    public final void onStopLegacy() {
        // Setting the field to null after dispose means a second stop finds nothing to dispose.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }

        EventBus.getDefault().unregister(this);
        accountChangeTracker.unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOrdersList(OrdersListEvent orderListEvent) {
        // show toolbar with create button
        stubVisible = Boolean.FALSE;
        // The views are switched back only if the stub was showing, so repeated list events leave
        // the create button alone.
        if (stubLayout.getVisibility() == View.VISIBLE) {
            ViewUtils.setVisibility(View.VISIBLE, fragmentContainer);
            setCreateButtonVisible(true);
            ViewUtils.hide(stubLayout);
        }

        // The stub clears the menu, so the menu is rebuilt only when it has no visible items,
        // which avoids adding the items twice.
        if (!toolbar.getMenu().hasVisibleItems()) {
            setupToolbar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOrdersListSelectItemMenu(OrdersListSelectItemMenuState event) {
        // show select order item in action bar
        boolean visible = event.isVisible;
        // findItem returns null once the stub has cleared the menu, and then the event has no
        // effect.
        MenuItem menuItemOrdersSelect = toolbar.getMenu().findItem(R.id.menu_item_orders_select);
        if (menuItemOrdersSelect != null) {
            menuItemOrdersSelect.setVisible(visible);
        }
    }

    /**
     * Shows stub when orders list empty
     *
     * @param event stub event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOrdersStub(OrdersListStubEvent event) {
        // No stub is shown in search mode or while OrdersModel.syncStarted is set, so an empty
        // search result or an unfinished sync does not replace the list.
        if (searchMode) return;
        if (OrdersModel.syncStarted.get()) return;

        stubVisible = Boolean.TRUE;
        stubDescription.setText(R.string.orders_placeholder_description);
        stubButton.setOnClickListener(new MapOrBlogClickListener(this, 1));

        // Views are swapped only on the first stub event; later events only refresh the text, the
        // listener and the menu.
        if (stubLayout.getVisibility() == View.GONE) {
            ViewUtils.setVisibility(View.VISIBLE, stubLayout);
            ViewUtils.hide(fragmentContainer);
            setCreateButtonVisible(false);
        }

        // clear menu
        toolbar.getMenu().clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // search mode
        outState.putBoolean("search_mode", searchMode);

        // account change state
        outState.putString("last_store_id", accountChangeTracker.lastStoreId);
    }

    @Override
    public final void onSearchClosed() {
        super.onSearchClosed();

        searchMode = false;
        setCreateButtonVisible(true);
        // Removes the search list so the placed-orders list in the same container is visible
        // again.
        FragmentManager childFragmentManager = getChildFragmentManager();
        String TAG_SEARCH = "search";
        FragmentUtils.removeFragment(childFragmentManager, TAG_SEARCH);

        Lazy<?> lazyPaginator = OrdersModel.searchOrdersList;
        PagedListController searchManager = (PagedListController) lazyPaginator.getValue();
        CouponQuery prevSearchParams = (CouponQuery) searchManager.searchParams;

        // send analytics
        String text = "";
        // The analytics value is the last search text, or an empty string when there were no
        // search params or their text was null.
        if (prevSearchParams != null) {
            text = prevSearchParams.text;
        }
        if (text == null) {
            text = "";
        }
        Pair<String, String> result_pair = new Pair<>("result", "cancel");
        Pair<String, String> value_pair = new Pair<>("value", text);
        orderAnalytics.getValue();
        AnalyticsTracker.trackGlobalEvent("order_searched", result_pair, value_pair);

        ViewUtils.hide(searchToolbar.clearButton);

        // Resets the shared search paginator to an empty query, passing along the current
        // syncStarted flag.
        CouponQuery params = new CouponQuery("", OrdersModel.syncStarted.get());
        searchManager.setSearchParams(params);
        toolbar.setVisibility(View.VISIBLE);
    }

    public final void showSearch() {
        searchToolbar.show();
        toolbar.setVisibility(View.GONE);
        // Collapses the app bar with animation while the search toolbar takes the place of the
        // normal one.
        appBar.setExpanded(false, true);

        searchMode = true;
        setCreateButtonVisible(false);

        // Search hides the stub and shows the list container where it was.
        if (stubLayout.getVisibility() == View.VISIBLE) {
            ViewUtils.setVisibility(View.VISIBLE, fragmentContainer);
            setCreateButtonVisible(false);
            ViewUtils.hide(stubLayout);
        }

        FragmentManager fm = getChildFragmentManager();
        int container_id = R.id.fragment_container;
        String TAG_SEARCH = "search";

        // An existing search list, for example one restored after recreation with searchMode true,
        // is reused instead of adding another under the same tag.
        Fragment fragment = FragmentUtils.findFragment(fm, TAG_SEARCH);
        if (fragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString("orders_type", OrdersFilterType.SEARCH.name());
            fragment = new OrdersListFragment();
            fragment.setArguments(arguments);
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(container_id, fragment, TAG_SEARCH);
            trans.commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(AccountSettingsUpdated object) {
        // general settings in store updated
        // need recalculate button visibility
        setCreateButtonVisible(createVisible);
    }
}
