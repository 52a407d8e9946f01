/*
 * Supplies currencies for a selection list from the presenter and narrows them with the
 * presenter's CurrencySearchFilter, which both decides matches and orders the results.
 */
package app.selection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import selector.SelectionController;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.profile3.Currency;

public final class ProductSearchFilter implements SelectionController.DataSource<Currency> {

    public final CurrencySelectPresenter dataSource;

    public ProductSearchFilter(CurrencySelectPresenter currencySelectPresenter) {
        this.dataSource = currencySelectPresenter;
    }

    @Override // selector.SelectionController.DataSource
    public final List<Currency> search(String str) {
        String query = StringsKt.trim(str).toString();
        // A blank or whitespace-only query returns the full list in the presenter's order, without
        // sorting.
        if (query.length() == 0) {
            return getItems();
        }
        CurrencySelectPresenter.CurrencySearchFilter currencySearchFilter = new CurrencySelectPresenter.CurrencySearchFilter(query);
        List<Currency> currencies = getItems();
        Collection<Currency> arrayList = new ArrayList<>();
        for (Currency currency : currencies) {
            if (currencySearchFilter.matchesQuery(currency)) {
                arrayList.add(currency);
            }
        }
        // The filter built from the trimmed query doubles as the comparator, so matches come back
        // in its ordering, not the presenter's order.
        return CollectionsKt.sortedWith(arrayList, currencySearchFilter);
    }

    @Override // selector.SelectionController.DataSource
    public final List<Currency> getItems() {
        return this.dataSource.getCurrencies();
    }
}
