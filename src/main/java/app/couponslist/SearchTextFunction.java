/*
 * Kotlin one-argument callback that passes a string to the list view's setSearchQuery through the
 * fragment's presenter and returns Unit; the argument is cast to String, so other types throw
 * ClassCastException.
 */
package app.couponslist;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextFunction implements Function1 {
    public final DiscountCouponsListFragment fragment;

    public SearchTextFunction(final DiscountCouponsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final String query = (String)o;
        this.fragment.presenter.view.setSearchQuery(query);
        return Unit.INSTANCE;
    }
}
