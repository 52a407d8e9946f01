package app.orders.sort;

import app.mvi.StateViewModel;
import app.orders.model.OrderSortField;
import app.orders.model.PageRequest;

import di2.DetailsSource;

import sortoptions.DetailsParams;
import sortoptions.SortOptionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SortOptionsViewModel extends StateViewModel {
	public final DetailsSource optionsSource;
	public final DetailsParams repository;
	public final List<PageRequest> sortOptions;

	public SortOptionsViewModel(DetailsParams detailsParams, DetailsSource detailsSource) {
		this.repository = detailsParams;
		this.optionsSource = detailsSource;
		// The order of this list is the order of the rows: creation date, delivery date, total.
		this.sortOptions = CollectionsKt.mutableListOf(new PageRequest[]{new PageRequest(OrderSortField.DATE), new PageRequest(OrderSortField.DELIVERY_DATE), new PageRequest(OrderSortField.TOTAL)});
	}

	@Override 
	public final Object createInitialState() {
		return new CheckoutStep(null);
	}

	/**
	 * Builds one item per option. Only the option whose field matches the current request is
	 * selected, and it carries that request, direction included. If no field matches, nothing is
	 * selected.
	 */
	public final ArrayList buildItems(PageRequest sortOptions) {
		Iterable<PageRequest> iterable = this.sortOptions;
		ArrayList arrayList = new ArrayList(CollectionsKt.i(iterable));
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
