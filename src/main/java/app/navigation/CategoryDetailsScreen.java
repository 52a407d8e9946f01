/*
 * Builds the category details fragment for one category id, which goes to the fragment through its
 * parent-category-id setter, and reports Cicerone's default key.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.categories.details.view.CategoryDetailsFragment;

public final class CategoryDetailsScreen implements wc0.e_2 {

    public final long categoryId;

    public CategoryDetailsScreen(long categoryId) {
        super();
        this.categoryId = categoryId;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        CategoryDetailsFragment categoryDetailsFragment = new CategoryDetailsFragment();
        // The id passes through unchanged; there is no null case here, since the field is a
        // primitive long.
        categoryDetailsFragment.setArgumentParentCategoryId(this.categoryId);
        return (Fragment) categoryDetailsFragment;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
