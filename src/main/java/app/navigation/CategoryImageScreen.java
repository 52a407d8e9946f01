/*
 * Builds the category image fragment from a Category, copying only its image URL and its id into a
 * fresh Bundle, so the fragment receives those two values rather than the Category object.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.categories.details.CategoryImageFragment;
import com.ecwid.android.data.categories.objects.Category;

public final class CategoryImageScreen implements wc0.e_2 {
    public final Category category;

    public CategoryImageScreen(Category category) {
        super();
        this.category = category;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        Category category = this.category;
        Bundle bundle = new Bundle();
        // Both the category and its categoryImage must be non-null here, or this line throws a
        // NullPointerException.
        bundle.putString("image_url", category.categoryImage.getUrl());
        bundle.putLong("category_id", category.categoryId);
        CategoryImageFragment fragment = new CategoryImageFragment();
        fragment.setArguments(bundle);
        return (Fragment) fragment;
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
