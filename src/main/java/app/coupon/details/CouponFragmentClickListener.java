/*
 * One click listener class serves two screens, chosen by the type code given to the constructor.
 * Code 0 treats the fragment as the coupon details screen and opens the coupon's private note. Any
 * other code treats it as the customers list and opens a customer creation flow. The fragment is
 * cast inside each branch, so the code and the fragment class must match or the click throws
 * ClassCastException. On the customers list, the list mode's ordinal picks plain creation or
 * creation that returns a result, and a feature flag picks the destination class.
 */
package app.coupon.details;

import android.view.View;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.customers.list.view.CustomersListFragment;
import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.general.base.BaseFragment;

import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.customer.nav.CreateCustomerDestination;
import app.customer.nav.CreateCustomerResultDestination;
import app.customers.cache.CustomerCacheHelper;
import app.customers.list.CustomersListPresenter;
import app.customers.list.ListMode;
import app.melmevel.details.DiscountCouponDetailsPresenter;
import app.modal2.NavigatorType;
import app.screens.CustomerCreationScreen;
import app.screens.CustomerCreationSelectionScreen;
import app.screens.DiscountCouponPrivateNoteScreen;

public final class CouponFragmentClickListener implements View.OnClickListener {
    // 0: coupon private note on the coupon details screen, otherwise: customer creation on the customers list
    public final int type;
    public final BaseFragment fragment;

    public CouponFragmentClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                DiscountCouponDetailsPresenter presenter = ((DiscountCouponDetailsFragment) fragment).presenter;
                DiscountCoupon coupon = presenter.state.getCoupon();
                if (coupon != null) {
                    // The note opens in the default navigator, not the modal one the customer
                    // branches use.
                    AnalyticsTracker.getDefaultNavigator().navigateTo(new DiscountCouponPrivateNoteScreen(coupon.couponId));
                }
                return;
            }
            default: {
                CustomersListFragment customersListFragment = (CustomersListFragment) fragment;
                CustomersListPresenter presenter = customersListFragment.getPresenter();
                // The analytics screen from the fragment's arguments may be null; only the
                // result-returning flow forwards it.
                Screen2 screen = customersListFragment.getArgumentSourceAnalyticsScreen();
                CustomersListFragment listView = presenter.getFragment();
                // The presenter's own fragment reference is checked here, not the listener's
                // fragment; if it or its list mode is null, the click is ignored.
                if (listView != null) {
                    ListMode listMode = listView.getListMode();
                    if (listMode != null) {
                        int ordinal = listMode.ordinal();
                        CustomerCacheHelper cacheHelper = presenter.customerCache;
                        switch (ordinal) {
                            case 0: {
                                // Ordinal 0: with the flag on, CreateCustomerDestination is tagged
                                // with the literal source "customers_list"; with it off,
                                // CustomerCreationScreen opens.
                                FragmentScreen destination = cacheHelper.features.isEnabled() ? new CreateCustomerDestination("customers_list") : new CustomerCreationScreen();
                                AnalyticsTracker.getNavigator(NavigatorType.MODAL).navigateTo(destination);
                                break;
                            }
                            case 1: {
                                // Ordinal 1: the flag-on destination gets only the screen name
                                // string, or null when there is no screen, while
                                // CustomerCreationSelectionScreen gets the Screen2 object itself.
                                FragmentScreen destination = cacheHelper.features.isEnabled() ? new CreateCustomerResultDestination(screen != null ? screen.getScreenName() : null)
                                        : new CustomerCreationSelectionScreen(screen);
                                AnalyticsTracker.getNavigator(NavigatorType.MODAL).navigateTo(destination);
                                break;
                            }
                            // Any other ordinal opens nothing.
                            default:
                                break;
                        }
                    }
                }
                return;
            }
        }
    }
}
