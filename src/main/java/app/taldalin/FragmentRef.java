/*
 * Holds the AbandonedCartsListFragment that row clicks use to open cart details.
 */
package app.taldalin;

import com.ecwid.android.prilera.view.AbandonedCartsListFragment;

public final class FragmentRef {
        public FragmentRef(AbandonedCartsListFragment fragment) {
            super();
            this.outer = fragment;
        }

            public final AbandonedCartsListFragment outer;

}
