/*
 * Opens a selected coupon's detail pager. The keyboard is hidden first, then the coupon is stored
 * in the view model as a CouponDetailsState keyed by its id, and only after that is navigation
 * started to a pager screen built from the same id. Afterwards the list view reloads its data and
 * the list logger records the list_item action.
 */
package app.couponslist;

import actions.CouponDetailsState;
import actions.CouponsViewModel;

import keyboard.KeyboardUtils;
import navigation.Navigator;
import app.screens.DiscountCouponOverviewPagerScreen;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;
import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

import coupons.CouponListPresenter;

public final class CouponSelectedListener implements DiscountCouponsAdapter.OnCouponSelectedListener {
    public final DiscountCouponsListFragment fragment;

    public CouponSelectedListener(final DiscountCouponsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCouponSelected(final DiscountCoupon coupon) {
        final DiscountCouponsListFragment fragment1 = this.fragment;
        KeyboardUtils.hideKeyboard(fragment1);
        final CouponListPresenter presenter = fragment1.presenter;
        final CouponDetailsState detailsState = new CouponDetailsState(coupon, null);
        final CouponsViewModel viewModel = presenter.settingsLazy.getValue();
        viewModel.putCouponDetails(coupon.couponId, detailsState);
        Navigator.navigateTo(new DiscountCouponOverviewPagerScreen(coupon.couponId));
        presenter.view.reloadData();
        presenter.listLogger.manager.trackAction("list_item");
    }
}
