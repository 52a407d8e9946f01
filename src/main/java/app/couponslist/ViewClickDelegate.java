/*
 * One click listener for two uses, chosen by kind. Kind 0 casts target to the coupon list fragment
 * and asks its view to show the upgrade dialog; any other kind casts target to a FrameLayout and
 * calls its performClick. The target must match the kind or the cast fails at click time.
 */
package app.couponslist;

import android.view.View;
import android.widget.FrameLayout;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

public final class ViewClickDelegate implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickDelegate(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch(this.kind) {
            case 0:
                this.handleFragmentClick(v);
                return;
            default:
                this.clickFrame(v);
                return;
        }
    }

    private void clickFrame(final View v) {
        ((FrameLayout)this.target).performClick();
    }

    private void handleFragmentClick(final View v) {
        ((DiscountCouponsListFragment)this.target).presenter.view.showUpgradeDialog();
    }
}
