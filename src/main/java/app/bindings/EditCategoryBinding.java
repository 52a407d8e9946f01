package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handle to the category details block of the categories list layout.
 */
public final class EditCategoryBinding implements ViewBinding {

    @NotNull
    public final View rootView;

    public EditCategoryBinding(@NotNull View rootView) {
        this.rootView = rootView;
    }

    @NotNull
    public static EditCategoryBinding bind(@NotNull View rootView) {
        return new EditCategoryBinding(rootView);
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
