/*
 * Pairs a ViewModel KClass with a ReportViewModelFactory, both fixed at construction; the class
 * adds no behavior of its own.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import kotlin.reflect.KClass;

import app.reports.timerange.ReportViewModelFactory;

public final class ViewModelSpec<T extends ViewModel> {
    public final KClass<T> viewModelClass;
    public final ReportViewModelFactory initializer;

    public ViewModelSpec(KClass<T> kClass, ReportViewModelFactory reportViewModelFactory) {
        this.viewModelClass = kClass;
        this.initializer = reportViewModelFactory;
    }
}
