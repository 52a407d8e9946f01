/*
 * Shares a selected coupon's uniqueCouponCode as plain text. The view model's storage supplies
 * both the store that sends the text and the application used to look up the share_coupon_title
 * string, which is passed along as the title.
 */
package app.couponslist;

import app.core.AppHolder;
import com.ionos.ecommerce.R;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;

import coupons.CouponListPresenter;

public final class ShareCouponListener implements DiscountCouponsAdapter.OnCouponSelectedListener {
    public final CouponListPresenter presenter;

    public ShareCouponListener(final CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCouponSelected(final DiscountCoupon coupon) {
        final CouponListPresenter listPresenter = this.presenter;
        final AppHolder appHolder = listPresenter.settingsLazy.getValue().storage;
        appHolder.store.sendPlainText(coupon.uniqueCouponCode, appHolder.application.getString(R.string.share_coupon_title));
    }
}
