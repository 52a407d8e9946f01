package app.couponslist;

import com.ecwid.android.melmevel.couponslist.view.MelmeVelListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextFunction implements Function1 {
    public final MelmeVelListFragment fragment;

    public SearchTextFunction(final MelmeVelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a String. Unit is returned only to satisfy Function1.
        final String query = (String)o;
        this.fragment.presenter.view.setSearchQuery(query);
        return Unit.INSTANCE;
    }
}
