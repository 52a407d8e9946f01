/*
 * Handles taps on the checkbox area of a category row. It resolves the row's category from the
 * current adapter position and reports to the adapter's onCategoryCheckedChange that the row
 * should take the opposite of its current checked state.
 */
package app.categories4;

import android.view.View;

import com.ecwid.android.data.categories.objects.Category;

public final class CategorySelectListener implements View.OnClickListener {

    public final CategoriesAdapter adapter;

    public final CategoriesAdapter.CategoryViewHolder holder;

    public CategorySelectListener(final CategoriesAdapter.CategoryViewHolder holder, final CategoriesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final CategoriesAdapter.CategoryViewHolder holder = this.holder;
        final int adapterPosition = holder.getAdapterPosition();
        final Integer position;
        // A holder without a position (-1) makes the tap do nothing.
        if (adapterPosition != -1) {
            position = adapterPosition;
        } else {
            position = null;
        }
        Category category = null;
        if (position != null) {
            final int intValue = position;
            category = holder.categoriesAdapter.getCategory(intValue);
        }
        if (category != null) {
            final CategoryCheckedHandler onCategoryCheckedChange = this.adapter.onCategoryCheckedChange;
            if (onCategoryCheckedChange != null) {
                // The checkbox is not toggled here. Example: a checked box sends false, and the
                // box still shows checked until the row is rebound.
                onCategoryCheckedChange.invoke(category, !holder.checkBox.isChecked());
            }
        }
    }
}
