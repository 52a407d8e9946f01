/*
 * Handles taps on the content area of a category row. It turns the holder's current adapter
 * position into a category through the adapter and passes it to the categoryChecked callback held
 * in the host's state.
 */
package app.categories4;

import android.view.View;

import com.ecwid.android.data.categories.objects.Category;

import kotlin.jvm.functions.Function1;

public final class CategoryClickListener implements View.OnClickListener {

    public final StateHolderGetter host;

    public final CategoriesAdapter.CategoryViewHolder holder;

    public CategoryClickListener(final CategoriesAdapter.CategoryViewHolder holder, final StateHolderGetter host) {
        this.holder = holder;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final CategoriesAdapter.CategoryViewHolder holder = this.holder;
        final int adapterPosition = holder.getAdapterPosition();
        final Integer position;
        // -1 is RecyclerView.NO_POSITION, which a holder reports when it is not bound to a
        // position, such as just after its item was removed. Such taps are ignored.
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
        // getCategory falls back to emptyCategory, so a row whose item isn't loaded still reaches
        // the callback with that placeholder.
        if (category != null) {
            final Function1 callback = this.host.state.categoryChecked;
            if (callback != null) {
                callback.invoke(category);
            }
        }
    }
}
