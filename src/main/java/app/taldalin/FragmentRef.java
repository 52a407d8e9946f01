package app.taldalin;

import com.ecwid.android.prilera.view.PrileRaListFragment;

/**
 * Holds the list fragment that the item click uses to open details.
 */
public final class FragmentRef {
        public FragmentRef(PrileRaListFragment fragment) {
            super();
            this.outer = fragment;
        }

            public final PrileRaListFragment outer;

}
