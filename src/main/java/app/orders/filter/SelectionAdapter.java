/*
 * RecyclerView adapter for the filter selection list. Each row shows a formatter's text, with a
 * check icon that is visible only while the formatter is checked. Clicking a row passes its
 * formatter to the onItemClick callback through a MultiClickListener of kind 0. Rows are inflated
 * from the item layout, and their icon and title views are found by id.
 */
package app.orders.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bindings.ItemFilterOrdersSelectionBinding;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import app.views.ViewUtils;
import orders.filter.FilterOrdersSelectionFormatter;

public final class SelectionAdapter extends RecyclerView.Adapter {
    public final FilterSelectionLambda onItemClick;
    /**
     * Backing list read by position. No method here adds to it, so the item count and bindings
     * follow whatever it holds.
     */
    public final ArrayList items = new ArrayList();

    public SelectionAdapter(FilterSelectionLambda filterSelectionLambda) {
        this.onItemClick = filterSelectionLambda;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectionViewHolder holder = (SelectionViewHolder) viewHolder;
        FilterOrdersSelectionFormatter formatter = (FilterOrdersSelectionFormatter) this.items.get(position);
        holder.getClass();
        holder.title.setText(formatter.text);
        ViewUtils.setVisibleOrInvisible(holder.checkedIcon, formatter.isChecked());
        LinearLayout linearLayout = holder.root;
        ViewUtils.applySelectableBackground(linearLayout);
        // A new listener is set on every bind, so a recycled row reports the formatter it now
        // shows, not the one it showed before.
        linearLayout.setOnClickListener(new MultiClickListener(0, this, formatter));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_filter_orders_selection, parent, false);
        int id = R.id.item_filter_orders_selection_checked_icon;
        // The required children are looked up in turn, and id keeps the last one tried, so the
        // exception below names the view that was missing.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            // The inflated root is a LinearLayout and is passed both as the binding's root and as
            // its layout.
            LinearLayout linearLayout = (LinearLayout) inflate;
            id = R.id.item_filter_orders_selection_title;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                return new SelectionViewHolder(new ItemFilterOrdersSelectionBinding(imageView, linearLayout, linearLayout, textView));
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        // Reached only when the icon or the title is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the row's three views taken from the binding, so binding a row does not search the
     * view tree again.
     */
    public final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final TextView title;
        public final ImageView checkedIcon;

        public SelectionViewHolder(ItemFilterOrdersSelectionBinding binding) {
            super(binding.rootView);
            this.root = binding.layout;
            this.title = binding.title;
            this.checkedIcon = binding.checkedIcon;
        }
    }
}
