/*
 * Handles toolbar menu clicks on the coupon list. Only the search item is consumed: it sets the
 * presenter's loadPending flag, resets the toolbar, hides the create button and returns true; any
 * other item returns false, leaving the click unconsumed.
 */
package app.couponslist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ionos.ecommerce.R;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

import coupons.CouponListPresenter;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final DiscountCouponsListFragment fragment;

    public ToolbarMenuClickListener(final DiscountCouponsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final DiscountCouponsListFragment fragment1 = this.fragment;
        if(menuItem.getItemId() == R.id.search) {
            final CouponListPresenter presenter = fragment1.presenter;
            // SearchCloseListener sets this flag back to false when the search toolbar closes.
            presenter.loadPending = true;
            presenter.view.resetToolbar();
            presenter.view.hideCreateButton();
            return true;
        }
        return false;
    }
}
