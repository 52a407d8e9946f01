package app.couponslist;

import com.ecwid.android.melmevel.couponslist.view.MelmeVelListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterRefreshFunction implements Function0 {
    public final MelmeVelListFragment fragment;

    public AdapterRefreshFunction(final MelmeVelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every row is rebound, because no finer change information is passed.
        this.fragment.couponsAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
