/*
 * Stores each invoke argument, cast to String, in the held fragment's pendingQuery and returns
 * Unit.INSTANCE; a non-String argument throws ClassCastException.
 */
package app.resources;

import com.ecwid.android.ui.AbsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListFragmentFieldSetter implements Function1 {
    public final AbsListFragment fragment;

    public ListFragmentFieldSetter(AbsListFragment absListFragment) {
        this.fragment = absListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.pendingQuery = (String) obj;
        return Unit.INSTANCE;
    }
}
