/*
 * Navigation screen that creates a new ProductReviewsListFragment with no arguments on each call,
 * keyed by this class's name.
 */
package reviews;

import androidx.fragment.app.Fragment;

import com.ecwid.android.features.productreviews.impl.ProductReviewsListFragment;

public final class ProductReviewsScreen implements wc0.e_2 {
    @Override
    public final Fragment a(androidx.fragment.app.FragmentFactory factory) {
        return new ProductReviewsListFragment();
    }

    @Override
    public final String c() {
        // The class name is the key, so every instance of this screen has the same key.
        return getClass().getName();
    }

    @Override
    public final boolean d() {
        return true;
    }
}
