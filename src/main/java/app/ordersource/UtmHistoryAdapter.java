/*
 * Shows a list of order UTM records, binding each one to a UtmDataView row. Callers fill the
 * public utmItems list directly. Nothing in the adapter signals changes, so after editing the list
 * the caller has to notify the RecyclerView before the rows update.
 */
package app.ordersource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.feaures.order.source.impl.UtmDataView;

import databinding.ItemUtmHistoryBinding;

import app.orders.model.OrderUtmData;

import features.order.source.SourceLayouts;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class UtmHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The list is untyped, but onBindViewHolder casts each element to OrderUtmData, so any other
     * element type fails with a ClassCastException when its row is bound.
     */
    public final ArrayList utmItems = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.utmItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UtmViewHolder utmViewHolder = (UtmViewHolder) holder;
        // getOrNull returns null for a position outside the list, for example position 3 of a
        // two-item list. In that case the holder keeps whatever data it last showed.
        OrderUtmData utmData = (OrderUtmData) CollectionsKt.getOrNull(this.utmItems, position);
        if (utmData != null) {
            utmViewHolder.binding.rootView.setUtmData(utmData);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout parameters are built from it.
        View viewInflate = LayoutInflater.from(context).inflate(SourceLayouts.item_utm_history, parent, false);
        if (viewInflate == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root view must be a UtmDataView, or this cast throws.
        UtmDataView rootView = (UtmDataView) viewInflate;
        ItemUtmHistoryBinding itemUtmHistoryBinding = new ItemUtmHistoryBinding(rootView);
        return new UtmViewHolder(itemUtmHistoryBinding);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class UtmViewHolder extends RecyclerView.ViewHolder {
        public final ItemUtmHistoryBinding binding;

        public UtmViewHolder(ItemUtmHistoryBinding itemUtmHistoryBinding) {
            super(itemUtmHistoryBinding.rootView);
            this.binding = itemUtmHistoryBinding;
        }
    }
}
