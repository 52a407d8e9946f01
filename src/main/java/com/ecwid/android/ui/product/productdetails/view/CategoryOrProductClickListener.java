/*
 * Handles one click for either a product details screen or a categories screen, chosen by kind. On
 * product details it asks the presenter to open related products. On categories it opens product
 * creation in featured mode, category creation when no category is selected, and otherwise the add
 * menu for the selected category.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.categories.view.CategoriesFragment;
import com.ecwid.android.data.categories.objects.Category;
import com.ecwid.android.general.base.BaseFragment;

import app.categories2.CategoriesPresenter;
import app.navigation.CategoriesAddMenuScreen;
import app.navigation.CategoryCreationScreen;
import app.modal2.NavigatorType;
import navigation.Navigator;
import app.screens.ProductCreatingScreen;

public final class CategoryOrProductClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    // 0: product details fragment; otherwise categories fragment
    public final int kind;

    public CategoryOrProductClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        if (kind == 0) {
            ((ProductDetailsFragment) this.fragment).presenter.openRelatedProducts();
        } else {
            // The fragment is cast to the type that kind names. A mismatched pairing throws
            // ClassCastException at click time, not when the listener is built.
            CategoriesPresenter presenter = ((CategoriesFragment) this.fragment).presenter;
            Category category = presenter.getState().selectedCategory();
            // Featured mode is checked before the selected category, so it wins even when a
            // category is selected.
            if (presenter.getFeaturedMode()) {
                Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductCreatingScreen(null, null, null, 7));
            } else if (category == null) {
                Navigator.forType(NavigatorType.MODAL).navigateTo(new CategoryCreationScreen(null));
            } else {
                // With a category, the add menu opens on the main router, where the presenter's
                // own navigator (CategoriesNavigator) leads.
                Navigator.router().navigateTo(new CategoriesAddMenuScreen(category));
            }
        }
    }
}
