/*
 * ViewModelProvider factory that ignores the requested class and builds a new DateRangeViewModel
 * on each create call. It passes the four dependencies it was given in the same order they were
 * stored. Callers must ask for DateRangeViewModel or a supertype of it.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.datefilter.DateEssential;
import app.reports.timerange.ReportsViewModel;

import reports.format.DateFormatter;
import reports.format.OrderDatesRepository;

public final class CacheViewModelFactory implements ViewModelProvider.Factory {
    public final OrderDatesRepository repository;
    public final ReportsViewModel api;
    public final DateFormatter settings;
    public final DateEssential logger;

    public CacheViewModelFactory(OrderDatesRepository repository, ReportsViewModel api, DateFormatter settings, DateEssential logger) {
        this.repository = repository;
        this.api = api;
        this.settings = settings;
        this.logger = logger;
    }

    //noinspection unchecked
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        DateFormatter settings = this.settings;
        DateEssential logger = this.logger;
        OrderDatesRepository repository = this.repository;
        ReportsViewModel api = this.api;
        // The cast is unchecked, so a mismatched request does not fail here; it fails with
        // ClassCastException where the caller uses the result.
        return (T) new DateRangeViewModel(repository, api, settings, logger);
    }
}
