/*
 * Holds the fixed set of sort choices for the order list and turns the applied PageRequest into
 * the rows the sort adapter shows. The three defaults (creation date, delivery date and total) all
 * start descending. buildItems swaps in the applied request for its field, so that row shows the
 * real direction and is marked selected.
 */
package app.orders.sort;

import app.mvi.StateViewModel;
import app.orders.model.OrderSortField;
import app.orders.model.PageRequest;
import app.orders.model.SortDirection;

import di2.DetailsSource;

import com.ecwid.android.ui.orders.sort.data.SortOrdersScreenType;

import sortoptions.SortOptionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SortOptionsViewModel extends StateViewModel<SortOptionsState, Object> {
	public final DetailsSource optionsSource;
	public final SortOrdersScreenType repository;
	public final List<PageRequest> sortOptions;

	public SortOptionsViewModel(SortOrdersScreenType detailsParams, DetailsSource detailsSource) {
		this.repository = detailsParams;
		this.optionsSource = detailsSource;
		this.sortOptions = CollectionsKt.mutableListOf(new PageRequest[]{new PageRequest(OrderSortField.DATE, SortDirection.DESCENDING), new PageRequest(OrderSortField.DELIVERY_DATE, SortDirection.DESCENDING), new PageRequest(OrderSortField.TOTAL, SortDirection.DESCENDING)});
	}

	@Override 
	public final SortOptionsState createInitialState() {
		return new SortOptionsState(null);
	}

	/**
	 * Example: given (TOTAL, ASCENDING), the result is DATE descending and DELIVERY_DATE
	 * descending, both unselected, then TOTAL ascending, selected. A field matching no default
	 * leaves all three rows unselected.
	 */
	public final ArrayList buildItems(PageRequest sortOptions) {
		Iterable<PageRequest> iterable = this.sortOptions;
		ArrayList arrayList = new ArrayList(this.sortOptions.size());
		for (PageRequest pageRequest : iterable) {
			boolean selected = pageRequest.field == sortOptions.field;
			// the option for the same field takes the given request
			if (selected) {
				pageRequest = sortOptions;
			}
			arrayList.add(new SortOptionItem(pageRequest, selected));
		}
		return arrayList;
	}
}
