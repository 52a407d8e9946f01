/*
 * Shows sort options as a list of selection cells, one per entry in items, and reports taps
 * through the handler given at construction. onCreateViewHolder builds a bare cell, and
 * onBindViewHolder fills its title, ascending flag and selected state from a SortOptionItem, then
 * attaches a SortOptionClickListener holding that item. The adapter only reads items, so whoever
 * fills the list decides which options appear.
 */
package app.orders.sort;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.orders.model.OrderSortField;
import app.orders.model.PageRequest;
import app.orders.model.SortDirection;

import com.ecwid.android.uikit.widgets.SortSelectionCell;

import resources.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sortoptions.SortOptionItem;

public final class SortOptionsAdapter extends RecyclerView.Adapter {
	public final Function1<SortOptionItem, Unit> handler;
	/**
	 * Starts empty, so getItemCount is zero until a caller adds entries, and binding casts every
	 * entry to SortOptionItem.
	 */
	public final ArrayList items;

	public final class SortOptionViewHolder extends RecyclerView.ViewHolder {
		public final SortSelectionCell cell;

		public SortOptionViewHolder(SortSelectionCell sortSelectionCell) {
			super(sortSelectionCell);
			this.cell = sortSelectionCell;
		}
	}

	public SortOptionsAdapter(Function1<SortOptionItem, Unit> onSortOptionSelectionListener) {
		this.handler = onSortOptionSelectionListener;
		this.items = new ArrayList();
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		int titleRes;
		SortOptionViewHolder sortOptionViewHolder = (SortOptionViewHolder) viewHolder;
		SortOptionItem sortOptionItem = (SortOptionItem) this.items.get(position);
		sortOptionViewHolder.getClass();
		PageRequest pageRequest = sortOptionItem.request;
		OrderSortField orderSortField = pageRequest.field;
		// TOTAL and DELIVERY_DATE have their own titles, and every other field, such as DATE,
		// falls back to the creation date title.
		OrderSortField orderSortField2 = OrderSortField.TOTAL;
		if (orderSortField == orderSortField2) {
			titleRes = R.string.OrderList_FilterOrders_PopOver_Options_Total;
		} else {
			titleRes = pageRequest.field == OrderSortField.DELIVERY_DATE ? R.string.OrderList_FilterOrders_PopOver_Options_DeliveryDate : R.string.OrderList_FilterOrders_PopOver_Options_CreationDate;
		}
		SortSelectionCell sortSelectionCell = sortOptionViewHolder.cell;
		sortSelectionCell.setTitle(titleRes);
		sortSelectionCell.setAscendingSort(sortOptionItem.request.direction == SortDirection.ASCENDING);
		sortSelectionCell.setSelected(sortOptionItem.selected);
		// A fresh listener on each bind keeps a recycled cell tied to the item it now shows, not
		// the one it showed before.
		sortSelectionCell.setOnClickListener(new SortOptionClickListener(this, sortOptionItem));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		SortSelectionCell sortSelectionCell = new SortSelectionCell(viewGroup.getContext(), null, 0);
		// The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each cell spans the list
		// width and is as tall as its content.
		sortSelectionCell.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
		return new SortOptionViewHolder(sortSelectionCell);
	}
}
