/*
 * Kotlin no-argument callback that tells the fragment's coupon adapter its whole data set changed,
 * so every visible row is rebound; it returns Unit as Function0 requires.
 */
package app.couponslist;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterRefreshFunction implements Function0 {
    public final DiscountCouponsListFragment fragment;

    public AdapterRefreshFunction(final DiscountCouponsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.couponsAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
