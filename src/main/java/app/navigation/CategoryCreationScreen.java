/*
 * Builds the category creation fragment and passes it a parent category id taken from the optional
 * id given at construction.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.categories.creation.view.CategoryCreationFragment;

public final class CategoryCreationScreen implements wc0.e_2 {
    /**
     * May be null; a maps a null value to -1 before handing it to the fragment.
     */
    public final Long categoryId;

    public CategoryCreationScreen(Long categoryId) {
        super();
        this.categoryId = categoryId;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        CategoryCreationFragment categoryCreationFragment = new CategoryCreationFragment();
        Long categoryId = this.categoryId;
        // new CategoryCreationScreen(null) passes -1 to the fragment, while new
        // CategoryCreationScreen(5L) passes 5.
        long id = categoryId != null ? categoryId.longValue() : -1L;
        categoryCreationFragment.setArgumentParentCategoryId(id);
        return (Fragment) categoryCreationFragment;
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
