/*
 * Lists saved order filters as swipeable rows that map one-to-one onto items with no header
 * offset. onCreateItemHolder inflates item_orders_list_saved_filter and wires its children into a
 * SavedFilterItemBinding by hand, throwing if one is absent. onBindItem sets the title and
 * attaches fresh listeners: a tap on the content container goes to onApply, and a tap on the swipe
 * panel's text goes to onDelete.
 */
package app.orders.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SavedFilterItemBinding;
import app.bindings.TextPairBinding;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;
import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import recycler.HeaderAwareAdapter;

import com.ionos.ecommerce.R;

public final class SavedFiltersAdapter extends HeaderAwareAdapter {
    public final OrderFastFiltersItemView.SavedFilterClickHandler onApply;
    public final OrderFastFiltersItemView.RemoveFilterClickHandler onDelete;
    /**
     * Callers fill this list; getItemCount reads its size directly, and RecyclerView only sees
     * changes once the caller notifies it.
     */
    public final ArrayList<FilterStoreOrdersSettings> items = new ArrayList<>();

    public SavedFiltersAdapter(OrderFastFiltersItemView.SavedFilterClickHandler savedFilterClickHandler, OrderFastFiltersItemView.RemoveFilterClickHandler removeFilterClickHandler) {
        this.onApply = savedFilterClickHandler;
        this.onDelete = removeFilterClickHandler;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getViewType(int position) {
        // Every row uses the same view type, so any recycled holder fits any row.
        return R.id.view_product_option_details_swipe_item;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        SavedFilterViewHolder savedFilterViewHolder = (SavedFilterViewHolder) viewHolder;
        if (savedFilterViewHolder != null) {
            FilterStoreOrdersSettings filterStoreOrdersSettings = this.items.get(position);
            // Called on every bind, before the new row's text and listeners are set, since a
            // recycled holder keeps the SwipeLayout from the row it last showed.
            savedFilterViewHolder.swipeLayout.c(true, true);
            savedFilterViewHolder.titleText.setText(filterStoreOrdersSettings.getFilterName());
            // Listeners are rebuilt per bind so each captures this row's settings, not those of a
            // row the holder showed before.
            savedFilterViewHolder.swipeContainer.setOnClickListener(new SavedFilterSettingsClickListener(savedFilterViewHolder, this, filterStoreOrdersSettings));
            savedFilterViewHolder.titleView.setOnClickListener(new SavedFilterApplyClickListener(this, filterStoreOrdersSettings));
        }
        // Runs even when the holder is null, passing a null view.
        onItemBound(position, savedFilterViewHolder != null ? savedFilterViewHolder.itemView : null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null)
                .inflate(R.layout.item_orders_list_saved_filter, viewGroup, false);
        // missingId holds the id of the latest lookup, so when one returns null the exception
        // names that view; a missing swipe panel, for example, reports
        // item_orders_list_saved_filter_right_swipe_panel.
        int missingId = R.id.item_order_list_saved_container;
        LinearLayout swipeContainer = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeContainer != null) {
            missingId = R.id.item_orders_list_saved_filter_right_swipe_panel;
            View swipePanel = ViewBindings.findChildViewById(view, missingId);
            if (swipePanel != null) {
                TextView swipePanelText = (TextView) swipePanel;
                // The swipe panel is itself a TextView, so it fills both slots of the pair.
                TextPairBinding textPair = new TextPairBinding(swipePanelText, swipePanelText);
                missingId = R.id.item_orders_list_saved_filter_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (titleText != null) {
                    // The inflated root is the SwipeLayout and serves as both the binding root and
                    // its swipeLayout.
                    SwipeLayout swipeLayout = (SwipeLayout) view;
                    return new SavedFilterViewHolder(new SavedFilterItemBinding(swipeLayout, swipeContainer, textPair, titleText, swipeLayout));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class SavedFilterViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView titleView;
        public final SwipeLayout swipeLayout;
        public final LinearLayout swipeContainer;

        public SavedFilterViewHolder(SavedFilterItemBinding savedFilterItemBinding) {
            super(savedFilterItemBinding.root);
            // titleView is the swipe panel's text, not the title; titleText holds the title.
            this.titleView = savedFilterItemBinding.textPair.text;
            this.swipeLayout = savedFilterItemBinding.swipeLayout;
            this.swipeContainer = savedFilterItemBinding.swipeContainer;
            this.titleText = savedFilterItemBinding.titleText;
        }
    }
}
