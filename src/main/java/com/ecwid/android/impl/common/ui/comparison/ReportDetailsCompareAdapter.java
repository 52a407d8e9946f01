/*
 * RecyclerView adapter that lists compare-report dropdown items. It inflates one row layout per
 * holder and fills in each row's title and description text. Each holder wires its row to a click
 * handler built from the adapter and the holder. The adapter exposes a mutable listener taking an
 * Integer for callers to set. The item list is held by reference, so the item count and binding
 * follow the list that was passed in.
 */
package com.ecwid.android.impl.common.ui.comparison;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.res.IdRes;
import app.reports.res.LayoutRes;


import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ReportDetailsCompareAdapter extends RecyclerView.Adapter {
    public Function1<Integer, Unit> listener;
    public final List<ReportDetailsCompareDropdownWidget.ReportsDropdownItem> items;

    public ReportDetailsCompareAdapter(List<ReportDetailsCompareDropdownWidget.ReportsDropdownItem> list) {
        this.items = list;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportDetailsCompareViewHolder reportDetailsCompareViewHolder = (ReportDetailsCompareViewHolder) viewHolder;
        // getOrNull returns null for a position outside the list, and the row then keeps whatever
        // text it had from an earlier bind.
        ReportDetailsCompareDropdownWidget.ReportsDropdownItem reportsDropdownItem = CollectionsKt.getOrNull(items, i);
        if (reportsDropdownItem != null) {
            reportDetailsCompareViewHolder.titleView.setText(reportsDropdownItem.getTitle());
            reportDetailsCompareViewHolder.descriptionView.setText(reportsDropdownItem.getDescription());
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_compare_selection, viewGroup, false);
        // i2 tracks the id being looked up so that the exception names the first missing child;
        // description is checked before title.
        int i2 = IdRes.item_compare_selection_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
        if (textView != null) {
            i2 = IdRes.item_compare_selection_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView2 != null) {
                return new ReportDetailsCompareViewHolder(new ItemCompareSelectionBinding((LinearLayout) inflate, textView, textView2));
            }
        }
        // Reached only when the inflated layout lacks one of the two text views.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final class ReportDetailsCompareViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;

        public ReportDetailsCompareViewHolder(ItemCompareSelectionBinding binding) {
            super(binding.root);
            this.titleView = binding.titleView;
            this.descriptionView = binding.descriptionView;
            // The click handler receives both the enclosing adapter and this holder.
            this.itemView.setOnClickListener(new ClickHandler(ReportDetailsCompareAdapter.this, this));
        }
    }
}
